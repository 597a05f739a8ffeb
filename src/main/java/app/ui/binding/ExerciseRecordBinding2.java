/*
 * Wraps the ConstraintLayout root of the activity_exercise_record layout, with no child views
 * bound. bind checks the root for null and casts it. inflateAttached inflates detached, adds the
 * root to a parent on request, and binds it; inflate is the same call with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;

/**
 * 練習記錄 ViewBinding
 */
public final class ExerciseRecordBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    private ExerciseRecordBinding2(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ExerciseRecordBinding2 bind(@NonNull View rootView) {
        // The explicit check is needed because, with no child lookups, nothing else would touch
        // rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ExerciseRecordBinding2((ConstraintLayout) rootView);
    }

    @NonNull
    public static ExerciseRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ExerciseRecordBinding2 inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_exercise_record, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
