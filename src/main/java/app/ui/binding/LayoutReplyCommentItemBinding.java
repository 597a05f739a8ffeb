/*
 * Binds a reply comment entry rooted in a LinearLayout that holds a content container, two icons,
 * and text views for a comment button and title. Both inflate overloads inflate the layout
 * unattached and call bind, which checks the five children in order and builds the binding only
 * when all are present.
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

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutReplyCommentItemBinding implements ViewBinding {
    /**
     * A RelativeLayout container child; it and the root are both exposed, so callers can work on
     * the inner area and on the whole entry separately.
     */
    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconMsgTip;

    @NonNull
    public final TextView commentBtn;

    @NonNull
    public final TextView commentTitle;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order matches the lookup order in bind, with the root first.
     */
    private LayoutReplyCommentItemBinding(@NonNull LinearLayout rootView,
                                          @NonNull RelativeLayout contentView, @NonNull ImageView icon,
                                          @NonNull ImageView iconMsgTip, @NonNull TextView commentBtn,
                                          @NonNull TextView commentTitle) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.icon = icon;
        this.iconMsgTip = iconMsgTip;
        this.commentBtn = commentBtn;
        this.commentTitle = commentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReplyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReplyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflated LinearLayout as the return value, since bind casts its
        // argument to that type.
        View root = inflater.inflate(R.layout.layout_reply_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReplyCommentItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If the content view, icon and tip icon are present but text_comment_btn is not, the
        // break leaves id at text_comment_btn and the title is never searched.
        missingId: {
            id = R.id.content_view;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = com.beizi.ad.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_msg_tip;
            ImageView iconMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (iconMsgTip == null) {
                break missingId;
            }

            id = R.id.text_comment_btn;
            TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
            if (commentBtn == null) {
                break missingId;
            }

            id = R.id.text_comment_title;
            TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
            if (commentTitle == null) {
                break missingId;
            }

            // Casting only here means a root that is not a LinearLayout fails with a
            // ClassCastException after all children were found.
            return new LayoutReplyCommentItemBinding((LinearLayout) rootView, contentView, icon,
                    iconMsgTip, commentBtn, commentTitle);
        }
        // The message reports the resource name rather than the raw integer, so the missing child
        // can be matched to the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
