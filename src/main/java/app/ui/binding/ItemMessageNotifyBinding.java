/*
 * Binds a message notification item rooted in a CardView that exposes ten children: a divider,
 * cover, new and type icons, a frame for the message type, and text views for detail, summary,
 * time, title and type. Both inflate overloads go through bind, which looks up the children in
 * declaration order and throws on the first absent one. As a result, all ten fields are non-null
 * in any instance that exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beizi.fusion.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageNotifyBinding implements ViewBinding {
    /**
     * Typed as plain View, so the lookup accepts any widget with this ID; callers can only rely on
     * View methods.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView newIcon;

    @NonNull
    public final ImageView typeIcon;

    /**
     * A FrameLayout container rather than a leaf widget; the generic lookup's result is cast on
     * assignment, so a view of another class under this ID fails with a ClassCastException.
     */
    @NonNull
    public final FrameLayout msgTypeLayout;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView type;

    @NonNull
    private final CardView rootView;

    /**
     * Takes the root plus all ten children in the order bind finds them; every argument is
     * required, matching the non-null fields.
     */
    private ItemMessageNotifyBinding(@NonNull CardView rootView, @NonNull View divider,
                                     @NonNull ImageView cover, @NonNull ImageView newIcon, @NonNull ImageView typeIcon,
                                     @NonNull FrameLayout msgTypeLayout, @NonNull TextView detail, @NonNull TextView summary,
                                     @NonNull TextView time, @NonNull TextView title, @NonNull TextView type) {
        this.rootView = rootView;
        this.divider = divider;
        this.cover = cover;
        this.newIcon = newIcon;
        this.typeIcon = typeIcon;
        this.msgTypeLayout = msgTypeLayout;
        this.detail = detail;
        this.summary = summary;
        this.time = time;
        this.title = title;
        this.type = type;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the call returns the CardView root itself, while the
        // parent still shapes its layout params.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_message_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageNotifyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is rewritten before each of the ten lookups, and a break from any step leaves it at
        // the failing ID. If iv_cover, iv_new and iv_type are found but msg_type is not, the
        // message names msg_type and the remaining five views are never searched.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_new;
            ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
            if (newIcon == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_type;
            ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.msg_type;
            FrameLayout msgTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgTypeLayout == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast fails if the inflated root is
            // not a CardView.
            return new ItemMessageNotifyBinding((CardView) rootView, divider, cover, newIcon, typeIcon,
                    msgTypeLayout, detail, summary, time, title, type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so a missing child surfaces at bind time instead of later
        // as a null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
