/*
 * In demo builds, blocks every non-GET call whose Retrofit service method lacks the DemoAllowed
 * annotation by answering locally with 403 and a JSON error body, so the network is never reached.
 * Non-demo builds, GETs and requests without an Invocation tag pass through.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import apiannotations.DemoAllowed
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Invocation
import java.net.HttpURLConnection

class DemoModeInterceptor(private val isDemo: Boolean) : Interceptor {
  /**
   * The body carries the error, message and errorCodes code fields that ErrorResponse exposes.
   */
  private fun buildForbiddenResponse(): ResponseBody {
    val bodyMessage = JSONObject()
    val errorCodes = JSONArray()
    errorCodes.put(JSONObject().put("code", 11))

    bodyMessage.put("error", "FORBID OPERATION ON DEMO APP")
    bodyMessage.put("message", "Certain REST operations are not allowed in demo builds")
    bodyMessage.put("errorCodes", errorCodes)

    return bodyMessage.toString().toResponseBody()
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val req = chain.request()

    if (!isDemo) return chain.proceed(req)

    val invocation = (req.tag(Invocation::class.java) ?: return chain.proceed(req))

    val annotation = invocation.method().getAnnotation(DemoAllowed::class.java)

    if (annotation != null || req.method.equals("get", true)) {
      return chain.proceed(req)
    }

    return Response.Builder()
      .request(req)
      .protocol(Protocol.HTTP_1_1)
      .message("Forbidden")
      .code(HttpURLConnection.HTTP_FORBIDDEN)
      .body(buildForbiddenResponse())
      .build()
  }
}
