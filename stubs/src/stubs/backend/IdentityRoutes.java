// Stands in for the sign-in side of the app's backend: the platform OAuth token endpoint and the identity SDK's device-token, auth-code, token, profile and logout calls.
package stubs.backend;

import com.google.gson.JsonObject;
import java.util.Map;

/** Checks credentials against the accounts held, hands out signed tokens, refuses bad ones. */
final class IdentityRoutes {
    private IdentityRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;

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

        // Identity SDK, device access token (API_DAT_TOKEN): the body describes the device; answer key Device_Details.
        s.route("POST", "dat/v2/token", true, c -> {
            c.tree();
            return Json.of("Device_Details", st.issue("device", "dat", Store.REFRESH_TTL));
        });

        // Identity SDK, auth code (API_AUTH_CODE): header authorization = device token; body user_id + password, or a live sso_session_id.
        s.route("POST", "ras/v3/code", true, c -> {
            requireDat(st, c);
            JsonObject b = c.json();
            String userId;
            String session = Json.str(b, "sso_session_id");
            if (!blank(Json.str(b, "password"))) {
                Store.Account a = st.checkCredentials(Json.str(b, "user_id", "username", "email"), Json.str(b, "password"));
                if (a == null) throw oauth(401, "invalid_credentials", "The user name or password is wrong");
                userId = a.userId();
                session = st.id("sso") + "." + st.randomCode(12);
                st.sessions.put(session, userId);
            } else {
                userId = session == null ? null : st.sessions.get(session);
                if (userId == null) throw oauth(401, "invalid_session", "No signed-in session; a user name and password are required");
            }
            String code = st.randomCode(24);
            st.authCodes.put(code, userId);
            Store.Account a = st.accountOf(userId);
            return Json.of("code", code, "user_id", a.email(), "sso_session_id", session,
                "sso_session_ttl", String.valueOf(Store.REFRESH_TTL), "session_number", String.valueOf(st.sessions.size()));
        });

        // Identity SDK, token (API_TOKEN): a one-time code from ras/v3/code becomes identity tokens.
        s.route("POST", "ras/v3/token", true, c -> {
            requireDat(st, c);
            JsonObject b = c.json();
            String userId = st.authCodes.remove(String.valueOf(Json.str(b, "code")));
            if (userId == null) throw oauth(400, "invalid_grant", "The code is unknown or already used");
            JsonObject idTokens = Json.of("id_token.direct", st.issue(userId, "id", Store.ACCESS_TTL));
            JsonObject out = Json.of("access_token", st.issue(userId, "identity", Store.ACCESS_TTL), "access_token_type", "Bearer",
                "token_type", "Bearer", "access_token_ttl", Store.ACCESS_TTL, "expires_in", Store.ACCESS_TTL,
                "user_id", st.accountOf(userId).email(), "tmobileid", userId);
            out.add("id_tokens", idTokens);
            return out;
        });

        // Identity SDK, profile (API_GET_PROFILE): bearer identity token.
        s.route("GET", "ras/v3/profile", true, c -> {
            String userId = st.verify(c.authorization, "identity");
            if (userId == null) throw oauth(401, "invalid_token", "Identity token invalid, expired or revoked");
            Store.Account a = st.accountOf(userId);
            return Json.of("user_id", userId, "email", a.email(), "firstname", a.firstName(), "lastname", a.lastName());
        });

        // Identity SDK, logout (API_LOGOUT): ends the session and revokes every token of its user.
        s.route("POST", "ras/v3/logout", true, c -> {
            JsonObject b = c.body.length == 0 ? new JsonObject() : c.json();
            String session = Json.str(b, "sso_session_id");
            String userId = session == null ? null : st.sessions.get(session);
            if (userId == null && c.authorization != null) {
                userId = st.verify(c.authorization, "identity");
                if (userId == null) userId = st.verify(c.authorization, "access");
            }
            if (userId == null) throw oauth(401, "invalid_session", "No such session");
            st.revokeAll(userId);
            return Json.of("isSignedOut", true, "user_id", st.accountOf(userId).email());
        });
    }

    private static void requireDat(Store st, BackendServer.Call c) {
        if (st.verify(c.authorization, "dat") == null) throw oauth(401, "invalid_dat", "A valid device token is required");
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static ApiError oauth(int status, String error, String description) {
        // errorCodes carry the authentication domain code (17906 = access denied) for the platform error models.
        return new ApiError(status, 17906, error + ": " + description);
    }
}
