/*
 * Declares the callbacks for an auth web response: success with a result, failure with an
 * exception, or failure with a code and text.
 */
package app.actions;

import androidx.annotation.NonNull;

import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.ras.web.ResponseListener;

public interface AuthCallback extends ResponseListener {
    @Override
    void onSuccess(@NonNull ResultHolder result);
    @Override
    void onError(@NonNull Exception e);
    /**
     * Overload for failures that come back as an error code, a data string and a description
     * rather than as an exception.
     */
    void onError(int errorCode, String data, String errorDescription);
}
