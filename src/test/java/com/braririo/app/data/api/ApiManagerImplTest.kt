package com.braririo.app.data.api

import com.braririo.app.commons.urlUtils
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET

/**
 * Checks that ApiManagerImpl builds each client against urlUtils.apiUrl as it stands at that call,
 * and sends the app's user agent and device id headers. Two MockWebServers stand for two API
 * hosts. tearDown puts back the global URL and stops both servers, so later tests see the normal
 * setting.
 */
class ApiManagerImplTest {

    /**
     * The smallest Retrofit service, so the test can see the request path and headers.
     */
    interface PingApi {
        @GET("ping")
        fun ping(): Call<ResponseBody>
    }

    /**
     * apiUrl is a global var, so its value is saved here and put back in tearDown.
     */
    private val defaultApiUrl = urlUtils.apiUrl
    private val first = MockWebServer()
    private val second = MockWebServer()

    @After
    fun tearDown() {
        urlUtils.apiUrl = defaultApiUrl
        first.shutdown()
        second.shutdown()
    }

    @Test
    fun clientsGoToTheCurrentApiUrlWithTheAppHeaders() {
        val manager = ApiManagerImpl("device-1", "com.braririo.berlin")
        first.enqueue(MockResponse().setBody("pong"))
        second.enqueue(MockResponse().setBody("pong"))

        // url("/") gives a base ending in a slash, which Retrofit requires of a base URL.
        urlUtils.apiUrl = first.url("/").toString()
        manager.getInstance<PingApi>().ping().execute()
        val request = first.takeRequest()
        assertEquals("/ping", request.path)
        // The user agent is expected as app name, version name and package name joined by slashes.
        assertEquals("braririo-android-app/5.4.7-build.1407/com.braririo.berlin", request.getHeader("User-Agent"))
        assertEquals("device-1", request.getHeader("X-Device-User-Id"))

        urlUtils.apiUrl = second.url("/").toString()
        manager.getInstance<PingApi>().ping().execute()
        assertEquals("/ping", second.takeRequest().path)
        // The second call reaches only the second server, so no client built for the old URL is
        // reused.
        assertEquals(1, first.requestCount)
        assertNotNull(manager.apiEndPoint)
    }
}
