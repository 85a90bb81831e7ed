package com.valsaro.commonssdk;

/**
 * @suppress
 */
public final class ResourceIdsE {
    /**
     * The value is set in a static block, so it is not a compile-time constant that callers copy.
     */
    public static final int resourceId;

    static {
        // Android resource id
        resourceId = 2131363558;
    }
}
