package com.duowan.yylove.user.event

import nativemap.java.Types

/** Posted on the RxBus by UserInfoModel when a user's full info was fetched or read. */
class OnPersonInfoListener_OnPersonInfo_EventArgs(@JvmField val code: Types.TResponseCode, @JvmField val personInfo: Types.SPersonInfo)
