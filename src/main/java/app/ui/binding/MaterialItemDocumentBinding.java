/*
 * Binds a swipeable list row for a document. The FrameLayout root holds a SwipeLayout, a check
 * box, title, size and download text views, an icon, a delete text view and a divider. inflate
 * creates the row from the layout resource, adds it to a parent if asked, and passes it to bind.
 * bind collects all eight required children or throws. Holding the returned binding lets callers
 * reach these views without searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.daimajia.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialItemDocumentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView delete;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView downloadSee;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView size;
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final TextView title;

    /**
     * Private: only bind creates instances, after all eight lookups succeed, so no field is ever
     * null.
     */
    private MaterialItemDocumentBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
            @NonNull TextView delete, @NonNull View divider, @NonNull TextView downloadSee,
            @NonNull ImageView icon, @NonNull TextView size, @NonNull SwipeLayout swipeLayout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.delete = delete;
        this.divider = divider;
        this.downloadSee = downloadSee;
        this.icon = icon;
        this.size = size;
        this.swipeLayout = swipeLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container. Use the three-argument
        // form with the real parent to keep the root's layout_ sizes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; adding the row happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.material_item_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialItemDocumentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Lookups run in field order and stop at the first null. Because id is updated before each
        // one, after a break it identifies that view. For example, a missing size view yields
        // R.id.size, and swipe_layout and title are not checked.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, R.id.delete);
            if (delete == null) {
                break missingId;
            }

            // The divider, icon and title ids come from other R classes rather than the app's own;
            // the layout must use ids with those same values for these lookups to succeed.
            id = com.beizi.fusion.R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, com.beizi.fusion.R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.download_see;
            TextView downloadSee = ViewBindings.findChildViewById(rootView, R.id.download_see);
            if (downloadSee == null) {
                break missingId;
            }

            id = com.beizi.ad.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, com.beizi.ad.R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, R.id.size);
            if (size == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_layout);
            if (swipeLayout == null) {
                break missingId;
            }

            id = com.beizi.ad.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, com.beizi.ad.R.id.title);
            if (title == null) {
                break missingId;
            }

            // The cast to FrameLayout assumes the layout's root type; any other root throws
            // ClassCastException.
            return new MaterialItemDocumentBinding((FrameLayout) rootView, checkBox, delete, divider,
                    downloadSee, icon, size, swipeLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, which ends in id/delete when that view is the one
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
