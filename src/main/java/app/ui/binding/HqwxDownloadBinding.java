/*
 * Binds the download screen layout, a ConstraintLayout root holding ivCenter, ivLogo, titleBar,
 * tvDownload and tvTips. inflate creates the root detached, optionally attaches it, then calls
 * bind. bind looks up all five children in order and throws on the first one absent, naming it by
 * resource name. The binding holds only final references, set once in the private constructor.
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
import com.lorlanex.android.platform.widgets.TitleBar;

public final class HqwxDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvTips;

    private HqwxDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCenter,
            @NonNull ImageView ivLogo, @NonNull TitleBar titleBar, @NonNull TextView tvDownload,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivCenter = ivCenter;
        this.ivLogo = ivLogo;
        this.titleBar = titleBar;
        this.tvDownload = tvDownload;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HqwxDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HqwxDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is the new ConstraintLayout; parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_hqwxdownload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HqwxDownloadBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // The order is ivCenter, ivLogo, titleBar, tvDownload, tvTips. For example, if only tvTips
        // is absent, the first four lookups succeed, id ends at the tips ID, and the block breaks
        // to the throw below.
        missingId: {
            id = R.id.iv_center;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // This ID and the tips ID come from library R classes; the lookup matches whichever
            // view in the layout carries that same resource ID.
            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only after all five lookups pass; the cast requires a ConstraintLayout root.
            return new HqwxDownloadBinding((ConstraintLayout) rootView, ivCenter, ivLogo, titleBar,
                    tvDownload, tvTips);
        }
        // getResourceName turns the int id into a package:type/entry string, so the message names
        // the missing view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
