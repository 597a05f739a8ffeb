/*
 * Binds the views of an agreement list item layout to typed fields. inflate builds the view tree
 * detached from any parent, adds it to the parent if asked, and then hands the root to bind. bind
 * looks up each required child by ID in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that ID's resource. The root also serves as the container
 * field, so both hold the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

public final class AgreementItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView examDateView;
    @NonNull
    public final TextView goodsNameView;
    @NonNull
    public final TextView secondCategoryView;
    @NonNull
    public final TextView signImplView;
    @NonNull
    public final TextView signNameView;
    @NonNull
    public final LinearLayout signStatusLayout;
    
    
    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
     */
    private AgreementItemBinding(
        @NonNull
        RelativeLayout root,
        @NonNull
        TextView examDateView,
        @NonNull
        TextView goodsNameView,
        @NonNull
        RelativeLayout container,
        @NonNull
        TextView secondCategoryView,
        @NonNull
        TextView signImplView,
        @NonNull
        TextView signNameView,
        @NonNull
        LinearLayout signStatusLayout
    ) {
        this.root = root;
        this.examDateView = examDateView;
        this.goodsNameView = goodsNameView;
        this.container = container;
        this.secondCategoryView = secondCategoryView;
        this.signImplView = signImplView;
        this.signNameView = signNameView;
        this.signStatusLayout = signStatusLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AgreementItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the ID that
        // was not found. The success path returns from inside the block, so the code after it runs
        // only on failure.
        missingId: {
            id = R.id.item_agreement_distance_exam_date_view;
            // findChildViewById searches the descendants of rootView and yields null when none of
            // them carries the ID.
            TextView examDateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (examDateView == null) {
                break missingId;
            }
    
            id = R.id.item_agreement_goods_name_view;
            TextView goodsNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (goodsNameView == null) {
                break missingId;
            }
    
            // The root itself is exposed as container. This cast, like the one at the return,
            // throws ClassCastException if the bound view is not a RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;
    
            id = R.id.item_agreement_second_category_view;
            TextView secondCategoryView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondCategoryView == null) {
                break missingId;
            }
    
            id = R.id.item_agreement_sign_impl_view;
            TextView signImplView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (signImplView == null) {
                break missingId;
            }
    
            id = R.id.item_agreement_sign_name_view;
            TextView signNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (signNameView == null) {
                break missingId;
            }
    
            id = R.id.item_agreement_sign_status_layout;
            LinearLayout signStatusLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (signStatusLayout == null) {
                break missingId;
            }
    
            return new AgreementItemBinding((RelativeLayout) rootView, examDateView,
                    goodsNameView, container, secondCategoryView, signImplView, signNameView,
                    signStatusLayout);
        }
        // getResourceName turns the int ID into its full package:type/entry name, so the message
        // identifies the missing view. It throws Resources.NotFoundException if the ID is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AgreementItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent and stays detached for
        // the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets parent supply layout params for the root; any attachment
        // is done explicitly below.
        View root = inflater.inflate(R.layout.item_agreement_list_layout, parent, false);
        // Passing true with a null parent throws NullPointerException here, so attaching requires
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
        
}
