package com.valsaro.syncuptag.receiver

import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import apptentive.com.android.feedback.Apptentive
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.fcmhandler.FCMHandlerImpl
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.enums.NotificationEvent
import com.valsaro.syncuptag.model.event.NotificationReceivedEvent
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import analytics.DefaultSingleton
import app.data.NotificationRepository
import app.geo.AppUpdateManager
import javax.inject.Inject

class FirebaseReceiverService : FirebaseMessagingService(), HasAndroidInjector, LifecycleObserver {

    /**
     * Written only by the process lifecycle observer: true between the app process's onStart and
     * onStop.
     */
    private var isStarted = false

    private var androidInjector: DispatchingAndroidInjector<Any>? = null

    @Inject
    fun setAndroidInjector(androidInjector: DispatchingAndroidInjector<Any>) {
        this.androidInjector = androidInjector
    }

    override fun androidInjector(): AndroidInjector<Any>? = androidInjector
    @Inject
    lateinit var notificationRepository: NotificationRepository

    override fun onCreate() {
        // Injection runs first so notificationRepository is set before any message or token
        // callback uses it.
        AndroidInjection.inject(this)
        super.onCreate()
        // Added here and removed in onDestroy, so the observer does not outlive this service.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * Property initializers run during construction, so this already exists when onCreate
     * registers it, even though it is declared later.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            isStarted = true
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            isStarted = false
        }
    }

    /**
     * Invoked when a message is received.
     * @param remoteMessage : It contains the payload for Data and Notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val logger = timber.log.Timber.Forest
        logger.d("onMessageReceived From: ${remoteMessage.from}")
        logger.d("onMessageReceived Message data payload: ${remoteMessage.data}")

        // The identity service's pushes (a sign-in request to approve, or a device token) go to its SDK, with the
        // sign-in parameters and the identity environment the app gave it.
        if (remoteMessage.data.containsKey(FCMHandlerImpl.APP_ID) || remoteMessage.data.containsKey(FCMHandlerImpl.F_DAT)) {
            val config = HashMap(RunTimeVariables.getInstance().oauthParams ?: emptyMap())
            RunTimeVariables.getInstance().environment?.let { config["environment"] = it }
            FCMHandlerImpl.getInstance().onMessageReceived(remoteMessage, config)
            return
        }

        val messageId = remoteMessage.messageId
        // Only posted while the app process is in the foreground
        if (isStarted) {
            val body = remoteMessage.notification
            // When the message has no notification, no NotificationReceivedEvent is posted, but the raw message
            // is still posted below.
            if (body != null) {
                DefaultSingleton.post(
                    NotificationReceivedEvent(
                        messageId,
                        body.title,
                        body.body,
                        remoteMessage.data["event"],
                        remoteMessage.data["deviceId"],
                        remoteMessage.data["thingId"])
                )
            }
        }

        // Posted for every message, whether or not the app is in the foreground.
        DefaultSingleton.post(remoteMessage)

        // The event value must equal an enum constant name exactly. A missing or unknown event
        // triggers neither branch.
        if (remoteMessage.data["event"] == NotificationEvent.GEOFENCE_BREACH.name) {
            Apptentive.engage(ApptentiveKeys.VB_NOTIFICATION.eventType)
        } else if (remoteMessage.data["event"] == NotificationEvent.DEVICE_MOTION_NOTIFICATION.name){
            vibrateDevice()
        }
    }

    /**
     * The method is called when a new token in generated
     * We need to send the token to server so that we
     * can push notification to the device.
     *
     * @param newToken - It is the newly generated token.
     * */

    override fun onNewToken(newToken: String) {
        // Registration happens only when the task is successful and the version resolves. Otherwise the
        // new token is not sent, and nothing here retries.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val version = AppUpdateManager.extractVersionNumber("1.15.3 (223096)")
                if (version != null) {

                    notificationRepository.registerPush(
                        getApplicationContext().packageName,
                        version,
                        task.result.toString(),
                        newToken
                    ).subscribe({}, { error ->
                        timber.log.Timber.Forest.e(error, "registerPush failed")
                    })
                }
            }
        }
        // Runs straight away, without waiting for the registration callback above.
        super.onNewToken(newToken)
    }

    private fun vibrateDevice() {
        val mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrate for 1000 milliseconds
        val vibrationEffect = VibrationEffect.createOneShot(
            1000,
            // The default vibration strength of the device.
            VibrationEffect.DEFAULT_AMPLITUDE)
        // it is safe to cancel other vibrations currently taking place
        mVibrator.cancel()
        mVibrator.vibrate(vibrationEffect)
    }
}
