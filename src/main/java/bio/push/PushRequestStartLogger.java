/*
 * Records the start of a push API call on a SessionAction builder: the request URL as apiRoute,
 * "push" as apiProvider, and apiStartTime from the service's network clock. It only adds entries
 * to the builder; it neither builds nor logs the action.
 */
package bio.push;

import com.valsaro.commonssdk.models.GeneralRequest;
import com.valsaro.commonssdk.sessionaction.SessionAction;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

public final class PushRequestStartLogger implements Consumer<GeneralRequest> {

  public final PinPushValidator service;
  public final SessionAction.Builder actionBuilder;

  public PushRequestStartLogger(PinPushValidator service, SessionAction.Builder actionBuilder) {
    this.service = service;
    this.actionBuilder = actionBuilder;
  }

  @Override public void accept(GeneralRequest request) throws Exception {
    actionBuilder.addExtraAction(new Pair<>("apiRoute", request.getUrl()),
        new Pair<>("apiProvider", "push"))
        .addTimestamp("apiStartTime",
            service.networkTime.getSystemOrCachedTime());
  }
}
