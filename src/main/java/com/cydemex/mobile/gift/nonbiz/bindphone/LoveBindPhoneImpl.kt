/*
 * Implements BindPhoneDataSource by creating BindPhoneApi clients from the shared HttpClient.
 * Every request goes to a host picked from the current environment and carries the auth core's web
 * token. The two fetch calls turn RxJava into suspend functions: each one subscribes, resumes the
 * coroutine with the parsed bean or with null on error, and disposes the subscription if the
 * coroutine is cancelled. The two SMS checks instead return the Observable without subscribing, so
 * the caller picks the schedulers and handles errors.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone

import services.ServiceLocator

import com.yy.common.http.HttpClient
import com.yy.core.auth.IAuthCore
import com.yy.core.consts.Env
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.PhoneNumberBean
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifyCodeBean
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifySMSCodeBean

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class LoveBindPhoneImpl(): BindPhoneDataSource{
    private val apiName = "IBindPhoneApi"
    /**
     * Dev and Test share the test host, and any other URI setting falls through to the production
     * host.
     */
    private fun getHost(): String {
        return when (Env.getInstance().uriSetting) {
            Env.UriSetting.Dev,
            Env.UriSetting.Test -> {
                "https://fts-test.example"
            }
            else -> {
                "https://fts.example"
            }
        }
    }

    override suspend fun fetchPhoneNumber(): PhoneNumberBean? {
        // A null result means the request errored. The throwable itself is dropped here, so
        // callers only see the null.
        return suspendCancellableCoroutine{ continuation ->
            var disposable = HttpClient.getInstance().create(BindPhoneApi::class.java)?.let { api ->
                api.fetchPhoneNumber(getHost()+"/account/get_phone_number", ServiceLocator.get(IAuthCore::class.java)?.getWebToken()?:"")
                    .onTerminateDetach()
                    .observeOn(Schedulers.io())
                    .subscribe({
                        db ->
                        continuation.resume(db)
                    },{
                        t ->
                        continuation.resume(null)
                    })
            }
            // Registered after subscribing, so cancelling before the response arrives disposes the
            // in-flight request. onTerminateDetach drops upstream references once the stream ends.
            continuation.invokeOnCancellation {
                disposable?.dispose()
            }
        }
    }

    /**
     * Unlike fetchPhoneNumber, this request is placed on the io scheduler through subscribeOn.
     * Both outcomes are logged under apiName before the coroutine resumes.
     */
    override suspend fun fetchVerifyCode(): VerifyCodeBean? {
        return suspendCancellableCoroutine{ continuation ->
            var disposable = HttpClient.getInstance().create(BindPhoneApi::class.java)?.let { api ->
                api.fetchVerifyCode(getHost()+"/account/get_verification_code", ServiceLocator.get(IAuthCore::class.java)?.getWebToken()?:"")
                    .subscribeOn(Schedulers.io())
                    .onTerminateDetach()
                    .subscribe({
                                   db ->
                                   Logger.info(apiName, "fetchVerifyCode:${db}")
                        continuation.resume(db)
                    },{
                           t ->
                        Logger.error(apiName, "fetchVerifyCode error:${t}")
                        continuation.resume(null)
                    })
            }
            continuation.invokeOnCancellation {
                disposable?.dispose()
            }
        }
    }

    /**
     * Returns a cold Observable, so nothing is sent until the caller subscribes. Errors reach the
     * caller's onError instead of being turned into null.
     */
    override fun verifySMSCodeByNormal(code: String): Observable<VerifySMSCodeBean> {
        return HttpClient.getInstance()
            .create(BindPhoneApi::class.java)
            .verifySMSCodeByNormal(getHost()+"/account/msg_verification_code", code,ServiceLocator.get(IAuthCore::class.java)?.getWebToken()?:"")
    }

    /**
     * Same contract as verifySMSCodeByNormal; only the endpoint path and the Api method differ.
     */
    override fun verifySMSCodeByRemote(code: String): Observable<VerifySMSCodeBean> {

        return HttpClient.getInstance()
            .create(BindPhoneApi::class.java)
            .verifySMSCodeByRemote(getHost()+"/account/verification_code", code,ServiceLocator.get(IAuthCore::class.java)?.getWebToken()?:"")
    }
}
