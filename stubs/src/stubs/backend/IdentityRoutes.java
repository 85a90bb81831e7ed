// Stands in for the sign-in side of the app's backend: the platform OAuth token endpoint and the identity SDK's device-registration,
// device-token, config, auth-code, token, profile, change-password and logout calls (and, in PushRoutes, sign-in approval by push).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Checks credentials against the accounts held, hands out signed tokens, refuses bad ones. */
final class IdentityRoutes {
    private IdentityRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;
        PushRoutes.register(s); // sign-in approval by push

        // SyncUpApi.requestToken / AuthApi: form fields client_id, client_secret, grant_type, assertion, refresh_token, username, password, scope.
        s.route("POST", "syncup/v1/authorization/oauth/token", true, c -> {
            Map<String, String> f = c.form();
            if (blank(f.get("client_id"))) throw oauth(401, "invalid_client", "client_id is required");
            String grant = String.valueOf(f.get("grant_type"));
            String userId;
            if (grant.equals("password")) {
                Store.Account a = st.checkCredentials(f.get("username"), f.get("password"));
                if (a == null) throw oauth(401, "invalid_grant", "The user name or password is wrong");
                userId = a.userId();
            } else if (grant.equals("refresh_token")) {
                userId = st.verify(f.get("refresh_token"), "refresh");
                if (userId == null) throw oauth(401, "invalid_grant", "The refresh token is invalid, expired or revoked");
                st.revoke(f.get("refresh_token"));
            } else if (!blank(f.get("assertion"))) {
                // Token exchange: an identity token (id token or identity access token) from the sign-in calls below.
                userId = st.verify(f.get("assertion"), "id");
                if (userId == null) userId = st.verify(f.get("assertion"), "identity");
                if (userId == null) throw oauth(401, "invalid_grant", "The assertion is invalid, expired or revoked");
            } else {
                throw oauth(400, "unsupported_grant_type", "grant_type " + grant + " is not supported");
            }
            return Json.of("access_token", st.issue(userId, "access", Store.ACCESS_TTL),
                "refresh_token", st.issue(userId, "refresh", Store.REFRESH_TTL),
                "token_type", "Bearer", "expires_in", Store.ACCESS_TTL, "scope", f.getOrDefault("scope", "user"));
        });

        // Identity SDK, device registration (API_DAT_INIT_REG): body {Device_PK, Old_Device_PK?} = the device's DH public key
        // (base64 of the unsigned Y bytes); answer {DAT_PK} = this server's DH public key in the same encoding. A device key
        // registered before keeps its server key, so every DAT agent of the device shares one.
        s.route("POST", "dat/v2/device/register", true, c -> {
            JsonObject b = c.json();
            String devicePk = Json.str(b, "Device_PK");
            if (blank(devicePk)) throw new ApiError(400, 17901, "Device_PK is required");
            String old = Json.str(b, "Old_Device_PK");
            if (old != null && !old.equals(devicePk)) st.deviceKeys.remove(old);
            KeyPair known = st.deviceKeys.get(devicePk);
            if (known == null) return Json.of("DAT_PK", st.registerDevice(devicePk));
            byte[] y = ((DHPublicKey) known.getPublic()).getY().toByteArray();
            return Json.of("DAT_PK", Base64.getEncoder().encodeToString(y.length > 1 && y[0] == 0 ? Arrays.copyOfRange(y, 1, y.length) : y));
        });

        // Identity SDK, device access token (API_DAT_TOKEN): body {Device_PK, Device_Attributes}; the device must be
        // registered first, else 400 RECORD_NOT_FOUND (the SDK then registers again and retries). Answer key Device_Details.
        s.route("POST", "dat/v2/token", true, c -> {
            JsonObject b = c.json();
            String devicePk = Json.str(b, "Device_PK");
            if (devicePk == null || !st.deviceKeys.containsKey(devicePk)) return datError("RECORD_NOT_FOUND");
            if (blank(Json.str(b, "Device_Attributes"))) return datError("DECRYPT_ERROR");
            return Json.of("Device_Details", st.issueDat(devicePk));
        });

        // Identity SDK, feature configuration (API_CONFIGURATION_SERVICE): authorization = device token.
        s.route("POST", "ras/v3/config", true, c -> {
            requireDat(st, c);
            JsonObject b = c.json();
            if (blank(Json.str(b, "client_id"))) throw oauth(400, "invalid_request", "client_id is required");
            return Json.of("feature_config", Json.of("environment", Json.str(b, "environment")).toString());
        });

