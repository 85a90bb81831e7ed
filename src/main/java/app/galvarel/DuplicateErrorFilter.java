package app.galvarel;

import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import cp.h_2;
import yo.p_2;

/**
 * Only a top-level DuplicateNetworkOperationException becomes p_2.Q(). Anything else, including a
 * wrapped duplicate, goes to p_2.R.
 */
public final class DuplicateErrorFilter implements h_2 {
    @Override
    public final Object apply(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        p_2 result;
        if (throwable instanceof CustomException.DuplicateNetworkOperationException) {
            result = p_2.Q();
        } else {
            result = p_2.R(throwable);
        }
        return result;
    }
}
