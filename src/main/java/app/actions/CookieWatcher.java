package app.actions;

import android.webkit.CookieManager;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Watches the web view's cookies for the web view host: each check compares the cookies now set
 * for a url on that host with those seen at the previous check and tells the listener which were
 * added (or changed) and which were removed.
 */
public final class CookieWatcher {

    public interface CookieListener {
        void onCookieRemoved(String name);

        void onCookieAdded(String name, String value);
    }

    public final String host;
    public final CookieListener listener;
    /**
     * The cookies seen at the last check, by name.
     */
    public final HashMap<String, String> cookies = new HashMap<>();

    public CookieWatcher(String host, CookieListener listener) {
        this.host = host;
        this.listener = listener;
    }

    /**
     * Urls on other hosts are skipped, so pages outside the web flow leave the known cookies as they are.
     */
    public final void checkCookies(String url) {
        if (url == null || (host != null && !host.isEmpty() && !url.contains(host))) {
            return;
        }
        HashMap<String, String> current = new HashMap<>();
        String header = CookieManager.getInstance().getCookie(url);
        if (header != null) {
            for (String part : header.split(";")) {
                String cookie = part.trim();
                if (cookie.isEmpty()) {
                    continue;
                }
                int idx = cookie.indexOf('=');
                current.put(idx < 0 ? cookie : cookie.substring(0, idx), idx < 0 ? "" : cookie.substring(idx + 1));
            }
        }
        Iterator<Map.Entry<String, String>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            String name = it.next().getKey();
            if (!current.containsKey(name)) {
                it.remove();
                listener.onCookieRemoved(name);
            }
        }
        for (Map.Entry<String, String> entry : current.entrySet()) {
            String old = cookies.put(entry.getKey(), entry.getValue());
            if (old == null || !old.equals(entry.getValue())) {
                listener.onCookieAdded(entry.getKey(), entry.getValue());
            }
        }
        AsdkLog.v("CookieWatcher: " + cookies.size() + " cookies for " + host);
    }
}
