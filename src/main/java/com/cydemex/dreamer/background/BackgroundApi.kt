/*
 * Retrofit declaration for fetching a room background configuration from a caller-supplied
 * absolute URL, filtered by the sid and ssid query parameters. The call returns an RxJava
 * Observable of a status/message wrapper whose optional data carries the background's URLs, type,
 * tag and colour strings.
 */
package com.cydemex.dreamer.background

import androidx.annotation.Keep
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BackgroundApi {
    @GET
    fun getLoveRoomBackground(
        @Url url: String,
        @Query("sid") sid: Long,
        @Query("ssid") ssid: Long
    ): Observable<BackgroundResult>

    @Keep
    data class BackgroundResult(
        val status: Int,
        val msg: String?,
        val data: BackgroundData?,
    )

    @Keep
    data class BackgroundData(
        val appUrl: String = "",
        val bgType: String = "",
        val color: String = "",
        val giftBottomColor: String = "",
        val giftButtonColor: String = "",
        val giftTopColor: String = "",
        val id: Long = 0,
        val name: String = "",
        val rankColor: String = "",
        val tag: String = "",
        val url: String = ""
    ) {
        override fun toString(): String {
            return "BackgroundData(appUrl='$appUrl', bgType='$bgType', color='$color', " +
                "giftBottomColor='$giftBottomColor', giftButtonColor='$giftButtonColor', " +
                "giftTopColor='$giftTopColor', id=$id, name='$name', rankColor='$rankColor', " +
                "tag='$tag', url='$url')"
        }
    }
}
