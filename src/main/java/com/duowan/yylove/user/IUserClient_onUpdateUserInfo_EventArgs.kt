package com.duowan.yylove.user

import nativemap.java.Types

/**
 *
 * Package: com.duowan.yylove.user
 *
 */
class IUserClient_onUpdateUserInfo_EventArgs @JvmOverloads constructor(
        val code: Types.TResponseCode,
        val msgTip: String,
        val datingInfo: Types.SDatingInfo?)
