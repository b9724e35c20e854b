package com.duowan.yylove.user

import com.ixrozo.java.Types

/**
 *
 * Package: com.duowan.yylove.user
 *
 */
class IUserClient_onUpdateUserInfo_EventArgs @JvmOverloads constructor(
        val code: Types.TResponseCode,
        val msgTip: String,
        val datingInfo: Types.SDatingInfo?)
