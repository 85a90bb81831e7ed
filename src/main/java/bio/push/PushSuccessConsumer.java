/*
 * Marks the current bio_push action log as successful when a push request response arrives; the
 * response contents are ignored.
 */
package bio.push;

import com.valsaro.pushhandlersdk.model.PushRequestResponse;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

public final class PushSuccessConsumer implements Consumer<PushRequestResponse> {

  @Override public void accept(PushRequestResponse response) {
    /**
     * Logging Push_Request Action to BioPushLogger
     */
    ActionLogger.start("bio_push").setStatus("success");
  }
}
