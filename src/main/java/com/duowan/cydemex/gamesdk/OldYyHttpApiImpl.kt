/*
 * Serves the game API's HTTP requests through the host's HttpRequestManager. get and postJson pass
 * the raw response string to the caller's onSuccess, which turns it into T inside the manager
 * call. They return a Single whose emissions are observed on the IO scheduler.
 * submitStringQueryRequest uses plain callbacks instead of a Single, and getFtsHost reads the FTS
 * host from UrlProvider.
 */
package com.duowan.cydemex.gamesdk

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.http.HttpRequestManager
import com.yy.mobile.http.RequestError
import com.yy.mobile.http.RequestParams
import com.cydemex.gameapi.service.HttpRequester
import com.duowan.cydemex.common.http.HostEnum
import config.url.UrlProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OldYyHttpApiImpl : HttpRequester {
    override fun getFtsHost(): String {
        LogInjectManager.info("Inject_OldYYHttpApi", arrayOf("getFtsHost"))
        return UrlProvider.getHost(HostEnum.FTS)
    }

    /**
     * The params map is copied into a new RequestParams. onSuccess turns the response body into
     * the Single's value.
     */
    override fun <T> get(url: String, params: Map<String, String>, onSuccess: (t: String) -> T): Single<T> {
        LogInjectManager.info("Inject_OldYYHttpApi", arrayOf("get", url, params, onSuccess))
        val requestParams = RequestParams()
        for (e in params) {
            // Every key and value is passed as a String. A non-String entry throws ClassCastException
            // before any request is made.
            requestParams.put(e.key, e.value)
        }
        // observeOn moves only downstream delivery to an IO thread. A caller that updates UI from
        // the result must switch threads again.
        return HttpRequestManager.instance().get(url, requestParams) {
            LogInjectManager.info("Inject_OldYYHttpApi", arrayOf("get\$lambda-4", onSuccess, it))
            onSuccess(it)
        }
            .observeOn(Schedulers.io())
    }

    override fun <T> postJson(url: String, jsonStr: String, onSuccess: (t: String) -> T): Single<T> {
        LogInjectManager.info("Inject_OldYYHttpApi", arrayOf("postJson", url, jsonStr, onSuccess))
        // The JSON string is sent as given, with no parameter map. Parsing and threading work the
        // same as in get.
        return HttpRequestManager.instance().postJson(url, jsonStr) {
            LogInjectManager.info("Inject_OldYYHttpApi", arrayOf("postJson\$lambda-5", onSuccess, it))
            onSuccess(it)
        }
            .observeOn(Schedulers.io())
    }

    override fun submitStringQueryRequest(url: String, onSuccess: (t: String) -> Unit, onFail: (e: Throwable) -> Unit) {
        LogInjectManager.info("Inject_OldYYHttpApi", arrayOf("submitStringQueryRequest", url, onSuccess, onFail))
        // Both callbacks are forwarded unwrapped, so results arrive on whatever thread the manager
        // calls them and are not shifted to the IO scheduler.
        HttpRequestManager.instance().submitStringQueryRequest(url, null, {
            LogInjectManager.info("Inject_OldYYHttpApi", arrayOf("submitStringQueryRequest\$lambda-0", onSuccess, it))
            onSuccess(it)
        }, {
            LogInjectManager.info("Inject_OldYYHttpApi", arrayOf("submitStringQueryRequest\$lambda-1", onFail, it))
            onFail(it)
        }, false)
    }
}
