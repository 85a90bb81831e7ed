package resources;

/** The layouts of the web sign-up and fallback web login screens. */
public final class Layouts {
    public static final int signUpWebView = R.layout.activity_sign_up_web_view;
    public static final int fallbackLoginWebView = R.layout.activity_fallback_login_web_view;

    private Layouts() {
    }
}