        // Identity SDK, auth code (API_AUTH_CODE): header authorization = device token; body user_id + password, or a live sso_session_id.
        s.route("POST", "ras/v3/code", true, c -> {
            requireDat(st, c);
            JsonObject b = c.json();
            String[] signedIn = signIn(st, b);
            String code = st.randomCode(24);
            st.authCodes.put(code, signedIn[0]);
            Store.Account a = st.accountOf(signedIn[0]);
            return Json.of("code", code, "user_id", a.email(), "sso_session_id", signedIn[1],
                "sso_session_ttl", String.valueOf(Store.REFRESH_TTL), "session_number", String.valueOf(st.sessions.size()),
                "redirect_uri", Json.str(b, "redirect_uri"));
        });

        // Identity SDK, token (API_TOKEN): a one-time code from ras/v3/code, or user_id + password (native sign-in), or a
        // live sso_session_id (silent token / refresh) becomes identity tokens.
        s.route("POST", "ras/v3/token", true, c -> {
            requireDat(st, c);
            JsonObject b = c.json();
            String userId, session;
            if (!blank(Json.str(b, "code"))) {
                userId = st.authCodes.remove(Json.str(b, "code"));
                if (userId == null) throw oauth(400, "invalid_grant", "The code is unknown or already used");
                session = Json.str(b, "sso_session_id");
                if (session == null || !userId.equals(st.sessions.get(session))) {
                    session = st.id("sso") + "." + st.randomCode(12);
                    st.sessions.put(session, userId);
                }
            } else {
                String[] signedIn = signIn(st, b);
                userId = signedIn[0];
                session = signedIn[1];
            }
            Store.Account a = st.accountOf(userId);
            // An unsupported kind of account gets no tokens: status 303 tells the identity SDK so (RasSessionManager).
            if (a.email().equals(Store.UNSUPPORTED_EMAIL)) return Json.of("statusCode", 303, "user_id", a.email());
            JsonArray idTokens = new JsonArray();
            idTokens.add(Json.of("id_token.direct", st.issue(userId, "id", Store.ACCESS_TTL)));
            JsonObject out = Json.of("access_token", st.issue(userId, "identity", Store.ACCESS_TTL), "access_token_type", "Bearer",
                "token_type", "Bearer", "access_token_ttl", String.valueOf(Store.ACCESS_TTL), "expires_in", Store.ACCESS_TTL,
                "sso_session_id", session, "sso_session_ttl", String.valueOf(Store.REFRESH_TTL),
                "session_number", String.valueOf(st.sessions.size()), "scope", Json.str(b, "scope"),
                "user_id", a.email(), "tmobileid", userId, "uuid", userId, "firstName", a.firstName(),
                "refresh_token", st.issue(userId, "identity_refresh", Store.REFRESH_TTL));
            out.add("id_tokens", idTokens);
            return out;
        });

        // Identity SDK, profile (API_GET_PROFILE): POST, authorization = device token, body {trans_id, access_token, user_id}.
        s.route("POST", "ras/v3/profile", true, c -> {
            requireDat(st, c);
            JsonObject b = c.json();
            String userId = st.verify(Json.str(b, "access_token"), "identity");
            if (userId == null) throw oauth(401, "invalid_token", "Identity token invalid, expired or revoked");
            Store.Account a = st.accountOf(userId);
            return Json.of("firstName", a.firstName(), "lastName", a.lastName(), "user_id", a.email());
        });

