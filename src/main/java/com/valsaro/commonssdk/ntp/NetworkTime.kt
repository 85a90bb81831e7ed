/*
 * Provides a current time in milliseconds for the SDK. It uses the device clock when both
 * automatic time and automatic time zone are on, and otherwise a time requested from a network
 * host. The last time is cached in SharedPreferences through TimeInfoStore, together with the
 * device uptime at which it was taken, so getCachedTime can later advance it by the uptime that
 * has passed and give a time without a network. getGetNetworkTime does the fetch, retry and save,
 * and captureRemoteTime and captureTimeOnNetworkChange start it in the background. When no network
 * is present, a NetworkCallback is registered to try again once one appears, and one shared
 * instance comes from getInstance.
 */
package com.valsaro.commonssdk.ntp

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import android.provider.Settings
import androidx.annotation.Keep
import asdkcore.ASDKExceptionFactory
import com.valsaro.commonssdk.utils.DateUtils
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import io.reactivex.Observable

/**
 * The constructor is private, so instances come only from getInstance, which keeps a single shared
 * one.
 */
@Keep
class NetworkTime private constructor(host: String) {

    /**
     * Holds the cached time, uptime and round-trip time under three keys in one private
     * preferences file; getGetNetworkTime writes them through editor and loadTimeInfo reads them
     * back.
     */
    class TimeInfoStore(context: Context) {

        val preferences: SharedPreferences
        // Each save in this class takes its own editor.
        val editor: SharedPreferences.Editor
            get() = preferences.edit()

        init {
            preferences =
                context.getSharedPreferences(
                    PREFERENCE_KEY, Context.MODE_PRIVATE
                )
        }

        /**
         * Missing keys read as 0, and a recorded time of 0 is what getCachedTime treats as no
         * cache; with nothing saved timeSinceLastBoot is 0 too, so callGap then returns the whole
         * current uptime.
         */
        fun loadTimeInfo(): TimeInfo {
            val time = preferences.getLong(PREFERENCE_KEY_RECORDED_TIME, 0)
            val elapsedTime = preferences.getLong(PREFERENCE_KEY_RECORDED_ELAPSED_TIME, 0)
            val roundTripTime = preferences.getLong(PREFERENCE_KEY_RECORDED_RTT, 0)
            AsdkLog.d("timeInfo: time: ${time}ms elapsedTime: ${elapsedTime}ms roundTime: $roundTripTime")
            return TimeInfo(time, elapsedTime, roundTripTime)
        }

    }

    /**
     * Reset to 0 on each callback registration and raised after one handled onAvailable, so later
     * onAvailable calls for the same registration return early.
     */
    private var networkCallbackOnAvailableCallCount: Int = 0

    /**
     * Read each time getGetNetworkTime builds a request, so a host set through getInstance(host)
     * applies to the next request even on an existing instance.
     */
    var host: String = host

