/*
 * Ties analytics and connection tracking to the process lifecycle. setUpAnalytics seeds trace,
 * activation and launch ids from one UUID, initialises the analytics prefs and SDK, and, when
 * lifecycle events are enabled, registers this observer with ProcessLifecycleOwner. ON_START and
 * ON_STOP then drive trackForegroundStart and trackForegroundStop. These share firstLaunch,
 * launchId and foregroundStartTime, so a stop reports the values left by the previous start.
 */
package com.valsaro.commonssdk.utils

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.pr.analyticssdk.sdk.activationid.ActivationId
import com.valsaro.pr.analyticssdk.sdk.activationid.TraceId
import com.valsaro.pr.analyticssdk.sdk.event.TmoAnalyticsSdk
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics
import com.valsaro.pr.analyticssdk.utils.AnalyticsPrefs
import com.valsaro.pr.connectionsdk.sdk.ConnectionSdk
import com.valsaro.pr.connectionsdk.sdk.CreateEndEventCallable
import com.valsaro.pr.connectionsdk.sdk.CreateStartEventCallable
import java.util.UUID

class AppLifeCycle: LifecycleEventObserver {

    var firstLaunch = false
    var launchId: UUID? = null
    /**
     * Fixed for this object's lifetime and sent with every start and stop event, while launchId
     * changes on each start.
     */
    val sessionId: UUID = UUID.randomUUID()
    /**
     * Epoch milliseconds; trackForegroundStop subtracts this from the current time to report the
     * foreground duration.
     */
    var foregroundStartTime: Long = 0


    fun setUpAnalytics() {
        val context = AsdkContextProvider.getContext()
        val uuid = UUID.randomUUID()

        //ConnectionSdk
        TraceId.getInstance().setTraceId(uuid)
        // The same UUID becomes the trace id, connection launch id and activation id, so all three
        // match until lifecycle events replace them.
        ConnectionSdk.setLaunchId(uuid.toString())

        //Analytics
        AnalyticsPrefs.init(context)
        ActivationId.getInstance().setActivationUuid(uuid)
        TmoAnalyticsSdk.initialize(context)

        //Auto Track Foreground and Background events
        if (RunTimeVariables.getInstance().isLifeCycleEventsEnabled())
            // Without this registration, onStateChanged is never called and no foreground events
            // are tracked.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                //generate new ids on each process start
                TraceId.getInstance().setTraceId(UUID.randomUUID())
                ActivationId.getInstance().setActivationUuid(UUID.randomUUID())

                // Zero means no first launch time is stored yet, so it is saved only once across
                // process starts.
                if(AnalyticsPrefs.getFirstLaunchTime() == 0L ) {
                    AnalyticsPrefs.saveFirstLaunchTime()
                }

                //Make this an activation event
                firstLaunch = true

            }
            Lifecycle.Event.ON_START -> {
                trackForegroundStart()
            }
            Lifecycle.Event.ON_STOP -> {
                trackForegroundStop()
            }
            else -> {}

        }
    }

    fun trackForegroundStop() {
        TmoAnalytics.foregroundStopEvent(sessionId.toString())
            .componentId(AppLifeCycle::class.java.name)
            .build()

        CreateEndEventCallable(AppLifeCycle::class.java.canonicalName,
            1200,
            launchId.toString(),
            (System.currentTimeMillis() - foregroundStartTime)).call()


    }


    fun trackForegroundStart() {
        AnalyticsPrefs.saveLastLaunchTime()

        //Every New Foreground Start seems to be a launch
        launchId = UUID.randomUUID()

        // Only the first start after ON_CREATE takes this branch and clears the flag. Later starts
        // make launchId the activation id.
        if(firstLaunch) {
            TmoAnalytics.foregroundStartEvent(sessionId.toString(), firstLaunch)
                .componentId(AppLifeCycle::class.java.name)
                .build()

            firstLaunch = false
           //This should only fire once
        } else {

            ActivationId.getInstance().setActivationUuid(launchId!!)
            TmoAnalytics.foregroundStartEvent(sessionId.toString(), firstLaunch)
                .componentId(AppLifeCycle::class.java.name)
                .build()
        }


        //Use a stored first launch time if present, otherwise track a new start event
        val firstLaunchTime = readAndClearFirstLaunchTime()
        // A stored time of 0 sends a start event and starts timing now. A stored time of 1000 with
        // a stop at 61000 reports 60000 ms.
        if(firstLaunchTime == 0L ) {

            CreateStartEventCallable(AppLifeCycle::class.java.canonicalName, launchId.toString()).call()

            foregroundStartTime = System.currentTimeMillis()

        } else {

            foregroundStartTime = firstLaunchTime
        }

    }

    fun readAndClearFirstLaunchTime(): Long {
        val context = AsdkContextProvider.getContext()
        val prefs = context.getSharedPreferences(
            "ANALYTICS_LAUNCH",
            Context.MODE_PRIVATE
        )
        val time = prefs.getLong("first_launch_time", 0L)
        // The value is reset to 0 so a stored time is used for one start only. apply writes in the
        // background, and the value read earlier is still returned.
        prefs.edit().also {
            it.putLong("first_launch_time", 0L)
            it.apply()
        }
        return time
    }

    companion object
}
