package app.net

import app.gameapi.GameApi
import io.reactivex.Single

/**
 * Static entry points that forward each request to GameApi.instance.httpApi; the parser's
 * answer is the request's value, and a null answer fails it.
 */
object HttpRequests {
    @JvmStatic
    fun <T : Any> requestGet(url: String, params: Map<String, String>, onSuccess: (String) -> T?): Single<T> {
        return GameApi.instance.httpApi.get(
            url,
            params,
            { body -> onSuccess(body) ?: throw IllegalStateException("unreadable answer from $url") }
        )
    }

    @JvmStatic
    fun <T : Any> requestPostJson(url: String, jsonStr: String, onSuccess: (String) -> T?): Single<T> {
        return GameApi.instance.httpApi.postJson(
            url,
            jsonStr,
            { body -> onSuccess(body) ?: throw IllegalStateException("unreadable answer from $url") }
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

    val ftsHost2: String?
        get() = GameApi.instance.httpApi.ftsHost
}