    //cache the time and elapsed device time for future usage
    private val prefs: TimeInfoStore by lazy {
        // Built on first access, so AsdkContextProvider.context has to be set by then.
        TimeInfoStore(AsdkContextProvider.context)
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            // If the network check below fails, the count stays 0 and the callback stays
            // registered, so the next onAvailable tries again.
            if (networkCallbackOnAvailableCallCount > 0) {
                return
            }

            AsdkLog.v("Network state change -> onAvailable")

            if (NetworkUtils.isNetworkAvailable()) {
                AsdkLog.v("network is available, try to captureTime")
                captureTimeOnNetworkChange()
                // Unregistered after handing off; captureRemoteTime or the catch in
                // getGetNetworkTime registers it again if the network is still missing.
                NetworkUtils.unregisterCallback(this)
                networkCallbackOnAvailableCallCount++
            }
        }
    }

    /**
     * Gap in milliseconds between the current uptime and the uptime saved with the last time; abs
     * makes a restart count as a gap too. Example: saved 100,000 and now 100,015 gives 15, below
     * CALL_INTERVAL, so captureRemoteTime skips the call.
     */
    private fun callGap(): Long {

        AsdkLog.v("callGap() -> checking device boot difference...")

        val savedElapsedTime = prefs.loadTimeInfo().timeSinceLastBoot//load last device elapsed time
        val currentElapsedTime = SystemClock.elapsedRealtime() //get current device elapsed time

        return abs(savedElapsedTime - currentElapsedTime)
    }

    @Throws(CustomException.TimeNotAvailableException::class)
    private fun getCachedTime(): Long {
        val prefData = prefs.loadTimeInfo()
        val timeFromLastNTPCall = prefData.timeFromLastNTPCall
        val timeSinceLastBoot = prefData.timeSinceLastBoot

        if (timeFromLastNTPCall == 0L) {
            throw ASDKExceptionFactory.getInstance().createException(
                ExceptionCode.TIME_NOT_AVAILABLE,
                "No Time Available from cache"
            )
        }

        // The cached time is advanced by the device uptime that has passed since it was saved. For
        // example, a value of 1,000,000 saved at an elapsed time of 50,000 gives 1,030,000 when
        // the elapsed time is 80,000. Because of abs, the offset is always added and never
        // subtracted.
        // An uptime below the saved one means the device restarted, so the cached time is unusable.
        if (SystemClock.elapsedRealtime() < timeSinceLastBoot) {
            throw ASDKExceptionFactory.getInstance().createException(
                ExceptionCode.TIME_NOT_AVAILABLE,
                "No Time Available from cache"
            )
        }
        return timeFromLastNTPCall + abs(SystemClock.elapsedRealtime() - timeSinceLastBoot)
    }

    /**
     * Any value other than 1 counts as disabled, including DEFAULT when the setting is absent.
     */
    private fun isAutoTimeSettingsDisabled(): Boolean {
        val autoTimeFlag =
            Settings.Global.getInt(
                AsdkContextProvider.context.contentResolver,
                Settings.Global.AUTO_TIME,
                DEFAULT
            )
        AsdkLog.v("isAutoTimeSettingsDisabled = ${SETTINGS_AUTO_TIME_ON != autoTimeFlag}")
        return SETTINGS_AUTO_TIME_ON != autoTimeFlag
    }

    /**
     * Same rule as isAutoTimeSettingsDisabled, applied to the automatic time zone setting.
     */
    private fun isAutoTimeZoneSettingsDisabled(): Boolean {
        val autoTimeZoneFlag =
            Settings.Global.getInt(
                AsdkContextProvider.context.contentResolver,
                Settings.Global.AUTO_TIME_ZONE,
                DEFAULT
            )
        AsdkLog.v("isAutoTimeZoneSettingsDisabled = ${SETTINGS_AUTO_TIME_ZONE_ON != autoTimeZoneFlag}")
        return SETTINGS_AUTO_TIME_ZONE_ON != autoTimeZoneFlag
    }

    /**
     * Skips the capture when one was saved within CALL_INTERVAL of uptime. Exceptions reaching
     * this method are logged and not rethrown, so background callers see no failure.
     */
    suspend fun captureRemoteTime() {
        AsdkLog.v("making the remote call -> captureRemoteTime()")
        if (callGap() < CALL_INTERVAL)
            return
        try {
            // Without a network, the callback is registered and the error reported, but execution
            // continues. getGetNetworkTime can still save the device clock when automatic time
            // is on.
            if (!NetworkUtils.isNetworkAvailable()) {
                //on error
                networkCallbackOnAvailableCallCount = 0
                NetworkUtils.registerCallback(networkCallback)
                ASDKExceptionFactory.getInstance().reportException(
                    ExceptionCode.NO_NETWORK,
                    ExceptionCode.NO_NETWORK.errorDescription
                )
            }

            // side effect is stored in the prefdata
            // so we dont need to do anything here
            getGetNetworkTime().collect()
        } catch (ex: Exception) {
            AsdkLog.e(ex)
        }
    }

    @Synchronized
    fun captureTimeOnNetworkChange() {
        AsdkLog.v("making the remote call when network change -> captureTimeOnNetworkChange()")

        val serviceStartTime = System.currentTimeMillis()

        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                // Seconds from scheduling to running, for the log only; about 3 with the delay
                // below.
                val spaceBetween = (System.currentTimeMillis() - serviceStartTime) / 1000
                AsdkLog.v("spaceBetween: %d", spaceBetween)
                CoroutineScope(Dispatchers.Default).launch {
                    captureRemoteTime()
                }
            }
        }, 3000L)
    }

    /**
     * Bridges getSystemOrNetworkTime to RxJava: each subscription launches its own coroutine,
     * passes on every TimeInfo and completes when the flow ends, and disposing the subscription
     * cancels the coroutine.
     */
    fun fetchNetworkTime(): Observable<TimeInfo> {
        return Observable.create { emitter ->
            val job = CoroutineScope(Dispatchers.Default).launch {
                getSystemOrNetworkTime().collectLatest {
                    emitter.onNext(it)
                }
                emitter.onComplete()
            }
            emitter.setCancellable { job.cancel() }
        }
    }

    /**
     * Formats getSystemOrCachedTime in UTC, so it throws the same exception when automatic time is
     * off and no usable cache exists.
     */
    fun getFormattedTimeStamp(): String {

        val timestamp = getSystemOrCachedTime()
        val tz = TimeZone.getTimeZone("UTC")
        return DateUtils.formatTime(timestamp, tz)
    }

    /**
     * Emits a single TimeInfo. With automatic date and time on, it saves and emits the device
     * clock with round-trip time 0 and contacts no host; otherwise it needs a network, requests
     * from host and saves a non-zero result. Failures end in the catch below, which emits a
     * fallback instead of throwing.
     */
    fun getGetNetworkTime(): Flow<TimeInfo> {
        return flow {

            AsdkLog.v("getNetworkTime")

            // Saving the device clock here also refreshes the cache that getCachedTime uses if the
            // settings are later turned off.
            if(!isAutoDateTimeSettingsDisabled()) {
                val timeInfo = TimeInfo(
                    System.currentTimeMillis(),
                    SystemClock.elapsedRealtime(),
                    0
                )
                AsdkLog.v("saveOrUpdateTimeInfo()")
                timeInfo.let {
                    prefs.editor.apply {
                        putLong(
                            PREFERENCE_KEY_RECORDED_TIME, it.timeFromLastNTPCall
                        )
                        putLong(
                            PREFERENCE_KEY_RECORDED_ELAPSED_TIME, it.timeSinceLastBoot
                        )
                        putLong(
                            PREFERENCE_KEY_RECORDED_RTT, it.roundTripTime
                        )
                        commit()
                    }
                }

                emit(timeInfo)
            } else {
                if(!NetworkUtils.isNetworkAvailable()) {
                    throw ASDKExceptionFactory.getInstance().createException(
                        ExceptionCode.NO_NETWORK,
                        ExceptionCode.NO_NETWORK.errorDescription
                    )
                }

                // first() takes one value from the request and stops collecting; the request runs
                // on Dispatchers.IO, while onEach, placed after flowOn, runs in the collector's
                // context.
                emit(
                    requestTimeInfo(host, TIMEOUT)
                    .flowOn(Dispatchers.IO)
                    .retryWhen { _, attempt ->
                        AsdkLog.d("RetryWhen call count %s", attempt.toString())
                        // attempt starts at 0, so up to three retries wait 2^0, 2^1 and 2^2
                        // seconds (1, 2 and 4); after the third retry fails, the error goes on to
                        // the outer catch.
                        return@retryWhen if (attempt < MAX_RETRY) {
                            delay(RETRY_WAIT_TIME.pow(attempt.toDouble()).toDuration(DurationUnit.SECONDS))
                            true
                        } else {
                            false
                        }
                    }
                    .onEach {

                        // A result with recorded time 0 is still emitted but not saved, since a 0
                        // in the cache means no time.
                        if (it.timeFromLastNTPCall != 0L) {
                            AsdkLog.v("Time successfully obtained: %s", it)
                            AsdkLog.v("saveOrUpdateTimeInfo()")
                            prefs.editor.apply {
                                putLong(
                                    PREFERENCE_KEY_RECORDED_TIME,
                                    it.timeFromLastNTPCall
                                )
                                putLong(
                                    PREFERENCE_KEY_RECORDED_ELAPSED_TIME,
                                    it.timeSinceLastBoot
                                )
                                putLong(PREFERENCE_KEY_RECORDED_RTT, it.roundTripTime)
                                commit()
                            }
                        }
                    }.first()
                )
            }
        }.catch {
            AsdkLog.e(it)
            // Registers the callback only when the failure comes with no network, so a later
            // connection retries through captureTimeOnNetworkChange.
            if (!NetworkUtils.isNetworkAvailable()) {
                AsdkLog.e("Network not available register networkCallback for future update when network available");
                networkCallbackOnAvailableCallCount = 0
                NetworkUtils.registerCallback(networkCallback)
            }

            // The fallback carries the device clock with uptime 0 and is never saved, so the cache
            // keeps its last good value; callers tell it apart by its exception.
            val fallbackTime = TimeInfo(System.currentTimeMillis(), 0, 0)

            // A NoNetworkException is passed on as is; any other failure is replaced by a
            // TIME_NOT_AVAILABLE exception, and the original is only logged.
            if(it is CustomException.NoNetworkException) {
                fallbackTime.exception = it
            } else {
                fallbackTime.exception = ASDKExceptionFactory.getInstance().createException(
                    ExceptionCode.TIME_NOT_AVAILABLE
                )
            }

            emit(fallbackTime)
        }
    }

    /** [getSystemOrCachedTime] as a property, the way Kotlin callers read it. */
    val systemOrCachedTime: Long
        /**
         * Renamed for the JVM because the default getter name would clash with
         * getSystemOrCachedTime().
         */
        @JvmName("systemOrCachedTimeValue") get() = getSystemOrCachedTime()

    /**
     * Returns the device clock when automatic date and time is on; otherwise getCachedTime, which
     * throws when nothing is cached or the uptime is below the saved one.
     */
    @Throws(CustomException.TimeNotAvailableException::class)
    fun getSystemOrCachedTime(): Long {
        val time = if (!isAutoDateTimeSettingsDisabled()) {
            System.currentTimeMillis()
        } else {
            AsdkLog.v("getCachedTime -> getSavedTimeFromNetwork()")
            getCachedTime()
        }

        return time
    }

    /**
     * Only a TimeNotAvailableException from the local lookup switches to the network flow, and
     * that flow does its work when collected, not inside this synchronized call.
     */
    @Synchronized
    fun getSystemOrNetworkTime(): Flow<TimeInfo> {
        try {
            val timeInfo =
                TimeInfo(getSystemOrCachedTime(), SystemClock.elapsedRealtime(), 0)
            return flowOf(timeInfo)
        } catch (ex: CustomException.TimeNotAvailableException) {
            return getGetNetworkTime()
        }
    }

    /**
     * True when either setting is off, so both must be on for the device clock to be used.
     */
    fun isAutoDateTimeSettingsDisabled(): Boolean {
        val autoTimeFlag = isAutoTimeSettingsDisabled() || isAutoTimeZoneSettingsDisabled()
        AsdkLog.v("isAutoDateTimeSettingsDisabled = $autoTimeFlag")
        return autoTimeFlag
    }

    companion object {

        @Volatile
        private var networkTime: NetworkTime? = null

        @Keep
        @JvmStatic
        fun getInstance(): NetworkTime {
            // The volatile read skips the lock once the instance exists, and the second check
            // inside the lock keeps two threads from creating two instances.
            return networkTime ?: synchronized(this) {
                networkTime ?: NetworkTime(GOOGLE)
                    .also { networkTime = it }
            }
        }

        @Keep
        fun getInstance(host: String): NetworkTime {
            return if (networkTime != null) {
                networkTime?.host = host
                networkTime as NetworkTime
            } else {
                synchronized(this) {
                    if (networkTime != null) {
                        networkTime?.host = host
                        networkTime as NetworkTime
                    } else
                        NetworkTime(host)
                            .also { networkTime = it }
                }
            }
        }

        /**
         * A remote call is made only if the difference between the current device elapsed time
         * and the last recorded elapsed time (in milliseconds) is at least this value.
         */
        private const val CALL_INTERVAL = 20L
        const val GOOGLE = "time.google.com"
        /**
         * Passed to requestTimeInfo as its timeout.
         */
        private const val TIMEOUT = 5000
        /**
         * Number of retries after the first request; see retryWhen.
         */
        private const val MAX_RETRY = 3
        /**
         * Base of the exponential backoff, in seconds.
         */
        private const val RETRY_WAIT_TIME = 2.0
        private const val DEFAULT = -1
        private const val SETTINGS_AUTO_TIME_ON = 1
        private const val SETTINGS_AUTO_TIME_ZONE_ON = 1

        /**
         * Name of the preferences file; the three keys below hold the fields that TimeInfoStore
         * loads.
         */
        private const val PREFERENCE_KEY = "com.valsaro.commonssdk_ASDK_NETWORK_TIME"
        private const val PREFERENCE_KEY_RECORDED_TIME = "com.valsaro.commonssdk_ASDK_NETWORK_TIME_recordedTime"
        private const val PREFERENCE_KEY_RECORDED_ELAPSED_TIME =
            "com.valsaro.commonssdk_ASDK_NETWORK_TIME_recordedElapsedTime"
        private const val PREFERENCE_KEY_RECORDED_RTT =
            "com.valsaro.commonssdk_ASDK_NETWORK_TIME_recordedRoundTripTime"
    }

}
