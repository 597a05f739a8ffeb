/* Stand-in for AndroidX databinding-runtime's ViewDataBinding: the base of data-binding classes; it is a
   ViewBinding over its root view, registered so that DataBindingUtil finds it from that view. */
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind = true;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        if (root != null) {
            synchronized (BINDINGS) {
                BINDINGS.put(root, this);
            }
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (BINDINGS) {
            return BINDINGS.get(view);
        }
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Runs the bindings now instead of before the next frame. */
    public void executePendingBindings() {
        if (mPendingRebind || hasPendingBindings()) {
            mPendingRebind = false;
            executeBindings();
        }
    }

    protected void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

}
