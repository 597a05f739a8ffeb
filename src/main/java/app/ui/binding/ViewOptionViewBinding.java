/*
 * Binds a layout whose root is itself an OptionView and has no child views to look up; the binding
 * just wraps that root for callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.OptionView;

import androidx.viewbinding.ViewBinding;

public final class ViewOptionViewBinding implements ViewBinding {
    @NonNull
    private final OptionView rootView;

    private ViewOptionViewBinding(@NonNull OptionView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public OptionView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is added below when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_option_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOptionViewBinding bind(@NonNull View rootView) {
        // The only check is on the root itself. A null root throws with the parameter name as the
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not an OptionView.
        return new ViewOptionViewBinding((OptionView) rootView);
    }
}
