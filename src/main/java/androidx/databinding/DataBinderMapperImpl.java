package androidx.databinding;

import android.view.View;

import com.android.tiku.fireman.R;
import com.lorlanex.android.baseModule.databinding.ActivityBaseSingleFragmentBinding;

/**
 * The app's data-binding registry (what the data-binding compiler writes for the app's layouts):
 * for each data-binding layout, the binding class that binds it. A layout without an entry has no
 * data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_base_single_fragment) {
            return ActivityBaseSingleFragmentBinding.bind(view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_base_single_fragment_0".equals(tag)) {
            return R.layout.activity_base_single_fragment;
        }
        return 0;
    }
}
