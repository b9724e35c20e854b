/*
 * Click handler for the batch-subscribe text button: it sends the activity's static selection list
 * in one request, then opens the shared loading dialog, whose hiding is left to the result
 * callback it was given.
 */
package com.duowan.cydemex.misc;

import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.FriendTemplateServiceModel;

class SubscribeAllActivity$3 implements View.OnClickListener {
    final SubscribeAllActivity activity;
    final NativeMapModelCallback.BatchSubscribeCompereCallback batchSubscribeCallback;
    final LoadingTipBox loadingBox;

    SubscribeAllActivity$3(SubscribeAllActivity activity, NativeMapModelCallback.BatchSubscribeCompereCallback batchSubscribeCallback, LoadingTipBox loadingBox) {
        this.activity = activity;
        this.batchSubscribeCallback = batchSubscribeCallback;
        this.loadingBox = loadingBox;
    }

    @Override
    public void onClick(View v) {
        // The request goes out before the dialog is set up; its answer arrives through
        // batchSubscribeCallback, not here.
        FriendTemplateServiceModel.getInstance().batchSubscribeCompere(LoginApi.INSTANCE.getUid(), SubscribeAllActivity.mSelectedCompereSubscriptions, this.batchSubscribeCallback);
        this.loadingBox.setText(this.activity.getResources().getString(R.string.person_post_req_ing));
        this.loadingBox.showDialog(this.activity.mFragmentManager, null, 10000, new VLResHandler() {
            @Override
            protected void handler(boolean timeout) {
                MFToastUtil.showLongToast(R.string.person_post_timeout);
            }
        });
    }
}
