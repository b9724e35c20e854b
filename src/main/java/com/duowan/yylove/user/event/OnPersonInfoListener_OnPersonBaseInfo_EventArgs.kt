package com.duowan.yylove.user.event

import nativemap.java.Types

/** Posted on the RxBus by UserInfoModel for each user whose base info was fetched or read. */
class OnPersonInfoListener_OnPersonBaseInfo_EventArgs(@JvmField val personBaseInfo: Types.SPersonBaseInfo)
