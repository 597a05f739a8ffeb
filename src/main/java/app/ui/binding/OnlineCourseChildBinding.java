/*
 * Binds the child row of an online-course list: a LinearLayout holding an arrow icon, two dividers
 * and two TextViews. inflate builds R.layout.item_online_course_child, optionally adds it to a
 * parent, and passes the new view to bind. bind looks up the five children in a fixed order and
 * returns a binding only when all of them exist. Otherwise it throws, naming the first id it could
 * not find.
 */
package app.ui.binding;

import com.android.tiku.fireman.R;

public final class OnlineCourseChildBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconArrow;

    /**
     * One of two separate divider views. bind requires both ids, so the layout must keep both even
     * if only one is shown.
     */
    @androidx.annotation.NonNull
    public final android.view.View menuDivider;

    /**
     * Required by bind like menuDivider. If it is removed from the layout, bind throws naming
     * menu_divider_bold.
     */
    @androidx.annotation.NonNull
    public final android.view.View menuDividerBold;

    @androidx.annotation.NonNull
    public final android.widget.TextView ttxText;

    @androidx.annotation.NonNull
    public final android.widget.TextView ttxTime;

    private OnlineCourseChildBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull android.widget.ImageView iconArrow, @androidx.annotation.NonNull android.view.View menuDivider, @androidx.annotation.NonNull android.view.View menuDividerBold, @androidx.annotation.NonNull android.widget.TextView ttxText, @androidx.annotation.NonNull android.widget.TextView ttxTime) {
        this.rootView = rootView;
        this.iconArrow = iconArrow;
        this.menuDivider = menuDivider;
        this.menuDividerBold = menuDividerBold;
        this.ttxText = ttxText;
        this.ttxTime = ttxTime;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static OnlineCourseChildBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Returns an unattached root, so the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static OnlineCourseChildBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attach stays false so this returns the new view for bind rather than parent; parent
        // still supplies layout params.
        android.view.View root = inflater.inflate(R.layout.item_online_course_child, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static OnlineCourseChildBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        // The lookup order is icon_arrow, menu_divider, menu_divider_bold, ttx_text, ttx_time.
        // With ttx_text and ttx_time both missing, only ttx_text appears in the error.
        missingId: {
            id = R.id.icon_arrow;
            // The result is cast to ImageView on assignment, so a view of another class under
            // icon_arrow throws ClassCastException instead.
            android.widget.ImageView iconArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.menu_divider;
            android.view.View menuDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuDivider == null) {
                break missingId;
            }

            id = R.id.menu_divider_bold;
            android.view.View menuDividerBold = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuDividerBold == null) {
                break missingId;
            }

            id = R.id.ttx_text;
            android.widget.TextView ttxText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ttxText == null) {
                break missingId;
            }

            id = R.id.ttx_time;
            android.widget.TextView ttxTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ttxTime == null) {
                break missingId;
            }

            // A root other than LinearLayout passes every lookup and fails only here, with
            // ClassCastException.
            return new OnlineCourseChildBinding((android.widget.LinearLayout) rootView, iconArrow, menuDivider, menuDividerBold, ttxText, ttxTime);
        }
        // Reached only through a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
