/*
 * Retrofit declaration for an hourly rank query: the full endpoint comes from the url argument,
 * with channel ids and defaulted rank type, business type and page mode sent as query parameters.
 */
package dreamer.rank.api

import com.cydemex.dreamer.host.repo.RankResult

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface RankApi {
    @GET
    fun getHourRank(@Url url: String,
                    @Query("sid") sid: Long,
                    @Query("ssid") ssid: Long,
                    @Query("rankType") rankType: Int = 1,
                    @Query("businessType") businessType: String = "love",
                    @Query("pageMode") pageMode: Int = 0
    ): Observable<RankResult>
}
