/*
 * Binds the weekly-test header layout, a ConstraintLayout holding three text views: an apply
 * button, a plain label and a time text. Inflation feeds into bind, which fetches btn_apply, tv1
 * and tv_time in that order. It builds the binding only when all three are present; otherwise the
 * NullPointerException names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class WeeklyTestTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView though bound from R.id.btn_apply, so only TextView members are available
     * without a cast.
     */
    @NonNull
    public final TextView applyButton;

    /**
     * Bound from R.id.tv1.
     */
    @NonNull
    public final TextView text1;

    /**
     * Bound from R.id.tv_time.
     */
    @NonNull
    public final TextView timeText;

    private WeeklyTestTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyButton,
            @NonNull TextView text1, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.text1 = text1;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyTestTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyTestTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; when attachToParent is true, a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.layout_weekly_test_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyTestTopBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Any failed lookup breaks out to the error path with id left at that lookup, for example
        // R.id.tv1 when btn_apply exists but tv1 does not.
        missingId: {
            id = R.id.btn_apply;
            TextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Cast to ConstraintLayout happens last and throws ClassCastException if the layout
            // root has another type.
            return new WeeklyTestTopBinding((ConstraintLayout) rootView, applyButton, text1,
                    timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
