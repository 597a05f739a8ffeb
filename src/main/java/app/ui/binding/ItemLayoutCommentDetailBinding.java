/*
 * Binds the item_layout_comment_detail layout to a holder of twelve required child views under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up each child
 * in order, builds the holder once every child exists, and otherwise throws with the name of the
 * first absent id. The R class imported here is not the app's own: the layout and every id except
 * divider are read through the fully qualified app R class, while divider's id comes from the
 * imported one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ItemLayoutCommentDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as a plain View, so its id's owner only has to resolve to some view in the tree.
     */
    @NonNull
    public final View divider;
    /**
     * Filled from the child with id image_avator and must be a CircleImageView.
     */
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout llSecondCommentContainer;
    @NonNull
    public final TextView textCommentContent;
    @NonNull
    public final TextView textCommentLikeCount;
    @NonNull
    public final MediumBoldTextView textCommentUser;
    @NonNull
    public final TextView textReplay;
    @NonNull
    public final TextView textSeeMoreComment;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView tvCollapse;
    @NonNull
    public final TextView tvMineTag;
    @NonNull
    public final ConstraintLayout viewSecondComment;
    /**
     * Set by casting the bound view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Many parameters share the TextView type, so the positional order in bind must match this
     * list; a swap would compile silently.
     */
    private ItemLayoutCommentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull CircleImageView avatar, @NonNull LinearLayout llSecondCommentContainer,
            @NonNull TextView textCommentContent, @NonNull TextView textCommentLikeCount,
            @NonNull MediumBoldTextView textCommentUser, @NonNull TextView textReplay,
            @NonNull TextView textSeeMoreComment, @NonNull TextView textTime,
            @NonNull TextView tvCollapse, @NonNull TextView tvMineTag,
            @NonNull ConstraintLayout viewSecondComment) {
        this.rootView = rootView;
        this.divider = divider;
        this.avatar = avatar;
        this.llSecondCommentContainer = llSecondCommentContainer;
        this.textCommentContent = textCommentContent;
        this.textCommentLikeCount = textCommentLikeCount;
        this.textCommentUser = textCommentUser;
        this.textReplay = textReplay;
        this.textSeeMoreComment = textSeeMoreComment;
        this.textTime = textTime;
        this.tvCollapse = tvCollapse;
        this.tvMineTag = tvMineTag;
        this.viewSecondComment = viewSecondComment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent shortcut: the tree is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the fully qualified app R because the imported R in this file refers to another
        // package; parent supplies layout params only.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_layout_comment_detail, parent, false);
        // Attachment happens before bind, so a failing bind leaves the view inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutCommentDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out to the shared error code. For example, if divider and
        // image_avator resolve but ll_second_comment_container does not, id holds that third id.
        missingId: {
            // This id is read from the imported R class, unlike the others below; the lookup
            // itself uses only the int value.
            id = R.id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The id is image_avator, while the field it fills is avatar.
            id = com.android.tiku.fireman.R.id.image_avator;
            CircleImageView avatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.ll_second_comment_container;
            LinearLayout llSecondCommentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llSecondCommentContainer == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.text_comment_content;
            TextView textCommentContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textCommentContent == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.text_comment_like_count;
            TextView textCommentLikeCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textCommentLikeCount == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.text_comment_user;
            // Must resolve to a MediumBoldTextView, a narrower type than the other text children.
            MediumBoldTextView textCommentUser = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textCommentUser == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.text_replay;
            TextView textReplay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textReplay == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.text_see_more_comment;
            TextView textSeeMoreComment = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textSeeMoreComment == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.text_time;
            TextView textTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_collapse;
            TextView tvCollapse = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCollapse == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_mine_tag;
            TextView tvMineTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMineTag == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.view_second_comment;
            ConstraintLayout viewSecondComment = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewSecondComment == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The ConstraintLayout cast throws
            // ClassCastException for any other root type.
            return new ItemLayoutCommentDetailBinding((ConstraintLayout) rootView, divider, avatar,
                                                      llSecondCommentContainer, textCommentContent, textCommentLikeCount,
                                                      textCommentUser, textReplay, textSeeMoreComment, textTime, tvCollapse,
                                                      tvMineTag, viewSecondComment);
        }
        // Resolves the failing id to its package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing child as a NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
