package webflow;

/**
 * The web sign-up's shared record of the page it tracks and the last result that page gave (the JSON the
 * sign-up client received on the redirect), reset before each new sign-up page is loaded.
 */
public final class AuthRepository {

    /** Created lazily by the callers under the class lock. */
    public static AuthRepository instance;

    /** The last result of the tracked page; null until it answers. */
    public String result;

    /** The sign-up page being tracked. */
    public String trackedUrl;

    public static synchronized AuthRepository getInstance() {
        if (instance == null) {
            instance = new AuthRepository();
        }
        return instance;
    }

    public void track(String url) {
        this.trackedUrl = url;
    }
}
