/*
 * Collects one ViewModel initializer per class and turns them into a factory; build reads the map
 * as it stands, so every addInitializer call must come first.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelFactoryDsl
import kotlin.reflect.KClass
import providers.ViewModelProviderDefault
import providers.canonicalName

@ViewModelFactoryDsl
class FactoryBuilder {

    private val initializers = mutableMapOf<KClass<*>, Initializer<*>>()

    fun <T: ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // A second initializer for the same class fails require with an IllegalArgumentException
        // naming that class.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${canonicalName(clazz)}."
        }
        initializers[clazz] = Initializer(clazz, initializer)
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelProviderDefault.createInitializerFactory(initializers.values)
    }
}
