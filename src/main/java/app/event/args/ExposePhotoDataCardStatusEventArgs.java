/*
 * Holds one Profile in the public cardDatingStatus field, set by the constructor and printed
 * through toString under a fixed label.
 */
package app.event.args;

import app.proto.Profile;

public class ExposePhotoDataCardStatusEventArgs {

    public ExposePhotoDataCardStatusEventArgs(Profile cardDatingStatus) {
        this.cardDatingStatus = cardDatingStatus;
    }

    public Profile cardDatingStatus;

    @Override
    public String toString() {
        return "IYYLoveCallback_onExposePhotoDataCardStatus_EventArgs{" +
                "cardDatingStatus=" + cardDatingStatus +
                '}';
    }
}
