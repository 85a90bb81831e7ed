/*
 * Holds one fixed int id, assigned once in a static initializer at class load.
 */
package com.valsaro.commonssdk;

public final class ResourceIdsF {
    public static final int resourceId;

    static {
        // Android resource id
        resourceId = 2131558820;
    }
}
