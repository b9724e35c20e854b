// Stand-in for the YY common HTTP client (com.yy.common.http): makes the app's Retrofit service
// interfaces, with RxJava 2 calls and Gson bodies (the services name absolute @Url addresses).
package com.yy.common.http

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HttpClient private constructor() {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    fun <T> getService(service: Class<T>): T = create(service)

    fun <T> getApi(service: Class<T>): T = create(service)

    companion object {
        private val sInstance by lazy { HttpClient() }

        @JvmStatic
        fun getInstance(): HttpClient = sInstance

        @JvmStatic
        fun instance(): HttpClient = sInstance
    }
}
