package com.valsaro.profilesdk;

import com.valsaro.syncuptag.R;

/**
 * String ids of the change-password screen, taken from the app's R once when the class is loaded. The view model
 * sends a message as its id in text (PASSWORD_UPDATED, PASSWORD_MISMATCH, PASSWORD_SAME_AS_OLD); the screen compares
 * it with result_title, field_error_message and form_error_message, which are the same ids.
 */
public final class ProfileMessages {
    public static final int try_again;
    public static final int field_error_message;
    public static final int form_error_message;
    public static final int alert_button_label;
    public static final int result_title;
    public static final int no_network_title;
    public static final int no_network_description;
    public static final int PASSWORD_UPDATED;
    public static final int PASSWORD_MISMATCH;
    public static final int PASSWORD_SAME_AS_OLD;

    static {
        try_again = R.string.profile_try_again;
        field_error_message = R.string.profile_field_error_message;
        form_error_message = R.string.profile_form_error_message;
        alert_button_label = R.string.profile_alert_button_label;
        result_title = R.string.profile_result_title;
        no_network_title = R.string.profile_no_network_title;
        no_network_description = R.string.profile_no_network_description;
        PASSWORD_UPDATED = result_title;
        PASSWORD_MISMATCH = field_error_message;
        PASSWORD_SAME_AS_OLD = form_error_message;
    }
}
