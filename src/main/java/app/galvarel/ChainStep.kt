/*
 * Abstract step holding optional previous and next step references and an optional event sink,
 * executing over a shared mutable map.
 */
package app.galvarel

import com.valsaro.datsdk.kiss.ResultStatus
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import java.io.IOException

abstract class ChainStep(var previous: ChainStep? = null, var next: ChainStep? = null) {

    /**
     * Runtime subclass's simple name.
     */
    val name: String = this.javaClass.simpleName

    var sink: DatEventBus? = null

    @Throws(ASDKException::class, IOException::class)
    abstract fun execute(opData: HashMap<String, Any>): ResultStatus
}
