package bio.push;

import com.valsaro.commonssdk.sessionaction.SessionAction;

import io.reactivex.functions.Consumer;
import storage.ActionLogger;

/**
 * Analytics method class for accepting error.
 */
public final class BioPushErrorHandler implements Consumer {

    public final PinPushValidator session;
    public final SessionAction.Builder builder;

    /**
     * Create a new error handler.
     * @param session the active session
     * @param builder the action builder
     */
    public BioPushErrorHandler(
            PinPushValidator session,
            SessionAction.Builder builder) {
        this.session = session;
        this.builder = builder;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // obj must be a Throwable; any other type throws ClassCastException here.
        Throwable throwable = (Throwable) obj;
        long time = this.session.networkTime.getSystemOrCachedTime();
        // The error goes into the builder before build(), so the action logged below carries it,
        // stamped with the system or cached time.
        ActionLogger.addError(builder, throwable, time, "bio_push");
        ActionLogger.logAction(this.session.appContext, builder.build(), "bio_push");
    }
}
