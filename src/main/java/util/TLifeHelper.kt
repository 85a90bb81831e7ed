package util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * The app the migration notice sends the user to: whether it is installed, and opening it (or its store page
 * when it is not installed).
 */
object TLifeHelper {
    const val PACKAGE_NAME = "com.valsaro.tlife"

    @JvmStatic
    fun isTLifeInstalled(packageManager: PackageManager): Boolean =
        packageManager.getLaunchIntentForPackage(PACKAGE_NAME) != null

    @JvmStatic
    fun launchTLife(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(PACKAGE_NAME)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PACKAGE_NAME"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
