package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Holds a [ViewModel] class together with the function that creates it.
 * @param clazz the class associated with this creator
 * @param initializer the callback that will return the ViewModel
 */
class Initializer<T : ViewModel>(val clazz: KClass<T>, val initializer: (CreationExtras) -> T) {
    /**
     * Creates an initializer for the given Java [clazz].
     */
    constructor(clazz: Class<T>, initializer: (CreationExtras) -> T) : this(clazz.kotlin, initializer)
}
