/*
 * Binds the update-progress popup layout: a close image, a progress bar, and text views for the
 * progress, the title and the version. Either inflate overload inflates the layout and passes its
 * root to bind, and bind can also wrap a view that already holds this layout. bind resolves the
 * five children in order and returns a binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id, so callers never see a binding with an absent
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class PopupUpdatingTipBinding implements ViewBinding {
    /**
     * The popup's root, cast to RelativeLayout in bind and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivUpdateTipClose;

    /**
     * bind only looks this view up; it sets no value, maximum or visibility on the progress bar.
     */
    @NonNull
    public final ProgressBar pbUpdateProgress;

    @NonNull
    public final TextView tvUpdateProgress;

    @NonNull
    public final TextView tvUpdateTipTitle;

    @NonNull
    public final TextView tvUpdateVersion;

    /**
     * Private so that the only way to build an instance is through bind's checked lookups.
     */
    private PopupUpdatingTipBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivUpdateTipClose, @NonNull ProgressBar pbUpdateProgress,
            @NonNull TextView tvUpdateProgress, @NonNull TextView tvUpdateTipTitle,
            @NonNull TextView tvUpdateVersion) {
        this.rootView = rootView;
        this.ivUpdateTipClose = ivUpdateTipClose;
        this.pbUpdateProgress = pbUpdateProgress;
        this.tvUpdateProgress = tvUpdateProgress;
        this.tvUpdateTipTitle = tvUpdateTipTitle;
        this.tvUpdateVersion = tvUpdateVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupUpdatingTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupUpdatingTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false; a non-null parent only supplies layout params, and
        // addView below runs only for attachToParent true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_popup_updating_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupUpdatingTipBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the exception after the block names the
        // missing view.
        int id;
        missingId: {
            id = R.id.iv_update_tip_close;
            ImageView ivUpdateTipClose = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateTipClose == null) {
                break missingId;
            }

            // The generic lookup assigns straight to ProgressBar; a view of another type under
            // this id throws ClassCastException here.
            id = R.id.pb_update_progress;
            ProgressBar pbUpdateProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbUpdateProgress == null) {
                break missingId;
            }

            id = R.id.tv_update_progress;
            TextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateProgress == null) {
                break missingId;
            }

            id = R.id.tv_update_tip_title;
            TextView tvUpdateTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTipTitle == null) {
                break missingId;
            }

            id = R.id.tv_update_version;
            TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateVersion == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the given view is not a RelativeLayout.
            return new PopupUpdatingTipBinding((RelativeLayout) rootView, ivUpdateTipClose,
                    pbUpdateProgress, tvUpdateProgress, tvUpdateTipTitle, tvUpdateVersion);
        }
        // Reached only by a break; getResourceName returns the package:type/entry name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
