package com.valsaro.bassdk.email;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.networkhandler.operations.NetworkCallable;
import com.valsaro.popsigning.PopImpl;
import com.valsaro.ras.model.UserInfo;

import asdkcore.ASDKExceptionFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import data.EmailRequest;

import storage.ActionLog;
import storage.ActionLogger;

import java.util.HashMap;

import kotlin.Pair;

import okhttp3.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 *EmailAgentImpl
 */
public class EmailAgentImpl implements EmailAgent {
  /**
   * Every action log, flush and submit for this agent is keyed by this name, including those
   * written by EmailRequestHandler.
   */
  public final String serviceName = "nse_email";
  /**
   * Eager singleton created at class load. getInstance always returns this object.
   */
  public static final EmailAgentImpl instance = new EmailAgentImpl();
  /**
   * Read once at class load. For example, on Android 13 it holds "android 13" and is sent as
   * osVersion in every request body.
   */
  public static final String androidVersion="android " + Build.VERSION.RELEASE;
  public final NetworkCallable networkCallable;

  /**
   * Singleton Instance will call to the constructor
   */
  public EmailAgentImpl() {
    networkCallable = new NetworkCallable();
  }

  /**
   * @return EmailAgent
   */
  @Keep
  public synchronized static EmailAgent getInstance() {
    return instance;
  }

