/*
 * Binds the course_horizontal_video_definition_layout, whose RelativeLayout root holds three text
 * views for high, low and normal definition. inflate creates the tree detached, optionally adds it
 * to a parent, and hands it to bind. bind exposes the root twice, once as the private rootView
 * behind getRoot and once as the public courseHorizontalLayout field. It then finds the three text
 * views in order and throws for the first one absent. All five fields are non-null once
 * construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/**
 * Binding for the {@code R.layout.course_horizontal_video_definition_layout} layout resource.
 */
public final class CourseHorizontalDefinitionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Always the same object as rootView. Code that holds this field and code that calls getRoot
     * hold one view.
     */
    @NonNull
    public final RelativeLayout courseHorizontalLayout;

    @NonNull
    public final TextView courseHorizontalHighDefinitionView;

    @NonNull
    public final TextView courseHorizontalLowDefinitionView;

    @NonNull
    public final TextView courseHorizontalNormalDefinitionView;

    private CourseHorizontalDefinitionBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout courseHorizontalLayout,
            @NonNull TextView courseHorizontalHighDefinitionView,
            @NonNull TextView courseHorizontalLowDefinitionView,
            @NonNull TextView courseHorizontalNormalDefinitionView) {
        this.rootView = rootView;
        this.courseHorizontalLayout = courseHorizontalLayout;
        this.courseHorizontalHighDefinitionView = courseHorizontalHighDefinitionView;
        this.courseHorizontalLowDefinitionView = courseHorizontalLowDefinitionView;
        this.courseHorizontalNormalDefinitionView = courseHorizontalNormalDefinitionView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseHorizontalDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseHorizontalDefinitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view, so the method gets the layout root back rather than
        // the parent it was given.
        View root = inflater.inflate(R.layout.course_horizontal_video_definition_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseHorizontalDefinitionBinding bind(@NonNull View rootView) {
        int id;
        // The root cast comes before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException before a missing-id error could be raised.
        missingId: {
            // The root view itself is also exposed as a field.
            RelativeLayout courseHorizontalLayout = (RelativeLayout) rootView;

            // Only the three text views are searched for. The layout root needs no lookup because
            // it is the view passed in.
            id = R.id.course_horizontal_high_definition_view;
            TextView courseHorizontalHighDefinitionView = ViewBindings.findChildViewById(rootView, id);
            if (courseHorizontalHighDefinitionView == null) {
                break missingId;
            }

            id = R.id.course_horizontal_low_definition_view;
            TextView courseHorizontalLowDefinitionView = ViewBindings.findChildViewById(rootView, id);
            if (courseHorizontalLowDefinitionView == null) {
                break missingId;
            }

            id = R.id.course_horizontal_normal_definition_view;
            TextView courseHorizontalNormalDefinitionView = ViewBindings.findChildViewById(rootView, id);
            if (courseHorizontalNormalDefinitionView == null) {
                break missingId;
            }

            // rootView is passed as both the root and courseHorizontalLayout, which makes the two
            // fields identical.
            return new CourseHorizontalDefinitionBinding((RelativeLayout) rootView,
                    courseHorizontalLayout, courseHorizontalHighDefinitionView,
                    courseHorizontalLowDefinitionView, courseHorizontalNormalDefinitionView);
        }
        // Reached only through a break. id names whichever of the three text-view ids was tried
        // last, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
