/*
 * Binds the header layout that shows an arrow icon and a total count, holding the root view twice,
 * as root and as container. inflate delegates to bind. bind casts the root first, then finds the
 * two children in order, and throws with the missing view's resource name if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tanodxyz.itext722g.R;

/** Binding for `header_layout_destroy_question`. */
public final class DestroyQuestionHeaderBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;
    /**
     * Same object as root; bind fills both from the one rootView.
     */
    @NonNull public final RelativeLayout container;
    @NonNull public final ImageView arrowIcon;
    @NonNull public final TextView totalCountText;

    private DestroyQuestionHeaderBinding(
            @NonNull RelativeLayout root,
            @NonNull RelativeLayout container,
            @NonNull ImageView arrowIcon,
            @NonNull TextView totalCountText
    ) {
        this.root = root;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.totalCountText = totalCountText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DestroyQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DestroyQuestionHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Layout params come from parent when one is given; attaching is a separate step, so a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.header_layout_destroy_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DestroyQuestionHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even if both children exist.
        RelativeLayout container = (RelativeLayout) rootView;
        // Each lookup records its id first, so on a break id names the child that returned null,
        // for example iv_arrow if the arrow is absent.
        missingId: {
            id = R.id.iv_arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.resolve_total_count;
            TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalCountText == null) {
                break missingId;
            }

            return new DestroyQuestionHeaderBinding(
                    (RelativeLayout) rootView,
                    container,
                    arrowIcon,
                    totalCountText
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
