/*
 * Immutable acknowledgement of a join request. It holds a result code, a name that also carries a
 * failure reason, a position, a wait position and a timestamp. Helpers test for success and read
 * the name with a fallback.
 */
package events;

import android.text.TextUtils;

public class UserJoinActivityAckArgs {

    public final int result;
    public final String name;
    public final int position;
    public final int waitPosition;
    public final long timestamp;

    public UserJoinActivityAckArgs(final int result, final String name, final int position, final int waitPosition,
                                   final long timestamp) {
        this.result = result;
        this.name = name;
        this.position = position;
        this.waitPosition = waitPosition;
        this.timestamp = timestamp;
    }

    public String nameOrDefault(final String defaultString) {
        // TextUtils.isEmpty treats null and an empty name alike, so either case returns the
        // default.
        if (TextUtils.isEmpty(name)) {
            return defaultString;
        }
        return name;
    }

    /** A failed ack carries its reason in name; defaultString when it has none. */
    public String getErrorReason(final String defaultString) {
        return nameOrDefault(defaultString);
    }

    public boolean isSuccess() {
        // Only result 0 counts as success; any other code, negative ones included, is a failure.
        return result == 0;
    }

    @Override
    public String toString() {
        // Name and timestamp are left out of this text.
        return "IYYLoveCallback_onUserJoinActivityAck_EventArgs{" +
                "result=" + result +
                ", position=" + position +
                ", waitPosition=" + waitPosition +
                '}';
    }
}