  /**
   * sendEmail
   * This method is implement by objects capable of sending emails.
   * @param template     the template for validating the input.
   * @param dat          the digital access token.
   * @param uuid         the unique identifier for the device.
   * @param userInfo     the User object which contains the fields needed to send an email.
   * @param context      the Activity we have been called from passed through to a Context class.
   * @return Boolean stream mapped to the success code of the email being sent.
   */
  @Override
  @Keep
  public Observable<Boolean> sendEmail(final TemplateId template, final String dat, final String uuid, final UserInfo userInfo, final Context context) {
    // script log begin
    final ActionLog actionLog = new ActionLog.ActionLogBuilder()
        .setServiceName(serviceName)
        .setEvent("login")
        .setStatus("success")
        .setOauthParams(RunTimeVariables.getInstance().getOauthParams())
        .build();
    ActionLogger.setupLogging(context, serviceName, actionLog);
    // script log end

    final SessionAction.Builder builder = new SessionAction.Builder();

    return Observable.create(new ObservableOnSubscribe<GeneralRequest>() {
      @Override
      public void subscribe(ObservableEmitter<GeneralRequest> emitter) throws Exception {
        // Inputs are checked before the URL, body or headers are built, so a missing dat, uuid,
        // userInfo or context stops the request before anything is signed.
        validateInputs(dat, uuid, userInfo, context);
        String url = EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(
            RunTimeVariables.getInstance().getEnvironment(),
            "API_SEND_EMAIL");

        // The body must be built before the headers because buildRequestHeaders signs it into
        // x-authorization.
        String body = buildRequestBody(template, uuid, userInfo);
        final HashMap<String, String> headers = buildRequestHeaders(dat, body, context);

        AsdkLog.i("emailRequest: " + body);
        emitter.onNext(new GeneralRequest(url, headers, body));
        emitter.onComplete();
      }
    }).flatMap(new Function() {

      @Override
      public Object apply(Object o) throws Exception {
        GeneralRequest generalRequest = (GeneralRequest) o;
        AsdkLog.d("sendEmail request body : " + generalRequest.getBody());
        // only the header names are logged, the values carry the tokens
        AsdkLog.d("sendEmail request headers : " + generalRequest.getHeaders().keySet());
        networkCallable.setName("Bas Send Email");
        // apiStartTime is taken just before the POST is configured. The response step and error
        // step add the end time and status later.
        builder.addExtraAction(new Pair("apiRoute", generalRequest.getUrl()),
                new Pair("apiProvider", "nse"))
                .addTimestamp("apiStartTime", NetworkTime.getInstance().getSystemOrCachedTime());
        return networkCallable.applyHeaders(generalRequest.getHeaders())
            .applyUrl(generalRequest.getUrl())
            .applyRequestMethod("POST")
            .applyPayload(generalRequest.getBody())
            .asObservable()
            .ofType(Response.class)
              .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new EmailRequestHandler(EmailAgentImpl.this, builder, template, context, dat, generalRequest, actionLog));
      }
    }).map(new SendEmailResponseParser())
      .doOnError(new Consumer() {
        @Override
        public void accept(Object o) throws Exception {
          Throwable throwable = (Throwable) o;
          // On failure this call's log is marked failed, apiEndTime and the error details are
          // recorded, and then both logs are flushed and submitted in that order.
          actionLog.setStatus("failed");
          builder.addTimestamp("apiEndTime",
              NetworkTime.getInstance().getSystemOrCachedTime());
          ActionLogger.addErrorDetails(builder,
                  throwable,
                  NetworkTime.getInstance().getSystemOrCachedTime(),
                  serviceName);
          ActionLogger.flushActionLog(context, builder.build(), serviceName);

          ActionLogger.logActionSubmitted(context, actionLog, dat, serviceName);
        }
      });

  }

  /**
   * An empty string counts as missing, just like null, for dat and uuid. A null context is
   * reported with its own code, MISSING_APPLICATION_CONTEXT, instead of MISSING_INPUT.
   */
  public static void validateInputs(String dat, String uuid, UserInfo userInfo, Context context) throws ASDKException {
    if (dat == null || dat.isEmpty()) {
      throw ASDKExceptionFactory.getInstance().create(
          ExceptionCode.MISSING_INPUT
          , "dat is null or invalid"
      );
    }

    if (uuid == null || uuid.isEmpty()) {
      throw ASDKExceptionFactory.getInstance().create(
          ExceptionCode.MISSING_INPUT,
          "uuid is null or invalid"
      );
    }

    if (userInfo == null) {
      throw ASDKExceptionFactory.getInstance().create(
          ExceptionCode.MISSING_INPUT,
          "userInfo is null"
      );
    }

    if (context == null) {
      throw ASDKExceptionFactory.getInstance().create(
          ExceptionCode.MISSING_APPLICATION_CONTEXT,
          "context is null"
      );
    }
  }

  /**
   * buildRequestBody
   *
   * @param template the Template Id representing the biometric status of the user.
   * @param uuid     the Unique Identifier used in the UUID field of the JSON payload
   * @param userInfo User containing the data building blocks of the request body.
   * @return body - formatted with the information necessary to pass to the endpoint.
   */
  private String buildRequestBody(final TemplateId template, final String uuid, final UserInfo userInfo) {
    final EmailRequest emailBuilder = new EmailRequest();
    emailBuilder.setSource("SDK");
    emailBuilder.setEmail(userInfo.getEmail());
    emailBuilder.setOsVersion(androidVersion);
    emailBuilder.setName(userInfo.getName());
    emailBuilder.setUuid(uuid);
    emailBuilder.setBiometryTypes(BasUtils.getBiometryTypes());

    // With a null template the templateId field is simply not set in the body.
    if (template != null) {
      emailBuilder.setTemplateId(template.name());
    }

    emailBuilder.setLanguage(AppLocale.getLanguage(RunTimeVariables.getInstance().getLanguage()).getValue());

    return emailBuilder.toString();
  }

  /**
   * @param dat     the digital access token.
   * @param body    the request body signed into the x-authorization header.
   * @param context the application context passed.
   * @return headers - headers necessary for the POST request to the NSE endpoint.
   */
  private HashMap<String, String> buildRequestHeaders(final String dat, final String body, Context context) {
    final HashMap headers = new HashMap<String, String>();
    headers.put("content-type", "application/json; charset=utf-8");
    headers.put("authorization", dat);
    headers.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
    headers.put("x-device-id", DeviceInfo.getDeviceId(context));
    // The PoP token lifetime comes from the runtime variables at the moment of each call.
    final PopImpl pop = new PopImpl(RunTimeVariables.getInstance().getPopTokenTTL());
    // This must stay the last put. The signature is computed over the headers present at this
    // point and the body, so a header added afterwards would not be covered.
    headers.put("x-authorization", pop.signPostWithPop(headers, body));
    return headers;
  }
}
