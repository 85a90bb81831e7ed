// Stand-in for apptentive.com.android.feedback.ApptentiveConfiguration of the feedback SDK (Apptentive "kit"),
// which no registry serves. Holds the app key and signature handed to Apptentive.register.
package apptentive.com.android.feedback

class ApptentiveConfiguration(
    val apptentiveKey: String,
    val apptentiveSignature: String
)
