package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Adds an initializer for [VM].
 */
inline fun <reified VM : ViewModel> FactoryBuilder.addInitializer(
    noinline initializer: (CreationExtras) -> VM
) {
    // The reified VM supplies the KClass, so callers write only the lambda; this resolves to the
    // member overload.
    addInitializer(VM::class, initializer)
}

/**
 * Creates a [ViewModelProvider.Factory] from the initializers added in [builder].
 */
fun viewModelFactory(builder: FactoryBuilder.() -> Unit): ViewModelProvider.Factory {
    val factory = FactoryBuilder().apply(builder)
    return factory.build()
}
