package com.yy.android.sharesdk.impl;

/**
 * Result of a bind, share or token action: success with the token and profile known so far, a
 * failure code of ShareConstant.ErrorCode, or a cancel.
 */
public interface OnActionResultListener {

    void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo, String remark);

    void onFail(int errorCode);

    void onCancel();

    /** True when only the authorization code is wanted, not the token it buys. */
    boolean isGetCode();
}
