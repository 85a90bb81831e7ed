/*
 * Hosts the login and onboarding navigation graph and turns commands from a shared view model into
 * screen changes. Two LiveData streams drive it. The commands stream goes through
 * handleStateChange, which pops and pushes fragments, starts other activities or finishes. The
 * visibility stream goes through handleEventCommand, which shows update dialogs or moves on to the
 * main screen. The view model's isFlagged field links the two: state handling sets it when the
 * user is sent into an onboarding screen, and both the update path and onResume read it before
 * leaving for main or reloading the app version. onCreate also reports theme and font-scale
 * analytics events for the login screen.
 */
package com.valsaro.syncuptag.activity

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker
import com.valsaro.syncuptag.MainApplication
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.FontAnalytics
import com.valsaro.syncuptag.viewmodel.SharedViewModel
import com.valsaro.syncuptag.viewmodel.SharedViewModel.ViewCommand
import com.valsaro.syncuptag.viewmodel.AddDeviceViewModel
import javax.inject.Inject
import logging.Logger2
import app.geo.openForceUpdatePage
import app.geo.AppUpdateManager
import app.geo.LocaleHelper
import app.geo.PermissionHelper

class LoginActivity : BaseActivity() {

    /**
     * Declared lateinit, so any theme or font event sent before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sdkAnalytics: AnalyticsTracker

    /**
     * Scoped to this activity through viewModels(), so isFlagged, accessCode and imei survive
     * configuration changes.
     */
    private val viewModel: SharedViewModel by viewModels()

    /**
     * Refreshed from the current configuration in onCreate and on every configuration change,
     * right before it is reported.
     */
    private var isDarkMode: Boolean = false

    /**
     * Shared by NavigateOnSuccess and checkAndInit to ask the view model to reload the app
     * version.
     */
    private fun triggerViewModelInit() {
        viewModel.loadAppVersion()
    }


