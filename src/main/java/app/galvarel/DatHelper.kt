package app.galvarel

import android.content.Context
import com.valsaro.datsdk.BaseDatSdk

/**
 * The land DAT (type 1): fetched, registered and cached by [BaseDatSdk] under the key that DatSdkAgentOldImpl
 * clears with the other DATs.
 */
class DatHelper(context: Context?, environment: String?, clientId: String?, transId: String?) :
    BaseDatSdk(context, environment, clientId, transId) {

    override fun getDatType(): Int = 1

    override fun getDatPrefKey(): String = "com.valsaro.datsdk_dat_token"
}
