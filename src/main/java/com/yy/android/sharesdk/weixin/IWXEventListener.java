package com.yy.android.sharesdk.weixin;

import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * A screen that receives WeChat's requests and replies (WXEntryActivity, ShareBaseActivity).
 */
public interface IWXEventListener extends IWXAPIEventHandler {
}
