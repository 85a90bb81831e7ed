// Stands in for Google Play services' push registration (the Rpc through which Firebase Messaging asks the Play services
// app for a push token): this host has no Play services. It holds the registrations in memory, one token per
// installation (appid), sender and scope, until the token is deleted; messages are acknowledged at once.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class Rpc {
    private static final Map<String, String> REGISTRATIONS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public Rpc(Context context) {
    }

    /** A registration request as GmsRpc sends it: answers registration_id, or unregistered for a "delete". */
    public Task<Bundle> send(Bundle data) {
        Bundle out = new Bundle();
        String fid = data.getString("appid"), sender = data.getString("sender");
        if (fid == null || sender == null) {
            out.putString("error", "INVALID_PARAMETERS");
            return Tasks.forResult(out);
        }
        String key = fid + "|" + sender + "|" + data.getString("scope") + "|" + data.getString("gmp_app_id");
        synchronized (REGISTRATIONS) {
            if (data.containsKey("delete")) {
                String old = REGISTRATIONS.remove(key);
                out.putString("unregistered", old == null ? fid : old);
            } else {
                out.putString("registration_id", REGISTRATIONS.computeIfAbsent(key, k -> fid + ":" + secret()));
            }
        }
        return Tasks.forResult(out);
    }

    public Task<Void> messageHandled(CloudMessage message) {
        return Tasks.forResult(null);
    }

    public Task<Void> setRetainProxiedNotifications(boolean retain) {
        return Tasks.forResult(null);
    }

    /** No notification is held back for the app. */
    public Task<CloudMessage> getProxiedNotificationData() {
        return Tasks.forResult(null);
    }

    private static String secret() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
