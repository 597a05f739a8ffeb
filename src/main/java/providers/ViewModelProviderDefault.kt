package providers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.Initializer
import app.viewmodel.InitializerFactory
import kotlin.reflect.KClass

/**
 * The default keys and creation paths shared by the app's ViewModel providers and factories.
 */
object ViewModelProviderDefault {
    private const val DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey"

    /** Key under which the store key of the requested ViewModel is handed to the factory. */
    object ViewModelKey : CreationExtras.Key<String>

    fun <T : ViewModel> getDefaultKey(modelClass: KClass<T>): String {
        val name = requireNotNull(canonicalName(modelClass)) { "Local and anonymous classes can not be ViewModels" }
        return "$DEFAULT_KEY:$name"
    }

    fun createInitializerFactory(initializers: Collection<Initializer<*>>): ViewModelProvider.Factory =
        InitializerFactory(*initializers.toTypedArray())

    /** Creates the ViewModel with the first initializer registered for [modelClass]. */
    fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras, vararg initializers: Initializer<*>): T {
        @Suppress("UNCHECKED_CAST")
        val viewModel = initializers.firstOrNull { it.clazz == modelClass }?.initializer?.invoke(extras) as T?
        return requireNotNull(viewModel) { "No initializer set for given class ${canonicalName(modelClass)}" }
    }
}

/** The class's canonical name, or null for local and anonymous classes. */
fun canonicalName(clazz: KClass<*>): String? = clazz.java.canonicalName
