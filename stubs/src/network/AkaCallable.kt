// Stand-in for the SIM carrier-token client (the EAP-AKA exchange with the carrier's token service): it needs a
// SIM and carrier privileges, which this machine has not. It answers as a device without them does.
package network

import android.content.Context
import asdkcore.ASDKExceptionFactory
import carriermodel.CarrierTokenInfo
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.networkhandler.operations.NetworkCallable

class AkaCallable(val context: Context) : NetworkCallable<ArrayList<CarrierTokenInfo>>() {
    override fun call(): ArrayList<CarrierTokenInfo> =
        throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NO_CARRIER_PRIVILEGES)
}
