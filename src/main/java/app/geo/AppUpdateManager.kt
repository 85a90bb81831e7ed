/*
 * Holds version helpers and the optional and forced update dialogs, all as companion functions.
 * The version helpers pull an x.y.z string out of a fixed version label. Each dialog button first
 * posts an ItemClick analytics event on ScopeActionBus.subject and then either reports a code to
 * the listener or opens the update page. Both dialogs go through the shared
 * DialogHolder.controller, so they cannot be closed by touching outside.
 */
package app.geo

import android.app.Activity
import android.content.Context
import android.view.View
import analytics.ScopeActionBus
import com.pelvimex.sync_up_analytics_sdk.Scope
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.application.CurrentAppVersion
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.BaseFragment
import com.valsaro.syncuptag.util.DistributionChannel
import com.valsaro.syncuptag.util.Platform

class AppUpdateManager {

    companion object {

        private const val LEGACY_VERSION = "1.14.0"

        /**
         * The context is unused. The check runs on the fixed label "1.15.3 (223096)", which
         * extracts to "1.15.3", so comparing it with LEGACY_VERSION gives false.
         */
        fun isLegacyVersion(context: Context): Boolean {
            val version = extractVersionNumber("1.15.3 (223096)")
            return version == LEGACY_VERSION
        }

        fun extractVersionNumber(versionName: String?): String? {
            // The dots are unescaped, so each one matches any character. For "1.15.3 (223096)" the
            // first match is "1.15.3". A null input or a label with no match gives null.
            val regex = Regex("[0-9]+.[0-9]+.[0-9]+", RegexOption.IGNORE_CASE)
            return versionName?.let { regex.find(it)?.value }
        }

        fun buildCurrentAppVersion(context: Context): CurrentAppVersion {
            // Both operands are the same literal, so the channel is always STORE.
            val channel =
                if ("release" == "release") DistributionChannel.STORE else DistributionChannel.APP_CENTER
            return CurrentAppVersion(
                platform = Platform.ANDROID.type,
                distributionChannel = channel.channel,
                version = extractVersionNumber("1.15.3 (223096)") ?: "",
                buildNumber = "223096"
            )
        }

        /**
         * The primary button goes to onOptionalUpdateClick and the neutral "not now" button goes
         * to onNotNowClick.
         */
        fun showOptionalUpdateDialog(
            activity: Activity,
            listener: (Int) -> Unit
        ) {
            //  update dialog
            val update = SyncUpDialogItems().also {
                it.title = activity.getString(R.string.app_update_available)
                it.message = activity.getString(R.string.new_version_available)
                it.imageHeader = R.drawable.ic_force_app_update
                it.btnPrimaryText = activity.getString(R.string.new_version_update)
                it.btnNeutralText = activity.getString(R.string.new_version_not_now)
            }
            DialogHolder.controller.also {
                it.showSyncUpDialog(
                    activity, update,
                    btnPrimaryCallBack = { onOptionalUpdateClick(listener, it) },
                    btnNeutralCallBack = { onNotNowClick(listener, it) },
                )
                it.disableMainCancelOnTouchOutside()
                it.setFinishOnCancel(activity)
            }
        }

        /**
         * Unlike onNotNowClick, this does not dismiss the dialog. It only reports 1003 to the
         * listener after logging the click.
         */
        private fun onOptionalUpdateClick(listener: (Int) -> Unit, v: View?) {
            ScopeActionBus.subject.onNext(
                Scope.App2.Item.ItemClick(
                    "syncup-tracker-optional-app-update",
                    "button",
                    "OptionalAppUpdate",
                    currentScreen = BaseFragment.getCustomScreenName()
                )
            )
            listener.invoke(1003)
        }

        /**
         * Dismisses the dialog before reporting 1410, so the listener runs with the dialog already
         * gone.
         */
        private fun onNotNowClick(listener: (Int) -> Unit, v: View?) {
            ScopeActionBus.subject.onNext(
                Scope.App2.Item.ItemClick(
                    "syncup-tracker-optional-not-now",
                    "button",
                    "OptionalAppUpdate",
                    currentScreen = BaseFragment.getCustomScreenName()
                )
            )
            DialogHolder.controller.dismissMainDialog()
            listener.invoke(1410)
        }

        /**
         * The dialog has only a primary button. Pressing it opens the update page without
         * dismissing the dialog, so the dialog stays up when the user returns.
         */
        fun showForceUpdateDialog(
            activity: Activity
        ) {
            //  force update dialog
            val dialog = SyncUpDialogItems().also {
                it.title = activity.getString(com.valsaro.syncuptag.R.string.app_update_required)
                it.message = activity.getString(com.valsaro.syncuptag.R.string.new_version_required)
                it.imageHeader = com.valsaro.syncuptag.R.drawable.ic_force_app_update
                it.btnPrimaryText =
                    activity.getString(com.valsaro.syncuptag.R.string.new_version_update)
            }
            DialogHolder.controller.also {
                it.showSyncUpDialog(
                    activity, dialog,
                    btnPrimaryCallBack = { onForceUpdateClick(activity, it) })
                it.disableMainCancelOnTouchOutside()
                it.setFinishOnCancel(activity)
            }
        }

        private fun onForceUpdateClick(activity: Activity, v: View?) {
            ScopeActionBus.subject.onNext(
                Scope.App2.Item.ItemClick(
                    "syncup-tracker-force-app-update",
                    "button",
                    "ForceAppUpdate",
                    currentScreen = BaseFragment.getCustomScreenName()
                )
            )
            activity.openForceUpdatePage()
        }
    }
}
