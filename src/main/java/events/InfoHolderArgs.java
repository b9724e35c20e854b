/*
 * Immutable event payload wrapping one KeyInfo3, which must be non-null at construction.
 */
package events;

import app.proto.KeyInfo3;

import androidx.annotation.NonNull;

public class InfoHolderArgs {

    public final KeyInfo3 info;

    public InfoHolderArgs(@NonNull final KeyInfo3 keyInfo) {
        this.info = keyInfo;
    }

}
