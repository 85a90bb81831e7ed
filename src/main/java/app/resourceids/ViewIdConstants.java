/*
 * Exposes four view resource ids as compile-time int constants. The first three are consecutive
 * values, and the fourth lies well apart from them.
 */
package app.resourceids;

/**
 * View resource ids.
 */
@SuppressWarnings("ALL")
public final class ViewIdConstants {
    /**
     * Each constant is inlined into the classes that read it, so changing any of these values
     * requires recompiling those classes.
     */
    public static final int firstViewId = 2131362292;
    public static final int secondViewId = 2131362293;
    public static final int thirdViewId = 2131362294;
    public static final int fourthViewId = 2131364140;
}
