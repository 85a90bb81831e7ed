/*
 * Holds the state and RxJava pipelines behind the bio_push login flow. Each pipeline fetches one
 * DAT from the DatSdkAgent, hands it to the PushService, and publishes the outcome through
 * isLoading, errorMessage, pinResponse and pinFailed for the UI to observe. Before the agent is
 * built, the constructor fills defaults into the shared OAuth parameter map, so trans_id and
 * environment are present when the agent and pipelines read them. sendPushRequest reports a push
 * status update. verifyPin requests PIN verification and keeps a failure count in attemptCount
 * across calls. Every subscription goes into disposables, which onCleared clears.
 */
package bio.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ras.RasSessionManager;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.datsdk.DatSdkAgent;
import com.valsaro.datsdk.DatSdkAgentOldImpl;
import com.valsaro.environmentsdk.Environment;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pushhandlersdk.model.PinResponse;
import com.valsaro.pushhandlersdk.model.PushStatusResponse;
import com.valsaro.ras.utils.RasPrefs;

import datmodel.AuthResult;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;

import storage.ActionLog;
import storage.ActionLogger;

import java.util.Map;
import java.util.UUID;

public final class BioPushViewModel extends ViewModel {

  /**
   * The caller's map is stored and mutated in place, so keys the constructor adds are visible to
   * whoever passed it in.
   */
  public final Map<String, String> oauthParams;
  public final Context context;

  public final ObservableBoolean isLoading = new ObservableBoolean(false);
  public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
  public final MutableLiveData<PinResponse> pinResponse = new MutableLiveData<>();
  public final MutableLiveData<Boolean> pinFailed = new MutableLiveData<>();
  /**
   * Counts PIN responses that were not successful. verifyPin only ever increments it, so the limit
   * of three applies across all verifyPin calls on this instance.
   */
  public int attemptCount;
  public String pushToken;
  public String deviceToken;
  public DatSdkAgent datAgent;
  public final PushService pushService;

  /**
   * Classifies the last failed PIN response: 400 for a 400 status, 1 for any other failure, and 0
   * until a failure occurs.
   */
  public int lastStatusCode = 0;
  public final ActionLog.ActionLogBuilder logger = new ActionLog.ActionLogBuilder();
  public final CompositeDisposable disposables = new CompositeDisposable();

  @Override
  protected void onCleared() {
    // Disposing pending subscriptions here stops their callbacks from touching LiveData and logs
    // after the ViewModel is cleared.
    disposables.clear();
    super.onCleared();
  }

