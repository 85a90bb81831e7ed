/*
 * Describes the body of an access token request, and fills its device-state fields itself when
 * built through the short constructor.
 */
package app.ras.session

import android.os.Build
import com.valsaro.commonssdk.utils.AndroidDevice
import com.valsaro.commonssdk.utils.BasUtils
import com.valsaro.commonssdk.utils.DeviceInfo

/**
 * Holds every request parameter. The nullable entries may be left null, while client_id, device,
 * the four device flags, platform, trans_id and web_session must be given. Property names keep
 * snake_case, so a serializer that uses field names emits them unchanged.
 */
data class AccessTokenRequest(
    val access_type: String?,
    val approval_prompt: String?,
    val client_id: String,
    val device: AndroidDevice,
    val display: String?,
    val isDeviceBioCapable: String,
    val isDeviceBioEnrolled: String,
    val isDeviceBioRegistered: String,
    val isPushNotificationsEnabled: String,
    val lang: String?,
    val login_hint: String?,
    val platform: String,
    val re_auth: String?,
    val redirect_uri: String?,
    val response_selection: String?,
    val response_type: String?,
    val scope: String?,
    val sso_session_id: String?,
    val state: String?,
    val trans_id: String,
    val password: String?,
    val user_id: String?,
    val keep_me_logged_in: Boolean?,
    val web_session: Boolean
) {

    /**
     * Takes only login and session inputs and sets every OAuth field to null. The device flags are
     * read once, here, and stored as strings, so later changes to biometrics or notifications are
     * not reflected. Platform becomes, for example, "android 14" on that release.
     */
    constructor(
        clientId: String,
        device: AndroidDevice,
        ssoSessionId: String?,
        transId: String,
        password: String?,
        userId: String?,
        keepMeLoggedIn: Boolean?,
        webSession: Boolean
    ) : this(
        access_type = null,
        approval_prompt = null,
        client_id = clientId,
        device = device,
        display = null,
        isDeviceBioCapable = BasUtils.isBiometricCapable().toString(),
        isDeviceBioEnrolled = BasUtils.hasBiometricEnrolled().toString(),
        isDeviceBioRegistered = BasRegistrationChecker.isBasRegistered().toString(),
        isPushNotificationsEnabled = DeviceInfo.areNotificationsEnabled().toString(),
        lang = null,
        login_hint = null,
        platform = "android " + Build.VERSION.RELEASE,
        re_auth = null,
        redirect_uri = null,
        response_selection = null,
        response_type = null,
        scope = null,
        sso_session_id = ssoSessionId,
        state = null,
        trans_id = transId,
        password = password,
        user_id = userId,
        keep_me_logged_in = keepMeLoggedIn,
        web_session = webSession
    )
}
