/*
 * Implements h_2 so that the CrashMeta of a sent crash is posted through j_2.F and then handed to
 * the callback from CommonsLocator.v(), but only while d_2.e() reports enabled.
 */
package crashreport

import com.instabug.commons.di.CommonsLocator
import com.instabug.crash.di.d_2
import com.instabug.crash.h_2
import com.instabug.library.util.threading.j_2
import crashmeta.CrashMeta
import logging.Logger

/** Forwards the metadata of a sent crash to the registered crash-sent callback. */
object CrashSentNotifier : h_2 {

    override fun a(crashMetaData: CrashMeta) {
        j_2.F { notifySentCallback(crashMetaData) }
    }

    private fun notifySentCallback(crashMetaData: CrashMeta) {
        // Any Throwable from the feature check or the callback is logged under "IBG-CR" and
        // swallowed, so it never escapes the posted block.
        try {
            if (crashFeature().isEnabled()) getCrashSentCallback()?.a(crashMetaData)
        } catch (e: Throwable) {
            Logger.error(
                "IBG-CR",
                "Something went wrong while calling OnCrashSentCallback",
                e,
            )
        }
    }

    private fun getCrashSentCallback(): h_2? = CommonsLocator.v()

    private fun crashFeature() = d_2.e()
}
