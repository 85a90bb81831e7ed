/*
 * Posts notification error messages as type 3 snackbars through SnackbarHelper. Each method passes
 * the root view of the activity's content, so findViewById searches the whole hierarchy for the
 * update_device_snackbar anchor.
 */
package app.geo

import android.app.Activity
import android.view.View
import com.valsaro.syncuptag.R

/**
 * Shows notification-related messages as update-device snackbars through SnackbarHelper.
 */
object SnackbarNotifier {

    /**
     * Throws if the activity has no content view yet.
     */
    fun showTrackerError(activity: Activity) {
        SnackbarHelper.show(
            type = 3,
            message = activity.getString(R.string.trackerSettings_tracker_notification_error),
            view = activity.findViewById<View>(android.R.id.content)!!.rootView,
            activity = activity
        )
    }

    fun showPushDisabled(activity: Activity) {
        SnackbarHelper.show(
            type = 3,
            message = activity.getString(R.string.snackbar_push_notification_disabled_message),
            view = activity.findViewById<View>(android.R.id.content)!!.rootView,
            activity = activity
        )
    }
}
