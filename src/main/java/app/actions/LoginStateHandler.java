/*
 * Reads the WebView cookies for a host, after dropping expired ones. A session cookie switches the
 * shared login state to LOGGED_IN, and every cookie is copied into a name-to-value map. State is
 * only ever raised here; nothing sets it back to logged out.
 */
package app.actions;

import android.content.Context;
import android.webkit.CookieManager;

import com.valsaro.commonssdk.models.LoginState;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class LoginStateHandler {
  public final Context context;
  /**
   * Cookie name to value; it is never cleared, so repeated initState calls overwrite entries with
   * the same name and keep the rest.
   */
  public final HashMap cookies;
  public final RunTimeVariables runTimeVariables;

  public LoginStateHandler(Context context) {
    this.cookies = new HashMap();
    this.context = context;
    this.runTimeVariables = RunTimeVariables.getInstance();
  }

  public final void initState(String url) {
    AsdkLog.v("LoginStateHandler: initState");

    try {
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.removeExpiredCookie();

      String cookies = cookieManager.getCookie("https://" + url);

      AsdkLog.v("cookie = " + (cookies == null ? "null" : "[hidden]"));

      if (cookies != null) {
        // A session cookie means the user is already signed in.
        if (sessionCookiePattern.matcher(cookies).matches()) {
          AsdkLog.v("Got AUTHENTICATION cookie, change to LOGGED_IN");
          this.runTimeVariables.setLogin(LoginState.LOGGED_IN);
        }

        String[] parts = cookies.split(";");
        int count = parts.length;

        for(int i = 0; i < count; ++i) {
          String cookie = parts[i];

          // Drops the spaces that follow each semicolon separator, so that names match their
          // stored keys.
          while(cookie.startsWith(" ")) {
            cookie = cookie.substring(1);
          }

          String[] nv = cookie.split("=");
          // A cookie without '=' is stored with an empty value; for example, "x" maps x to "".
          this.cookies.put(nv[0], nv.length > 1 ? nv[1] : "");
        }
      }
    } catch (Exception e) {
      // Any failure is only logged; the map and the login state keep whatever was set before it.
      AsdkLog.e("LoginStateHandler: initState " + e);
    }

  }

  /**
   * matches() with .* on both sides means the name may appear anywhere in the cookie string.
   */
  public static final Pattern sessionCookiePattern = Pattern.compile(".*IAM_SESSION_ID.*");
}
