package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import providers.ViewModelProviderDefault

/**
 * A [ViewModelProvider.Factory] that creates [ViewModel]s with the given [Initializer]s.
 *
 * @param initializers the initializers assigned to this factory
 */
class InitializerFactory(
    private vararg val initializers: Initializer<*>
) : ViewModelProvider.Factory {

    /**
     * Every request is passed to ViewModelProviderDefault along with all initializers given at
     * construction, after converting the Java class to a KClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return ViewModelProviderDefault.create(modelClass.kotlin, extras, *initializers)
    }
}
