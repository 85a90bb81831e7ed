/*
 * Creates a ViewModel by running the initializer registered for exactly the requested class. It
 * throws IllegalArgumentException when none matches.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

class InitializerFactory(vararg initializers: Initializer<*>) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // The loop never stops early, so with duplicate registrations every matching lambda runs
        // and the last result wins.
        initializers.forEach {
            if (it.clazz == modelClass) {
                viewModel = (it.initializer(extras) as? T)
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
