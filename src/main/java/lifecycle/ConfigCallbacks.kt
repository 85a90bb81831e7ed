package lifecycle

import android.content.res.Configuration

// Every callback is optional and does nothing unless overridden.
interface ConfigListener {
    fun onInit() { }
    /**
     * newConfig holds the full new configuration, not only the changed fields.
     */
    fun onConfigurationChanged(newConfig: Configuration) { }
}
