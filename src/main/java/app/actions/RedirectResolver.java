package app.actions;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;

public final class RedirectResolver {
  public static RedirectResolver instance;

  public String redirectUri = null;

  /**
   * Synchronized, so concurrent first calls build only one instance.
   */
  public static synchronized RedirectResolver getInstance() {
    if (instance == null) {
      instance = new RedirectResolver();
    }
    return instance;
  }

  // The first resolved value is cached and returned for every later call.
  public final String resolveRedirectUri(String navurl) {
    LinkedHashMap<String, String> values = new LinkedHashMap<>();
    String query = "";

    if (redirectUri != null) {
      return redirectUri;
    }

    try {
      URL url = new URL(navurl);
      query = url.getQuery();
      if (query == null) {
        // No query returns an empty string without caching it, so a later call parses again.
        return "";
      }
    } catch (MalformedURLException e) {
      // On a malformed URL the query stays empty, no pairs parse, and the localhost fallback is
      // cached.
      AsdkLog.e(e);
    }

    String[] pairs = query.split("&");
    for (String pair : pairs) {
      int idx = pair.indexOf("=");
      try {
        // Pairs without '=' are skipped; for a repeated key, the last value wins.
        if (idx != -1) {
          String key = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
          // Values are percent-decoded as UTF-8, so redirect_uri=a%2Fb yields a/b.
          String value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8");
          values.put(key, value);
        }
      } catch (UnsupportedEncodingException e) {
        AsdkLog.e(e);
      }
    }

    // Falls back to localhost when the query carries no redirect_uri.
    redirectUri = "https://localhost";
    if (values.containsKey("redirect_uri")) {
      redirectUri = values.get("redirect_uri");
    }

    return redirectUri;
  }
}
