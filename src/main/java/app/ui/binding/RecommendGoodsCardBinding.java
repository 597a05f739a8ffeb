/*
 * Binds the tk_mall_recommend_goods_card_view layout, whose root is a CanvasClipConst, to typed
 * fields for a goods card. inflate builds the tree and passes its top view to bind, which looks up
 * ten views by id in a fixed order. The view found under member_discount_view is not stored as a
 * view; it is wrapped in its own MemberDiscountBinding, so that part of the card is reached
 * through a nested binding. Any null lookup ends bind with an exception carrying the missing
 * view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;
import com.lorlanex.android.baseModule.databinding.MemberDiscountBinding;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class RecommendGoodsCardBinding implements ViewBinding {
    @NonNull
    private final CanvasClipConst root;

    @NonNull
    public final ImageView image;

    /**
     * A nested binding that MemberDiscountBinding.bind builds on the view found under
     * member_discount_view. The child views of that region are reached through this binding.
     */
    @NonNull
    public final MemberDiscountBinding memberDiscount;

    /**
     * Held as a plain View, so bind checks only that a view with this id exists, not its subclass.
     * The same applies to skeletonTitle.
     */
    @NonNull
    public final View skeletonSubtitle;

    @NonNull
    public final View skeletonTitle;

    @NonNull
    public final CanvasClipTextView activityInfo;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final MediumBoldTextView price;

    @NonNull
    public final TextView priceOriginal;

    @NonNull
    public final MediumBoldTextView title;

    @NonNull
    public final CanvasClipTextView type;

    private RecommendGoodsCardBinding(@NonNull CanvasClipConst rootView, @NonNull ImageView image,
      @NonNull MemberDiscountBinding memberDiscount, @NonNull View skeletonSubtitle,
      @NonNull View skeletonTitle, @NonNull CanvasClipTextView activityInfo,
      @NonNull TextView tvCount, @NonNull MediumBoldTextView price,
      @NonNull TextView priceOriginal, @NonNull MediumBoldTextView title,
      @NonNull CanvasClipTextView type) {
        this.root = rootView;
        this.image = image;
        this.memberDiscount = memberDiscount;
        this.skeletonSubtitle = skeletonSubtitle;
        this.skeletonTitle = skeletonTitle;
        this.activityInfo = activityInfo;
        this.tvCount = tvCount;
        this.price = price;
        this.priceOriginal = priceOriginal;
        this.title = title;
        this.type = type;
    }

    @Override
    @NonNull
    public CanvasClipConst getRoot() {
        return root;
    }

    @NonNull
    public static RecommendGoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendGoodsCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the card root itself. The parent, when
        // given, supplies only layout params at this point.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.tk_mall_recommend_goods_card_view, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendGoodsCardBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // id is set before every lookup so that, on a break, the code after the block can name the
        // view that was not found. The first absent view in this order is the one reported.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.member_discount_view;
            View memberDiscountView = ViewBindings.findChildViewById(rootView, id);
            if (memberDiscountView == null) {
                break missingId;
            }
            // Built only after the null check, so the nested bind never receives null. Any
            // exception thrown inside MemberDiscountBinding.bind is not caught here.
            MemberDiscountBinding memberDiscount = MemberDiscountBinding.bind(memberDiscountView);

            id = com.android.tiku.fireman.R.id.skeleton_subtitle;
            View skeletonSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (skeletonSubtitle == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.skeleton_title;
            View skeletonTitle = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTitle == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_activity_info;
            CanvasClipTextView activityInfo = ViewBindings.findChildViewById(rootView, id);
            if (activityInfo == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_price;
            MediumBoldTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_price_original;
            TextView priceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (priceOriginal == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_title;
            MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_type;
            CanvasClipTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The root cast expects a CanvasClipConst at the top of the layout; any other type
            // throws ClassCastException.
            return new RecommendGoodsCardBinding((CanvasClipConst) rootView, image, memberDiscount,
                    skeletonSubtitle, skeletonTitle, activityInfo, tvCount, price, priceOriginal,
                    title, type);
        }
        // Example: if tv_price is absent, the six earlier lookups succeed and id equals the
        // tv_price value at the break. The message then ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
