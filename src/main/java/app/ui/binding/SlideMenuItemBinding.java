/*
 * Binds a slide-menu item's RelativeLayout to typed fields for two images, a divider and a text
 * view. inflate creates the item detached, adds it to the parent if asked, and passes the root to
 * bind. bind looks up the four children in order and throws on the first missing one with its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

public final class SlideMenuItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView activeImage;
    @NonNull
    public final ImageView arrowImage;
    /**
     * Typed as a plain View, so any view type carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View menuDivider;
    @NonNull
    public final TextView titleText;


    /**
     * Called only from bind, after all four lookups have succeeded.
     */
    private SlideMenuItemBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView activeImage,
            @NonNull ImageView arrowImage,
            @NonNull View menuDivider,
            @NonNull TextView titleText
    ) {
        this.root = root;
        this.activeImage = activeImage;
        this.arrowImage = arrowImage;
        this.menuDivider = menuDivider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SlideMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labelled block with id still holding the missing ID;
        // the success path returns from inside the block.
        missingId:
        {
            id = R.id.img_active;
            ImageView activeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (activeImage == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView arrowImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.menu_divider;
            View menuDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menuDivider == null) {
                break missingId;
            }

            id = R.id.ttx_text;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only at the end, so missing views are reported before a
            // non-RelativeLayout root would raise ClassCastException.
            return new SlideMenuItemBinding(
                    (RelativeLayout) rootView,
                    activeImage,
                    arrowImage,
                    menuDivider,
                    titleText
            );
        }
        // The missing ID's full resource name is added to the message; getResourceName throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideMenuItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching, so parent only provides layout params.
        View root = inflater.inflate(R.layout.item_slide_menu, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
