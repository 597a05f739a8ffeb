/*
 * Binds the weekly-test fragment layout, whose ConstraintLayout root has no bound children.
 * inflate builds the root detached and adds it to the parent only when attachToParent is true;
 * bind just null-checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class WeeklyTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private WeeklyTestBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.fragment_weekly_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyTestBinding bind(@NonNull View rootView) {
        // With no child IDs to report, a null root is named by its parameter instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new WeeklyTestBinding((ConstraintLayout) rootView);
    }
}
