package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.common.ui.CircleIndicator.CircleIndicator;

/**
 * Binding for act_guide. The root must be a RelativeLayout, and the cast that checks this runs
 * only after all four lookups succeed.
 */
public final class ActGuideBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnPlay;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final HackyViewPager viewPager;

    private ActGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPlay,
            @NonNull CircleIndicator indicator, @NonNull LinearLayout llIndicator,
            @NonNull HackyViewPager viewPager) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.indicator = indicator;
        this.llIndicator = llIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying layout params. Attaching happens
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_play;
            Button btnPlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            // This id comes from a different R class than the other three. bind still fails if no
            // view under the root carries it.
            id = com.tanodxyz.itext722g.R.id.indicator;
            CircleIndicator indicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ll_indicator;
            LinearLayout llIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // A view of another class under view_pager throws ClassCastException here. A missing
            // one passes the cast and is caught by the null check.
            HackyViewPager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActGuideBinding((RelativeLayout) rootView, btnPlay, indicator, llIndicator,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