    companion object {
        /**
         * Maps each command to one navigation outcome, and reapplies the locale first so any
         * screen it opens uses the app language. Branches that enter the onboarding flow set
         * isFlagged to true, which later stops handleEventCommand from jumping to main;
         * NavigateOnSuccess clears it. Most branches pop loginFragment inclusively before
         * navigating, so Back does not return to login.
         */
        private fun handleStateChange(context: LoginActivity, state: ViewCommand) {
            LocaleHelper.applyAppLocale(context.applicationContext)
            when {
                state == ViewCommand.ShowAlert -> {
                    context.viewModel.isFlagged = true
                    context.navController.popBackStack(R.id.loginFragment, true)
                    context.navController.navigate(R.id.addDeviceScreenFragment)
                }
                state == ViewCommand.ShowPending -> {
                    context.viewModel.isFlagged = true
                    context.navController.popBackStack(R.id.loginFragment, true)
                    context.navController.navigate(R.id.tourAnimationFragment)
                }
                state == ViewCommand.CheckTrackers -> {
                    // isEnabled is cleared here, so the !isEnabled test below always passes and
                    // the permission screen depends only on the tracker and fine-location checks.
                    context.viewModel.isEnabled = false

                    if (!context.viewModel.hasTrackers() && !context.viewModel.isEnabled && !PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        context.navigateToPermission()
                    } else {
                        // Not sent to permissions: the flow is marked and login is dropped, then
                        // the destination is picked with an access code taking priority over an
                        // imei.
                        context.viewModel.isFlagged = true
                        context.navController.popBackStack(R.id.loginFragment, true)

                        when {
                            context.viewModel.accessCodeAvailable.value == true -> {

                                context.navController.navigate(R.id.welcomeScreenFragment, Bundle().apply { putBoolean("isAutomaticRedeemInviteCode", true);putString("auto_access_code", context.viewModel.accessCode) })
                            }
                            // This branch swaps the whole login_nav graph for onboard_nav by
                            // popping login_nav inclusively, not just loginFragment.
                            context.viewModel.imei.isNotEmpty() -> {
                                context.viewModel.isFlagged = true
                                Navigation.findNavController(context, R.id.nav_host_fragment).navigate(
                                    R.id.onboard_nav, null, NavOptions.Builder().setPopUpTo(
                                        R.id.login_nav, true
                                    ).build()
                                )
                            }
                            else -> {
                                context.navController.navigate(R.id.welcomeScreenFragment)
                            }
                        }
                        // Set in all three destination cases, but not when the permission screen
                        // was chosen.
                        AddDeviceViewModel.the_accessCodeAvailable.set(true)

                    }
                }
                // Clearing the flag lets the update callbacks navigate to main again; the app
                // version is then reloaded.
                state == ViewCommand.NavigateOnSuccess -> {
                    context.run {
                        viewModel.isFlagged = false
                        triggerViewModelInit()
                    }
                }
                // Leaves for the main activity. The bundle always carries isDeviceAvailable. An
                // available access code adds the redeem flag and the code, and notice being true
                // adds isFromInviteInquiry. Example: a code is available and notice is false, so
                // main gets three extras without the inquiry flag.
                state == ViewCommand.Idle -> {
                    when {
                        context.viewModel.accessCodeAvailable.value == true -> {
                            if (SharedViewModel.notice.value == true) {
                                context.navController.navigate(R.id.mainActivity, Bundle().apply {
                                    putBoolean("isDeviceAvailable", context.viewModel.isEnabled)
                                    putBoolean("isAutomaticRedeemInviteCode", true)
                                    putString("auto_access_code", context.viewModel.accessCode)
                                    putBoolean("isFromInviteInquiry", true)
                                })
                            } else {
                                context.navController.navigate(R.id.mainActivity, Bundle().apply {
                                    putBoolean("isDeviceAvailable", context.viewModel.isEnabled)
                                    putBoolean("isAutomaticRedeemInviteCode", true)
                                    putString("auto_access_code", context.viewModel.accessCode)
                                })
                            }
                        }
                        else -> {
                            if (SharedViewModel.notice.value == true) {
                                context.navController.navigate(R.id.mainActivity, Bundle().apply {
                                    putBoolean("isDeviceAvailable", context.viewModel.isEnabled)
                                    putBoolean("isFromInviteInquiry", true)
                                })
                            } else {
                                context.navController.navigate(R.id.mainActivity, Bundle().apply { putBoolean("isDeviceAvailable", context.viewModel.isEnabled) })

                            }
                        }
                    }
                    // Finishes only after navigate has launched main, so this activity is removed
                    // once the next screen starts.
                    context.finish()
                }
                // Network and error states replace this activity with a dedicated activity rather
                // than a fragment.
                state == ViewCommand.ShowNoNetwork -> {
                    context.startActivity(Intent(context, NoInternetActivity::class.java))
                    context.finish()
                }
                state == ViewCommand.ShowErrorDialog -> {
                    context.startActivity(Intent(context, ErrorTagActivity::class.java))
                    context.finish()
                }


                // Pops ageGateScreenFragment, which ShowTerms opens, so the terms screen takes its
                // place. termsIndex 0 starts at the first term, and the extras follow the same
                // order: access code first, then imei, then none.
                state is ViewCommand.ShowTermsWithImei -> {
                    context.navController.popBackStack(R.id.ageGateScreenFragment, true)
                    when {
                        context.viewModel.accessCodeAvailable.value == true -> {
                            context.navController.navigate(R.id.termsFragment, Bundle().apply { putParcelableArray("termsList", state.terms);putInt("termsIndex", 0);putBoolean("isAutomaticRedeemInviteCode", true);putString("auto_access_code", context.viewModel.accessCode) })

                        }
                        context.viewModel.imei.isNotEmpty() -> {
                            context.navController.navigate(R.id.termsFragment, Bundle().apply { putParcelableArray("termsList", state.terms);putInt("termsIndex", 0);putString("imei_from_universal_link", context.viewModel.imei) })

                        }
                        else -> {
                            context.navController.navigate(R.id.termsFragment, Bundle().apply { putParcelableArray("termsList", state.terms);putInt("termsIndex", 0) })

                        }
                    }
                }
                // Cancellation closes the activity without any navigation.
                state == ViewCommand.ShowCancelled -> {
                    context.finish()
                }
                state == ViewCommand.ShowUnsupportedUser -> {
                    context.navController.navigate(R.id.sprintUserScreenFragment)
                }
                // UI errors step back one destination.
                state == ViewCommand.ShowUiError -> {
                    context.navController.navigateUp()
                }
                // Drops splashFragment inclusively and reopens loginFragment.
                state == ViewCommand.Retry -> {
                    context.navController.popBackStack(R.id.splashFragment, true)
                    context.navController.navigate(R.id.loginFragment)
                }
                // Each branch pops loginFragment and opens the age gate with the terms array. When
                // both an access code and an imei are present, the access-code branch wins.
                state is ViewCommand.ShowTerms -> {
                    when {
                        context.viewModel.accessCodeAvailable.value == true -> {
                            context.navController.popBackStack(R.id.loginFragment, true)
                            context.navController.navigate(R.id.ageGateScreenFragment, Bundle().apply { putParcelableArray("termsList", state.terms);putBoolean("isAutomaticRedeemInviteCode", true);putString("auto_access_code", context.viewModel.accessCode) })

                        }
                        context.viewModel.imei.isNotEmpty() -> {
                            context.navController.popBackStack(R.id.loginFragment, true)
                            context.navController.navigate(R.id.ageGateScreenFragment, Bundle().apply { putParcelableArray("termsList", state.terms);putString("imei_from_universal_link", context.viewModel.imei) })
                        }
                        else -> {
                            context.navController.popBackStack(R.id.loginFragment, true)
                            context.navController.navigate(R.id.ageGateScreenFragment, Bundle().apply { putParcelableArray("termsList", state.terms) })
                        }
                    }
                    AddDeviceViewModel.the_accessCodeAvailable.set(true)
                }
                // Shows the command's code as a short toast and does not navigate.
                state is ViewCommand.ShowCode -> {
                    Toast.makeText(context, state.code, Toast.LENGTH_SHORT).show()
                }

                // Logs the step, flags the flow, drops login and opens tag activation with the
                // view model's current tagDetail and both invite flags set to false.
                state == ViewCommand.Success -> {
                    Logger2.log("Onboard Universal link", "Onboard Universal link - ToOnboardSuccess")
                    context.viewModel.isFlagged = true
                    context.navController.popBackStack(R.id.loginFragment, true)
                    context.navController.navigate(
                        R.id.tagActivationFragment, Bundle().apply {
                            putParcelable("selectedTagDetail", context.viewModel.tagDetail.get())
                            putBoolean("isInviteCodeOnBoarding", false)
                            putBoolean("isFromInviteInquiry", false)
                        })

                }
                // Onboard errors are only logged; no navigation happens.
                state == ViewCommand.ShowOnboardError -> {
                    Logger2.log("Onboard Universal link", "Onboard Universal link - ToOnboardError")
                }

            }

        }

        /**
         * A null value, or any value not matched below, does nothing. Paths to main are gated on
         * isFlagged, so they never override a screen that a state command has already opened.
         */
        private fun handleEventCommand(context: LoginActivity, command: Int?) {
            // 6: plain update, 7: in-app update with result callback, 8: continue to main screen
            when (command) {
                6 -> {
                    AppUpdateManager.showForceUpdateDialog(context)
                }
                7 -> {
                    AppUpdateManager.showOptionalUpdateDialog(context) { result ->
                        // 1003 is the result code that sends the user to the forced update page
                        if (result == 1003) context.openForceUpdatePage()
                        else {
                            // For any other result, main is opened only if no onboarding screen
                            // was entered.
                            if (!context.viewModel.isFlagged)
                                context.navigateToMain()
                        }

                    }
                }
                8 -> {
                    when {
                        !context.viewModel.isFlagged -> context.navigateToMain()
                    }

                }
            }
        }
    }

