package network

import android.content.Context
import android.util.Pair
import com.valsaro.commonssdk.fcm.FCMTokenRepo
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.datsdk.utils.DATPrefs
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.networkhandler.operations.NetworkCallable
import com.valsaro.popsigning.DHKeyPairHelper
import datutils.DatUtils
import io.reactivex.Observable
import okhttp3.Response
import org.json.JSONObject

/**
 * Calls the DAT token endpoint for one DAT type, bound to the device's PoP signing key, which travels in the device
 * attributes enciphered for the server; hands back the request payload (the trace of the call) with the HTTP response,
 * as BaseDatSdk reads them.
 */
class DatFetcher {

    fun fetchDatToken(datType: Int, popSigningKey: String, context: Context?): Observable<Pair<String, Response>> {
        val variables = RunTimeVariables.getInstance()
        val url = EnvironmentSdkImpl.getEnvironmentConfig(variables.environment, "API_DAT_TOKEN")
        // The attributes travel enciphered for the server key that the registration saved.
        val serverKey = DATPrefs.getInstance().readString(DATPrefs.PREFS_SERVER_PUBLIC_KEY)!!
        val payload = JSONObject()
            .put("trans_id", variables.transId)
            .put("iam", JSONObject().put("client_id", variables.clientId))
            .put("dat_type", DatUtils.getDatTypeName(datType))
            .put("FCM_ID", FCMTokenRepo.getFCMTokenForEnv(variables.environment))
            .put("device", DeviceInfo.buildDeviceJson(context))
            // The device's DH public key names its registration (dat/v2/device/register) to the server.
            .put("Device_PK", DHKeyPairHelper.encodeDHPublicKey("NODE_JS_COMPATIBLE"))
            .put("Device_Attributes", DHKeyPairHelper.encipherFor(serverKey)(JSONObject().put("Pop_Signing_Key", popSigningKey).toString()))
            .toString()
        val callable = NetworkCallable<Response>()
        callable.name = "Dat Token"
        return callable.applyHeaders("Content-Type", "application/json")
            .applyUrl(url)
            .applyRequestMethod("POST")
            .applyPayload(payload)
            .asObservable()
            .map { Pair.create(payload, it as Response) }
    }

    companion object {
        @JvmField
        var instance: DatFetcher? = null
    }
}
