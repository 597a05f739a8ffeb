/*
 * Caches the eight child views of a coupon list item layout together with its LinearLayout root.
 * The inflate overloads create the layout unattached and pass its root to bind. bind looks up each
 * child in a fixed order and builds the binding only if all of them are found. A missing view
 * stops the lookup at the first gap and is reported by its resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class CouponItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout itemCouponDescLayout;

  @NonNull
  public final TextView effectTimeRangeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeNoDetailInfo;

  @NonNull
  public final TextView typeOfferDesc;

  @NonNull
  public final TextView typeUseCondition;

  /**
   * Parameter order follows the lookup order in bind, which is the only caller.
   */
  private CouponItemBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout itemCouponDescLayout, @NonNull TextView effectTimeRangeView,
      @NonNull TextView nameView, @NonNull ImageView statusView,
      @NonNull LinearLayout typeLayout, @NonNull TextView typeNoDetailInfo,
      @NonNull TextView typeOfferDesc, @NonNull TextView typeUseCondition) {
    this.root = root;
    this.itemCouponDescLayout = itemCouponDescLayout;
    this.effectTimeRangeView = effectTimeRangeView;
    this.nameView = nameView;
    this.statusView = statusView;
    this.typeLayout = typeLayout;
    this.typeNoDetailInfo = typeNoDetailInfo;
    this.typeOfferDesc = typeOfferDesc;
    this.typeUseCondition = typeUseCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the inflater returns the item's own root and parent
    // can supply layout params without the item being added yet.
    View root = inflater.inflate(R.layout.item_coupon_list_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left either by the return at its end or by a break, so the code after it runs
    // only for a missing view, with id naming that view.
    missingId: {
      id = R.id.item_coupon_desc_layout;
      // The lookup covers only rootView's descendants, and the assignment casts to RelativeLayout,
      // throwing ClassCastException for a view of another type.
      RelativeLayout itemCouponDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDescLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon_effect_time_range_view;
      TextView effectTimeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (effectTimeRangeView == null) {
        break missingId;
      }

      id = R.id.item_coupon_name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.item_coupon_status_view;
      // Unlike its neighbors, this view is taken as an ImageView, so the layout must use an
      // ImageView or a subclass under this id.
      ImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.item_coupon_type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon_type_no_detail_info;
      TextView typeNoDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (typeNoDetailInfo == null) {
        break missingId;
      }

      id = R.id.item_coupon_type_offer_desc;
      TextView typeOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeOfferDesc == null) {
        break missingId;
      }

      id = R.id.item_coupon_type_use_condition;
      TextView typeUseCondition = ViewBindings.findChildViewById(rootView, id);
      if (typeUseCondition == null) {
        break missingId;
      }

      // Reached only with all eight views non-null; the root cast requires a LinearLayout at the
      // top of the layout.
      return new CouponItemBinding((LinearLayout) rootView, itemCouponDescLayout, effectTimeRangeView,
          nameView, statusView, typeLayout, typeNoDetailInfo, typeOfferDesc, typeUseCondition);
    }
    // Resolves the failing id to its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
