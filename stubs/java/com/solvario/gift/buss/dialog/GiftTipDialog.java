// Stand-in for the outside gift library (com.solvario.gift.buss): the service that asks the user to
// confirm an expensive gift (total money, count, combo and the gift's image) before it is sent.
package com.solvario.gift.buss.dialog;

import android.app.Activity;

public interface GiftTipDialog {
    void onShowDialogTip(Activity activity, String money, int propCount, int combo, String imageUrl,
                         GiftDialogListener listener);

    /** Closes the confirmation if it is showing; its listener is then never called. */
    void hideDialogTip();
}
