package app.galvarel

import android.telephony.TelephonyManager
import carriermodel.CarrierTokenInfo
import com.valsaro.commonssdk.Result
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.NoNetwork

/**
 * The DAT pipeline's carrier step (CarrierTokenTask) runs the project's CarrierAkaCallable: without carrier
 * privileges it finds no SIM to ask and says so; with them it reads the SIM's subscriber and carrier from the
 * TelephonyManager, and no carrier token comes back while the carrier's token service can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
class CarrierTokenStepTest {

  private fun runStep(): List<CarrierTokenInfo> {
    val result = runBlocking { CarrierTokenTask(RunTimeData("client", "prod", "trans")).runTask(HashMap(), null) }
    @Suppress("UNCHECKED_CAST")
    return (result as Result.Success<*>).data as List<CarrierTokenInfo>
  }

  @Test
  fun theCarrierStepAsksTheSimOnlyWithCarrierPrivileges() {
    NoNetwork.install()
    val app = RuntimeEnvironment.getApplication()
    AsdkContextProvider.initializeContextIfNeeded(app)

    assertTrue(runStep().isEmpty())
    assertTrue(ShadowLog.getLogs().any { it.msg.contains("Device does not have carrier privileges") })

    // The SDK keeps the first application context it was given (an earlier test's, in a shared sandbox).
    val telephony = shadowOf(AsdkContextProvider.getContext().getSystemService(TelephonyManager::class.java))
    telephony.setHasCarrierPrivileges(true)
    telephony.setSubscriberId("310260123456789")
    telephony.setNetworkOperatorName("Test Carrier")
    val sims = runStep()
    assertEquals(1, sims.size)
    assertEquals("310260123456789", sims[0].imsi)
    assertEquals("Test Carrier", sims[0].carrierName)
    assertNull(sims[0].carrierToken)
  }
}
