/*
 * Runs as the doFinally action in AsdkImpl.revokeToken. It asks ActionLogger to update the
 * user_profile log with the stored context and the revoke reason, which is held here as token.
 */
package com.valsaro.asdk;

import android.content.Context;

import io.reactivex.functions.Action;

import storage.ActionLogger;

public final class UserProfileUpdater implements Action {
    public final Context context;
    public final String token;

    public UserProfileUpdater(final Context context, final String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public final void run() throws Exception {
        ActionLogger.updateUserProfile(this.context, this.token, "user_profile");
    }
}
