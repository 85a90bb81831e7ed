package com.valsaro.profilesdk;

import com.valsaro.syncuptag.R;

/**
 * View ids the profile screens look up, taken from the app's R once when the class is loaded.
 */
public final class ProfileIds {
    public static final int current_password_input;
    public static final int new_password_input;
    public static final int confirm_password_input;
    public static final int webview;

    static {
        current_password_input = R.id.current_password_input;
        new_password_input = R.id.new_password_input;
        confirm_password_input = R.id.confirm_password_input;
        webview = R.id.profile_webview;
    }
}
