// Stand-in for apptentive.com.android.feedback.ApptentiveActivityInfo of the feedback SDK (Apptentive "kit"),
// which no registry serves. An activity implements it so the SDK knows the activity on screen.
package apptentive.com.android.feedback

import android.app.Activity

interface ApptentiveActivityInfo {
    fun getApptentiveActivityInfo(): Activity?
}
