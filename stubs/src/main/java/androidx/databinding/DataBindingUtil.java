/* Stand-in for AndroidX databinding-runtime's DataBindingUtil: inflates and binds layouts through the
   DataBinderMapperImpl of this package (when the build provides one), and finds a view's binding. */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loads the generated mapper by reflection once and remembers a failure as null. Unlike AndroidX,
 * bind returns null instead of throwing when the root's tag is not a String or no mapper loaded.
 */
public class DataBindingUtil {
    private static DataBinderMapper sMapper;
    private static boolean sMapperLoaded;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (!sMapperLoaded) {
            sMapperLoaded = true;
            try {
                sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                sMapper = null;
            }
        }
        return sMapper;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tagObj = root.getTag();
        DataBinderMapper mapper = mapper();
        if (!(tagObj instanceof String) || mapper == null) {
            return null;
        }
        int layoutId = mapper.getLayoutId((String) tagObj);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return (T) mapper.getDataBinder(null, root, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        T existing = getBinding(root);
        DataBinderMapper mapper = mapper();
        if (existing != null || mapper == null) {
            return existing;
        }
        @SuppressWarnings("unchecked")
        T created = (T) mapper.getDataBinder(null, root, layoutId);
        return created;
    }
}
