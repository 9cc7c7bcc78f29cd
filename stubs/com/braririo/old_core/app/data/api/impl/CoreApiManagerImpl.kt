// Stand-in for the maker's old core library, which no registry serves: only what this app calls,
// with Retrofit and OkHttp doing the work.
package com.braririo.old_core.app.data.api.impl

import okhttp3.OkHttpClient
import retrofit2.Retrofit

open class CoreApiManagerImpl(
        debug: Boolean,
        private val userAgent: String,
        deviceUserId: String,
        packageName: String
) {

    /** Shared by every client made here, so they share one connection pool and dispatcher. */
    private val httpClient = OkHttpClient()

    /**
     * A Retrofit client for the service on baseUrl, sending the user agent and the device user id
     * with every request.
     */
    fun <Q> getInstance(service: Class<Q>, baseUrl: String, deviceUserId: String): Q {
        val client = httpClient.newBuilder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder()
                            .header("User-Agent", userAgent)
                            .header(DEVICE_USER_ID_HEADER, deviceUserId)
                            .build())
                }
                .build()
        return Retrofit.Builder().baseUrl(baseUrl).client(client).build().create(service)
    }

    companion object {
        const val DEVICE_USER_ID_HEADER = "X-Device-User-Id"
    }
}
