/*
 * Wraps a layout whose root is a LinearLayout containing one TextView with the id
 * home_course_find_course_view. Both inflate methods lead to bind, which looks the text view up
 * among the root's descendants and pairs it with the root, or throws when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

public final class CourseEmptyLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView findCourseView;

    private CourseEmptyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView findCourseView) {
        this.rootView = rootView;
        this.findCourseView = findCourseView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here. When attachToParent is true the root is added
        // afterwards, which needs a non-null parent, and bind always receives the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.sc_course_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseEmptyLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.home_course_find_course_view;
            TextView findCourseView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (findCourseView == null) {
                break missingId;
            }

            // The cast assumes rootView is this layout's LinearLayout root; any other view type
            // fails with ClassCastException.
            return new CourseEmptyLayoutBinding((LinearLayout) rootView, findCourseView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
