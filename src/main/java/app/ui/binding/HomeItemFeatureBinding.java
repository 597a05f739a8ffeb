/*
 * Wraps one inflated home feature item layout and hands out its five required child views as typed
 * fields. A caller either inflates the layout through one of the two inflate methods or passes an
 * already inflated root to bind. Both routes end in bind, which looks up every child, casts the
 * root and builds the only instance through the private constructor. Lookup stops at the first
 * missing child and throws, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.tanodxyz.itext722g.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemFeatureBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView subIcon;

    @NonNull
    public final ImageView plusIcon;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final MediumBoldTextView title;

    /**
     * Kept private and exposed through getRoot with the narrowed root type; bind casts the given
     * view to this type, so a root of any other class fails with a ClassCastException.
     */
    @NonNull
    private final CanvasClipConst rootView;

    private HomeItemFeatureBinding(@NonNull CanvasClipConst rootView, @NonNull ImageView icon,
                                   @NonNull ImageView subIcon, @NonNull ImageView plusIcon, @NonNull TextView subTitle,
                                   @NonNull MediumBoldTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subIcon = subIcon;
        this.plusIcon = plusIcon;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public CanvasClipConst getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater has no container to build layout params for the root from
        // its layout attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value as the inflated root itself; with true the
        // inflater would return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.home_item_feature, parent, false);
        // Attachment is done by hand after inflation, so a non-null parent is needed whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemFeatureBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_sub_icon;
            ImageView subIcon = ViewBindings.findChildViewById(rootView, id);
            if (subIcon == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.plus_icon;
            ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
            if (plusIcon == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new HomeItemFeatureBinding((CanvasClipConst) rootView, icon, subIcon, plusIcon, subTitle,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
