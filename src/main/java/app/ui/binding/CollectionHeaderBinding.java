/*
 * Binds a header's views to typed fields: four positioned icons, a share icon, a middle-left
 * layout, a divider and a checkable collect view. Unlike the other bindings here, inflate puts the
 * layout's content straight into a caller-supplied parent and binds that parent. As a result, the
 * parent becomes the root and the lookups cover everything under it. bind checks the eight IDs in
 * order and throws on the first missing one, naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;

public final class CollectionHeaderBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final View root;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView middleMiddleIcon;
    @NonNull
    public final ImageView middleRightIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final RelativeLayout middleLeftLayout;
    @NonNull
    public final View midDivider;
    @NonNull
    public final CheckedTextView collectView;


    /**
     * Reached only from bind, after all eight lookups have returned non-null views.
     */
    private CollectionHeaderBinding(
            @NonNull View root,
            @NonNull ImageView leftIcon,
            @NonNull ImageView middleMiddleIcon,
            @NonNull ImageView middleRightIcon,
            @NonNull ImageView rightIcon,
            @NonNull ImageView shareIcon,
            @NonNull RelativeLayout middleLeftLayout,
            @NonNull View midDivider,
            @NonNull CheckedTextView collectView
    ) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.middleMiddleIcon = middleMiddleIcon;
        this.middleRightIcon = middleRightIcon;
        this.rightIcon = rightIcon;
        this.shareIcon = shareIcon;
        this.middleLeftLayout = middleLeftLayout;
        this.midDivider = midDivider;
        this.collectView = collectView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static CollectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id left at the missing view's ID; the success path
        // returns from inside the block.
        missingId:
        {
            id = R.id.collection_header_iv_left;
            ImageView leftIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.collection_header_iv_middle_middle;
            ImageView middleMiddleIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (middleMiddleIcon == null) {
                break missingId;
            }

            id = R.id.collection_header_iv_middle_right;
            ImageView middleRightIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (middleRightIcon == null) {
                break missingId;
            }

            id = R.id.collection_header_iv_right;
            ImageView rightIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.collection_header_iv_share;
            ImageView shareIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.collection_header_rlyt_middle_left;
            RelativeLayout middleLeftLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (middleLeftLayout == null) {
                break missingId;
            }

            id = R.id.collection_header_view_mid_div;
            // Looked up as a plain View, so a view of any type carrying this ID is accepted.
            View midDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (midDivider == null) {
                break missingId;
            }

            id = R.id.ctv_collect;
            CheckedTextView collectView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collectView == null) {
                break missingId;
            }

            // rootView is passed without a cast, so bind accepts any View type as the root.
            return new CollectionHeaderBinding(
                    rootView,
                    leftIcon,
                    middleMiddleIcon,
                    middleRightIcon,
                    rightIcon,
                    shareIcon,
                    middleLeftLayout,
                    midDivider,
                    collectView
            );
        }
        // Builds the error text from the full resource name of the first missing ID;
        // getResourceName throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * There is no overload without a parent, because the inflated content must go into one.
     */
    @NonNull
    public static CollectionHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent)
    {
        // Even though the parameter is annotated, a null parent is rejected here with a
        // NullPointerException whose message is "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated content to parent, so no addView call
        // follows and the views end up in parent's subtree.
        inflater.inflate(R.layout.header_act_collection, parent);
        // bind runs over all of parent's descendants, and the returned binding's getRoot is parent
        // itself.
        return bind(parent);
    }
}
