/*
 * Immutable event carrying one int code, with value equality, so two instances with the same code
 * compare equal.
 */
package app.allador.event;

public final class ChannelMatchFightAcceptEvent {
    private final int code;

    public ChannelMatchFightAcceptEvent(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ChannelMatchFightAcceptEvent)) {
            return false;
        } else {
            ChannelMatchFightAcceptEvent that =(ChannelMatchFightAcceptEvent)other;
            return this.code == that.code;
        }
    }
    public int hashCode() {
        // Integer.hashCode returns the int itself, so code 3 hashes to 3, which keeps hashing
        // consistent with equals on code.
        return Integer.hashCode(this.code);
    }
    public String toString() {
        return "AllaDor_ChannelMatchFightAcceptYYEvent(code=" + this.code + ")";
    }
}
