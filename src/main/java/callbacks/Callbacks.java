package callbacks;

public final class Callbacks {

    /**
     * Static access only; the private constructor blocks instances.
     */
    private Callbacks() {}

    /**
     * Returns ManualSessionControl.INSTANCE itself, read anew on each call.
     */
    public static final JsonCallback getCallback() {
        return ManualSessionControl.INSTANCE;
    }
}
