package datutils

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device token (DAT) rules the DAT SDK decides on: its kind and its expiry, read from the token's claims. */
@RunWith(RobolectricTestRunner::class) // the token is decoded with android.util.Base64
@Config(application = android.app.Application::class)
class DatTokenRulesTest {

  private fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

  private fun dat(claims: String) = b64("""{"alg":"HS256"}""") + "." + b64(claims) + "." + b64("sig")

  @Test
  fun kindAndExpiryComeFromTheClaims() {
    val now = System.currentTimeMillis() / 1000
    val live = dat("""{"dat_type":"EDat","exp":${now + 600}}""")
    assertEquals(2, DatUtils.getDatTypeOf(live))
    assertEquals(1, DatUtils.getDatTypeOf(dat("""{"dat_type":"ldat"}""")))
    assertEquals(3, DatUtils.getDatTypeOf(dat("""{"dat_type":"AKADat"}""")))
    assertEquals(0, DatUtils.getDatTypeOf(dat("""{"dat_type":"other"}""")))
    assertEquals(0, DatUtils.getDatTypeOf("not a token"))
    assertEquals(0, DatUtils.getDatTypeOf(null))

    assertFalse(DatUtils.isDatExpired(live))
    assertEquals((now + 600) * 1000, DatUtils.getExpiryDate(live).time)
    assertTrue(DatUtils.isDatExpired(dat("""{"dat_type":"LDat","exp":${now - 1}}""")))
    // No "exp" claim reads as the epoch: expired.
    assertTrue(DatUtils.isDatExpired(dat("""{"dat_type":"LDat"}""")))
  }
}
