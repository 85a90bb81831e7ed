/*
 * Names a view: idStr gives its resource entry name. pageName uses the hosting fragment's current
 * navigation label, then falls back to its tag, else returns null.
 */
package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController

fun View.idStr(): String {
    return resources.getResourceEntryName(id)
}

fun View.pageName(): CharSequence? {
    return try {
        val fragment = FragmentManager.findFragment<Fragment>(this)
        try {
            fragment.findNavController().currentDestination?.label
        } catch (e: Exception) {
            fragment.tag
        }
    } catch (e: Exception) {
        null
    }
}
