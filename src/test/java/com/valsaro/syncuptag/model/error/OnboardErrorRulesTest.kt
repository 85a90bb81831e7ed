package com.valsaro.syncuptag.model.error

import com.google.gson.Gson
import com.valsaro.syncuptag.model.error.ErrorDisplay.Companion.fromPlatformError
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The error screen each refusal of the onboarding and invite calls leads to (the flow tests show those for an invalid
 * IMEI, a tracker already held and an unknown code): a tracker registered to someone else is refused like an invalid
 * number, one that can't be set up from the app sends to customer care, every other refused access code shows the
 * invite-code error, and an error of no such kind gets none (the caller then shows "something went wrong").
 */
@RunWith(RobolectricTestRunner::class)
class OnboardErrorRulesTest {

  private fun refusal(code: Int) = Gson().fromJson("""{"status":400,"errorCodes":[{"code":$code}]}""", PlatformError::class.java)

  @Test
  fun refusalsPickTheirErrorScreen() {
    assertSame(ErrorDisplay.DeviceNotAcceptedAfterScan, fromPlatformError(refusal(6005), 1))
    assertSame(ErrorDisplay.DeviceNotAccepted, fromPlatformError(refusal(6005), 2))
    assertSame(ErrorDisplay.DeviceNotRegisteredFatal, fromPlatformError(refusal(6071), 2))
    for (code in listOf(5036, 5038, 5039, 5040)) assertSame("code $code", ErrorDisplay.InviteCodeError, fromPlatformError(refusal(code)))
    assertNull(fromPlatformError(refusal(4012)))
  }
}
