/*
 * Returns the result given at construction for every Boolean input, whatever its value.
 */
package bas.auth;

import io.reactivex.functions.Function;

import result.OperationResult;

/**
 * Maps any incoming value to the given result.
 */
public final class ConstantResultMapper implements Function {
    public final OperationResult result;

    public ConstantResultMapper(OperationResult result) {
        this.result = result;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Any input that is not a Boolean fails this cast with ClassCastException.
        Boolean isDeviceBiometricRegistered = (Boolean) o;
        return result;
    }
}
