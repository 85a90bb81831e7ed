/*
 * Bootstraps the app process: an RxJava error handler is installed once when the class is
 * initialized, then onCreate injects dependencies through Dagger, starts the feedback,
 * bug-reporting, maps and analytics SDKs, and wires logging. Analytics actions reach the injected
 * tracker from two sources: process start and stop events from the lifecycle observer, and
 * Scope.Event2 values published on the shared action bus. The companion object exposes
 * process-wide state (the application context, the background flag and ContextHolder) to other
 * classes, and the application context can be read only after onCreate has finished.
 */
package com.valsaro.syncuptag

import android.app.Application
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveConfiguration

import com.google.android.libraries.places.api.Places
import com.instabug.bug.BugReporting
import com.instabug.bug.invocation.Option
import com.instabug.chat.Chats
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.ui.onboarding.WelcomeMessage
import com.microsoft.appcenter.analytics.Analytics
import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker
import com.pelvimex.sync_up_analytics_sdk.Scope
import com.pelvimex.sync_up_logger_sdk.SyncUpLogger
import com.valsaro.syncuptag.util.extension.addToContainer

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.UndeliverableException

import java.io.IOException
import java.net.SocketException
import java.util.UUID

import javax.inject.Inject

import com.microsoft.appcenter.AppCenter
import analytics.ScopeActionBus.subject as analyticsEventBus
import app.login.LoginSettings
import app.di.DaggerAppComponent
import logging.Logger
import logtrees.AppLogTree
import io.reactivex.plugins.RxJavaPlugins

class MainApplication : Application(), HasAndroidInjector, LifecycleObserver {

    /**
     * Holds whatever default uncaught-exception handler is installed near the end of onCreate,
     * after the SDKs have started; it stays null until then.
     */
    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Lets Dagger inject activities and other Android components; calling it before onCreate has
     * injected this instance throws, because the field is lateinit.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var buildConfig: LoginSettings

    @Inject
    lateinit var syncUpLogger: SyncUpLogger

    /**
     * Owns the action-bus subscription made in onCreate and is disposed when the process lifecycle
     * reports destroy.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Assigned as the last step of onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var mainApplicationContext: Context
        // Flipped by the process lifecycle observer: true after the last activity stops, false
        // again when one starts.
        var appInBackground:Boolean = false
        // Process-wide flags read by LoginActivity and TrackerListViewModel
        val contextHolder = ContextHolder()

        // Runs once when the class is initialized, so the handler is in place before onCreate
        // starts any Rx work.
        init {
            // Global handler for errors RxJava could not deliver to a subscriber
            RxJavaPlugins.setErrorHandler(fun(err: Throwable) {
                // An UndeliverableException is unwrapped to its cause so the checks below see the
                // real error; if it has no cause, error becomes null and only the final log runs.
                var error: Throwable? = err
                if (err is UndeliverableException) {
                    error = err.cause
                }
                // Network errors end here silently, e.g. an UndeliverableException wrapping a
                // SocketException returns with no report and no log.
                if (error is IOException || error is SocketException) {
                    return;
                }
                if (error is InterruptedException) {
                    return;
                }
                // These errors are handed to the current thread's uncaught handler so they surface
                // like a crash instead of being swallowed; if the thread has no handler nothing
                // happens.
                if ((error is NullPointerException) || (error is IllegalArgumentException)) {
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
                    return;
                }
                if (error is IllegalStateException) {
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), error)
                    return;
                }
                // Any other error is sent as a non-fatal crash report and then logged; a null
                // error skips the report but still reaches the log.
                if (error != null) {
                    CrashReporting.report(IBGNonFatalException.Builder(error).build())
                }
                Logger.log(error, "Undeliverable exception received, not sure what to do")
            })
        }
    }

    override fun onCreate() {

        // Injection comes before super.onCreate and before any use of analytics or syncUpLogger
        // below, since those lateinit fields are filled here.
        DaggerAppComponent.builder().application(this).build().inject(this)
        super.onCreate()

        // Registered after injection because its callbacks call analytics.
        ProcessLifecycleOwner.get().lifecycle.addObserver(defaultLifecycleObserver);
        Places.initialize(applicationContext, getString(R.string.google_maps_key));

        // Setup feedback app
        val configuration = ApptentiveConfiguration("YOUR_APPTENTIVE_KEY", "YOUR_APPTENTIVE_SIGNATURE")
        Apptentive.register(this, configuration)

        //instabug intialize
        Instabug.Builder(
            this,
            "YOUR_INSTABUG_TOKEN"
        )
                .setInvocationEvents(InstabugInvocationEvent.SHAKE)
                .build()
        // Planted after the logger was injected so later log calls go through AppLogTree.
        Logger.plant(AppLogTree(syncUpLogger))

        //instabug changes
        val im = InstabugCustomTextPlaceHolder()
        im.set(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT,getString(R.string.instabug_message))
        Instabug.setCustomTextPlaceHolders(im)
        Instabug.setPrimaryColor(getResources().getColor(R.color.colorPrimary, this.applicationContext.theme));

        // Bug reports only, with the comment field required, all attachment types enabled and the
        // welcome message off.
        BugReporting.setAttachmentTypesEnabled(true,true,true,true)
        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)
        BugReporting.setReportTypes(BugReporting.ReportType.BUG)
        BugReporting.setOptions(Option.COMMENT_FIELD_REQUIRED)
        //to disable the chat option
        Chats.setState(Feature.State.DISABLED)

        //Setup Appcenter
        Analytics.setTransmissionInterval(3600)

        AppCenter.start(this, "YOUR_APPCENTER_SECRET", Analytics::class.java)

        // Every Scope.Event2 published on the shared bus is forwarded to the tracker until
        // disposables is disposed.
        analyticsEventBus.subscribe { event ->
                trackAnalyticsEvent(this, event)
            }.addToContainer(this.disposables)
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // get() waits for AppCenter's install-id future; the id is then attached to bug reports as
        // installationId.
        Instabug.setUserAttribute("installationId", (AppCenter.getInstallId().get() as UUID).toString())
        mainApplicationContext = applicationContext
    }

    fun getDefaultExceptionHandler(): Thread.UncaughtExceptionHandler? {
        return defaultExceptionHandler;
    }

    /**
     * Observes the whole process, not one activity: onStart fires when the first activity becomes
     * visible and onStop after the last one stops.
     */
    private val defaultLifecycleObserver = object : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            appInBackground = false
            analytics.trackAction(Scope.App2.Application2.Enter)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            appInBackground = true
            analytics.trackAction(Scope.App2.Application2.Exit)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            disposables.dispose()

        }
    }

    private fun trackAnalyticsEvent(app: MainApplication, event: Scope.Event2) {
        app.analytics.trackAction(event)
    }

    // A recheck is pending from start until LoginActivity leaves for the main screen.
    class ContextHolder {
        private var recheckPending = true
        private var loading = false
        var isFirstFragment = true

        fun isRecheckPending(): Boolean = recheckPending

        fun setRecheckPending(pending: Boolean) {
            recheckPending = pending
        }

        fun setLoading(loading: Boolean) {
            this.loading = loading
        }
    }
}
