/*
 * The factory is one shared instance. Each test feeds it a code, a throwable or nulls and checks
 * what it returns. Class, code and message are compared together as one list, so a failure shows
 * all three at once.
 */
package asdkcore

import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

/** Error codes and failures become the SDK's exceptions, called the way the auth and DAT layers call the factory. */
class ASDKExceptionFactoryTest {

  private val factory = ASDKExceptionFactory.getInstance()

  @Test
  fun aStatusCodeBecomesTheExceptionOfItsCodeWithTheResponseMessage() {
    // 503 expects exactly the base ASDKException, since the class is compared with equals rather
    // than checked as a subtype.
    val cases = mapOf(
      "400" to ServiceException.BadRequestException::class.java,
      "401" to ServiceException.AuthorizationException::class.java,
      "500" to ServiceException.ServerErrorException::class.java,
      "503" to ASDKException::class.java,
      "100" to CustomException.NoNetworkException::class.java)
    for ((status, type) in cases) {
      val e = factory.createHttpException(ExceptionCode.get(status), "message $status")
      // The status string is the assertion message, so a failure names its case.
      assertEquals(status, listOf(type, status, "message $status"), listOf(e.javaClass, e.code, e.message))
    }
  }

  @Test
  fun anUnknownStatusBecomesTheUnknownErrorAndANullCodeItsDescription() {
    // A code outside the known cases becomes code "199" but keeps the given message.
    val unknown = factory.createServiceException(ExceptionCode.get("418"), "teapot")
    assertEquals(listOf(CustomException.TMOUnknownError::class.java, "199", "teapot"), listOf(unknown.javaClass, unknown.code, unknown.message))
    // A null code and message fall back to "199" and "Unknown error".
    val blank = factory.create(null, null)
    assertEquals(listOf("199", "Unknown error"), listOf(blank.code, blank.message))
  }

  @Test
  fun aThrowableIsWrappedKeepingItsCauseAndAnSdkExceptionStaysAsItIs() {
    val io = IOException("connection reset")
    // An IOException becomes SDKIOException, with its message copied and the original kept as the
    // very same cause object.
    val wrappedIo = factory.wrap(io, null)
    assertEquals(listOf(SDKIOException::class.java, "connection reset"), listOf(wrappedIo.javaClass, wrappedIo.message))
    assertSame(io, wrappedIo.cause)

    val sdk = CustomException.NoSessionException()
    // An exception that is already the SDK's comes back as the same object, and the given text is
    // not applied.
    assertSame(sdk, factory.wrapError(sdk, "ignored"))

    val other = IllegalStateException("bad state")
    // Any other throwable becomes the base class with code "199" and its own message.
    val wrapped = factory.fromThrowable(other, null)
    assertEquals(listOf(ASDKException::class.java, "199", "bad state"), listOf(wrapped.javaClass, wrapped.code, wrapped.message))
    assertSame(other, wrapped.cause)
  }
}
