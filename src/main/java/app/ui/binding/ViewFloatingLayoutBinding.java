/*
 * Binds the floating layout and exposes its RelativeLayout root both through getRoot and as the
 * public content field. No child lookup happens, so bind needs only a non-null RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class ViewFloatingLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, taken from the root itself in bind rather than from a
     * child view.
     */
    @NonNull
    public final RelativeLayout content;

    private ViewFloatingLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; when attachToParent is true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.view_floating_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatingLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // content is the root cast again, so changes made through content and through getRoot act
        // on one view.
        RelativeLayout content = (RelativeLayout) rootView;
        return new ViewFloatingLayoutBinding((RelativeLayout) rootView, content);
    }
}
