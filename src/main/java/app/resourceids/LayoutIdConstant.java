/*
 * Exposes one layout resource id as a compile-time int constant.
 */
package app.resourceids;

/**
 * Layout resource id.
 */
@SuppressWarnings("ALL")
public final class LayoutIdConstant {
    /**
     * A static final int is inlined into each class that reads it, so changing this value requires
     * recompiling those classes.
     */
    public static final int layoutId = 2131558768;
}
