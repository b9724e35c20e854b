/*
 * Immutable event that carries a single int code. Equality and hash both come from that code
 * alone, so two events with the same code compare equal and hash alike.
 */
package app.allador.event2;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class ChannelMatchFightAcceptYYEvent {
    private final int code;

    public ChannelMatchFightAcceptYYEvent(int i) {
        this.code = i;
    }

    public final int getCode() {
        // Each read writes an inject log entry naming the method, then returns the stored code.
        LogInjectManager.info("Inject_ChannelMatchFightAcceptYYEvent", new Object[]{"getCode"});
        return this.code;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise only another instance of this class
        // with an equal code matches, so null gives false.
        if (this != obj) {
            return (obj instanceof ChannelMatchFightAcceptYYEvent) && this.code == ((ChannelMatchFightAcceptYYEvent) obj).code;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override // java.lang.Object
    public String toString() {
        return "ChannelMatchFightAcceptYYEvent(code=" + this.code + ")";
    }
}
