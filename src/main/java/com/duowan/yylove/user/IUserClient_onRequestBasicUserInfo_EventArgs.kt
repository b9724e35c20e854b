package com.duowan.yylove.user

import com.ixrozo.java.Types

/**
 * FtsUserProfileModel posts this only after a successful, non-empty batch response.
 */
class IUserClient_onRequestBasicUserInfo_EventArgs(val mUserInfoList:List<Types.SPersonBaseInfo>) {

}
