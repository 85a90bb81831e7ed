/*
 * Fetches a Firebase messaging token for a named environment and creates the FirebaseApp for that
 * name on first use. The blocking and suspending entry points both get their app from
 * createFCMInstanceByEnvironment. Under a mutex, that method reuses a registered app with the
 * matching name or builds one from string resources and decoded embedded options. Loading the
 * object starts a background fetch for "PROD". In either path, errors are logged and turned into
 * null.
 */
package com.valsaro.commonssdk.fcm.data

import android.util.Base64
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.valsaro.commonssdk.ResourceIds
import com.valsaro.commonssdk.utils.getStringRes
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object FCMTokenDataSource {

    private val mutex = Mutex()

    init {
        // Runs when the object is first accessed, so the "PROD" app is created ahead of later
        // calls; the token is discarded.
        CoroutineScope(Dispatchers.Default).launch {
            getFCMTokenSync(environment = "PROD")
        }
    }

    @JvmStatic
    private fun initFirebaseApp(env: String?): FirebaseApp {
        val gcmSenderId: String = getStringRes("", ResourceIds.gcmSenderId)
        val projectId: String = getStringRes("", ResourceIds.projectId)
        // Stored as reversed Base64; the decoded text is reversed again
        val apiKey = "BlxoxFVqLhCipodHU4tItZ4Ribdux7RBkRhCHPTox9CJEg9TjY0s"
        val applicationId = "xoDO4UTMzYTMwMTN0AjOh5GZy9WakpzY1IDN1EjZlVjZxYzMiZmM"

        // A null env registers the app under FirebaseApp.DEFAULT_APP_NAME, the same name
        // createFCMInstanceByEnvironment searches for, so a later lookup finds it.
        return FirebaseApp.initializeApp(
            AsdkContextProvider.context,
            FirebaseOptions.Builder()
                .setApiKey(
                    String(
                        Base64.decode(
                            apiKey.reversed().toByteArray(),
                            Base64.DEFAULT
                        )
                    ).reversed()
                )
                .setApplicationId(
                    String(
                        Base64.decode(
                            applicationId.reversed().toByteArray(),
                            Base64.DEFAULT
                        )
                    ).reversed()
                )
                .setGcmSenderId(gcmSenderId)
                .setProjectId(projectId)
                .build(), env ?: FirebaseApp.DEFAULT_APP_NAME
        )
    }

    @JvmStatic
    fun getFCMTokenSync(
        environment: String
    ): String? {
        return try {
            // Blocks the caller's thread until the token returns, including any wait on the mutex.
            val fcmToken = runBlocking {
                FirebaseInstanceId.getInstance(
                    createFCMInstanceByEnvironment(
                        environment
                    )
                ).getToken("YOUR_FCM_SENDER_ID", "FCM")
            }
            AsdkLog.d(" GET_FCM_ID: $fcmToken")
            fcmToken
        } catch (e: Exception) {
            AsdkLog.e(e)
            null
        }
    }

    private suspend fun createFCMInstanceByEnvironment(environment: String?): FirebaseApp {
        // Locking makes find-then-initialize one step, so the init launch and a concurrent caller
        // cannot both initialize the same name, which FirebaseApp rejects with an exception.
        mutex.withLock {
            return FirebaseApp.getApps(AsdkContextProvider.context).find {
                it.name == (environment ?: FirebaseApp.DEFAULT_APP_NAME)
            } ?: initFirebaseApp(environment)
        }
    }

    suspend fun getFCMTokenAsync(): String? {
        try {
            // Null selects the default-named app, not the "PROD" app that getFCMTokenSync uses by
            // default.
            val fcmToken = FirebaseInstanceId.getInstance(
                createFCMInstanceByEnvironment(
                    null
                )
            ).getToken("YOUR_FCM_SENDER_ID", "FCM")
            AsdkLog.d(" GET_FCM_ID: $fcmToken")
            return fcmToken
        } catch (e: Exception) {
            // Failure falls through to the null return below.
            AsdkLog.e(e)
        }
        return null
    }
}
