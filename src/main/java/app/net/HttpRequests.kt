package app.net

import app.gameapi.GameApi
import io.reactivex.Single

/**
 * Static entry points that forward each request to GameApi.instance.httpApi, passing the callbacks
 * and return values through unchanged.
 */
object HttpRequests {
    @JvmStatic
    fun requestGet(url: String, params: Map<String, String>, onSuccess: (Any) -> Unit): Single<Any>? {
        return GameApi.instance.httpApi.get(
            url,
            params,
            onSuccess
        )
    }

    @JvmStatic
    fun requestPostJson(url: String, jsonStr: String, onSuccess: (Any) -> Unit): Single<Any>? {
        return GameApi.instance.httpApi.postJson(
            url,
            jsonStr,
            onSuccess
        )
    }

    @JvmStatic
    fun requestStringQuery(
        url: String,
        onSuccess: (Any) -> Unit,
        onFail: (Any) -> Unit
    ) {
        // Gives no value back, so the outcome reaches the caller only through onSuccess or onFail.
        return GameApi.instance.httpApi.submitStringQueryRequest(url, onSuccess, onFail)
    }

    fun getFtsHost2(): String? {
        return GameApi.instance.httpApi.ftsHost
    }
}
