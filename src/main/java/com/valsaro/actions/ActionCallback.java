/*
 * Receives an action's outcome: a coded error with description and URL, an exception, or a success
 * result.
 */
package com.valsaro.actions;

import com.valsaro.commonssdk.utils.ResultHolder;

public interface ActionCallback {
    void onError(int errorCode, String description, String url);

    void onError(Exception exception);

    void onSuccess(ResultHolder result);
}
