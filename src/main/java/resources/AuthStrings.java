/*
 * Maps each sign-in text and message to its string resource id, so callers reach them through
 * these fields; the private constructor keeps the class from being instantiated.
 */
package resources;

/** The texts of the sign-in form (NALActivity) and the messages its view model posts. */
public final class AuthStrings {
    public static final int nal_title_default = R.string.nal_title_default;
    public static final int nal_subtitle_default = R.string.nal_subtitle_default;
    public static final int nal_subtitle_custom = R.string.nal_subtitle_custom;
    public static final int nal_switch_user = R.string.nal_switch_user;
    /**
     * From here on the field names drop the nal_ prefix that the resource names keep, and the
     * lockout and no-lock fields are upper-case.
     */
    public static final int no_network = R.string.nal_no_network;
    public static final int invalid_credentials = R.string.nal_invalid_credentials;
    public static final int invalid_credentials_rnr = R.string.nal_invalid_credentials_rnr;
    public static final int login_alert = R.string.nal_login_alert;
    public static final int FACE_ID_LOCKOUT = R.string.nal_face_lockout;
    public static final int FINGERPRINT_LOCKOUT = R.string.nal_fingerprint_lockout;
    public static final int NO_LOCK_MESSAGE = R.string.nal_no_device_lock;

    private AuthStrings() {
    }
}
