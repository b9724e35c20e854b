/*
 * Listener interfaces that LoginApi looks up by class through NotificationCenter, one per outcome:
 * success, next verify, failure, timeout, kick-off, logout, user info, registration check, SMS
 * code and registration. NextVerifyData is the plain copy of an SDK next-verify entry that
 * nextAction builds and hands to LoginNextVerify.
 */
package com.duowan.cydemex.yysdkpackage.login

interface LoginApiCallback {

    interface LoginSuccess {
        fun onLoginSuccess(uid: Long)
    }

    interface LoginNextVerify {
        fun onNextVerify(map: List<NextVerifyData>)
    }

    interface LoginFail {
        fun onLoginFail(errCode: Int, description: String)
    }

    interface LoginTimeout {
        fun onTimeout(description: String)
    }

    interface LoginKickedOff {
        fun onLoginKickedOff(uid: Long, reasonCode: Int, reasonStr: String)
    }

    interface Logout {
        fun onLogout(uid: Long)
    }

    interface OnMyInfo {
        fun onMyInfo(myInfo: MyInfo)
    }

    interface CheckRegisterCallback {
        fun onCheckRegisterEvent(success: Boolean, errCode: Int, errDescription: String)
    }

    interface SmsCodeDownCallback {
        fun onSmsCodeDown(resultCode: Int, errCode: Int, errDescription: String, isNewMobile: Boolean)
    }

    interface RegisterCallback {
        fun onRegisterEvent(success: Boolean, errCode: Int, errDescription: String)
    }

    data class NextVerifyData(val strategy: Int = 0, val selectTitle: String = "", val promptTitle: String = "",
                              val promptContent: String = "", val data: String = "", val dataType: Int = 0)
}
