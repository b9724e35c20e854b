/*
 * Sends a phone verification code and checks an entered SMS code against a remote service, turning
 * each RxJava HTTP request into a suspend call. Each method builds form parameters with the
 * current user's web token and submits them through HttpRequestManager on the io scheduler. It
 * then waits until a success or error consumer resumes the continuation. A parsed CommonResBean
 * comes back on success, and null comes back on any error, so callers check for null instead of
 * catching exceptions. Both methods share one CompositeDisposable.
 */
package com.cydemex.mobile.gift.nonbiz.comsumelimit

import com.duowan.lovebase.utils.repository.JsonHelper
import com.yy.mobile.http.HttpRequestManager
import com.yy.mobile.http.RequestParams
import com.yy.mobile.http.ResponseParser
import com.yy.mobile.sdkwrapper.login.ActBarDimens
import com.yy.mobile.util.log.Logger
import config.url.UrlProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class UserConsumeLockLimitImpl : ObveToDataSource {

    companion object {
        private const val TAG = "UserConsumeLockLimitImpl"
    }

    /**
     * Both methods add their subscriptions here, and the shown code removes an entry only when its
     * awaiting coroutine is cancelled.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * 发送短信验证码
     */
    override suspend fun fetchVerifyCode(phoneNo: String): CommonResBean? {
        // Suspends until VerifyCodeSuccessConsumer or VerifyCodeErrorConsumer resumes the
        // continuation, so a network failure returns null here rather than throwing.
        return suspendCancellableCoroutine {

            val url = UrlProvider.getLoveHostUrl() + "/phone/send"
            val ticket = ActBarDimens.getUserInfo().webToken
            val entity = RequestParams()
            entity.put("id", "2")
            entity.put("type", phoneNo)
            entity.put("ticket", ticket)
            // subscribeOn runs the request on the io scheduler and no observeOn follows, so the
            // consumers resume the continuation from that io thread.
            val disposable: Disposable = HttpRequestManager.instance()
                .submitRequest(url, entity, VerifyCodeParser.instance)
                .subscribeOn(Schedulers.io())
                .subscribe(VerifyCodeSuccessConsumer(it), VerifyCodeErrorConsumer(it))

            // The subscription is added before the cancellation handler is registered, so the
            // handler always finds it in the composite.
            disposables.add(disposable)
            // Removing the subscription from the composite disposes only the one added by this call.
            it.invokeOnCancellation {
                disposables.remove(disposable)
            }
        }
    }

    /**
     * 校验验证码
     */
    override suspend fun verifySMSCodeByRemote(code: String): CommonResBean? {
        return suspendCancellableCoroutine {

            // The entered code and the ticket go to the reset endpoint, and SmsCodeParser turns
            // the reply into a CommonResBean.
            val url = UrlProvider.getLoveHostUrl() + "/dating/resetUserConsumeLockLimit"
            val ticket = ActBarDimens.getUserInfo().webToken
            val entity: RequestParams = RequestParams()
            val uuid: String = ActBarDimens.getUserInfo().getWebToken()
            entity.put("code", code)
            entity.put("ticket", ticket)
            val disposable: Disposable = HttpRequestManager.instance()
                .submitRequest(url, entity, SmsCodeParser.instance)
                .subscribeOn(Schedulers.io())
                .subscribe(SmsCodeSuccessConsumer(it), SmsCodeErrorConsumer(it))

            disposables.add(disposable)
            it.invokeOnCancellation {
                disposables.remove(disposable)
            }
        }
    }

    /**
     * Passes the parsed bean through unchanged, so a null from the parser also reaches the caller
     * as null.
     */
    private class VerifyCodeSuccessConsumer(
        val continuation: CancellableContinuation<CommonResBean?>
    ) : Consumer<CommonResBean?> {
        override fun accept(t: CommonResBean?) {
            val result = t
            Logger.i(TAG, "fetchVerifyCode $result")
            continuation.resume(result)
        }
    }

    /**
     * Logs the throwable and resumes with null, which means the caller cannot tell a failed
     * request from an empty parse.
     */
    private class VerifyCodeErrorConsumer(
        val continuation: CancellableContinuation<CommonResBean?>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            val result = t
            Logger.e(TAG, "fetchVerifyCode ", result)
            continuation.resume(null)
        }
    }

    private class SmsCodeSuccessConsumer(
        val continuation: CancellableContinuation<CommonResBean?>
    ) : Consumer<CommonResBean?> {
        override fun accept(t: CommonResBean?) {
            val result = t
            Logger.i(TAG, "verifySMSCodeByRemote $result")
            continuation.resume(result)
        }
    }

    private class SmsCodeErrorConsumer(
        val continuation: CancellableContinuation<CommonResBean?>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            val result = t
            Logger.e(TAG, "verifySMSCodeByRemote ", result)
            continuation.resume(null)
        }
    }

    /**
     * Holds no state, so the single companion instance is reused by every fetchVerifyCode call.
     */
    private class VerifyCodeParser : ResponseParser<String, CommonResBean?> {

        companion object {
            val instance: VerifyCodeParser = VerifyCodeParser()
        }

        /**
         * Deserializes the raw response body into CommonResBean through JsonHelper.
         */
        override fun parse(t: String?): CommonResBean? {
            val result: CommonResBean? = JsonHelper.fromJson(t, CommonResBean::class.java)
            return result
        }
    }

    private class SmsCodeParser : ResponseParser<String, CommonResBean?> {

        companion object {
            val instance: SmsCodeParser = SmsCodeParser()
        }

        override fun parse(t: String?): CommonResBean? {
            val result: CommonResBean? = JsonHelper.fromJson(t, CommonResBean::class.java)
            return result
        }
    }

}