    /**
     * observeState is registered before setContentView. This is safe because LiveData dispatches
     * only once the activity is started, by which time nav_host_fragment exists for the
     * navController lookups.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
        setContentView(R.layout.activity_login)
        // Hands the launch intent to the view model; the commands it produces arrive through the
        // observers.
        viewModel.handleDynamicLink(intent, this)
        observeEventCommands()
        isDarkMode = isNightMode()
        trackThemeMode(isDarkMode)
        trackFontScale()
    }


    /**
     * Re-reads night mode from applicationContext instead of newConfig and sends the theme event
     * again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger2.debug("LoginActivity onConfigurationChanged ")
        isDarkMode = isNightMode()
        trackThemeMode(isDarkMode)
    }

    /**
     * Runs on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        checkAndInit()
    }


    /**
     * Reloads the app version only when the application's recheck-pending flag is set and
     * isFlagged is true. navigateToMain clears that flag.
     */
    private fun checkAndInit() {
        if (MainApplication.contextHolder.isRecheckPending()) {
            if (viewModel.isFlagged) {
                triggerViewModelInit()
            }
        }
    }

    /**
     * Sends one named event for the login screen, with Dark_mode or Light_mode as its value.
     */
    private fun trackThemeMode(isDarkMode: Boolean) {
        if (isDarkMode) {
            Logger2.debug("LoginActivity : DarkMode")
            val screenName = getString(R.string.label_login_screen)
            sdkAnalytics.trackNamedEvent(screenName, null, "Dark_mode")
        } else {
            Logger2.debug("LoginActivity: LightMode")
            val screenName = getString(R.string.label_login_screen)
            sdkAnalytics.trackNamedEvent(screenName, null, "Light_mode")
        }
    }

