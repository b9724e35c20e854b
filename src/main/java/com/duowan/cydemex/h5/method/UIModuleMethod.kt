/*
 * Supplies a web-bridge method that an H5 page calls when phone binding succeeds. It parses the
 * JSON argument and posts a bind-phone success event carrying credit and yyuid on the default
 * RxBus. It then reports the result both to the optional JS callback and as its return string.
 */
package com.duowan.cydemex.h5.method

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.h5.event.JS_CallBack_BindPhone_Success_Event
import com.yy.mobile.RxBus
import com.yy.yywebbridgesdk.javascript.ResultData
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView
import java.lang.ref.WeakReference
import org.json.JSONObject

object UIModuleMethod {

    const val TAG = "UIModuleMethod"

    /**
     * JS method to implements the CallBack when bindPhone at H5 is success
     */
    val lgnBindMobileSuccess = object: IActApiModule.IActApiMethod {
        // param must be a JSON object string with string fields "credit" and "yyuid"; a malformed
        // or incomplete param throws inside the try and produces a code -1 result.
        override fun invoke(param: String?, callback: IActApiModule.IJSCallback?, iyyActWebViewWeakReference: WeakReference<IYYWebView>?): String {
            if (MLog.isDebuggable()) {
                MLog.info(TAG, "lgnBindMobileSuccess invoke : %s", param)
            }

            // On success result is sent exactly as constructed, with no fields set.
            val result = ResultData()
            try {
                val jsonObject = JSONObject(param)
                val credit = jsonObject.getString("credit")
                val uid = jsonObject.getString("yyuid")

                MLog.info(TAG, "lgnBindMobileSuccess invoke post JS_CallBack_BindPhone_Success_Event")
                RxBus.getDefault().post(JS_CallBack_BindPhone_Success_Event(credit, uid))
            } catch (e: Exception) {
                // Any parse failure, for example a missing "yyuid", becomes code -1 with the
                // exception message, and no event is posted.
                result.code = -1
                result.msg = e.message
                MLog.error(TAG, "lgnBindMobileSuccess error=" + e)
                // The callback gets the JSON wrapped in single quotes, so the page receives it as
                // a string literal, while the return value is the unquoted JSON.
                callback?.invokeCallback("'" + AppJsonParser.toJson(result) + "'")
                return AppJsonParser.toJson(result)
            }
            callback?.invokeCallback("'" + AppJsonParser.toJson(result) + "'")
            return AppJsonParser.toJson(result)
        }

        override fun methodDestory() {
            MLog.info(TAG, "methodDestroy lgnBindMobileSuccess")
        }

        override fun methodName(): String {
            return "lgnBindMobileSuccess"
        }
    }


}
