/*
 * Wraps the tab indicator badge layout, whose top view is a RadioBadgeView, as a binding with no
 * child fields. Both inflate overloads end in bind, which only rejects null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.customradio.RadioBadgeView;

public final class TabIndicatorBadgeBinding implements ViewBinding {
    @NonNull
    private final RadioBadgeView rootView;

    private TabIndicatorBadgeBinding(@NonNull RadioBadgeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioBadgeView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attaching it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.tab_indicator_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIndicatorBadgeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is anything other than a RadioBadgeView.
        return new TabIndicatorBadgeBinding((RadioBadgeView) rootView);
    }
}
