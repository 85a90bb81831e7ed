// Stands in for the identity server's profile web page (PROFILE_WEBVIEW, web/profile) that the profile SDK's
// ProfileWebViewActivity opens in a web view with the signed-in user's identity token.
package stubs.backend;

import java.nio.charset.StandardCharsets;

/** The page shows the account the identity token names; a missing, expired or revoked token gets a sign-in notice. */
final class ProfileRoutes {
    private ProfileRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("GET", "web/profile", true, c -> {
            String userId = st.verify(c.q("token"), "identity");
            if (userId == null) return page("<h1>Profile</h1><p>Your session has ended. Please sign in again.</p>", 401);
            Store.Account a = st.accountOf(userId);
            return page("<h1>Profile</h1><p>" + esc(a.firstName()) + " " + esc(a.lastName()) + "</p><p>" + esc(a.email())
                + "</p>", 200);
        });
    }

    private static BackendServer.Reply page(String body, int status) {
        String html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>";
        return new BackendServer.Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
