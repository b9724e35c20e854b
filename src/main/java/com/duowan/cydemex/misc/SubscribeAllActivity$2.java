/*
 * Result callback for the batch subscribe request: it always first hides the loading dialog, which
 * it shares as one LoadingTipBox with the click handler that opened it.
 */
package com.duowan.cydemex.misc;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.yylove.dialog.BackGroundPermissionManager;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

class SubscribeAllActivity$2 implements NativeMapModelCallback.BatchSubscribeCompereCallback {
    final SubscribeAllActivity activity;
    final LoadingTipBox loadingBox;

    SubscribeAllActivity$2(SubscribeAllActivity activity, LoadingTipBox loadingBox) {
        this.activity = activity;
        this.loadingBox = loadingBox;
    }

    @Override
    public void batchSubscribeCompere(Types.TResponseCode code) {
        this.loadingBox.hideLoadingDialog();
        // Only kRespOK counts as success: it shows the success toast, closes the screen, then asks
        // for the background-permission guide; any other code leaves the screen open with the
        // failure toast.
        if(code == Types.TResponseCode.kRespOK) {
            MFToast.showOK(this.activity, R.string.subscribe_success);
            this.activity.finish();
            BackGroundPermissionManager.showPermissionGuideIfNeed();
        } else {
            MFToast.showOK(this.activity, R.string.subscribe_fail);
        }

    }
}
