/*
 * Holds the twelve views of the item_home_frg_goodsgroup_recommend layout: a ConstraintLayout
 * root, a divider View, two LinearLayouts and nine TextViews. They are exposed as final fields so
 * callers can fill them without repeated id lookups. The inflate overloads inflate the layout and
 * hand the root to bind. bind finds the eleven children by id in a fixed order. It either returns
 * a fully populated binding or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;

public final class GoodsGroupRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llRecommendCourseName;

    @NonNull
    public final LinearLayout llSellpointContainer;

    @NonNull
    public final TextView tvActivityTag;

    @NonNull
    public final TextView tvOnSaleTime;

    @NonNull
    public final TextView tvPriceNew;

    @NonNull
    public final TextView tvPriceOld;

    @NonNull
    public final TextView tvRecommendCourseName;

    @NonNull
    public final TextView tvSellpoint1;

    @NonNull
    public final TextView tvSellpoint2;

    @NonNull
    public final TextView tvSellpoint3;

    /**
     * Private; bind is the only caller, and it passes views it has already null-checked, so none
     * of the eleven child fields is ever null.
     */
    private GoodsGroupRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull LinearLayout llRecommendCourseName, @NonNull LinearLayout llSellpointContainer,
            @NonNull TextView tvActivityTag, @NonNull TextView tvOnSaleTime,
            @NonNull TextView tvPriceNew, @NonNull TextView tvPriceOld,
            @NonNull TextView tvRecommendCourseName, @NonNull TextView tvSellpoint1,
            @NonNull TextView tvSellpoint2, @NonNull TextView tvSellpoint3) {
        this.rootView = rootView;
        this.divider = divider;
        this.llRecommendCourseName = llRecommendCourseName;
        this.llSellpointContainer = llSellpointContainer;
        this.tvActivityTag = tvActivityTag;
        this.tvOnSaleTime = tvOnSaleTime;
        this.tvPriceNew = tvPriceNew;
        this.tvPriceOld = tvPriceOld;
        this.tvRecommendCourseName = tvRecommendCourseName;
        this.tvSellpoint1 = tvSellpoint1;
        this.tvSellpoint2 = tvSellpoint2;
        this.tvSellpoint3 = tvSellpoint3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsGroupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment. The root then carries no
        // layout params until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsGroupRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the layout root, which bind
        // needs, rather than the parent. Attaching is done separately below, and it throws when
        // attachToParent is true but parent is null.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_home_frg_goodsgroup_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsGroupRecommendBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id to the exception below.
        int id;
        // Lookups run from top to bottom, and id is reassigned before each one. If several
        // children are absent, the exception reports only the first in this order. For example,
        // with both tv_price_new and tv_sellpoint3 missing, tv_price_new is reported.
        missingId: {
            id = R.id.divider;
            // findChildViewById is generic and the result type comes from the declared local, so a
            // child found under this id but of another view class fails with ClassCastException
            // instead of a null.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.ll_recommend_course_name;
            LinearLayout llRecommendCourseName = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendCourseName == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.ll_sellpoint_container;
            LinearLayout llSellpointContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSellpointContainer == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_activity_tag;
            TextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityTag == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_on_sale_time;
            TextView tvOnSaleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOnSaleTime == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_price_new;
            TextView tvPriceNew = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceNew == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_price_old;
            TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceOld == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_recommend_course_name;
            TextView tvRecommendCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendCourseName == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_sellpoint1;
            TextView tvSellpoint1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSellpoint1 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_sellpoint2;
            TextView tvSellpoint2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSellpoint2 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_sellpoint3;
            TextView tvSellpoint3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSellpoint3 == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null. The root cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new GoodsGroupRecommendBinding((ConstraintLayout) rootView, divider,
                    llRecommendCourseName, llSellpointContainer, tvActivityTag, tvOnSaleTime,
                    tvPriceNew, tvPriceOld, tvRecommendCourseName, tvSellpoint1, tvSellpoint2,
                    tvSellpoint3);
        }
        // getResourceName turns the int id left over from the failed step into the resource's full
        // name, in the form package:id/entry. The message therefore names the view that was
        // missing instead of a bare number. An id unknown to these resources makes this call throw
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
