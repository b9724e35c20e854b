package com.cydemex.mobile.vote

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Reports the likes of one touch session (UrlProvider.getReportLikeInfoUrl): the channel, the time
 * of the first tap, the count and its signature.
 */
interface IVoteHttpService {
    @GET
    fun reportLikeInfo(
        @Url url: String,
        @Query("topSid") topSid: Long,
        @Query("subSid") subSid: Long,
        @Query("firstClickTime") firstClickTime: Long,
        @Query("count") count: Long,
        @Query("sign") sign: String
    ): Observable<String>
}
