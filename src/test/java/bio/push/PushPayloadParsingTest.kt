/*
 * Robolectric tests of how the push handler SDK reads a sign-in approval push and the server's
 * answers to it. A real Activity is built once for each test instance and registered with
 * AsdkContextProvider. Its device settings are switched to automatic time before PinPushValidator
 * is created from it. The URL and location checks call the validator's static extractRequestId and
 * PushBioConfirmationViewModel directly. The answer checks feed hand-built OkHttp responses into
 * PushResponseMapper, PushStatusParser and PinResponseMapper.
 */
package bio.push

import android.app.Activity
import android.app.Application
import android.provider.Settings
import com.valsaro.commonssdk.models.GeneralRequest
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.pushhandlersdk.model.PinResponse
import com.valsaro.pushhandlersdk.model.PushRequestResponse
import com.valsaro.pushhandlersdk.viewmodel.PushBioConfirmationViewModel
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sign-in approval push as the push handler SDK reads it: the request id in the push's URL, the push's location,
 * and the server's answers to the request lookup, the status update and the PIN check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushPayloadParsingTest {

  /**
   * Property initializers run in declaration order, so this activity, and the setup in its also
   * block, exist before validator is built from it below.
   */
  private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    .also {
      AsdkContextProvider.initializeContextIfNeeded(it) // as the sign-in SDK's start (AsdkImpl.initialize) does
      // A device on automatic date, time and zone: the SDK's log timestamps take the device clock.
      Settings.Global.putInt(it.contentResolver, Settings.Global.AUTO_TIME, 1)
      Settings.Global.putInt(it.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    }
  /**
   * Must stay below activity; moved above it, the constructor would receive an uninitialized
   * reference.
   */
  private val validator = PinPushValidator(activity)

  /**
   * OkHttp's Response.Builder refuses to build without a request, protocol and message, so those
   * are filled with fixed values; only code and body vary between tests.
   */
  private fun answer(code: Int, body: String) = Response.Builder()
    .request(Request.Builder().url("http://127.0.0.1/push").build()).protocol(Protocol.HTTP_1_1)
    .code(code).message("m").body(body.toResponseBody()).build()

  private val request = GeneralRequest("http://127.0.0.1/push", emptyMap(), "{}")

  /**
   * Each lookup uses a fresh mapper; a result of any other type would fail the cast with
   * ClassCastException.
   */
  private fun lookup(body: String) =
    PushResponseMapper(validator, SessionAction.Builder(), request).apply(answer(200, body)) as PushRequestResponse

  @Test
  fun pushUrlAndLocationGiveTheRequestIdAndAddress() {
    // Everything after "requestId=" is kept, including a later "=", so "r-1=x" comes back whole.
    assertEquals("r-1=x", PinPushValidator.extractRequestId("https://id.example/push?a=1&requestId=r-1=x"))
    // A requestId key with no "=" and value gives "", as does a string that is not a URL at all,
    // rather than an exception.
    assertEquals("", PinPushValidator.extractRequestId("https://id.example/push?a=1&requestId"))
    assertEquals("", PinPushValidator.extractRequestId("not a url"))

    val viewModel = PushBioConfirmationViewModel(activity, validator, HashMap())
    viewModel.setLocation("""{"zipcode":"98004","country_short":"US","city":"Bellevue","latitude":47.61,
      "region":"WA","country_long":"United States","longitude":-122.2}""")
    // Only city, region and country_long appear in the address, comma-separated; the zipcode,
    // short country and coordinates are left out.
    assertEquals("Bellevue, WA, United States", viewModel.locationData.value!!.formattedAddress())
  }

  @Test
  fun serverAnswersParseIntoTheModels() {
    val found = lookup("""{"result":{"status":"not_received","isExpired":false,"statusDescription":"d",
      "contextSessionId":"c-1","createdAt":"Wed, 16 Dec 2026 10:00:00 GMT"}}""")
    assertEquals("not_received", found.status)
    assertFalse(found.isExpired)
    assertEquals("c-1", found.contextSessionId)
    assertEquals("Wed, 16 Dec 2026 10:00:00 GMT", found.createdAt)
    // expiresIn is absent from the body, so it stays null instead of failing the parse.
    assertNull(found.expiresIn)
    // A body without "result" yields a response with null status, whereas a result missing the
    // other keys, or a body that is not JSON, throws JSONException.
    assertNull(lookup("""{"error":"none"}""").status)
    assertThrows(JSONException::class.java) { lookup("""{"result":{"status":"approved"}}""") }
    assertThrows(JSONException::class.java) { lookup("<html/>") }

    val status = PushStatusParser(PushStatusRequestMapper(validator, SessionAction.Builder()), request)
      .apply(answer(200, """{"result":{"status":"approved","requestId":"r-1"}}"""))
    assertEquals(listOf("approved", "r-1"), listOf(status.status, status.requestId))
    // An empty JSON object gives a status of null rather than an error.
    assertNull(PushStatusParser(PushStatusRequestMapper(validator, SessionAction.Builder()), request)
      .apply(answer(200, "{}")).status)

    // The same error body is sent at every status code, so only the code decides what ends up in
    // error.
    val pin = { code: Int -> PinResponseMapper(validator, SessionAction.Builder(), request)
      .apply(answer(code, """{"error":"wrong pin"}""")) as PinResponse }
    assertEquals(200 to null, pin(200).let { it.statusCode to it.error })
    // Only the 400 answer carries the raw body as error; for 200 and 500 the error is null.
    assertEquals(400 to """{"error":"wrong pin"}""", pin(400).let { it.statusCode to it.error })
    assertEquals(500 to null, pin(500).let { it.statusCode to it.error })
  }
}
