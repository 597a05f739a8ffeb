/*
 * Holds typed references to the five child views of the count-time layout, so callers can set them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or call bind on a view that already holds this layout.
 * bind resolves every child in a fixed order and either returns a binding with all fields set or
 * throws, so no field is ever left null.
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

public final class CountTimeViewBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; bind casts the layout's root to
     * RelativeLayout before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bg1;

    @NonNull
    public final View bg2;

    @NonNull
    public final TextView textMinute;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textTips;

    private CountTimeViewBinding(@NonNull RelativeLayout rootView, @NonNull View bg1,
            @NonNull View bg2, @NonNull TextView textMinute, @NonNull TextView textSecond,
            @NonNull TextView textTips) {
        this.rootView = rootView;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.textMinute = textMinute;
        this.textSecond = textSecond;
        this.textTips = textTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountTimeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches by hand below, so a non-null parent only
        // supplies layout params; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_count_time_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountTimeViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the block is left early it still holds the id of
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.bg_1;
            View bg1 = ViewBindings.findChildViewById(rootView, id);
            if (bg1 == null) {
                break missingId;
            }

            id = R.id.bg_2;
            View bg2 = ViewBindings.findChildViewById(rootView, id);
            if (bg2 == null) {
                break missingId;
            }

            id = R.id.text_minute;
            TextView textMinute = ViewBindings.findChildViewById(rootView, id);
            if (textMinute == null) {
                break missingId;
            }

            id = R.id.text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.text_tips;
            TextView textTips = ViewBindings.findChildViewById(rootView, id);
            if (textTips == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout.
            return new CountTimeViewBinding((RelativeLayout) rootView, bg1, bg2, textMinute,
                    textSecond, textTips);
        }
        // Reached only through a break; getResourceName turns the failed id into a
        // package:type/entry name, so a missing text_minute gives a message ending in
        // id/text_minute.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
