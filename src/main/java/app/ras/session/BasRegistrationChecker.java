/*
 * Reports the stored isbasregistered flag from RAS preferences, or false if it was never written.
 */
package app.ras.session;

import com.valsaro.ras.sdk.RasPrefsData;

public final class BasRegistrationChecker {
    public static boolean isBasRegistered() {
        return RasPrefsData.Companion.getPrefs().readBoolean("com.valsaro.rassdk.isbasregistered", false);
    }
}
