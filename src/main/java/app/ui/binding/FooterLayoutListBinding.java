/*
 * Binds a list-footer layout whose root is itself a ListFooterLoadingView with no child views to
 * look up, so bind only checks for null and casts. inflate builds the view detached and adds it to
 * the parent only when attachToParent is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.ListFooterLoadingView;

public final class FooterLayoutListBinding implements ViewBinding {
    @NonNull
    private final ListFooterLoadingView rootView;

    private FooterLayoutListBinding(@NonNull ListFooterLoadingView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ListFooterLoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterLayoutListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.footer_layout_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterLayoutListBinding bind(@NonNull View rootView) {
        // With no children to search there is no ID to report, so a null root is reported by
        // parameter name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view must be a ListFooterLoadingView, or the cast throws ClassCastException.
        return new FooterLayoutListBinding((ListFooterLoadingView) rootView);
    }
}
