/*
 * Event carrying the single detailed person info that FtsUserProfileModel posts.
 */
package com.duowan.yylove.user

import nativemap.java.Types

class IUserClient_onRequestDetailUserInfo_EventArgs(val mUserInfo: Types.SPersonInfo) {
}
