package diagnostics

import com.instabug.library.settings.f_2

/**
 * Counts log writes reported from the diagnostics database manager. From the fifth write on, a flag
 * in the SDK settings is switched on.
 */
object DiagnosticsWriteCounter {

    private var sLogsCount = 0
    val writeCount: Int get() = sLogsCount

    @JvmStatic
    fun onLogWritten(fileName: String?) {
        // Only writes from DiagnosticsDbManager.kt count; any other or null name is ignored.
        if (fileName == "DiagnosticsDbManager.kt") {
            sLogsCount++
            if (writeCount >= 5) {
                f_2.N()?.I(true)
            }
        }
    }
}
