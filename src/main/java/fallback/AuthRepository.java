package fallback;

/**
 * The fallback web login's shared record of the page it tracks and the last result that page gave (the redirect
 * url the login client received), reset before each new login page is loaded.
 */
public final class AuthRepository {

    /** Created lazily by the callers under the class lock. */
    public static AuthRepository instance;

    /** The last result of the tracked page; null until it answers. */
    public String lastResult;

    /** The login page being tracked. */
    public String trackedUrl;

    public static synchronized AuthRepository current() {
        if (instance == null) {
            instance = new AuthRepository();
        }
        return instance;
    }

    public void trackUrl(String url) {
        this.trackedUrl = url;
    }
}
