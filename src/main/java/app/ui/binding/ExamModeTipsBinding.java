/*
 * Wraps the FrameLayout root of the exam_mode_tips layout, with no child views bound. bind only
 * checks and casts the root. The inflate methods create the layout detached, add it to a parent on
 * request, and then bind it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

/**
 * 考试模式提示 ViewBinding
 */
public final class ExamModeTipsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final FrameLayout rootFrame;

    private ExamModeTipsBinding(@NonNull FrameLayout rootView) {
        this.rootFrame = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static ExamModeTipsBinding bind(@NonNull View rootView) {
        // The explicit check is needed because there are no child lookups that would otherwise
        // touch rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ExamModeTipsBinding((FrameLayout) rootView);
    }

    @NonNull
    public static ExamModeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ExamModeTipsBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is never attached here; parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.exam_mode_tips, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
