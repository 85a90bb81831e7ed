/*
 * Static helpers that read device identity from TelephonyManager when carrier privileges or
 * network readiness allow it, build an EAP identity from an IMSI, and hand out increasing sequence
 * numbers.
 */
package app.galvarel;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import java.util.concurrent.atomic.AtomicInteger;

public final class DeviceIdentifiers {

    public static final AtomicInteger sequenceCounter = new AtomicInteger();

    /**
     * Thread-safe; the counter starts at zero, so the first call returns 1.
     */
    public static int nextSequence() {
        return sequenceCounter.incrementAndGet();
    }

    /**
     * Returns an empty string when neither condition holds or when the IMEI is null.
     */
    public static String getDeviceImei(final Context context) {
        String imei = "";
        if (DeviceInfo.hasCarrierPrivileges(context) || DeviceInfo.isNetworkReady()) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getImei();
        }

        return imei != null
                ? imei
                : "";
    }

    /**
     * Unlike getDeviceImei, a null subscriber id from TelephonyManager is returned as is.
     */
    public static String getSubscriberImsi(final Context context) {
        String subscriberId = "";

        if (DeviceInfo.hasCarrierPrivileges(context) || DeviceInfo.isNetworkReady()) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            subscriberId = telephonyManager.getSubscriberId();
            AsdkLog.d("IMSI present: " + (subscriberId != null));
        }
        return subscriberId;
    }

    public static String buildEapIdentity(final String imsi) {
        String Realm = null;
        if (imsi != null && imsi.length() >= 6) {

            String mnc = imsi.substring(3, 6); // [4],[5],[6]
            String mcc = imsi.substring(0, 3); // [1],[2],[3]
            Realm = String.format("nai.epc.mnc%s.mcc%s.3gppnetwork.org", mnc, mcc);
        }
        String eapAuthId = "0" + imsi + "@" + Realm;
        AsdkLog.d("imsiEap realm: " + Realm);

        return eapAuthId;
    }

    /**
     * Returns "" when access is not allowed, but passes a null line number through unchanged.
     */
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";
        context.getPackageManager();

        if (DeviceInfo.hasCarrierPrivileges(context) || DeviceInfo.isNetworkReady()) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phoneNumber = telephonyManager.getLine1Number();
            AsdkLog.d("Line1Number present: " + (phoneNumber != null));
        }
        return phoneNumber;
    }

}
