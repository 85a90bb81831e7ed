package resources;

/** The view and menu-item ids of the web sign-up and fallback web login screens, under the names their activities use. */
public final class Ids {
    public static final int webView = R.id.webView;
    public static final int toolbar = R.id.toolbar;
    public static final int progressBar = R.id.progressBar;
    public static final int loadingBar = R.id.loadingBar;
    public static final int closeButton = R.id.close_button;
    public static final int close = R.id.close_button;

    private Ids() {
    }
}
