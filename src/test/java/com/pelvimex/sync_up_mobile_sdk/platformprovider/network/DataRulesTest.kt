/*
 * Unit tests of the platform network rules. One OkHttp client puts CacheInterceptor in front of an
 * interceptor that answers every request itself, counting hits and replying "net<n>". The cache
 * mode travels as an ApiCallOptions tag on the request. Separate tests check Backoff growth and
 * how error bodies map to PlatformError.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network

import android.app.Application
import apioptions.ApiCallOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor.CacheInterceptor
import com.valsaro.networkhandler.operations.Backoff
import extensions.hasErrorCode11
import extensions.parsePlatformError
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Rules of the platform network layer: cache modes, backoff growth, error-body mapping. */
@RunWith(RobolectricTestRunner::class) // CacheInterceptor stores in android.util.LruCache
@Config(application = Application::class)
class DataRulesTest {
    /**
     * JUnit creates a new instance for each test, so hits and status start at 0 and 200 every
     * time.
     */
    private var hits = 0
    private var status = 200
    /**
     * The answering interceptor is added after the cache, so a cached answer never reaches it and
     * hits counts only network calls.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(CacheInterceptor(1 shl 16, 60_000))
        .addInterceptor { chain -> hits++; Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
            .code(status).message("OK").body("net$hits".toResponseBody()).build() }
        .build()

    private fun get(mode: CacheMode?): Pair<Int, String> {
        // Every call uses the same URL, so each cache mode sees what the earlier calls stored.
        val b = Request.Builder().url("http://h.test/items?q=1")
        // With a null mode the request carries no ApiCallOptions tag at all.
        if (mode != null) b.tag(ApiCallOptions::class.java, ApiCallOptions(mode, null, null))
        return client.newCall(b.build()).execute().use { it.code to it.body!!.string() }
    }

    @Test fun preferAnswersFromCacheNoneAndUntaggedAlwaysGoToNetwork() {
        assertEquals(200 to "net1", get(CacheMode.PREFER))
        // The second PREFER is answered from the cache: still "net1", with no new hit.
        assertEquals(200 to "net1", get(CacheMode.PREFER))
        assertEquals("net2", get(CacheMode.NONE).second)
        assertEquals("net3", get(null).second)
        // Three hits: the first PREFER, NONE and the untagged call.
        assertEquals(3, hits)
    }

    @Test fun anErrorIsNotKeptToAnswerPrefer() {
        status = 500
        // The 500 answer is passed through but not stored, so the next PREFER goes to the network
        // and gets "net2".
        assertEquals(500 to "net1", get(CacheMode.PREFER))
        status = 200
        assertEquals(200 to "net2", get(CacheMode.PREFER))
    }

    @Test fun onlyNeverReachesNetworkAndRefreshAlwaysDoes() {
        // ONLY with an empty cache answers 404 without calling the network.
        assertEquals(404, get(CacheMode.ONLY).first)
        assertEquals(0, hits)
        assertEquals("net1", get(CacheMode.REFRESH).second)
        assertEquals("net2", get(CacheMode.REFRESH).second)
        // The second REFRESH stored "net2", which ONLY now returns, still with no network call.
        assertEquals(200 to "net2", get(CacheMode.ONLY))
    }

    @Test fun backoffUsesARetryPerCallGrowsAndIsCapped() {
        // Each computeNextBackoff uses one retry: 12 calls take retries from 3 to -9.
        val backoff = Backoff(3, 1.5)
        val waits = List(12) { backoff.computeNextBackoff() }
        assertEquals(-9, backoff.retries)
        // The first wait falls in 7,500..7,600 ms; waits never shrink and end capped at 1,800,000
        // ms, which is 30 minutes.
        assertTrue(waits[0] in 7500L..7600L)
        assertTrue(waits.zipWithNext().all { (a, b) -> b >= a })
        assertEquals(1_800_000L, waits.last())
    }

    /**
     * Wraps the body in a Retrofit 400 error response, as an HTTP refusal would arrive.
     */
    private fun refusal(body: String) = HttpException(retrofit2.Response.error<Any>(400, body.toResponseBody()))

    @Test fun errorBodyMapsToPlatformErrorAndUnreadableOrNonHttpMapsToNull() {
        // Code 11 counts anywhere in errorCodes, not only first.
        assertTrue(refusal("""{"message":"m","errorCodes":[{"code":4},{"code":11}]}""").hasErrorCode11())
        assertFalse(refusal("""{"message":"m","errorCodes":[{"code":4}]}""").hasErrorCode11())
        // A body that is not JSON, or an exception that is not an HttpException, gives null rather
        // than throwing.
        assertNull(refusal("not json").parsePlatformError())
        assertNull(RuntimeException("x").parsePlatformError())
    }
}
