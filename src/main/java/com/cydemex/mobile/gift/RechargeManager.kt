package com.cydemex.mobile.gift

import android.app.Activity

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.mobile.user.realname.VerifyRealNameApi

class RechargeManager{
    companion object{
        /**
         * Does nothing when no VerifyRealNameApi is registered, because the null lookup result with
         * ?.run skips the call.
         */
        fun showBindPhoneDialog(activity: Activity, message:String){
            LogInjectManager.info("Inject_RechargeManager\$Companion", "showBindPhoneDialog", activity, message)
            CoreApiManager.getInstance().getApi(VerifyRealNameApi::class.java)?.run {
                showBindPhoneDialog(activity, message)
            }
        }



    }


}
