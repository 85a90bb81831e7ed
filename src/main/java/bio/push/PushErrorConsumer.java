/*
 * Handles a failed push pipeline for a BioPushViewModel. It stops the loading flag, posts a
 * readable message, and logs the error as a bio_push session action along with the agent's current
 * DAT.
 */
package bio.push;

import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.exceptions.CompositeException;

import java.util.List;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

public final class PushErrorConsumer implements Consumer<Throwable> {

  public final BioPushViewModel viewModel;

  public PushErrorConsumer(BioPushViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    viewModel.isLoading.set(false);
    if (throwable != null) {
      String message = throwable.getMessage();
      // A CompositeException reports the message of its first wrapped cause instead. For example,
      // one wrapping a timeout error and a parse error posts the timeout's message, and an empty
      // list keeps the composite's own message.
      if (throwable instanceof CompositeException) {
        CompositeException compositeException = (CompositeException) throwable;
        List<Throwable> exceptions = compositeException.getExceptions();
        if (exceptions.size() > 0) {
          message = exceptions.get(0).getMessage();
        }
      }
      viewModel.errorMessage.postValue(message);
    }
    SessionAction.Builder session = new SessionAction.Builder();
    ActionLogger.applyError(
        session, throwable, NetworkTime.getInstance().getSystemOrCachedTime(),"bio_push");
    SessionAction action = session.build();
    ActionLogger.logAction(viewModel.context,action,"bio_push");
    ActionLogger.logDat(viewModel.context,viewModel.datAgent.getCurrentDat(),"bio_push");
  }
}
