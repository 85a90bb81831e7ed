/*
 * Processor subclass with no added behavior, exposed as one shared INSTANCE.
 */
package app.galvarel;

import com.valsaro.commonssdk.Processor;

public final class DefaultProcessor extends Processor {
    /** Shared instance. */
    public static final DefaultProcessor INSTANCE = new DefaultProcessor();
}
