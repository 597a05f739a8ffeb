package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import providers.ViewModelProviderDefault

/**
 * Creates `ViewModels` via the given [factory] and retains them in the given [store].
 * @param store the store that retains the `ViewModels`
 * @param factory a `Factory` which will be used to instantiate new `ViewModels`
 * @param extras the default extras to pass to [ViewModel]
 */
class ViewModelStoreProvider (
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {

    /**
     * Creates `ViewModelStoreProvider`, which will create `ViewModels` via the given
     * [factory] and retain them in the [owner]'s [ViewModelStore].
     * @param owner      a `ViewModelStoreOwner` whose [ViewModelStore] will be used to
     * retain `ViewModels`
     * @param factory    a `Factory` which will be used to instantiate
     * new `ViewModels`
     * @param extras     a [CreationExtras] to say what arguments to be passed
     * to [ViewModel] constructor
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras) : this(
        owner.viewModelStore,
        factory,
        extras
    )

    /**
     * Returns the ViewModel stored under key, and creates and stores a new one only when that
     * entry is missing or of another class.
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = ViewModelProviderDefault.getDefaultKey(modelClass)): T {
        val viewModel = store[key]
        // isInstance is false for null, so the non-null assertion below cannot fail.
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        val mutableExtras = MutableCreationExtras(extras)
        // The store key is handed to the factory through the extras under ViewModelKey.
        mutableExtras[ViewModelProviderDefault.ViewModelKey] = key
        val model = create(factory, modelClass, mutableExtras)
        // An entry of another class under the same key is replaced by the new model.
        store.put(key, model)
        return model
    }
}
