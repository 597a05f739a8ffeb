/*
 * Binds the btn_good_questions_exercise_reset layout, a FrameLayout root containing one ImageView.
 * inflate builds the tree detached, adds it to the parent when attachToParent is true, and then
 * calls bind. With a single required child, bind needs no labeled block. It looks up the image,
 * throws with the resource name if it is absent, and otherwise wraps the root and image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/**
 * Binding for the {@code R.layout.btn_good_questions_exercise_reset} layout resource.
 */
public final class ExerciseResetButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivReset;

    private ExerciseResetButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivReset) {
        this.rootView = rootView;
        this.ivReset = ivReset;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseResetButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseResetButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters from the parent without
        // attaching it yet.
        View root = inflater.inflate(R.layout.btn_good_questions_exercise_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExerciseResetButtonBinding bind(@NonNull View rootView) {
        // If this lookup fails, the resource name in the exception tells which layout id is
        // missing from the inflated tree.
        int id = R.id.iv_reset;
        ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
        if (ivReset == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout; any other type throws ClassCastException.
        return new ExerciseResetButtonBinding((FrameLayout) rootView, ivReset);
    }
}
