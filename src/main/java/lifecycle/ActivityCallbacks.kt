package lifecycle

import android.app.Activity
import android.os.Bundle

// Every callback is optional and does nothing unless overridden.
interface ActivityListener {
    fun onStart(activity: Activity) { }
    /**
     * savedInstanceState is null when no earlier state was saved for this activity.
     */
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) { }
    fun onResume(activity: Activity) { }
    fun onSaveInstanceState(activity: Activity, outState: Bundle) { }
    fun onPause(activity: Activity) { }
    fun onStop(activity: Activity) { }
}
