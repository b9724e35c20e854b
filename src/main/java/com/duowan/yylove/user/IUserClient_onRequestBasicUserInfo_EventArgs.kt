/*
 * Event carrying the list of base infos that FtsUserProfileModel posts after a batch reply.
 */
package com.duowan.yylove.user

import nativemap.java.Types

class IUserClient_onRequestBasicUserInfo_EventArgs(val mUserInfoList:List<Types.SPersonBaseInfo>) {

}
