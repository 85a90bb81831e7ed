/*
 * Serves JSON from app assets instead of the network when a matching file exists, always with
 * status 200.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockResponseInterceptor(private val context: Context) : Interceptor {
  companion object { const val MOCK_RESPONSES_PATH = "mockResponses" }

  override fun intercept(chain: Interceptor.Chain): Response {
    val assets = context.assets
    val req = chain.request()
    val parts = req.url.pathSegments.drop(1)
    // For GET /v1/things/state this looks for mockResponses/things/state/get-state.json. The first
    // segment is dropped, and the last segment appears in both the folder and the file name.
    val dirPath = "$MOCK_RESPONSES_PATH/${parts.joinToString("/")}"
    val fileName = "${req.method.lowercase()}-${req.url.pathSegments.last()}.json"
    val files = assets.list(dirPath)

    // A missing folder or file falls through to the real call.
    if (files != null && files.contains(fileName)) {
      timber.log.Timber.d("MockResponseInterceptor: using mock response for: ${req.url.pathSegments.joinToString("/")}")
      val mockResponseString = assets.open("$dirPath/$fileName").bufferedReader().use { it.readText() }

      return Response.Builder()
        .request(req)
        .message("OK")
        .protocol(Protocol.HTTP_1_1)
        .code(200)
        .body(mockResponseString.toResponseBody())
        .build()
    }

    return chain.proceed(req)
  }
}
