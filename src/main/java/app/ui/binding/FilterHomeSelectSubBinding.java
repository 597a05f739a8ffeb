/*
 * Wraps a layout whose root is itself a ListView. bind checks the root for null and stores it
 * twice, as the private root and as the public listView, so both refer to the same view and no
 * child lookup takes place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class FilterHomeSelectSubBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    @NonNull
    public final ListView listView;

    private FilterHomeSelectSubBinding(@NonNull ListView rootView, @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterHomeSelectSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static FilterHomeSelectSubBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the inflated ListView; attaching is done
        // below.
        View root = inflater.inflate(R.layout.filter_home_select_sub, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterHomeSelectSubBinding bind(@NonNull View rootView) {
        // The only failure check here, since there are no children to find; the message is just
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException, not with the missing-view
        // message used by bindings that look up children.
        ListView listView = (ListView) rootView;
        return new FilterHomeSelectSubBinding((ListView) rootView, listView);
    }
}