    private fun trackFontScale() {
        // Falls back to 1.0 when the setting is absent. Lower bounds are inclusive. Example: 1.1
        // lies in [1.0, 1.15) and reports S, while exactly 1.29 reports L.
        val fontScale = Settings.System.getFloat(contentResolver, Settings.System.FONT_SCALE, 1.0f)
        when {
            fontScale >= 0.1f && fontScale < 0.8f -> trackFontCategory(FontAnalytics.XXS)
            fontScale >= 0.8f && fontScale < 1.0f -> trackFontCategory(FontAnalytics.XS)
            fontScale >= 1.0f && fontScale < 1.15f -> trackFontCategory(FontAnalytics.S)
            fontScale >= 1.15f && fontScale < 1.29f -> trackFontCategory(FontAnalytics.M)
            fontScale >= 1.29f && fontScale < 1.5f -> trackFontCategory(FontAnalytics.L)
            fontScale >= 1.5f && fontScale < 2.0f -> trackFontCategory(FontAnalytics.XL)
            else -> trackFontCategory(FontAnalytics.XXL)
        }
        Logger2.debug("Font Scale=$fontScale")
    }

    /**
     * Reports the enum's fontCategory string as a login-screen event.
     */
    private fun trackFontCategory(fontSize: FontAnalytics) {
        Logger2.debug("Font Category=${fontSize.fontCategory}")
        val screenName = getString(R.string.label_login_screen)
        sdkAnalytics.trackNamedEvent(screenName, null, fontSize.fontCategory)
    }

    private fun observeEventCommands() {
        // Every emitted value, null included, reaches handleEventCommand, where null matches no
        // branch.
        viewModel.visibility.observe(this) { v -> handleEventCommand(this, v) }
    }

    /**
     * Looked up on every access, so it must not be read before setContentView has added
     * nav_host_fragment.
     */
    private val navController: NavController get() = Navigation.findNavController(this, R.id.nav_host_fragment)

    private fun isNightMode(): Boolean {
        // Kotlin evaluates the infix and before ==, so the masked night bits are compared with
        // UI_MODE_NIGHT_YES.
        return applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Clears recheck-pending first, so a later onResume will not reload. The permission screen
     * wins when there are no trackers, isEnabled is true and fine location is missing. Otherwise
     * main receives the access-code extras when a code is available.
     */
    private fun navigateToMain() {
        MainApplication.contextHolder.setRecheckPending(false)
        when {
            !viewModel.hasTrackers() && viewModel.isEnabled && !PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) -> {
                navigateToPermission()
            }
            viewModel.accessCodeAvailable.value == true -> {
                navController.navigate(R.id.mainActivity, Bundle().apply {
                    putBoolean("isDeviceAvailable", viewModel.isEnabled)
                    putBoolean("isAutomaticRedeemInviteCode", true)
                    putString("auto_access_code", viewModel.accessCode)
                })
                // Cleared after use, so a later call falls to the else branch without redeem
                // extras.
                viewModel.accessCodeAvailable.setValue(false)
            }
            else -> {
                navController.navigate(R.id.mainActivity, Bundle().apply { putBoolean("isDeviceAvailable", viewModel.isEnabled) })
            }
        }
    }

    /**
     * Passes the redeem flag and access code only when accessCodeAvailable is exactly true; null
     * or false opens the screen with no arguments.
     */
    private fun navigateToPermission() {
        when {
            viewModel.accessCodeAvailable.value == true -> {
                navController.navigate(R.id.requestPermissionFragment6, Bundle().apply {
                    putBoolean("isAutomaticRedeemInviteCode", true)
                    putString("auto_access_code", viewModel.accessCode)
                })
            }
            else -> {
                navController.navigate(R.id.requestPermissionFragment6)
            }
        }
    }

    private fun observeState() {
        // Null commands are skipped; each non-null one goes to handleStateChange.
        viewModel.commands.observe(this) { state ->
            if (state != null) handleStateChange(this, state)
        }
    }


}
