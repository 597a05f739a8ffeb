/*
 * Wraps an inflated home_item_recommend_activity layout whose LinearLayout root holds a required
 * CircleImageView and TextView. inflate loads the layout by a fully qualified reference to the
 * app's R and passes it to bind. bind resolves image and text through the imported R class and
 * builds the binding only when both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

/**
 * The imported R belongs to another package, so the child ids below come from that class, while
 * the layout id is qualified separately.
 */
public final class HomeItemRecommendActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CircleImageView image;

    @NonNull
    public final TextView text;

    private HomeItemRecommendActivityBinding(@NonNull LinearLayout root,
            @NonNull CircleImageView image, @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemRecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes from XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for LayoutParams; attaching happens below, so a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.home_item_recommend_activity,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemRecommendActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.image;
            // If a view with this id exists but is not a CircleImageView, this assignment throws
            // ClassCastException.
            CircleImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both children are found.
            return new HomeItemRecommendActivityBinding((LinearLayout) rootView, image, text);
        }
        // If image is present but text is not, id is the imported R.id.text and that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
