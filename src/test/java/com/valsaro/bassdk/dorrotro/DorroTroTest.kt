/*
 * Checks that DorroTro, built on a Robolectric activity that is created but never started, reports
 * failures as ASDKException with a code and message. One test runs an operation as the wrapper is
 * built; the other first sets appSdk, then processes a command with null input.
 */
package com.valsaro.bassdk.dorrotro

import android.app.Activity
import android.app.Application
import com.dorrotro.android.client.appsdk.AppSDK2
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The biometric client wrapper reports client failures as the SDK's coded exceptions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorroTroTest {

  private val dorroTro = DorroTro(Robolectric.buildActivity(Activity::class.java).get())

  /**
   * Returns the ASDKException the block throws; other exception types propagate. If nothing is
   * thrown, fail throws AssertionError, so the final throw only satisfies the return type.
   */
  private fun thrown(block: () -> Unit): ASDKException {
    try {
      block()
    } catch (e: ASDKException) {
      return e
    }
    fail("no ASDKException")
    throw AssertionError()
  }

  @Test
  fun anyFailureOfAnOperationIsTheLibraryException() {
    val e = thrown { dorroTro.runOperation(AppSDK2.Operation.AUTH) }
    assertEquals(listOf(CustomException.DorroTroException::class.java, "103", "Authenticator library error"), listOf(e.javaClass, e.code, e.message))
  }

  @Test
  fun aFailedCommandIsTheServerDownCodeWithTheClientsStatus() {
    dorroTro.appSdk = AppSDK2(dorroTro.appContext).addAppSDK(dorroTro.clientSdk)
    val e = thrown { dorroTro.processCommand(DorroTro.CommandMode.WITH_RESPONSE, null) }
    assertEquals(listOf(ASDKException::class.java, "104"), listOf(e.javaClass, e.code))
    // Passing e.message as the assertion message shows the actual text when the prefix check
    // fails.
    assertTrue(e.message, e.message!!.startsWith("Process failed with status: FAILURE"))
  }
}
