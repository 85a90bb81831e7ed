package com.valsaro.commonssdk;

import com.valsaro.syncuptag.R;

/**
 * The string resources the SDK's Firebase app is built from: the sender id and the project id of
 * the app's Firebase project (FCMTokenDataSource, FCMHandlerImpl).
 */
public final class ResourceIds {
    public static final int gcmSenderId = R.string.gcm_defaultSenderId;
    public static final int projectId = R.string.project_id;

    private ResourceIds() {
    }
}
