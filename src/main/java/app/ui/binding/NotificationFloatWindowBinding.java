/*
 * Binds a floating notification card: a ConstraintLayout root with three text views, tv_show, a
 * subtitle and a MediumBoldTextView title. inflate loads the layout resource and calls bind. bind
 * looks up the three children in order and returns a binding or throws, naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationFloatWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvShow;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Reachable only from bind, so each field holds a view that was actually found.
     */
    private NotificationFloatWindowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvShow, @NonNull TextView tvSubTitle, @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.tvShow = tvShow;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationFloatWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is added below when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.notification_float_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationFloatWindowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Each id assignment comes before its lookup, so a break reports the view that failed. A
        // missing subtitle gives R.id.tv_sub_title and skips the title search.
        missingId: {
            id = R.id.tv_show;
            TextView tvShow = ViewBindings.findChildViewById(rootView, R.id.tv_show);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
            if (tvSubTitle == null) {
                break missingId;
            }

            // The title id comes from a different R class. The layout's title view must carry that
            // value, and the view found there must be a MediumBoldTextView.
            id = com.tanodxyz.itext722g.R.id.tv_title;
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, com.tanodxyz.itext722g.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new NotificationFloatWindowBinding((ConstraintLayout) rootView, tvShow, tvSubTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
