/*
 * Keeps a reference to the foreground activity by registering itself for the application's
 * lifecycle callbacks as soon as it is constructed. Resuming an activity sets the reference, and
 * destroying an activity clears it only if that same instance is still held; every other callback
 * does nothing.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject

class ActivityTracker @Inject constructor(application: Application) :
    Application.ActivityLifecycleCallbacks
{
    // Most recently resumed activity, cleared once it is destroyed; stays null until an activity resumes after this tracker is
    // registered.
    var currentActivity : Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // This is an identity check: if a newer activity resumed before the old one was destroyed,
        // the newer reference must survive the old one's destruction.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
