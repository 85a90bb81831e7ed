/*
 * Holds one fixed int id, assigned once in a static initializer when the class loads.
 */
package com.valsaro.commonssdk;

public final class ResourceIdsC {
    public static final int resourceId;

    static {
        // Android resource id
        resourceId = 2131099708;
    }
}
