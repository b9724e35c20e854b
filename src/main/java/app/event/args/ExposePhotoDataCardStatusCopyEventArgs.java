/*
 * Holds one Profile in the public cardDatingStatus field and prints it through toString.
 */
package app.event.args;

import app.proto.Profile;

public class ExposePhotoDataCardStatusCopyEventArgs {

    public ExposePhotoDataCardStatusCopyEventArgs(Profile cardDatingStatus) {
        this.cardDatingStatus = cardDatingStatus;
    }

    public Profile cardDatingStatus;

    /**
     * This label text is the same as the one ExposePhotoDataCardStatusEventArgs prints.
     */
    @Override
    public String toString() {
        return "IYYLoveCallback_onExposePhotoDataCardStatus_EventArgs{" +
                "cardDatingStatus=" + cardDatingStatus +
                '}';
    }
}
