/*
 * Holds per-call identifiers together with the DAT preferences for the environment and client,
 * plus shared runtime config flags.
 */
package app.galvarel

import com.valsaro.commonssdk.models.ConfigService
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.datsdk.dat.utils.DATPreferences

data class RunTimeData(
    val clientId: String,
    val environment: String,
    val transId: String,
    val datPrefs: DATPreferences,
    val sdkVersion: String,
) {
    /**
     * Looks up DATPreferences by environment and client and fixes sdkVersion to a built-in string.
     */
    constructor(clientId: String, environment: String, transId: String):
            this(
                clientId,
                environment,
                transId,
                DATPreferences.getInstance(environment, clientId),
                "1.0.50.1"
            )

    /**
     * Declared in the class body, so it is not part of the data class's equals, hashCode, copy or
     * toString.
     */
    val runTimeVariables = RunTimeVariables.getInstance()

    fun isBioRegistered(): Boolean = runTimeVariables.isBioRegistered()

    /**
     * Read again from config on every access.
     */
    val isMultiCarrierTokenEnabled: Boolean get() = runTimeVariables.configServiceEnabled(
        ConfigService.MULTI_CARRIER_TOKEN
    )
}