  public BioPushViewModel(Context context, PushService pushService, Map<String, String> oauthParams) {
    // The map must be mutable because missing keys are filled with put. A new random UUID becomes
    // trans_id when none was supplied.
    if (!oauthParams.containsKey("trans_id")) {
      oauthParams.put("trans_id", UUID.randomUUID().toString());
    }
    // Defaults to the production environment name when the caller gave none.
    if (!oauthParams.containsKey("environment")) {
      oauthParams.put("environment", Environment.PROD.name());
    }
    // This is assigned before createDatAgent runs, because the builder reads environment,
    // client_id and trans_id from this field.
    this.oauthParams = oauthParams;
    // Publishes the same map globally, so later reads through RunTimeVariables, such as the logger
    // setup below, see the filled-in keys.
    RunTimeVariables.getInstance().setOauthParams(oauthParams);
    try {
      datAgent = createDatAgent(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
    this.pushService = pushService;
    this.context = context;
  }

  /**
   * If building the agent throws, this prints the stack trace and returns null instead of
   * rethrowing, so datAgent ends up null.
   */
  public DatSdkAgent createDatAgent(Context context) {
    try {
      return new DatSdkAgentOldImpl.DatAgentBuilder()
          .setEnvironment(oauthParams.get("environment"))
          .setClientId(oauthParams.get("client_id"))
          .setTransId(oauthParams.get("trans_id"))
          .setContext(context).build();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public void sendPushRequest(final String sessionToken) {
    isLoading.set(true);
    // Records tag, event type, global OAuth params, session TTL and transaction id on the builder.
    // The cast requires pushService to be a PinPushValidator, or a ClassCastException is thrown
    // before any request starts.
    logger.setTag("bio_push")
        .setEventType("login")
        .setParams(RunTimeVariables.getInstance().getOauthParams())
        .setSessionTtl(((PinPushValidator)pushService).getSsoSessionTtl2())
        .setTransId(RunTimeVariables.getInstance().getTransId());

    // Takes only the first AuthResult from the agent and maps it to its DAT string, which is
    // passed to updatePushStatus. Results are observed on the Android main thread, so both
    // consumers run there.
    disposables.add(
        datAgent
            .getDatForASDK()
            .take(1L)
            .map(
                new Function<AuthResult, String>() {
                  @Override
                  public String apply(AuthResult authResult) throws Exception {
                    return authResult.getDat();
                  }
                })
            .flatMap(
                new Function<String, Observable<PushStatusResponse>>() {
                  @Override
                  public Observable<PushStatusResponse> apply(
                      String datToken) throws Exception {
                    // Tags the current bio_push action log with the stored user id (null when none
                    // is saved) just before the service call.
                    ActionLogger.start("bio_push").setUserId(RasPrefs.getInstance().readString("com.valsaro.userId",null));
                    // pushToken fills the status argument and the map's trans_id fills transId;
                    // the DAT from the previous step is the last argument.
                    return pushService.updatePushStatus(
                        sessionToken, pushToken, oauthParams.get("trans_id"), datToken);
                  }
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<PushStatusResponse>() {
                  @Override
                  public void accept(PushStatusResponse response) throws Exception {
                    isLoading.set(false);
                    // On success only the status and the current DAT are logged; the response
                    // itself goes only to the debug log.
                    ActionLogger.start("bio_push").setStatus("success");
                    ActionLogger.logDat(context,datAgent.getCurrentDat(),"bio_push");

                    AsdkLog.d("Success Response : " + response.getStatus());
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    isLoading.set(false);
                    // A null throwable skips the message update but is still passed to applyError
                    // and logged.
                    if (throwable != null) {
                      errorMessage.postValue(throwable.getMessage());
                    }
                    // Builds a SessionAction carrying the error and the network or cached time,
                    // then logs it together with the current DAT.
                    SessionAction.Builder session = new SessionAction.Builder();
                    ActionLogger.applyError(session, throwable, NetworkTime.getInstance().getSystemOrCachedTime(),"bio_push");
                    SessionAction action = session.build();
                    ActionLogger.logAction(context,action,"bio_push");
                    ActionLogger.logDat(context,datAgent.getCurrentDat(),"bio_push");

                  }
                }));
  }

  @SuppressWarnings("checkstyle:Indentation")
  public void verifyPin(String sessionToken) throws ASDKException {
    try {
      // A failed device id lookup is only printed. deviceToken then keeps its previous value, null
      // on first use, and that value is sent to the service.
      deviceToken = RasSessionManager.getInstance().getUuid(context);
    } catch (Exception e) {
      e.printStackTrace();
    }

    isLoading.set(true);
    // Same logger setup as in sendPushRequest, with the same requirement that pushService be a
    // PinPushValidator.
    logger
        .setTag("bio_push")
        .setEventType("login")
        .setParams(RunTimeVariables.getInstance().getOauthParams())
        .setSessionTtl(((PinPushValidator)pushService).getSsoSessionTtl2())
        .setTransId(RunTimeVariables.getInstance().getTransId());

    // Same first-DAT chain as sendPushRequest, but here the DAT becomes the authCode argument of
    // requestPinVerification.
    disposables.add(
        datAgent
            .getDatForASDK()
            .take(1L)
            .map(
                new Function<AuthResult, String>() {
                  @Override
                  public String apply(AuthResult authResult) throws Exception {
                    // This runs before observeOn, so it executes on whatever thread the agent
                    // emits on.
                    isLoading.set(true);
                    return authResult.getDat();
                  }
                })
            .flatMap(
                new Function<String, Observable<PinResponse>>() {
                  @Override
                  public Observable<PinResponse> apply(
                      String authCode) throws Exception {
                    ActionLogger.start("bio_push").setUserId(RasPrefs.getInstance().readString("com.valsaro.userId",null));
                    return pushService.requestPinVerification(
                        sessionToken, oauthParams.get("trans_id"), deviceToken, authCode);
                  }
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<PinResponse>() {
                  @Override
                  public void accept(PinResponse pinResponse) throws Exception {
                    isLoading.set(false);
                    ActionLog actionLog = ActionLogger.start("bio_push");
                    // Success needs status 200 and an error that is null or empty. For example, a
                    // 200 with a non-empty error takes the failure path with lastStatusCode 1.
                    if (pinResponse.getStatusCode() == 200
                        && (pinResponse.getError() == null
                        || TextUtils.isEmpty(pinResponse.getError()))) {
                      // The outer field is named explicitly because the parameter shadows it.
                      BioPushViewModel.this.pinResponse.postValue(pinResponse);
                    } else {
                      if (pinResponse.getStatusCode() == 400)
                        lastStatusCode = 400;
                      else
                        lastStatusCode = 1;

                      // attemptCount is pre-incremented, so the first and second failures (counts
                      // 1 and 2) stay in this branch and the third falls to the final failure. Any
                      // 5xx status goes straight to the final failure. Example: a first 400 posts
                      // "invalid_request", a third 400 posts pinFailed with error code "400", and
                      // a first 503 posts pinFailed with error code "1".
                      if (++attemptCount < 3 &&
                              (pinResponse.getStatusCode() < 500 || pinResponse.getStatusCode() >= 600)) {
                        // A non-400 failure is logged and posts pinFailed even while attempts
                        // remain. A 400 only posts an error message, with no status on the action
                        // log.
                        if (lastStatusCode == 1) {
                          actionLog.setStatus("failed");
                          actionLog.setErrorCode(String.valueOf(lastStatusCode));
                          if (pinResponse.getError() != null)
                            actionLog.setErrorMessage(pinResponse.getError());
                          ActionLogger.logDat(context,datAgent.getCurrentDat(),"bio_push");
                          pinFailed.postValue(true);
                        } else {
                          errorMessage.postValue("invalid_request");
                        }
                      } else {
                        actionLog.setStatus("failed");
                        actionLog.setErrorCode(String.valueOf(lastStatusCode));
                        if (pinResponse.getError() != null)
                          actionLog.setErrorMessage(pinResponse.getError());
                        ActionLogger.logDat(context,datAgent.getCurrentDat(),"bio_push");

                        pinFailed.postValue(true);
                      }
                    }
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    // Same error handling as in sendPushRequest: stop loading, post the message,
                    // and log the error action and the DAT.
                    isLoading.set(false);
                    if (throwable != null) {
                      errorMessage.postValue(throwable.getMessage());
                    }
                    SessionAction.Builder session = new SessionAction.Builder();
                    ActionLogger.applyError(session, throwable, NetworkTime.getInstance().getSystemOrCachedTime(),"bio_push");
                    SessionAction action = session.build();
                    ActionLogger.logAction(context,action,"bio_push");
                    ActionLogger.logDat(context,datAgent.getCurrentDat(),"bio_push");

                  }
                }));
  }
}
