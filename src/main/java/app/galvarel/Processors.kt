package app.galvarel

import com.valsaro.commonssdk.Processor

/**
 * The queue the DAT operations run on: its own single worker, apart from the sign-in (RAS)
 * operations' SharedProcessor, so a sign-in operation waiting for a DAT never waits behind itself.
 */
object Processors {
    val datProcessor: Processor = object : Processor() {}
}
