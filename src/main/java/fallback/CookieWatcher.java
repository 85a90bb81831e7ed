package fallback;

import android.webkit.CookieManager;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import java.util.HashMap;

/**
 * Watches the cookies the fallback login page sets: at each page start and end it reads the cookies the web view
 * holds for the url, keeps them by name and tells the listener when they changed.
 */
public final class CookieWatcher {

    public interface Listener {
        void onUpdate();

        void onReset();
    }

    public final Listener listener;

    /** The cookies seen at the last read, by name. */
    public final HashMap<String, String> knownCookies = new HashMap<>();

    /** The url cookies were last read for; removals are written for it. */
    public String lastUrl;

    public CookieWatcher(Listener listener) {
        this.listener = listener;
    }

    public final void dumpCookies(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        lastUrl = url;
        HashMap<String, String> current = new HashMap<>();
        String header = CookieManager.getInstance().getCookie(url);
        if (header != null) {
            for (String part : header.split(";")) {
                String cookie = part.trim();
                if (!cookie.isEmpty()) {
                    int idx = cookie.indexOf('=');
                    current.put(idx < 0 ? cookie : cookie.substring(0, idx), idx < 0 ? "" : cookie.substring(idx + 1));
                }
            }
        }
        for (String name : current.keySet()) {
            AsdkLog.v("cookie " + name);
        }
        if (!current.equals(knownCookies)) {
            knownCookies.clear();
            knownCookies.putAll(current);
            listener.onUpdate();
        }
    }

    /** Expires the cookie in the web view; the caller empties the map. */
    public final void forgetCookies(String name) {
        if (lastUrl != null) {
            CookieManager.getInstance().setCookie(lastUrl, name + "=; Max-Age=0");
        }
    }
}
