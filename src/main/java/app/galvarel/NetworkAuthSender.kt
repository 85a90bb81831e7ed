/*
 * Decodes the MSISDN from an AKA DAT and saves it with the FCM token and the current notification
 * and carrier-privilege flags in encrypted preferences. Device flags and stored values are read
 * once when the instance is created, so processAkaDat compares against that snapshot. It rewrites
 * everything when nothing was saved yet or when any of the four values differs, and otherwise
 * writes nothing.
 */
package app.galvarel

import com.valsaro.commonssdk.fcm.FCMTokenRepo
import com.valsaro.commonssdk.prefs.ASDKEncryptedSharedPreferences
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.popsigning.CryptoUtils
import java.nio.charset.StandardCharsets
import javax.crypto.IllegalBlockSizeException
import org.json.JSONException
import org.json.JSONObject

class NetworkAuthSender {
    private val prefs = ASDKEncryptedSharedPreferences()
    private val infoSent = prefs.readBoolean("NETWORK_AUTH_INFO_SENT")
    private val notificationAllowed = DeviceInfo.areNotificationsEnabled()
    private val carrierPrivileges = DeviceInfo.hasCarrierPrivileges()
    private val storedFcmId = prefs.readString("FCM_ID")
    private val storedMsisdn = prefs.readString("MSISDN")
    private val storedNotificationAllowed = prefs.readBoolean("NOTIFICATION_ALLOWED")
    private val storedCarrierPrivileges = prefs.readBoolean("CARRIER_PRIVILEGES")

    @Throws(IllegalBlockSizeException::class, JSONException::class)
    fun processAkaDat(akaDat: String, environment: String) {
        val fcmId = FCMTokenRepo.getFCMTokenForEnv(environment).toString()

        // The token is split on dots and the second segment is base64url-decoded as UTF-8 JSON; a
        // token without a dot throws here, and a missing network or msisdn field throws
        // JSONException.
        val b64Payload = akaDat.split(".").toTypedArray()[1]
        val payload = String(CryptoUtils.base64UrlDecode(b64Payload), StandardCharsets.UTF_8)
        val networkJson = JSONObject(payload).getString("network")
        val msisdn = JSONObject(networkJson).getString("msisdn")

        if (infoSent) {
            when {
                msisdn != storedMsisdn -> saveAuthInfo(fcmId, msisdn)
                fcmId != storedFcmId -> saveAuthInfo(fcmId, msisdn)
                notificationAllowed != storedNotificationAllowed -> saveAuthInfo(fcmId, msisdn)
                carrierPrivileges != storedCarrierPrivileges -> saveAuthInfo(fcmId, msisdn)
            }
        } else {
            saveAuthInfo(fcmId, msisdn)
        }
    }

    fun saveAuthInfo(fcmId: String, msisdn: String) {
        prefs.writeString("FCM_ID", fcmId)
        prefs.writeString("MSISDN", msisdn)
        prefs.writeBoolean("NOTIFICATION_ALLOWED", notificationAllowed)
        prefs.writeBoolean("CARRIER_PRIVILEGES", carrierPrivileges)
        // Setting this flag makes later instances take the comparison path instead of saving
        // unconditionally.
        prefs.writeBoolean("NETWORK_AUTH_INFO_SENT", true)
    }
}
