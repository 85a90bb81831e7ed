// Stands in for the identity service's biometric sign-in (BAS, FIDO UAF server): the bas/v1 routes EnvironmentSdkImpl
// names (API_REG_INIT, API_REG_FINISH, API_REG_CODE_FINISH, API_REG_DELETE, API_AUTH_INIT, API_AUTH_FINISH,
// API_AUTH_FINISH_VERIFY, API_AUTH_CODE_FINISH): it keeps the public key a device registers for its user and checks
// the signed challenges against it.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every route needs a device token this server issued (authorization header); the key is kept for the request's uuid
 * (the user) and the device the token was issued to. Init answers {statusCode 4000, message}, the message ({op,
 * challenge}) being what the FIDO client answers; the client's messages are Base64 of its JSON ({op, challenge,
 * publicKey, signature}, the signature SHA256withECDSA over the challenge, keys and signatures URL-safe Base64). A
 * finish answers statusCode 4000 and a message for the client, with the tokens of ras/v3/token (reg/finish,
 * auth/finish) or the code of ras/v3/code (the code routes); auth/finish/verify (a push approval) only confirms. A
 * refusal carries error_description.
 */
public final class BasRoutes {
    private BasRoutes() {}

    /** The running server's store (its lock); user id -> device key -> the registered public key. */
    private static Store store;
    private static final Map<String, Map<String, PublicKey>> keys = new HashMap<>();
    /** Challenges given and not answered yet: challenge -> [op, user id, device key]. */
    private static final Map<String, String[]> challenges = new HashMap<>();

    static void register(BackendServer s) {
        Store st = store = s.store;
        keys.clear();
        challenges.clear();

        // RegInitRequestBuilder: {sso_session_id, message, uuid, ...}; the session must be the uuid's own.
        s.route("POST", "bas/v1/reg/init", true, c -> {
            JsonObject b = c.json();
            String uuid = Json.str(b, "uuid");
            if (uuid == null || !uuid.equals(st.sessions.get(String.valueOf(Json.str(b, "sso_session_id")))))
                throw new ApiError(401, 17906, "No signed-in session of this user");
            return challenge("Reg", uuid, device(st, c));
        });

        // RegisterFinishRequest: {message, uuid, sso_session_id, user_id, ...}; the new key must sign the challenge.
        for (String path : new String[] {"bas/v1/reg/finish", "bas/v1/reg/code/finish"}) {
            s.route("POST", path, true, c -> {
                JsonObject b = c.json();
                String uuid = Json.str(b, "uuid"), device = device(st, c);
                JsonObject m = clientMessage(b);
                PublicKey key = publicKey(Json.str(m, "publicKey"));
                answered(m, "Reg", uuid, device, key);
                keys.computeIfAbsent(uuid, u -> new HashMap<>()).put(device, key);
                return finish(st, "Reg", uuid, Json.str(b, "sso_session_id"), path.contains("code"));
            });
        }

        // AuthInitRequestBuilder: {message, user_id, uuid, ...}; only a device that registered a key is asked.
        s.route("POST", "bas/v1/auth/init", true, c -> {
            String uuid = Json.str(c.json(), "uuid"), device = device(st, c);
            if (keys.getOrDefault(uuid, Map.of()).get(device) == null)
                throw new ApiError(404, 17901, "No biometric key is registered for this device");
            return challenge("Auth", uuid, device);
        });

        // AuthFinishRequest: {message, user_id, uuid, ...}; the registered key must sign the challenge.
        for (String path : new String[] {"bas/v1/auth/finish", "bas/v1/auth/finish/verify", "bas/v1/auth/code/finish"}) {
            s.route("POST", path, true, c -> {
                JsonObject b = c.json();
                String uuid = Json.str(b, "uuid"), device = device(st, c);
                answered(clientMessage(b), "Auth", uuid, device, keys.getOrDefault(uuid, Map.of()).get(device));
                if (path.endsWith("verify")) return Json.of("statusCode", "4000", "message", Json.of("op", "Auth").toString());
                return finish(st, "Auth", uuid, null, path.contains("code"));
            });
        }

        // BasDeregisterRequestSubscriber: {message, uuid, user_id, deleteAll, ...}; the device's key is forgotten.
        s.route("POST", "bas/v1/reg/delete", true, c -> {
            String uuid = Json.str(c.json(), "uuid"), device = device(st, c);
            keys.getOrDefault(uuid, new HashMap<>()).remove(device);
            return Json.of("statusCode", "4000");
        });
    }

