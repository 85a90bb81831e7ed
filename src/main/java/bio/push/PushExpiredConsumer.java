/*
 * Clears the loading flag when a push request response arrives. If the response says the push
 * expired, it also posts pinFailed so the UI treats the push as failed.
 */
package bio.push;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pushhandlersdk.model.PushRequestResponse;

import io.reactivex.functions.Consumer;

public final class PushExpiredConsumer implements Consumer<PushRequestResponse> {

  public final BioPushViewModel viewModel;

  public PushExpiredConsumer(BioPushViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(PushRequestResponse requestResponse) {
    AsdkLog.d("Request Response : " + requestResponse);
    viewModel.isLoading.set(false);
    if (requestResponse.getIsExpired()) {
      viewModel.pinFailed.postValue(true);
    }
  }
}
