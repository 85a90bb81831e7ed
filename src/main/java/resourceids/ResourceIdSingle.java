package resourceids;

/**
 * Holds a single resource id
 */
public final class ResourceIdSingle {
    /**
     * Compile-time constant, so callers inline its value and must be recompiled when it changes.
     */
    public final static int resourceId = 2130969847;
}
