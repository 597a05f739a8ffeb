/* Stand-in for AndroidX lifecycle-viewmodel's ViewModelProvider: one ViewModel per class (or key) per owner,
   made by a Factory (by default the no-argument constructor, or (Application) for AndroidViewModel-style classes). */
package androidx.lifecycle;

import android.app.Application;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelProvider {
    private static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    public interface Factory {
        default <T extends ViewModel> T create(Class<T> modelClass) {
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires "
                    + "`CreationExtras` to be passed into `create` method.");
        }

        default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return create(modelClass);
        }

        default <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
            return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
        }
    }

    /** Base of factories that are told when an existing ViewModel is handed out again. */
    public static class OnRequeryFactory {
        public void onRequery(ViewModel viewModel) {
        }
    }

    public static class NewInstanceFactory implements Factory {
        private static NewInstanceFactory instance;

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
                // Private constructors are made reachable here; AndroidX calls the constructor as
                // is, so a private one fails there with RuntimeException.
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    public static class AndroidViewModelFactory extends NewInstanceFactory {
        private final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (application != null) {
                try {
                    // Tried for any class, and non-public constructors too; AndroidX tries the
                    // (Application) constructor only for AndroidViewModel subclasses and only when
                    // public.
                    java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor(Application.class);
                    constructor.setAccessible(true);
                    return constructor.newInstance(application);
                } catch (NoSuchMethodException ignored) {
                    // Falls back to the no-argument constructor.
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner.getViewModelStore(), defaultFactory(owner));
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /**
     * Picks the factory by owner type; AndroidX instead takes the owner's default factory when it
     * supplies one, as its activities and fragments do, else NewInstanceFactory.
     */
    private static Factory defaultFactory(ViewModelStoreOwner owner) {
        Application application = null;
        if (owner instanceof android.app.Activity) {
            application = ((android.app.Activity) owner).getApplication();
        } else if (owner instanceof androidx.fragment.app.Fragment
                && ((androidx.fragment.app.Fragment) owner).getActivity() != null) {
            application = ((androidx.fragment.app.Fragment) owner).getActivity().getApplication();
        }
        return new AndroidViewModelFactory(application);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return get(DEFAULT_KEY + ":" + canonicalName, modelClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel viewModel = store.get(key);
        if (modelClass.isInstance(viewModel)) {
            if (factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) factory).onRequery(viewModel);
            }
            return (T) viewModel;
        }
        T created = factory.create(modelClass, CreationExtras.Empty.INSTANCE);
        store.put(key, created);
        return created;
    }
}
