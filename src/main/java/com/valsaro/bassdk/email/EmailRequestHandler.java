/*
 * Maps the HTTP response of the send-email POST to its raw body string, recording the call in two
 * logs on the way. The template adds an action name, and the HTTP status is also written to the
 * shared session-action builder. The builder is then turned into a session action and flushed. On
 * a non-200 status the action log is marked failed and given the error fields from the JSON body,
 * then submitted with the authorization value. The returned body goes on to the success-code
 * parser.
 */
package com.valsaro.bassdk.email;

import android.content.Context;

import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.functions.Function;
import storage.ActionLog;
import storage.ActionLogger;

import kotlin.Pair;

import okhttp3.Response;

import org.json.JSONObject;

public final class EmailRequestHandler implements Function {
  private final EmailAgentImpl outer;
  private final SessionAction.Builder builder;
  private final TemplateId templateId;
  private final Context context;
  private final String authorization;
  private final GeneralRequest request;
  private final ActionLog sessionConfig;

  public EmailRequestHandler(EmailAgentImpl outer,
                      SessionAction.Builder builder,
                      TemplateId template,
                      Context context,
                      String authorization,
                      GeneralRequest request,
                      ActionLog sessionConfig) {
    this.outer = outer;
    this.builder = builder;
    this.templateId = template;
    this.context = context;
    this.authorization = authorization;
    this.request = request;
    this.sessionConfig = sessionConfig;
  }

  @Override
  public Object apply(Object o) throws Exception {
    Response response = (Response) o;
    int statusCode = response.code();
    // okhttp lets a body be read only once, so it is read into a string here and reused for the
    // log and the return value.
    String body = response.body().string();

    // Switching on a null templateId throws NullPointerException.
    switch (templateId) {
      case BIO_AUTH_CHANGE:
      case FACE_AUTH_CHANGE:
        builder.addExtraAction(new Pair("actionName", "bio_update"));
        break;
      case BIO_AUTH_CREATION:
      case FACE_AUTH_CREATION:
        builder.addExtraAction(new Pair("actionName", "bio_register"));
        break;
      case BIO_AUTH_DELETE:
      case FACE_AUTH_DELETE:
        builder.addExtraAction(new Pair("actionName", "bio_delete"));
        break;
      // Any other template adds no actionName.
      default:
        break;
    }

    builder.addExtraAction(new Pair("apiHttpStatus", String.valueOf(statusCode)));
    // Built only after the actionName and apiHttpStatus extras have been added, so the flushed
    // record contains them.
    SessionAction sessionAction = ActionLogger.buildActionLog(
        builder,
        body,
        request.getBody(),
        NetworkTime.getInstance().getSystemOrCachedTime(),
        "nse/v1/sendEmail",
        outer.serviceName
    );
    if (statusCode != 200) {
        sessionConfig.setStatus("failed");
      // A non-JSON error body makes this throw JSONException. The flush and submit below are then
      // skipped, and the stream's doOnError in sendEmail records the failure.
      JSONObject jsonObject = new JSONObject(body);
      if (jsonObject.has("error_code")) {
          sessionConfig.setErrorCode(jsonObject.getString("error_code"));
      }

      if (jsonObject.has("error_description")) {
        String errorDescription = jsonObject.getString("error_description");
          sessionConfig.setErrorMessage(errorDescription);
      }
    }
    ActionLogger.flushActionLog(context, sessionAction, outer.serviceName);
    ActionLogger.logActionSubmitted(context, sessionConfig, authorization, outer.serviceName);

    // The body is returned even for non-200 codes, so the parser's success_code check alone
    // decides the Boolean.
    return body;
  }
}
