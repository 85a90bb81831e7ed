/*
 * Keeps one process-wide Firebase connection for the SDK and routes incoming FCM messages. On
 * first use it registers a named FirebaseApp, or reuses one already registered under that name. It
 * then fetches the FCM token in the background and stores it in DATPrefs. onMessageReceived checks
 * the message's data map. A Device_Details value is processed as DAT and optionally saved per
 * client. Otherwise a tmoID value goes to NotificationHandler.
 */
package com.valsaro.fcmhandler

import android.content.Context
import android.util.Base64
import androidx.annotation.Keep
import asdkcore.ASDKExceptionFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.valsaro.commonssdk.ResourceIds
import com.valsaro.datsdk.dat.utils.DATPreferences
import com.valsaro.datsdk.utils.DATPrefs
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import datutils.DatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import notification.NotificationHandler

/**
 * Built only through getInstance. The env given on the first call fixes the Firebase app name for
 * the life of the process.
 */
@Keep
class FCMHandlerImpl private constructor(private val env: String = "PROD") {

    /**
     * Assigned inside createFCMInstanceByEnvironment during init. Reading it earlier makes
     * lateinit throw UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAppInstance: FirebaseApp
    /**
     * Store that prepareFcmId writes the fetched FCM token into.
     */
    internal val datPrefs: DATPrefs = DATPrefs.getInstance()
    /**
     * Property initializers and the init block run in declaration order. These strings must stay
     * above init, or getKey and getAppId would read null while the constructor runs.
     */
    private val KEY_PART_ONE : String  = "BlkehNVeDdVbkdzVH1yTiF2Yn"
    private val KEY_PART_TWO : String  = "hkdu5UNpFjYMBDem1WOSd3UwR2b"
    private val APP_ID_PART_ONE : String  = "xoDO4UTMzYTMwMTN0AjOh5GZy"
    private val APP_ID_PART_TWO : String  = "9WakpzY1IDN1EjZlVjZxYzMiZmM"

    /**
     * Order matters: the Firebase app must exist before prepareFcmId asks it for a token.
     */
    init {
        createFCMInstanceByEnvironment(
            env,
            getString(AsdkContextProvider.context, ResourceIds.projectId),
            getString(AsdkContextProvider.context, ResourceIds.gcmSenderId)
        )
        prepareFcmId(firebaseAppInstance)
     }

    private fun createFCMInstanceByEnvironment(
        env_: String,
        PROJECT_ID: String,
        GCM_SENDER_ID: String
    ) {
        // For example, env "PROD" gives the app name "TMOID_FCM_SDK_PROD".
        val finalFBAppName = "$ENVIRONMENT_PREFIX$env_"
        var fbApp: FirebaseApp? = null
        // Reusing an app already registered under this name avoids a second initializeApp with the
        // same name, which Firebase rejects.
        fbApp = getFBApp(finalFBAppName)
        if (fbApp == null) {
            val options = FirebaseOptions.Builder()
                .setApiKey(getKey())
                .setApplicationId(getAppId())
                .setProjectId(PROJECT_ID)
                .setGcmSenderId(GCM_SENDER_ID)
                .build()
            val UATDefaultApp = FirebaseApp
                .initializeApp(AsdkContextProvider.context, options, finalFBAppName)
            firebaseAppInstance = UATDefaultApp
        } else {
            firebaseAppInstance = fbApp
        }
    }

    private fun encodeKeyString(key: String) {
        var key = key
        AsdkLog.d("encodeKeyString keyString:$key")
        key = key.reversed()
        AsdkLog.d("encodeKeyString reversedString:$key")
        val bytes = key.toByteArray(Charsets.UTF_8)
        key = Base64.encodeToString(bytes, 0)
        AsdkLog.d("encodeKeyString key:$key")
        key = key.reversed()
        AsdkLog.d("encodeKeyString reversedEncodedKey:$key")
        val half = key.length / 2
        AsdkLog.d("encodeKeyString index:$half")
        val firstHalf = key.subSequence(0, half)
        val secondHalf = key.subSequence(half, key.length)
        AsdkLog.d("encodeKeyString firstHalf:$firstHalf   secondHalf:$secondHalf")
    }

