/*
 * Binds one course row for the home screen to ten typed child views, mostly text fields for course
 * details and prices. inflate loads the row layout, and bind resolves the ten children in a fixed
 * order. bind stops at the first absent child and throws with its resource name. IDs come from two
 * generated resource classes, so the reported id may come from either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;

/** Binding for excellent course item in home (`item_home_frg_excellent_course`). */
public final class ExcellentCourseItemBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;
    /**
     * Typed as a plain View, so any view class under the divider ID is accepted.
     */
    @NonNull public final View divider;
    @NonNull public final TextView courseNameText;
    @NonNull public final TextView saleTimeText;
    @NonNull public final LinearLayout titlePanel;
    @NonNull public final TextView labelText;
    @NonNull public final TextView priceNewText;
    @NonNull public final TextView priceOldText;
    @NonNull public final TextView teacherNameText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView personsText;

    private ExcellentCourseItemBinding(
            @NonNull RelativeLayout root,
            @NonNull View divider,
            @NonNull TextView courseNameText,
            @NonNull TextView saleTimeText,
            @NonNull LinearLayout titlePanel,
            @NonNull TextView labelText,
            @NonNull TextView priceNewText,
            @NonNull TextView priceOldText,
            @NonNull TextView teacherNameText,
            @NonNull TextView timeText,
            @NonNull TextView personsText
    ) {
        // Only bind calls this, after every lookup succeeded, so no argument is null.
        this.root = root;
        this.divider = divider;
        this.courseNameText = courseNameText;
        this.saleTimeText = saleTimeText;
        this.titlePanel = titlePanel;
        this.labelText = labelText;
        this.priceNewText = priceNewText;
        this.priceOldText = priceOldText;
        this.teacherNameText = teacherNameText;
        this.timeText = timeText;
        this.personsText = personsText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExcellentCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExcellentCourseItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies only layout params; a true attachToParent also needs a non-null
        // parent for addView.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_home_frg_excellent_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExcellentCourseItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so after a break it names the failed view. For
        // example, if the label text is missing, the first four lookups succeed, the fifth breaks,
        // and the message uses the name for tv_home_excellent_course_lable.
        missingId: {
            // Looked up from a different generated R class than the other nine IDs, which all use
            // the fully qualified app R.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.home_frg_item_excellent_course_name;
            TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
            if (courseNameText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.on_sale_time;
            TextView saleTimeText = ViewBindings.findChildViewById(rootView, id);
            if (saleTimeText == null) {
                break missingId;
            }

            // A LinearLayout container; its own children are not bound here, only the panel
            // itself.
            id = com.android.tiku.fireman.R.id.title_panel;
            LinearLayout titlePanel = ViewBindings.findChildViewById(rootView, id);
            if (titlePanel == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_home_excellent_course_lable;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_home_excellent_course_price_new;
            TextView priceNewText = ViewBindings.findChildViewById(rootView, id);
            if (priceNewText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_home_excellent_course_price_old;
            TextView priceOldText = ViewBindings.findChildViewById(rootView, id);
            if (priceOldText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_home_excellent_course_teacher_name;
            TextView teacherNameText = ViewBindings.findChildViewById(rootView, id);
            if (teacherNameText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_home_excellent_course_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // This is the last lookup, so its ID is reported only when the nine before it were
            // found.
            id = com.android.tiku.fireman.R.id.tv_home_excellent_idoneityPersons;
            TextView personsText = ViewBindings.findChildViewById(rootView, id);
            if (personsText == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded; the root cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ExcellentCourseItemBinding(
                    (RelativeLayout) rootView,
                    divider,
                    courseNameText,
                    saleTimeText,
                    titlePanel,
                    labelText,
                    priceNewText,
                    priceOldText,
                    teacherNameText,
                    timeText,
                    personsText
            );
        }
        // getResourceName yields the package:type/entry form, so the message says which layout
        // child is absent; it throws Resources.NotFoundException if the id has no name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
