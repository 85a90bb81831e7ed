/*
 * Holds three fixed int ids set in a static initializer, so callers read them at run time rather
 * than inlining them.
 */
package com.valsaro.commonssdk;

public final class ResourceIdsD {
    public static final int firstResourceId;
    public static final int secondResourceId;
    public static final int thirdResourceId;

    static {
        // Android resource ids
        firstResourceId = 2131231081;
        secondResourceId = 2131231256;
        thirdResourceId = 2131231257;
    }
}
