/*
 * Wraps one inflated rank-list row and exposes its seven child views as typed fields, so callers
 * can fill them without repeated lookups. Either inflate overload loads the row layout and hands
 * the resulting view to bind. bind looks up every child by ID and builds the binding only when all
 * seven are present; otherwise it throws, naming the first missing ID. The object holds no state
 * beyond these view references, which are fixed once constructed.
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

/** Binding for brush rank common item (`item_brush_rank_common_layout`). */
public final class BrushRankCommonItemBinding implements ViewBinding {
    /**
     * Root of the row; always the same view that was passed to bind, cast to LinearLayout.
     */
    @NonNull private final LinearLayout root;
    @NonNull public final ImageView levelIcon;
    @NonNull public final ImageView rankImage;
    @NonNull public final TextView nameText;
    @NonNull public final TextView numberText;
    @NonNull public final TextView positionText;
    @NonNull public final ImageView indexImage;
    @NonNull public final RelativeLayout indexView;

    /**
     * Private, so instances come only from bind, which passes views it has actually found.
     */
    private BrushRankCommonItemBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView levelIcon,
            @NonNull ImageView rankImage,
            @NonNull TextView nameText,
            @NonNull TextView numberText,
            @NonNull TextView positionText,
            @NonNull ImageView indexImage,
            @NonNull RelativeLayout indexView
    ) {
        this.root = root;
        this.levelIcon = levelIcon;
        this.rankImage = rankImage;
        this.nameText = nameText;
        this.numberText = numberText;
        this.positionText = positionText;
        this.indexImage = indexImage;
        this.indexView = indexView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BrushRankCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrushRankCommonItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed with attach set to false so the inflater can derive layout params
        // from it; attaching happens separately below. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_brush_rank_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrushRankCommonItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so when a lookup returns null and breaks out,
        // id still names that missing view. For example, if the name text is absent, the first two
        // lookups succeed, the third breaks, and id is common_item_brush_rank_name_view.
        missingId: {
            id = R.id.brush_rank_user_level_text;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.common_item_brush_rank_img_view;
            ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
            if (rankImage == null) {
                break missingId;
            }

            id = R.id.common_item_brush_rank_name_view;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.common_item_brush_rank_number_view;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.common_item_brush_rank_position_view;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.index_image;
            ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
            if (indexImage == null) {
                break missingId;
            }

            id = R.id.index_view;
            RelativeLayout indexView = ViewBindings.findChildViewById(rootView, id);
            if (indexView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new BrushRankCommonItemBinding(
                    (LinearLayout) rootView,
                    levelIcon,
                    rankImage,
                    nameText,
                    numberText,
                    positionText,
                    indexImage,
                    indexView
            );
        }
        // getResourceName turns the numeric id into its package:type/entry form for a readable
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
