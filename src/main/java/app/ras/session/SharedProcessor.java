/*
 * Holds one process-wide Processor instance in INSTANCE for shared use.
 */
package app.ras.session;

import com.valsaro.commonssdk.Processor;

public final class SharedProcessor
        extends Processor {
    public static final SharedProcessor INSTANCE = new SharedProcessor();
}
