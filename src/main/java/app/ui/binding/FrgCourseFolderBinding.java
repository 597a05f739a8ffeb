/*
 * Binds the frg_course_folder layout, a RelativeLayout root holding a ListView and a
 * LoadingLayout. The inflate overloads build the tree, and bind resolves both children by id,
 * throwing with the missing view's resource name when either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;

public final class FrgCourseFolderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView listInform;

    @NonNull
    public final LoadingLayout loadingLayout;

    private FrgCourseFolderBinding(@NonNull RelativeLayout rootView, @NonNull ListView listInform,
            @NonNull LoadingLayout loadingLayout) {
        this.rootView = rootView;
        this.listInform = listInform;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgCourseFolderBinding bind(@NonNull View rootView) {
        int id;
        // inform_listview is checked first, so when both views are missing the message names that
        // one.
        missingId: {
            id = R.id.inform_listview;
            ListView listInform = ViewBindings.findChildViewById(rootView, id);
            if (listInform == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so another root type throws ClassCastException
            // after both lookups succeed.
            return new FrgCourseFolderBinding((RelativeLayout) rootView, listInform, loadingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrgCourseFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgCourseFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params. attachToParent true then
        // adds the root through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.frg_course_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
