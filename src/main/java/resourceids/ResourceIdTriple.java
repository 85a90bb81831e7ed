/*
 * Holds three consecutive int resource ids as compile-time constants, which Java inlines into the
 * code that uses them.
 */
package resourceids;

/**
 * Holds three resource ids
 */
public final class ResourceIdTriple {

    public final static int resourceIdFirst = 2131166274;
    public final static int resourceIdSecond = 2131166275;
    public final static int resourceIdThird = 2131166276;
}
