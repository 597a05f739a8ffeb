/* Stand-in for AndroidX databinding-runtime's DataBinderMapper: makes the binding class for a layout id; the
   build's DataBinderMapperImpl (in this package) extends it. */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);

    public abstract int getLayoutId(String tag);
}
