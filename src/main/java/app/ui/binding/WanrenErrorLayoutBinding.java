/*
 * Binds the error-page layout, which is inflated into a parent the caller supplies, and nests a
 * BackBarBinding for the header bar. Because the views are added into the parent, the binding's
 * root is the parent itself. bind looks up the error image, then the header, which it binds
 * through BackBarBinding.bind before looking up the description text. The first missing view ends
 * the search with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tanodxyz.itext722g.R;

public final class WanrenErrorLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivErrorPage;

    /**
     * A nested binding rather than a view; it is built by BackBarBinding.bind from the header view
     * found under rlyt_header.
     */
    @NonNull
    public final BackBarBinding rlytHeader;

    @NonNull
    public final TextView tvErrorPageDesc;

    private WanrenErrorLayoutBinding(@NonNull View rootView, @NonNull ImageView ivErrorPage,
            @NonNull BackBarBinding rlytHeader, @NonNull TextView tvErrorPageDesc) {
        this.rootView = rootView;
        this.ivErrorPage = ivErrorPage;
        this.rlytHeader = rlytHeader;
        this.tvErrorPageDesc = tvErrorPageDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WanrenErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout is inflated into it and bind searches it; a
        // null parent is reported by name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout id is read from the app's R class by full name, while the view ids mostly
        // come from the imported R; with a non-null parent the inflated views are attached, so
        // bind receives the parent.
        inflater.inflate(com.android.tiku.fireman.R.layout.view_wanren_error_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static WanrenErrorLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception after the block names the missing view.
        int id;
        missingId: {
            id = R.id.iv_error_page;
            ImageView ivErrorPage = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorPage == null) {
                break missingId;
            }

            // The header id is taken from the app's R class, while the image and description ids
            // use the imported R class.
            id = com.android.tiku.fireman.R.id.rlyt_header;
            View rlytHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlytHeader != null) {
                // The header is bound before the description is looked up, so anything that fails
                // inside BackBarBinding.bind happens first.
                BackBarBinding binding_rlytHeader = BackBarBinding.bind(rlytHeader);

                id = R.id.tv_error_page_desc;
                TextView tvErrorPageDesc = ViewBindings.findChildViewById(rootView, id);
                if (tvErrorPageDesc == null) {
                    break missingId;
                }

                return new WanrenErrorLayoutBinding(rootView, ivErrorPage, binding_rlytHeader,
                        tvErrorPageDesc);
            }
            else {
                // A missing header also breaks out while id still holds rlyt_header, so the
                // message names the header.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
