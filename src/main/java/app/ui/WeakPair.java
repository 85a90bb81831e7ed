/*
 * Pair whose two slots weakly reference the given objects, so either may be collected.
 */
package app.ui;

import android.util.Pair;

import java.lang.ref.WeakReference;

public class WeakPair<T> extends Pair<WeakReference<T>, WeakReference<T>> {
    public WeakPair(T first, T second) {
        super(new WeakReference(first), new WeakReference(second));
    }
}
