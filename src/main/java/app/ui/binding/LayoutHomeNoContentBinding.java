/*
 * Binds a home no-content layout that exposes only its RelativeLayout root, since no child views
 * are bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeNoContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutHomeNoContentBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeNoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeNoContentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the RelativeLayout root that bind
        // casts.
        View root = inflater.inflate(R.layout.layout_home_no_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeNoContentBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only guard; the NonNull
        // annotation is not enforced at runtime, so a null root would otherwise pass the cast and
        // reach the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutHomeNoContentBinding((RelativeLayout) rootView);
    }
}
