// Stand-in for apptentive.com.android.feedback.Apptentive, the entry point of the feedback SDK (Apptentive "kit"),
// which no registry serves. Plain: it keeps the registration, the activity on screen and the person data in memory
// and logs the engaged events, so the app's calls run; it shows no survey or message centre and reaches no server.
package apptentive.com.android.feedback

import android.app.Application
import android.util.Log
import java.lang.ref.WeakReference

object Apptentive {
    private const val TAG = "Apptentive"

    @Volatile
    private var configuration: ApptentiveConfiguration? = null
    private var activityInfo: WeakReference<ApptentiveActivityInfo>? = null
    private val customPersonData = mutableMapOf<String, String?>()

    @JvmStatic
    fun register(application: Application, configuration: ApptentiveConfiguration) {
        this.configuration = configuration
        Log.d(TAG, "registered for ${application.packageName}")
    }

    @JvmStatic
    fun registerApptentiveActivityInfoCallback(apptentiveActivityInfo: ApptentiveActivityInfo) {
        activityInfo = WeakReference(apptentiveActivityInfo)
    }

    @JvmStatic
    fun engage(event: String) {
        // Events engaged before register are dropped, as with an SDK that is not registered.
        if (configuration == null) return
        Log.d(TAG, "engage $event")
    }

    @JvmStatic
    @Synchronized
    fun addCustomPersonData(key: String, value: String?) {
        customPersonData[key] = value
    }
}
