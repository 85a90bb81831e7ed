/*
 * Holds two fixed int ids assigned in a static initializer; other classes read them from this
 * class at run time instead of inlining them.
 */
package com.valsaro.commonssdk;

public final class ResourceIdsG {
    public static final int firstResourceId;
    public static final int secondResourceId;

    static {
        // Android resource ids
        firstResourceId = 2131951824;
        secondResourceId = 2131951825;
    }
}
