/*
 * Lambda-compatible callback for integer state changes; onTimeout defaults to doing nothing, and
 * isActive defaults to false.
 */
package app.core

@InternalUse
fun interface LifecycleCallback {

    fun onStateChanged(state: Int)

    /**
     * Default implementation is a no-op.
     */
    fun onTimeout(@SuppressWarnings("unused") startId: Long) {
    }

    fun isActive(): Boolean {
        return false
    }
}
