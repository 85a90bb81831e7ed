/*
 * Exposes three layout resource ids from the imported R class as constants. They are assigned
 * once, in a static initializer, when the class first loads.
 */
package com.valsaro.profilesdk;

import com.valsaro.syncuptag.R;

public final class LayoutIds {
    public static final int pushBioLayoutId;
    public static final int pushPinLayoutId;
    public static final int profileWebViewLayoutId;

    static {
        pushBioLayoutId = R.layout.activity_push_bio;
        pushPinLayoutId = R.layout.activity_push_pin;
        profileWebViewLayoutId = R.layout.activity_profile_webview;
    }
}
