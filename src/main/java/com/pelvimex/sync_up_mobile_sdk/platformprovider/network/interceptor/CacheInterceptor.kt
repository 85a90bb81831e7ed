/*
 * Caches successful GET responses in memory per full URL, driven by the CacheMode carried in the
 * request's ApiCallOptions tag. PREFER serves a fresh cached copy and otherwise falls back to the
 * network, and ONLY never touches the network. NONE, also used when no options are tagged, neither
 * reads nor writes the cache.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import android.util.LruCache
import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode
import apioptions.ApiCallOptions
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.Date

class CacheInterceptor(size: Int, private val expirationMillis: Int) : Interceptor {
  private val store = CacheStore(size)

  data class CacheEntry(
    val mediaType: MediaType?,
    val data: ByteArray,
    val expiresAt: Date
  )

  /**
   * Entries are weighed by body byte count, so the constructor size is a total byte budget, not an
   * entry count.
   */
  class CacheStore(size: Int) : LruCache<HttpUrl, CacheEntry>(size) {
    override fun sizeOf(key: HttpUrl?, value: CacheEntry?): Int {
      return value?.data?.size ?: 0
    }
  }

  private fun getCached(req: Request): Response? {
    store.get(req.url)?.let { entry ->
      val mediaType = entry.mediaType
      val bytes = entry.data

      // An entry stays valid up to and including its expiry instant, and an expired one is evicted
      // here, on read.
      return if (!entry.expiresAt.before(Date())) {
        Response.Builder()
          .request(req)
          .protocol(Protocol.HTTP_1_1)
          .message("Success")
          .code(200)
          .body(bytes.toResponseBody(mediaType))
          .build()
      } else {
        store.remove(req.url)
        null
      }
    }

    return null
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val req = chain.request()

    if (!req.method.equals("get", true)) {
      return chain.proceed(req)
    }

    val cacheMode = req.tag(ApiCallOptions::class.java)?.cacheMode ?: CacheMode.NONE

    if (cacheMode == CacheMode.PREFER) {
      getCached(req)?.let { return it }
    } else if (cacheMode == CacheMode.ONLY) {
      // A cache miss in ONLY mode becomes a synthetic 404 instead of a network call.
      return getCached(req) ?: Response.Builder()
        .request(req)
        .protocol(Protocol.HTTP_1_1)
        .message("Not Found")
        .code(404)
        .body("cannot get cached value for request that is not cached".toResponseBody())
        .build()
    }

    val res = chain.proceed(req)

    // Any mode other than NONE stores the successful network result, including PREFER after a
    // miss.
    if (cacheMode == CacheMode.NONE || !res.isSuccessful) {
      return res
    }

    val mediaType = res.headers["content-type"]?.toMediaTypeOrNull()
    // peekBody reads a copy, so the body of the returned response is still unread.
    val bytes = res.peekBody(Long.MAX_VALUE).bytes()

    // With expirationMillis 30000, an entry stored at time t is served until t plus 30 seconds.
    store.put(
      req.url,
      CacheEntry(
        mediaType = mediaType,
        data = bytes,
        expiresAt = Date().apply { time += expirationMillis }
      )
    )

    return res
  }
}
