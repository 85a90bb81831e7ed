package app.galvarel;

import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Only a top-level DuplicateNetworkOperationException becomes Observable.empty(). Anything else, including a
 * wrapped duplicate, goes to Observable.error.
 */
public final class DuplicateErrorFilter implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        Observable result;
        if (throwable instanceof CustomException.DuplicateNetworkOperationException) {
            result = Observable.empty();
        } else {
            result = Observable.error(throwable);
        }
        return result;
    }
}
