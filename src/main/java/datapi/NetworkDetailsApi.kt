package datapi

import android.content.Context
import android.util.Pair
import app.network.NetworkDetailsRequest
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.environmentsdk.EnvironmentSdkImpl
import com.valsaro.networkhandler.operations.NetworkCallable
import io.reactivex.Observable
import okhttp3.Response
import org.json.JSONObject

/**
 * Sends the device's DH public key to the DAT enrichment endpoint (over the carrier's network), which answers with
 * the network details; hands back the request payload with the HTTP response.
 */
class NetworkDetailsApi {
    fun requestNetworkDetails(context: Context?, request: NetworkDetailsRequest): Observable<Pair<String, Response>> {
        val url = EnvironmentSdkImpl.getEnvironmentConfig(RunTimeVariables.getInstance().environment, "API_DAT_ENRICHMENT")
        val payload = JSONObject().put("transId", request.transId).put("Device_PK", request.publicKey).toString()
        val callable = NetworkCallable<Response>()
        callable.name = "Network Details"
        request.oauthHeaders?.let { callable.applyHeaders(it) }
        return callable.applyHeaders("Content-Type", "application/json")
            .applyUrl(url)
            .applyRequestMethod("POST")
            .applyPayload(payload)
            .asObservable()
            .map { Pair.create(payload, it as Response) }
    }
}
