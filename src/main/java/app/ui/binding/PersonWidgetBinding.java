/*
 * Holds typed references to the scroll container, four background images, title views, shadow
 * canvases and a nested calendar binding of the activity_person_widget layout. bind tries the ids
 * in a fixed order; for layout_calendar it hands the found child to
 * CalendarWidgetLayoutBinding.bind, so that subtree's own views are bound there. Any missing id
 * throws an exception naming it. The ids are read from several packages' R classes, and lookups
 * match only by int value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.mobile.auth.R;

/**
 * 人物 Widget ViewBinding
 */
public final class PersonWidgetBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Set from the cast in bind, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final NestedScrollView container;

    @NonNull
    public final ImageView ivBg1;

    @NonNull
    public final ImageView ivBg2;

    @NonNull
    public final ImageView ivBg3;

    @NonNull
    public final ImageView ivBg4;

    /**
     * Not a view but a nested binding. It is built from the child found with layout_calendar, and
     * its own fields are the views inside that child.
     */
    @NonNull
    public final CalendarWidgetLayoutBinding calendarLayout;

    @NonNull
    public final CanvasClipConst layoutTop;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final MediumBoldTextView tvGuideTitle;

    @NonNull
    public final CanvasView viewShadowBg;

    @NonNull
    public final CanvasView viewShadowBg1;

    private PersonWidgetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView container,
            @NonNull ImageView ivBg1,
            @NonNull ImageView ivBg2,
            @NonNull ImageView ivBg3,
            @NonNull ImageView ivBg4,
            @NonNull CalendarWidgetLayoutBinding calendarLayout,
            @NonNull CanvasClipConst layoutTop,
            @NonNull TitleBar titleBar,
            @NonNull MediumBoldTextView tvGuideTitle,
            @NonNull CanvasView viewShadowBg,
            @NonNull CanvasView viewShadowBg1
    ) {
        this.rootLayout = rootView;
        this.container = container;
        this.ivBg1 = ivBg1;
        this.ivBg2 = ivBg2;
        this.ivBg3 = ivBg3;
        this.ivBg4 = ivBg4;
        this.calendarLayout = calendarLayout;
        this.layoutTop = layoutTop;
        this.titleBar = titleBar;
        this.tvGuideTitle = tvGuideTitle;
        this.viewShadowBg = viewShadowBg;
        this.viewShadowBg1 = viewShadowBg1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PersonWidgetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view.
        int id;

        // Leaving this block early means the child view with the current id is missing.
        missingId:
        {
            // The unqualified R here is the imported class from another package, while most of the
            // other ids use the app's fully qualified R.
            id = R.id.container;
            NestedScrollView container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;

            id = com.android.tiku.fireman.R.id.iv_bg1;
            ImageView ivBg1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBg1 == null) break missingId;

            id = com.android.tiku.fireman.R.id.iv_bg2;
            ImageView ivBg2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBg2 == null) break missingId;

            id = com.android.tiku.fireman.R.id.iv_bg3;
            ImageView ivBg3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBg3 == null) break missingId;

            id = com.android.tiku.fireman.R.id.iv_bg4;
            ImageView ivBg4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBg4 == null) break missingId;

            id = com.android.tiku.fireman.R.id.layout_calendar;
            // Found as a plain View because the nested binding's bind decides what type it needs.
            View calendarLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (calendarLayoutView == null) break missingId;
            // If a view inside the calendar subtree is missing, the nested bind throws its own
            // exception naming that inner id. This method's break is not taken in that case.
            CalendarWidgetLayoutBinding calendarLayout = CalendarWidgetLayoutBinding.bind(calendarLayoutView);

            // layout_top and title_bar are read from two further packages' R classes.
            id = com.tanodxyz.itext722g.R.id.layout_top;
            CanvasClipConst layoutTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) break missingId;

            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) break missingId;

            id = com.android.tiku.fireman.R.id.tv_guide_title;
            MediumBoldTextView tvGuideTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTitle == null) break missingId;

            id = com.android.tiku.fireman.R.id.view_shadow_bg;
            CanvasView viewShadowBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBg == null) break missingId;

            id = com.android.tiku.fireman.R.id.view_shadow_bg1;
            CanvasView viewShadowBg1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBg1 == null) break missingId;

            // The root cast comes only after every lookup and the nested bind succeed.
            return new PersonWidgetBinding(
                    (ConstraintLayout) rootView,
                    container, ivBg1, ivBg2, ivBg3, ivBg4, calendarLayout,
                    layoutTop, titleBar, tvGuideTitle, viewShadowBg, viewShadowBg1
            );
        }

        // Reached only through a break in this method, never from a failure inside the nested
        // bind.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static PersonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes are not applied.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static PersonWidgetBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout id is fully qualified because the imported R belongs to another package.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_person_widget, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. Binding runs after the root is
            // attached.
            parent.addView(root);
        }
        return bind(root);
    }
}
