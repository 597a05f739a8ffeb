/*
 * Binds the calendar_widget_layout view tree into seventeen typed references plus its LinearLayout
 * root. inflate inflates the layout without attaching it and hands the root to bind. bind looks
 * the ids up one by one and constructs the object only if all seventeen are found; otherwise it
 * throws a NullPointerException naming the first missing id. The five header TextViews and five
 * ImageViews are separate numbered fields, not arrays, so callers address each by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class CalendarWidgetLayoutBinding implements ViewBinding {

    /**
     * Found under R.id.layout_calendar_title; the field drops the layout_ prefix, so search the
     * layout for the id, not the field name.
     */
    @NonNull public final LinearLayout calendarTitle;
    @NonNull public final LinearLayout calendarValueLayout;
    @NonNull public final RelativeLayout layoutContext;
    /**
     * Headers 1 to 5 are looked up in ascending order after the three containers. If headers 3 and
     * 5 are both absent, the error names header 3.
     */
    @NonNull public final TextView calendarHeader1;
    @NonNull public final TextView calendarHeader2;
    @NonNull public final TextView calendarHeader3;
    @NonNull public final TextView calendarHeader4;
    @NonNull public final TextView calendarHeader5;
    /**
     * Typed ImageView although the ids are tv_calendar_value1 to 5. bind assigns each lookup to an
     * ImageView local, so a view of another type under these ids throws ClassCastException.
     */
    @NonNull public final ImageView calendarImage1;
    @NonNull public final ImageView calendarImage2;
    @NonNull public final ImageView calendarImage3;
    @NonNull public final ImageView calendarImage4;
    @NonNull public final ImageView calendarImage5;
    /**
     * day and dayLabel are separate views, found under tv_day and tv_day_lbl; day is looked up
     * first.
     */
    @NonNull public final TextView day;
    @NonNull public final TextView dayLabel;
    @NonNull public final TextView desc;
    /**
     * The last id looked up; the object is built immediately after it is found.
     */
    @NonNull public final TextView widgetName;

    /**
     * The layout's top view, which is not searched by the child lookups and is obtained by casting
     * root in bind.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Only stores references; bind has already checked each for null before calling.
     */
    private CalendarWidgetLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout calendarTitle,
            @NonNull LinearLayout calendarValueLayout,
            @NonNull RelativeLayout layoutContext,
            @NonNull TextView calendarHeader1,
            @NonNull TextView calendarHeader2,
            @NonNull TextView calendarHeader3,
            @NonNull TextView calendarHeader4,
            @NonNull TextView calendarHeader5,
            @NonNull ImageView calendarImage1,
            @NonNull ImageView calendarImage2,
            @NonNull ImageView calendarImage3,
            @NonNull ImageView calendarImage4,
            @NonNull ImageView calendarImage5,
            @NonNull TextView day,
            @NonNull TextView dayLabel,
            @NonNull TextView desc,
            @NonNull TextView widgetName) {
        this.rootView = rootView;
        this.calendarTitle = calendarTitle;
        this.calendarValueLayout = calendarValueLayout;
        this.layoutContext = layoutContext;
        this.calendarHeader1 = calendarHeader1;
        this.calendarHeader2 = calendarHeader2;
        this.calendarHeader3 = calendarHeader3;
        this.calendarHeader4 = calendarHeader4;
        this.calendarHeader5 = calendarHeader5;
        this.calendarImage1 = calendarImage1;
        this.calendarImage2 = calendarImage2;
        this.calendarImage3 = calendarImage3;
        this.calendarImage4 = calendarImage4;
        this.calendarImage5 = calendarImage5;
        this.day = day;
        this.dayLabel = dayLabel;
        this.desc = desc;
        this.widgetName = widgetName;
    }

    /**
     * Returns the root bind was given, the view to place wherever the layout is shown.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, because bind needs that
        // root.
        View root = inflater.inflate(R.layout.calendar_widget_layout, parent, false);
        // Attaching requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * root must be this layout's LinearLayout; any other root type throws ClassCastException at
     * the final cast, after all children were found.
     */
    @NonNull
    public static CalendarWidgetLayoutBinding bind(@NonNull View root) {
        // viewId tracks the id being looked up so a missing view can be reported by name
        int viewId = R.id.layout_calendar_title;
        // findChildViewById returns null for a missing id, which ends the chain; each success
        // nests one level deeper.
        LinearLayout calendarTitle = ViewBindings.findChildViewById(root, R.id.layout_calendar_title);
        if (calendarTitle != null) {
            // viewId moves ahead before each lookup. For example, if layout_calendar_value is
            // absent, viewId already holds that id when the chain falls through to the throw.
            viewId = R.id.layout_calendar_value;
            LinearLayout calendarValueLayout = ViewBindings.findChildViewById(root, R.id.layout_calendar_value);
            if (calendarValueLayout != null) {
                viewId = R.id.layout_context;
                RelativeLayout layoutContext = ViewBindings.findChildViewById(root, R.id.layout_context);
                if (layoutContext != null) {
                    viewId = R.id.tv_calendar_header1;
                    TextView calendarHeader1 = ViewBindings.findChildViewById(root, R.id.tv_calendar_header1);
                    if (calendarHeader1 != null) {
                        viewId = R.id.tv_calendar_header2;
                        TextView calendarHeader2 = ViewBindings.findChildViewById(root, R.id.tv_calendar_header2);
                        if (calendarHeader2 != null) {
                            viewId = R.id.tv_calendar_header3;
                            TextView calendarHeader3 = ViewBindings.findChildViewById(root, R.id.tv_calendar_header3);
                            if (calendarHeader3 != null) {
                                viewId = R.id.tv_calendar_header4;
                                TextView calendarHeader4 = ViewBindings.findChildViewById(root, R.id.tv_calendar_header4);
                                if (calendarHeader4 != null) {
                                    viewId = R.id.tv_calendar_header5;
                                    TextView calendarHeader5 = ViewBindings.findChildViewById(root, R.id.tv_calendar_header5);
                                    if (calendarHeader5 != null) {
                                        viewId = R.id.tv_calendar_value1;
                                        // The value ids hold ImageViews here; the declared local
                                        // type decides the cast applied to the lookup result.
                                        ImageView calendarImage1 = ViewBindings.findChildViewById(root, R.id.tv_calendar_value1);
                                        if (calendarImage1 != null) {
                                            viewId = R.id.tv_calendar_value2;
                                            ImageView calendarImage2 = ViewBindings.findChildViewById(root, R.id.tv_calendar_value2);
                                            if (calendarImage2 != null) {
                                                viewId = R.id.tv_calendar_value3;
                                                ImageView calendarImage3 = ViewBindings.findChildViewById(root, R.id.tv_calendar_value3);
                                                if (calendarImage3 != null) {
                                                    viewId = R.id.tv_calendar_value4;
                                                    ImageView calendarImage4 = ViewBindings.findChildViewById(root, R.id.tv_calendar_value4);
                                                    if (calendarImage4 != null) {
                                                        viewId = R.id.tv_calendar_value5;
                                                        ImageView calendarImage5 = ViewBindings.findChildViewById(root, R.id.tv_calendar_value5);
                                                        if (calendarImage5 != null) {
                                                            viewId = R.id.tv_day;
                                                            TextView day = ViewBindings.findChildViewById(root, R.id.tv_day);
                                                            if (day != null) {
                                                                viewId = R.id.tv_day_lbl;
                                                                TextView dayLabel = ViewBindings.findChildViewById(root, R.id.tv_day_lbl);
                                                                if (dayLabel != null) {
                                                                    viewId = R.id.tv_desc;
                                                                    TextView desc = ViewBindings.findChildViewById(root, R.id.tv_desc);
                                                                    if (desc != null) {
                                                                        viewId = R.id.tv_widget_name;
                                                                        TextView widgetName = ViewBindings.findChildViewById(root, R.id.tv_widget_name);
                                                                        if (widgetName != null) {
                                                                            // Reached only after all seventeen lookups
                                                                            // succeeded; the root is cast to LinearLayout here.
                                                                            return new CalendarWidgetLayoutBinding((LinearLayout) root, calendarTitle, calendarValueLayout, layoutContext, calendarHeader1, calendarHeader2, calendarHeader3, calendarHeader4, calendarHeader5, calendarImage1, calendarImage2, calendarImage3, calendarImage4, calendarImage5, day, dayLabel, desc, widgetName);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The only exit besides the successful return. getResourceName turns viewId into a
        // readable resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}
