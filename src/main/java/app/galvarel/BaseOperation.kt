/*
 * Supplies a default chain step whose execute returns Success without reading or changing opData;
 * subclasses override it with their own work.
 */
package app.galvarel

import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import java.io.IOException

abstract class BaseOperation : ChainStep() {

    @kotlin.jvm.Throws(ASDKException::class, IOException::class)
    override fun execute(opData: HashMap<String, Any>): ResultStatus {
        return ResultStatus.Success
    }

}
