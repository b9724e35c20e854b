/*
 * A NetworkVLResHandler whose noticeFailure shows a refresh-failure error toast and whose
 * noticeNetworkError shows the network-error toast. Both constructors delegate, so the timeout is
 * still scheduled.
 */
package com.duowan.yylove.main.util;

import android.content.Context;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.util.ToastUtil;

public class RefreshNetworkVLResHandler extends NetworkVLResHandler {
    public RefreshNetworkVLResHandler(Context context) {
        super(context);
    }

    public RefreshNetworkVLResHandler(Context context, Object param) {
        super(context, param);
    }

    @Override
    public void noticeFailure(Context context) {
        MFToast.showError(context, R.string.main_refresh_failure);
    }

    @Override
    public void noticeNetworkError(Context context) {
        ToastUtil.showNetworkError(context);
    }
}