    /** Whether a device of the account [email] has a biometric key registered here. */
    public static boolean registered(String email) {
        synchronized (store) {
            Store.Account a = store.accounts.get(email.toLowerCase(Locale.ROOT));
            return a != null && !keys.getOrDefault(a.userId(), Map.of()).isEmpty();
        }
    }

    private static String device(Store st, BackendServer.Call c) {
        String device = st.deviceOf(c.authorization);
        if (device == null) throw new ApiError(401, 17906, "A valid device token is required");
        return device;
    }

    private static JsonObject challenge(String op, String uuid, String device) {
        String challenge = store.randomCode(32);
        challenges.put(challenge, new String[] {op, uuid, device});
        return Json.of("statusCode", "4000", "message", Json.of("op", op, "challenge", challenge).toString());
    }

    /** The client's message: Base64 of its JSON. */
    private static JsonObject clientMessage(JsonObject body) {
        try {
            return Json.object(Base64.getDecoder().decode(String.valueOf(Json.str(body, "message"))));
        } catch (RuntimeException e) {
            throw new ApiError(400, 17901, "The message is not the FIDO client's");
        }
    }

    /** Refuses unless [m] signs, with [key], a challenge this server gave for [op] to this user and device. */
    private static void answered(JsonObject m, String op, String uuid, String device, PublicKey key) {
        String challenge = Json.str(m, "challenge");
        String[] given = challenge == null ? null : challenges.remove(challenge);
        if (given == null || !given[0].equals(op) || !given[1].equals(uuid) || !given[2].equals(device))
            throw new ApiError(401, 17906, "No such challenge was given to this device");
        if (key == null) throw new ApiError(404, 17901, "No biometric key is registered for this device");
        try {
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update(challenge.getBytes(StandardCharsets.UTF_8));
            if (verifier.verify(Base64.getUrlDecoder().decode(String.valueOf(Json.str(m, "signature"))))) return;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // not a signature of this key: refused below
        }
        throw new ApiError(401, 17906, "The signature does not match the registered key");
    }

    private static PublicKey publicKey(String encoded) {
        try {
            return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getUrlDecoder().decode(encoded)));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new ApiError(400, 17901, "The message carries no public key");
        }
    }

    /** statusCode 4000 and the client's message, with a code (the code routes) or tokens, as ras/v3/code and ras/v3/token answer. */
    private static JsonObject finish(Store st, String op, String userId, String session, boolean code) {
        if (session == null || !userId.equals(st.sessions.get(session))) {
            session = st.id("sso") + "." + st.randomCode(12);
            st.sessions.put(session, userId);
        }
        Store.Account a = st.accountOf(userId);
        JsonObject out = Json.of("statusCode", "4000", "message", Json.of("op", op).toString(), "user_id", a.email(),
            "sso_session_id", session, "sso_session_ttl", String.valueOf(Store.REFRESH_TTL));
        if (code) {
            String authCode = st.randomCode(24);
            st.authCodes.put(authCode, userId);
            out.addProperty("code", authCode);
            return out;
        }
        String token = st.issue(userId, "identity", Store.ACCESS_TTL);
        JsonArray idTokens = new JsonArray();
        idTokens.add(Json.of("id_token.direct", st.issue(userId, "id", Store.ACCESS_TTL)));
        Json.merge(out, Json.of("token", token, "access_token", token, "token_type", "Bearer", "access_token_ttl",
            String.valueOf(Store.ACCESS_TTL), "expires_in", Store.ACCESS_TTL, "uuid", userId, "tmobileid", userId,
            "refresh_token", st.issue(userId, "identity_refresh", Store.REFRESH_TTL)));
        out.add("id_tokens", idTokens);
        return out;
    }
}
