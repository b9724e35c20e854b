/*
 * Checks that PicApiImpl sends its picture requests through the HttpRequester installed on
 * GameApi, and caches each answer by gameType and uid. The requester records every call in asked
 * and gives a canned reply: GET returns a one-picture list, and postJson returns a batch answer
 * keyed by compere 7. The request count is checked after each step, so the steps must run in
 * order. The single query fills the cache before the batch runs, and onRelease then empties the
 * cache.
 */
package com.biz.love.miccard.api

import android.app.Application
import app.gameapi.GameApi
import com.biz.love.miccard.entity.PictureItem
import com.cydemex.gameapi.service.HttpRequester
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mic-card pictures are fetched once per gameType and uid, then answered from the cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PicApiImplTest {

    /**
     * Every get or postJson call appends one entry here, so its size counts PicApiImpl's network
     * calls.
     */
    private val asked = ArrayList<String>()

    private val host = object : HttpRequester {
        override fun getFtsHost() = "http://127.0.0.1"
        override fun <T> get(url: String, headers: Map<String, String>, parser: Function1<String, T>): Single<T> {
            asked.add(url + " " + headers)
            // fromCallable runs the parser only when the Single is subscribed, so the JSON is
            // parsed by PicApiImpl's own parser.
            return Single.fromCallable { parser("{\"status\":0,\"msg\":\"\",\"pictureList\":[{\"picture\":\"a.png\"}]}") }
        }
        override fun <T> postJson(url: String, body: String, parser: Function1<String, T>): Single<T> {
            asked.add(url + " " + body)
            // The batch reply lists pictures under compere 7 for gameType 8, which is the cache
            // key 8 to 7L read later.
            return Single.fromCallable { parser("{\"status\":0,\"msg\":\"\",\"gameType\":8,\"pictureList\":[{\"compere\":7,\"picture\":[\"b.png\"]}]}") }
        }
        override fun submitStringQueryRequest(url: String, successCallback: Function1<String, Unit>, failureCallback: Function1<Throwable, Unit>) {}
    }

    @Test
    fun picturesAreFetchedOnceThenServedFromTheCache() {
        // Installed before any query, so every request PicApiImpl makes lands in asked.
        GameApi.setHttpApi(host)
        val api = PicApiImpl()

        assertEquals(listOf(PictureItem("a.png")), api.queryPicList(8, 42L).blockingFirst())
        assertEquals(listOf(PictureItem("a.png")), api.queryPicList(8, 42L).blockingFirst())
        // One request after two queries: the second was answered without calling the requester.
        assertEquals(1, asked.size)

        // A batch skips the cached uid and stores what comes back for the others.
        api.preBatchQueryPicList(8, listOf(42L, 7L))
        assertEquals(listOf(PictureItem("b.png")), api.queryCache()[8 to 7L])
        assertEquals(2, asked.size)

        api.onRelease()
        // After release the cache map holds no (gameType, uid) entries.
        assertEquals(0, api.queryCache().size)
    }
}