    /**
     * Undoes the layout of the stored strings in three steps. It reverses the text, Base64-decodes
     * its UTF-8 bytes, then reverses the decoded text. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    private fun decodeString(_key: String): String {
        val key = _key
            .reversed()
            .toByteArray(charset = Charsets.UTF_8)
        val data = Base64.decode(key, Base64.DEFAULT)
        return String(data, Charsets.UTF_8)
            .reversed()
    }

    /**
     * The two fields are concatenated and decoded as one string.
     */
    private fun getKey(): String {
        return decodeString(KEY_PART_ONE + KEY_PART_TWO)
    }

    private fun getAppId(): String {
        return decodeString(APP_ID_PART_ONE + APP_ID_PART_TWO);
    }

    /**
     * A null message throws, and a message with empty data is ignored. Device_Details is checked
     * first, so a message carrying both keys is handled only as DAT.
     */
    @Throws(ASDKException::class)
    fun onMessageReceived(message: RemoteMessage?, config: Map<String, String>?) {
        if (message == null) {
            AsdkLog.v("onMessageReceived: RemoteMessage is null")
            throw ASDKExceptionFactory.getInstance().createException(ExceptionCode.NULL_VALUE, "RemoteMessage should not be null")
        }
        AsdkLog.d("From: ${message.from}")
        AsdkLog.d("FCM Message Id: ${message.messageId}")
        val map = message.data
        if (map.isNotEmpty()) {
            /**
             * If message contains Device_Details as data
             *
             */
            if (map.containsKey(F_DAT)) {
                val fr = map[F_DAT]
                fr?.run {
                    val datType: Int =
                        DatUtils.getDatType(this)
                    AsdkLog.d("Received FDat : Requested Dat type : %s", datType)
                    DatUtils.processDat(
                        datType,
                        this,
                        AsdkContextProvider.context
                    )
                    // DAT is saved only when config holds client_id. The store uses the same
                    // prefixed name as the Firebase app, e.g. TMOID_FCM_SDK_PROD.
                    config?.let { configMap ->
                        configMap["client_id"]?.let { client_id ->
                            DATPreferences.getInstance("$ENVIRONMENT_PREFIX$env",client_id).saveDAT(this)
                        }

                    }
                }
            } else if (map.containsKey(APP_ID)) {
                // A null value under tmoID skips notification handling.
                val objectId = map[APP_ID]
                objectId?.let { objIdNC ->
                    NotificationHandler.getInstance().handleNotification(AsdkContextProvider.context, objIdNC,config)
                }
            }
        }
    }

    /**
     * Linear search over the apps registered in this context. Null means the name is not yet
     * taken.
     */
    private fun getFBApp(finalFBAppName: String): FirebaseApp? {
        val firebaseApps: List<FirebaseApp> = FirebaseApp.getApps(AsdkContextProvider.context)
        for (app in firebaseApps) {
            if (app.name == finalFBAppName) return app
        }
        return null
    }

    private fun prepareFcmId(firebaseAppInstance: FirebaseApp) {
        // getToken blocks, so it runs on the IO dispatcher and does not hold up the constructor.
        // Failures are only logged, so getInstance still returns when no token arrives.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val id =
                    FirebaseInstanceId.getInstance(firebaseAppInstance).getToken("YOUR_FCM_SENDER_ID", "FCM")
                // A null token writes nothing, leaving any earlier stored value in place.
                id?.run {
                    datPrefs.writeString("ASDK_FCM_HANDLER_com.valsaro.datsdk_fcmid",this)
                }
                AsdkLog.d(" GET_FCM_ID received: ${id != null}")
            } catch (e: Exception) {
                AsdkLog.e(e)
            }
        }
    }

    private fun getString(context: Context, resourceId: Int): String {
        return context.resources.getString(resourceId)
    }

    companion object {
        /**
         * Prefix shared by the Firebase app name and the DAT preferences name.
         */
        const val ENVIRONMENT_PREFIX = "TMOID_FCM_SDK_"
        const val F_DAT = "Device_Details"
        const val APP_ID = "tmoID"

        @Volatile
        private var INSTANCE: FCMHandlerImpl? = null

        /** The environment the SDK was set up for (AsdkImpl sets it); the default env of getInstance. */
        var environmentName: String = "PROD"

        /**
         * Double-checked locking on the volatile INSTANCE. The second null check inside
         * synchronized stops two threads from each building an instance. env matters only on the
         * call that creates it.
         */
        fun getInstance(env: String = environmentName): FCMHandlerImpl {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FCMHandlerImpl(env).also { instance ->
                    INSTANCE = instance
                }
            }
        }
    }
}
