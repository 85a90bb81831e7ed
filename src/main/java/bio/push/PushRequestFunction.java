/*
 * Middle step of the push request chain. It receives the auth code from the previous stage, tags
 * the current bio_push action log with the stored user id, then asks the ViewModel's PushService
 * to send a push for that code and the PIN fixed at construction.
 */
package bio.push;

import com.valsaro.pushhandlersdk.model.PushRequestResponse;
import com.valsaro.ras.utils.RasPrefs;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import storage.ActionLogger;

public final class PushRequestFunction implements Function<String, Observable<PushRequestResponse>> {

  public final BioPushViewModel viewModel;
  public final String pinCode;

  public PushRequestFunction(BioPushViewModel viewModel, String pinCode) {
    this.viewModel = viewModel;
    this.pinCode = pinCode;
  }

  @Override public Observable<PushRequestResponse> apply(String authCode) throws Exception {
    ActionLogger.start("bio_push").setUserId(RasPrefs.getInstance().readString("com.valsaro.userId",null));
    return viewModel.pushService.requestPush(authCode, pinCode);
  }
}
