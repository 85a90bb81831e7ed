// Stands in for the identity server's web pages that the sign-in SDK opens in a web view: the web login page
// (API_WEBVIEW_CODE / API_WEBVIEW_TOKEN, web/login) of the fallback web login, the same page with flow=forgotpassword
// (the forgot-password page) and the sign-up page (web/signup).
package stubs.backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Each page is a plain form. Its answer goes back the OAuth way: a redirect to the request's redirect_uri carrying
 * a one-time code (redeemable at ras/v3/token), or for response_type=token the identity tokens and the uuid, with the sign-in
 * session; "Cancel" redirects with error=access_denied. Wrong credentials or a taken e-mail show the form again.
 * The forgot-password page sets a new password for an account held and signs it in.
 * The redirect is an HTML refresh, which the web view follows like a Location header.
 */
final class WebLoginRoutes {
    private WebLoginRoutes() {}

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("GET", "web/login", true, c -> forgotPassword(c.query)
            ? resetForm(c.query, null) : form("web/login", c.query, null, false));
        s.route("POST", "web/login", true, c -> {
            Map<String, String> f = c.form();
            if (f.containsKey("cancel")) return cancelled(f);
            if (forgotPassword(f)) {
                Store.Account a = st.accounts.get(f.getOrDefault("login_hint", "").trim().toLowerCase());
                if (a == null) return resetForm(f, "No account has this e-mail address");
                if (f.getOrDefault("password", "").length() < 8) return resetForm(f, "The new password needs 8 characters or more");
                st.changePassword(a, f.get("password"));
                return signedIn(st, st.accounts.get(a.email()), f);
            }
            Store.Account a = st.checkCredentials(f.get("login_hint"), f.get("password"));
            if (a == null) return form("web/login", f, "The user name or password is wrong", false);
            return signedIn(st, a, f);
        });

        s.route("GET", "web/signup", true, c -> form("web/signup", c.query, null, true));
        s.route("POST", "web/signup", true, c -> {
            Map<String, String> f = c.form();
            if (f.containsKey("cancel")) return cancelled(f);
            String email = f.getOrDefault("login_hint", "").trim().toLowerCase();
            String password = f.getOrDefault("password", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.length() < 8) {
                return form("web/signup", f, "An e-mail address and a password of 8 characters or more are required", true);
            }
            if (st.accounts.containsKey(email)) return form("web/signup", f, "An account with this e-mail already exists", true);
            Store.Account a = new Store.Account(st.id("user"), email, password, f.getOrDefault("first_name", ""),
                f.getOrDefault("last_name", ""));
            st.accounts.put(email, a);
            return signedIn(st, a, f);
        });
    }

    /** A new sign-in session for the account, answered as a code or (response_type=token) as tokens. */
    private static BackendServer.Reply signedIn(Store st, Store.Account a, Map<String, String> f) {
        String session = st.id("sso") + "." + st.randomCode(12);
        st.sessions.put(session, a.userId());
        StringBuilder answer = new StringBuilder();
        if ("token".equals(f.get("response_type"))) {
            answer.append("access_token=").append(enc(st.issue(a.userId(), "identity", Store.ACCESS_TTL)))
                .append("&token_type=Bearer&expires_in=").append(Store.ACCESS_TTL)
                .append("&id_token=").append(enc(st.issue(a.userId(), "id", Store.ACCESS_TTL)))
                .append("&uuid=").append(enc(a.userId())); // as ras/v3/token's answer carries it
        } else {
            String code = st.randomCode(24);
            st.authCodes.put(code, a.userId());
            answer.append("code=").append(code);
        }
        answer.append("&sso_session_id=").append(enc(session)).append("&sso_session_ttl=").append(Store.REFRESH_TTL);
        return redirect(f, answer.toString());
    }

    private static BackendServer.Reply cancelled(Map<String, String> f) {
        return redirect(f, "error=access_denied&error_description=" + enc("The user cancelled"));
    }

    private static BackendServer.Reply redirect(Map<String, String> f, String query) {
        String uri = f.get("redirect_uri");
        if (uri == null || uri.isBlank()) return page("<p>redirect_uri is missing</p>", 400);
        String target = uri + (uri.contains("?") ? "&" : "?") + query;
        return page("<meta http-equiv=\"refresh\" content=\"0;url=" + esc(target) + "\"><a href=\"" + esc(target)
            + "\">Continue</a>", 200);
    }

    private static boolean forgotPassword(Map<String, String> params) {
        return "forgotpassword".equals(params.get("flow"));
    }

    /** The forgot-password page: the account's e-mail and its new password. */
    private static BackendServer.Reply resetForm(Map<String, String> params, String error) {
        BackendServer.Reply page = form("web/login", params, error, false);
        String html = new String(page.body(), StandardCharsets.UTF_8).replace("<h1>Sign in</h1>", "<h1>Reset your password</h1>")
            .replace("placeholder=\"Password\"", "placeholder=\"New password\"").replace(">Sign in</button>", ">Reset password</button>");
        return new BackendServer.Reply(page.status(), page.contentType(), html.getBytes(StandardCharsets.UTF_8));
    }

    /** The page's form; the request's OAuth parameters ride along as hidden fields. */
    private static BackendServer.Reply form(String action, Map<String, String> params, String error, boolean signUp) {
        if (params.get("redirect_uri") == null) return page("<p>redirect_uri is missing</p>", 400);
        StringBuilder b = new StringBuilder("<h1>").append(signUp ? "Create your account" : "Sign in").append("</h1>");
        if (error != null) b.append("<p class=\"error\">").append(esc(error)).append("</p>");
        b.append("<form method=\"post\" action=\"/").append(action).append("\">");
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("login_hint") && !e.getKey().equals("password") && !e.getKey().endsWith("_name")) {
                b.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\">");
            }
        }
        b.append("<input name=\"login_hint\" type=\"email\" placeholder=\"E-mail\" value=\"").append(esc(params.getOrDefault("login_hint", ""))).append("\">");
        if (signUp) {
            b.append("<input name=\"first_name\" placeholder=\"First name\"><input name=\"last_name\" placeholder=\"Last name\">");
        }
        b.append("<input name=\"password\" type=\"password\" placeholder=\"Password\">")
            .append("<button type=\"submit\">").append(signUp ? "Create account" : "Sign in").append("</button>")
            .append("<button type=\"submit\" name=\"cancel\" value=\"1\">Cancel</button></form>");
        return page(b.toString(), 200);
    }

    private static BackendServer.Reply page(String body, int status) {
        String html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>";
        return new BackendServer.Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
