/*
 * Works out an age group code from a birth month and year, shows the age-mismatch dialog, and
 * opens the forced-update web page. The dialog is built from a SyncUpDialogItems and shown through
 * the shared DialogHolder.controller. Its button callbacks dismiss that main dialog first and then
 * report a numeric code to the caller's listener.
 */
package app.geo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.valsaro.syncuptag.R
import java.time.LocalDateTime
import java.util.Calendar

/**
 * Age is the current year minus birthYear, lowered by one when the birth month is later than this
 * month. For example, a birth in May 2000 gives 24 in June 2024 and 23 in March 2024. That age is
 * then mapped to 11, 12 or 13 using the AgeLimits ranges.
 */
fun calculateAgeGroup(birthMonth: Int, birthYear: Int): Int {
    val c = Calendar.getInstance()
    val currentDay = c.get(Calendar.DAY_OF_MONTH)

    var currentYear = LocalDateTime.now().year - birthYear
    if (birthMonth > LocalDateTime.now().monthValue
        || (birthMonth == LocalDateTime.now().monthValue && currentDay > LocalDateTime.now().dayOfMonth)
    ) {
        currentYear--
    }

    return when (currentYear) {
        in AgeLimits.getFirstAgeRange() -> 11
        in AgeLimits.getSecondAgeRange() -> 12
        else -> 13
    }
}

/**
 * The primary button runs onAgeMismatchContinue and the secondary button runs
 * onAgeMismatchDismiss. Touching outside the dialog does not close it, and cancelling it is tied
 * to the activity through setFinishOnCancel.
 */
fun Context.showAgeMismatchDialog(
    activity: Activity,
    listener: (Int) -> Unit,
    forgotSwiped: Boolean
) {
    val dialogItem = SyncUpDialogItems().also {
        it.title = activity.getString(R.string.ageMismatch_title)
        it.message = activity.getString(R.string.ageMismatch_msg)
        it.styledMessage = activity.getString(R.string.ageMismatch_troubleMsg)
        it.btnPrimaryText = activity.getString(R.string.got_it)
    }

    DialogHolder.controller.also {
        it.showSyncUpDialog(
            activity, dialogItem,
            btnPrimaryCallBack = { onAgeMismatchContinue(forgotSwiped, listener, it) },
            btnSecondaryCallBack = { onAgeMismatchDismiss(listener, it) },
        )
        it.disableMainCancelOnTouchOutside()
        it.setFinishOnCancel(activity)
    }
}

private fun onAgeMismatchContinue(
    forgotSwiped: Boolean,
    listener: (Int) -> Unit,
    it: View?
) {
    // Both branches dismiss the dialog, but the listener hears 1013 only when forgotSwiped is
    // true.
    if (forgotSwiped) {
        DialogHolder.controller.dismissMainDialog()
        listener.invoke(1013)
    } else {
        DialogHolder.controller.dismissMainDialog()
    }
}

private fun onAgeMismatchDismiss(
    listener: (Int) -> Unit,
    it: View?
) {
    DialogHolder.controller.dismissMainDialog()
    // Reports 1012 after the dialog is closed.
    listener.invoke(1012)
}

/**
 * The try and the catch start the same ACTION_VIEW intent. If no activity can handle it, the
 * second ActivityNotFoundException propagates to the caller.
 */
fun Context.openForceUpdatePage() {
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://tracker.vendor.example/?forceUpdate=true"))
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://tracker.vendor.example/?forceUpdate=true"))
        )
    }
}
