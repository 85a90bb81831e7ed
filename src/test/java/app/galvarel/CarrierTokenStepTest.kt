package app.galvarel

import android.telephony.TelephonyManager
import com.valsaro.commonssdk.Result
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.profilesdk.TestAndroidKeyStore
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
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
 * privileges it finds no SIM to ask, says so and fails with an ASDKException; with them it reads the SIM's subscriber
 * and carrier from the TelephonyManager, and fails with an ASDKException while the carrier's token service can't be
 * reached. The enrichment step (DatEnrichmentTask) calls its endpoint with the scheme the identity service's address has.
 */
@RunWith(RobolectricTestRunner::class)
class CarrierTokenStepTest {

  private fun runStep(): Exception {
    val result = runBlocking { CarrierTokenTask(RunTimeData("client", "prod", "trans")).runTask(HashMap(), null) }
    return (result as Result.ExceptionError).exception
  }

  @Test
  fun theCarrierStepAsksTheSimOnlyWithCarrierPrivileges() {
    NoNetwork.install()
    val app = RuntimeEnvironment.getApplication()
    AsdkContextProvider.initializeContextIfNeeded(app)

    assertTrue(runStep() is ASDKException)
    assertTrue(ShadowLog.getLogs().any { it.msg.contains("Device does not have carrier privileges") })

    // The SDK keeps the first application context it was given (an earlier test's, in a shared sandbox).
    val telephony = shadowOf(AsdkContextProvider.getContext().getSystemService(TelephonyManager::class.java))
    telephony.setHasCarrierPrivileges(true)
    telephony.setSubscriberId("310260123456789")
    telephony.setNetworkOperatorName("Test Carrier")
    val context = AsdkContextProvider.getContext()
    val sims = CarrierAkaCallable(context).collectCarrierTokenInfos(context)
    assertEquals(1, sims.size)
    assertEquals("310260123456789", sims[0].imsi)
    assertEquals("Test Carrier", sims[0].carrierName)
    assertNull(sims[0].carrierToken)
    assertTrue(runStep() is ASDKException)
  }

  @Test
  fun theEnrichmentStepKeepsTheSecureSchemeOfItsEndpoint() {
    NoNetwork.install()
    TestAndroidKeyStore.install() // the step sends the device's public key, kept in the key store
    AsdkContextProvider.initializeContextIfNeeded(RuntimeEnvironment.getApplication())
    // The identity service's address is an https one on this machine; its listener keeps the first byte of each connection.
    val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val firstBytes = LinkedBlockingQueue<Int>()
    thread(isDaemon = true) { while (!server.isClosed) runCatching { server.accept().use { firstBytes.add(it.getInputStream().read()) } } }
    val before = System.getProperty(EnvironmentSdkImpl.BASE_URL_PROPERTY)
    System.setProperty(EnvironmentSdkImpl.BASE_URL_PROPERTY, "https://127.0.0.1:${server.localPort}/")
    try {
      runCatching { runBlocking { DatEnrichmentTask(RunTimeData("client", "prod", "trans")).runTask(HashMap(), null) } }
    } finally {
      if (before == null) System.clearProperty(EnvironmentSdkImpl.BASE_URL_PROPERTY) else System.setProperty(EnvironmentSdkImpl.BASE_URL_PROPERTY, before)
      server.close()
    }
    // 0x16 opens a TLS handshake; a plain http request would begin with "POST".
    assertEquals(0x16, firstBytes.poll(10, TimeUnit.SECONDS))
  }
}
