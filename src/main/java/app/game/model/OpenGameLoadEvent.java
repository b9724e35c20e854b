/*
 * Immutable event value carrying whether game loading has started, with equality based only on
 * that flag.
 */
package app.game.model;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class OpenGameLoadEvent {
    private final boolean isStart;

    public OpenGameLoadEvent(boolean isStart) {
        this.isStart = isStart;
    }

    public final boolean isStarted() {
        // Every read of the flag also logs an injection record tagged with the field name.
        LogInjectManager.info("Inject_OpenGameLoadEvent", new Object[]{"isStart"});
        return this.isStart;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise only another OpenGameLoadEvent with the
        // same flag is equal, and null never is.
        if (this != o) {
            if (o instanceof OpenGameLoadEvent) {
                OpenGameLoadEvent other = (OpenGameLoadEvent) o;
                if (this.isStart == other.isStart) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.isStart ? 1 : 0;
        // Maps true to 1 and false to 0, so equal events share a hash as equals requires.
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        return "OpenGameLoadEvent(isStart=" + this.isStart + ")";
    }
}
