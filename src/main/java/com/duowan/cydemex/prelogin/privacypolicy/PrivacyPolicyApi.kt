/*
 * Wraps the callback-based HTTP GET for the policy-update check in an RxJava Single that the model
 * chains on, turning both callback outcomes into Single events.
 */
package com.duowan.cydemex.prelogin.privacypolicy

import com.duowan.cydemex.common.httputil.OkHttpUtil
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.main.data.Result4New

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.Call

object PrivacyPolicyApi {
    fun queryPrivacyPolicy(url: String): Single<Result4New<PrivacyPolicyData>> {
        // The timeout applied below fails the Single with a TimeoutException if neither callback
        // fires within one second.
        return Single.create<Result4New<PrivacyPolicyData>> { emitter ->
            OkHttpUtil.getInstance().getAsync(url, object : ResponseCallBack<Result4New<PrivacyPolicyData>>() {

                override fun onSucceeded(call: Call?, result: Result4New<PrivacyPolicyData>?) {
                    // A null body still counts as success: it becomes a result holding an empty
                    // PrivacyPolicyData, whose version is DefaultProtoVersion, which the model
                    // treats as no update.
                    if (result != null) {
                        emitter.onSuccess(result)
                    } else {
                        val restNew = Result4New(PrivacyPolicyData())
                        emitter.onSuccess(restNew)
                    }
                }

                override fun onFailure(request: Call?, e: Exception?) {
                    // The original exception is dropped, so subscribers only ever see this fixed
                    // message.
                    emitter.onError(Throwable("网络请求错误..."))
                }
            })
        }.timeout(1, TimeUnit.SECONDS)
    }
}