        // Profile SDK, change password (API_UPDATE_PASSWORD): authorization = device token; body {params, sessionInfo
        // {iamToken, sessionId}, payload {transactionId, email, ..., password {oldPassword, newPassword}}}; both passwords
        // enciphered for this server's DH key of the device the token was issued to (decrypt below).
        s.route("POST", "ras/v3/password", true, c -> {
            requireDat(st, c);
            JsonObject b = c.json();
            JsonObject info = Json.obj(b, "sessionInfo");
            JsonObject payload = Json.obj(b, "payload");
            String userId = info == null ? null : st.verify(Json.str(info, "iamToken"), "identity");
            String session = info == null ? null : Json.str(info, "sessionId");
            if (userId == null || session == null || !userId.equals(st.sessions.get(session)))
                return passwordAnswer(false, "400", "invalid_iam_session");
            JsonObject pw = payload == null ? null : Json.obj(payload, "password");
            String device = st.deviceOf(c.authorization);
            String oldPw = pw == null ? null : decrypt(st, device, Json.str(pw, "oldPassword", "currentPassword"));
            String newPw = pw == null ? null : decrypt(st, device, Json.str(pw, "newPassword", "password"));
            if (oldPw == null || newPw == null) return passwordAnswer(false, "400", "The passwords could not be decrypted");
            Store.Account a = st.accountOf(userId);
            if (st.checkCredentials(a.email(), oldPw) == null) return passwordAnswer(false, "400", "The current password is wrong");
            if (blank(newPw)) return passwordAnswer(false, "400", "A new password is required");
            st.changePassword(a, newPw);
            return passwordAnswer(true, "200", "password updated");
        });

        // Identity SDK, logout (API_LOGOUT): authorization = access token; ends the session and revokes every token of its user.
        s.route("POST", "ras/v3/logout", true, c -> {
            JsonObject b = c.body.length == 0 ? new JsonObject() : c.json();
            String session = Json.str(b, "sso_session_id");
            String userId = session == null ? null : st.sessions.get(session);
            if (userId == null && c.authorization != null) {
                userId = st.verify(c.authorization, "identity");
                if (userId == null) userId = st.verify(c.authorization, "access");
            }
            if (userId == null) return Json.of("isSignedOut", false);
            st.revokeAll(userId);
            return Json.of("isSignedOut", true);
        });
    }

    /** Credentials (user_id + password) open a new session; else a live sso_session_id names the user. [userId, session]. */
    private static String[] signIn(Store st, JsonObject b) {
        String session = Json.str(b, "sso_session_id");
        if (!blank(Json.str(b, "password"))) {
            Store.Account a = st.checkCredentials(Json.str(b, "user_id", "username", "email"), Json.str(b, "password"));
            if (a == null) throw oauth(401, "invalid_credentials", "The user name or password is wrong");
            session = st.id("sso") + "." + st.randomCode(12);
            st.sessions.put(session, a.userId());
            return new String[] {a.userId(), session};
        }
        String userId = session == null ? null : st.sessions.get(session);
        if (userId == null) throw oauth(401, "invalid_session", "No signed-in session; a user name and password are required");
        return new String[] {userId, session};
    }

    /**
     * Deciphers what a registered device enciphered for this server, as the identity SDK enciphers (its DAT device
     * attributes, its passwords): key = first 32 bytes of the DH secret of this server's private key for the device and
     * the device key (base64 of its unsigned Y), IV = the next 16, AES/CBC/PKCS7 (PKCS5 in the JDK's name), base64. Null
     * when the device is not registered or the text does not decipher.
     */
    private static String decrypt(Store st, String devicePk, String base64) {
        KeyPair kp = devicePk == null ? null : st.deviceKeys.get(devicePk);
        if (kp == null || base64 == null) return null;
        try {
            DHParameterSpec group = ((DHPublicKey) kp.getPublic()).getParams();
            BigInteger y = new BigInteger(1, Base64.getDecoder().decode(devicePk));
            KeyAgreement ka = KeyAgreement.getInstance("DH");
            ka.init(kp.getPrivate());
            ka.doPhase(KeyFactory.getInstance("DH").generatePublic(new DHPublicKeySpec(y, group.getP(), group.getG())), true);
            byte[] secret = ka.generateSecret();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(secret, 32), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(secret, 32, 48)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static JsonObject datError(String code) {
        throw new ApiError(400, 17901, code, code);
    }

    private static JsonObject passwordAnswer(boolean ok, String code, String message) {
        JsonObject out = Json.of("status", ok, "responseData", message);
        if (!ok) out.add("errorObject", Json.of("code", code, "message", message));
        out.addProperty("errorMessage", ok ? null : message);
        return out;
    }

    private static void requireDat(Store st, BackendServer.Call c) {
        if (st.verify(c.authorization, "dat") == null) throw oauth(401, "invalid_dat", "A valid device token is required");
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static ApiError oauth(int status, String error, String description) {
        // errorCodes carry the authentication domain code (17906 = access denied) for the platform error models;
        // the description is what the sign-in form shows, so it carries no OAuth error name.
        return new ApiError(status, 17906, description);
    }
}
