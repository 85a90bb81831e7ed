/*
 * Turns the HTTP response of a push status update into a PushStatusResponse, logging the call
 * first. It records the HTTP status and apiEndTime on the mapper's action builder, then builds and
 * logs a bio_push session action from the raw body. Only after that does it parse the JSON.
 */
package bio.push;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pushhandlersdk.model.PushStatusResponse;

import kotlin.Pair;

import okhttp3.Response;

import org.json.JSONObject;

import io.reactivex.functions.Function;
import storage.ActionLogger;

public final class PushStatusParser implements Function<Response, PushStatusResponse> {

  public final PushStatusRequestMapper parentMapper;
  public final GeneralRequest request;

  public PushStatusParser(PushStatusRequestMapper parentMapper, GeneralRequest request) {
    this.parentMapper = parentMapper;
    this.request = request;
  }

  @Override public PushStatusResponse apply(Response httpResponse) throws Exception {
    parentMapper.actionBuilder.addExtraAction(new Pair<>("apiHttpStatus",String.valueOf(httpResponse.code())));
    // An OkHttp body can be read only once, so this one string serves both the log and the parser.
    String response = httpResponse.body().string();

    parentMapper.actionBuilder.addTimestamp("apiEndTime",
            parentMapper.service.networkTime.getSystemOrCachedTime());
    SessionAction action = ActionLogger.buildAction(this.parentMapper.actionBuilder, response,
            request.getBody(), parentMapper.service.networkTime.getSystemOrCachedTime(), "push/v1/update","bio_push");
    ActionLogger.logAction(parentMapper.service.appContext, action,"bio_push");

    AsdkLog.v("PushStatusResponse, $s" + response);
    JSONObject result = new JSONObject(response);
    JSONObject resultObject = null;
    // Without a "result" object, an empty PushStatusResponse is returned. With one, a missing
    // status or requestId throws JSONException, as does a body that is not JSON, and the error
    // goes downstream.
    if (result.has("result")) {
      resultObject = result.getJSONObject("result");
    }
    PushStatusResponse pushStatusResponse = new PushStatusResponse();

    if (resultObject != null) {
      pushStatusResponse.setStatus(resultObject.getString("status"));
      pushStatusResponse.setRequestId(resultObject.getString("requestId"));
    }
    return pushStatusResponse;
  }
}
