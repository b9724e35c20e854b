/*
 * Declares the Retrofit GET calls of the phone-binding flow as RxJava Observables. Each takes a
 * full URL supplied by the caller through @Url and sends the web token as the `ticket` query
 * parameter. The two SMS checks also send the entered code.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone

import com.cydemex.mobile.gift.nonbiz.bindphone.bean.PhoneNumberBean
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifyCodeBean
import com.cydemex.mobile.gift.nonbiz.bindphone.bean.VerifySMSCodeBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BindPhoneApi {
    @GET
    fun fetchPhoneNumber(@Url url: String, @Query("ticket") ticket: String): Observable<PhoneNumberBean>

    @GET
    fun verifySMSCodeByRemote(@Url url: String, @Query("code") code: String, @Query("ticket") ticket: String): Observable<VerifySMSCodeBean>

    @GET
    fun verifySMSCodeByNormal(@Url url: String, @Query("code") code: String, @Query("ticket") ticket: String): Observable<VerifySMSCodeBean>

    @GET
    fun fetchVerifyCode(@Url url: String, @Query("ticket") ticket: String): Observable<VerifyCodeBean>
}
