package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Creates a [ViewModel] with [factory], falling back to the older `create` overloads
 * when the factory doesn't implement the newer ones.
 * @param factory a `Factory` which will be used to instantiate new `ViewModels`
 * @param modelClass the `ViewModel` class of which to create instances
 * @param extras the default extras to pass to [ViewModel]
 * @return a newly created ViewModel
 */
fun <VM : ViewModel> create(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<VM>,
    extras: CreationExtras
): VM {
    // A factory built against an older interface may lack the newer overloads. Each
    // AbstractMethodError falls back first to the Java-class overload with extras, then to the one
    // without extras.
    return try {
        factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass.java)
        }
    }
}
