/*
 * Hands out one shared DoubleCheckedProvider through Provider.provide, creating it on first use.
 */
package app.actions;

/**
 * Lazily created shared instance, guarded by double-checked locking.
 */
public final class DoubleCheckedProvider implements ActionsProvider {

    public static final Provider provider = new Provider();

    public static volatile ActionsProvider instance = null;

    public static final class Provider {
        public final ActionsProvider provide() {
            // Reading the volatile field once into a local skips the lock after the instance
            // exists. The second check under the lock stops two threads from both creating an
            // instance.
            ActionsProvider ref = instance;
            if (ref == null) {
                synchronized (this) {
                    ref = instance;
                    if (ref == null) {
                        ref = new DoubleCheckedProvider();
                        instance = ref;
                    }
                }
            }
            return ref;
        }
    }

}
