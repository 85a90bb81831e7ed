/*
 * Exposes one string resource id as a compile-time int constant.
 */
package app.resourceids;

/**
 * String resource id.
 */
@SuppressWarnings("ALL")
public final class StringIdConstant {
    /**
     * A static final int is inlined into each class that reads it, so changing this value requires
     * recompiling those classes.
     */
    public static final int stringId = 2131952869;
}
