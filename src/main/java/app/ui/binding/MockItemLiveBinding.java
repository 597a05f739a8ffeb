/*
 * Holds typed references to the ten child views of the mock_item_live row, rooted in a
 * ConstraintLayout: a background panel, a divider, a teacher avatar and text fields for course,
 * section, alias, time, reservations, state and teacher. The inflate overloads create the tree and
 * pass its root to bind. bind resolves every child by id in a fixed order. Either all ten are
 * found and a binding is returned, or an exception names the first one missing. Every field is
 * final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MockItemLiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bgLivePanel;

    @NonNull
    public final TextView courseName;

    /**
     * divider is typed as a plain View, so a widget of any class with id divider_line satisfies
     * the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView teacherAvatar;

    @NonNull
    public final MediumBoldTextView sectionTitle;

    @NonNull
    public final TextView aliasText;

    @NonNull
    public final TextView courseTime;

    @NonNull
    public final TextView reservationCount;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView teacherName;

    private MockItemLiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bgLivePanel, @NonNull TextView courseName,
            @NonNull View divider, @NonNull ImageView teacherAvatar,
            @NonNull MediumBoldTextView sectionTitle, @NonNull TextView aliasText,
            @NonNull TextView courseTime, @NonNull TextView reservationCount,
            @NonNull TextView stateText, @NonNull TextView teacherName) {
        this.rootView = rootView;
        this.bgLivePanel = bgLivePanel;
        this.courseName = courseName;
        this.divider = divider;
        this.teacherAvatar = teacherAvatar;
        this.sectionTitle = sectionTitle;
        this.aliasText = aliasText;
        this.courseTime = courseTime;
        this.reservationCount = reservationCount;
        this.stateText = stateText;
        this.teacherName = teacherName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. When attachToParent is true the root is added to
        // parent afterwards, and bind still receives the inflated root.
        View root = inflater.inflate(R.layout.mock_item_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockItemLiveBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run from bg_live_panel to text_teacher_name. The first null breaks out with id
        // still naming that view. So if both text_alias and text_state are absent, only text_alias
        // is reported and the later lookups are never made.
        missingId: {
            id = R.id.bg_live_panel;
            // findChildViewById searches the views beneath rootView and not rootView itself, so
            // bgLivePanel is a nested ConstraintLayout distinct from the root.
            ConstraintLayout bgLivePanel = ViewBindings.findChildViewById(rootView, id);
            if (bgLivePanel == null) {
                break missingId;
            }

            id = R.id.course_name;
            TextView courseName = ViewBindings.findChildViewById(rootView, id);
            if (courseName == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_teacher_avatar;
            ImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.section_title;
            // findChildViewById is generic, so the type check happens at this assignment. A view
            // with id section_title that is not a MediumBoldTextView throws ClassCastException
            // instead of being reported as missing.
            MediumBoldTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.text_alias;
            TextView aliasText = ViewBindings.findChildViewById(rootView, id);
            if (aliasText == null) {
                break missingId;
            }

            id = R.id.text_course_time;
            TextView courseTime = ViewBindings.findChildViewById(rootView, id);
            if (courseTime == null) {
                break missingId;
            }

            id = R.id.text_number_of_reservation;
            TextView reservationCount = ViewBindings.findChildViewById(rootView, id);
            if (reservationCount == null) {
                break missingId;
            }

            id = R.id.text_state;
            TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.text_teacher_name;
            TextView teacherName = ViewBindings.findChildViewById(rootView, id);
            if (teacherName == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here, after all ten lookups have succeeded.
            return new MockItemLiveBinding((ConstraintLayout) rootView, bgLivePanel, courseName,
                    divider, teacherAvatar, sectionTitle, aliasText, courseTime, reservationCount,
                    stateText, teacherName);
        }
        // Resources.getResourceName throws Resources.NotFoundException when the id has no resource
        // entry, and that exception would then surface instead of the one below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
