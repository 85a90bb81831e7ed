package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Pairs a ViewModel class with the lambda that builds it from the creation extras.
 */
class Initializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
