/*
 * Click handler for the btnLeft text button: it records event "1003", sends every compere in
 * mAllRecomendCompereSubscriptions, not the toggled selection, and closes the screen.
 */
package com.duowan.cydemex.misc;

import android.view.View;

import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.FriendTemplateServiceModel;

class SubscribeRecommendActivity$2 implements View.OnClickListener {
    final SubscribeRecommendActivity activity;

    SubscribeRecommendActivity$2(SubscribeRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WellatoStatisticUtil.reportEventIdByWindow("1003");
        FriendTemplateServiceModel.getInstance().batchSubscribeCompere(LoginApi.INSTANCE.getUid(), this.activity.mAllRecomendCompereSubscriptions, new NativeMapModelCallback.BatchSubscribeCompereCallback() {
            @Override
            public void batchSubscribeCompere(Types.TResponseCode result) {
                // Finishes whatever the result; no toast is shown.
                activity.finish();
            }
        });
    }
}
