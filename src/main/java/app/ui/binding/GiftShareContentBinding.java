/*
 * Binds the gift share content layout: inflate creates the view tree from its layout resource, and
 * bind resolves twenty-five child views under the RelativeLayout root into public final fields.
 * Many views come twice, a plain one and one suffixed Custom, next to the layoutStandard and
 * layoutCustom containers, and the binding exposes both sets. bind checks the views one at a time
 * in field order and throws on the first missing one. A binding is therefore either built with
 * every field non-null or not built at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.PriceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftShareContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the ID constraint_layout_bottom; several field names differ from their IDs, so search
   * by ID when matching fields to the layout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout bottomCustomLayout;

  /**
   * Found by the ID constraint_layout_examid.
   */
  @NonNull
  public final ConstraintLayout examIdLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarCustom;

  @NonNull
  public final ImageView bgCustom;

  /**
   * Holds the view with ID iv_code as a CircleImageView; findChildViewById is generic, so the cast
   * happens at the assignment in bind, and a layout that changes this view's type fails there with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView code;

  @NonNull
  public final CircleImageView codeCustom;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * The Custom-suffixed views are fields of their own, separate from layoutStandard and its views,
   * and each must exist in the layout.
   */
  @NonNull
  public final ConstraintLayout layoutCustom;

  @NonNull
  public final ConstraintLayout layoutStandard;

  @NonNull
  public final LinearLayout llAdvantage;

  @NonNull
  public final PriceView priceViewTopDelete;

  @NonNull
  public final PriceView priceViewTopDeleteCustom;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvBottomTextCustom;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvInstro;

  @NonNull
  public final TextView tvOrginalPriceLabel;

  @NonNull
  public final TextView tvOrginalPriceLabelCustom;

  @NonNull
  public final TextView tvSecondCategoryName;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameCustom;

  /**
   * Called only from bind, after every argument has been checked non-null; many parameters share a
   * type, so a swapped argument in the call would still compile, and the order must match the
   * field list.
   */
  private GiftShareContentBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout bottomCustomLayout,
      @NonNull ConstraintLayout examIdLayout,
      @NonNull ConstraintLayout topLayout,
      @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatarCustom,
      @NonNull ImageView bgCustom,
      @NonNull CircleImageView code,
      @NonNull CircleImageView codeCustom,
      @NonNull ImageView icon1,
      @NonNull ImageView icon2,
      @NonNull ConstraintLayout layoutCustom,
      @NonNull ConstraintLayout layoutStandard,
      @NonNull LinearLayout llAdvantage,
      @NonNull PriceView priceViewTopDelete,
      @NonNull PriceView priceViewTopDeleteCustom,
      @NonNull TextView tvBottomText,
      @NonNull TextView tvBottomTextCustom,
      @NonNull TextView tvCourseName,
      @NonNull TextView tvInstro,
      @NonNull TextView tvOrginalPriceLabel,
      @NonNull TextView tvOrginalPriceLabelCustom,
      @NonNull TextView tvSecondCategoryName,
      @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameCustom
  ) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomCustomLayout = bottomCustomLayout;
    this.examIdLayout = examIdLayout;
    this.topLayout = topLayout;
    this.avatar = avatar;
    this.avatarCustom = avatarCustom;
    this.bgCustom = bgCustom;
    this.code = code;
    this.codeCustom = codeCustom;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.layoutCustom = layoutCustom;
    this.layoutStandard = layoutStandard;
    this.llAdvantage = llAdvantage;
    this.priceViewTopDelete = priceViewTopDelete;
    this.priceViewTopDeleteCustom = priceViewTopDeleteCustom;
    this.tvBottomText = tvBottomText;
    this.tvBottomTextCustom = tvBottomTextCustom;
    this.tvCourseName = tvCourseName;
    this.tvInstro = tvInstro;
    this.tvOrginalPriceLabel = tvOrginalPriceLabel;
    this.tvOrginalPriceLabelCustom = tvOrginalPriceLabelCustom;
    this.tvSecondCategoryName = tvSecondCategoryName;
    this.tvUsername = tvUsername;
    this.tvUsernameCustom = tvUsernameCustom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the root exactly as passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static GiftShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attaching happens only through the
    // addView below, after inflation has finished.
    View root = inflater.inflate(R.layout.widget_new_gift_share_content_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftShareContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so when a view is null the break leaves id
      // holding the missing view's ID for the message after the block.
      id = R.id.constraint_layout_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout_bottom_custom;
      ConstraintLayout bottomCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCustomLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout_examid;
      ConstraintLayout examIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (examIdLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // avatar and avatarCustom are separate views, and both must be present even if only one set
      // is shown.
      id = R.id.iv_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_custom;
      CircleImageView avatarCustom = ViewBindings.findChildViewById(rootView, id);
      if (avatarCustom == null) {
        break missingId;
      }

      // Unlike the avatar and code views, bgCustom is a plain ImageView and has no non-custom
      // counterpart.
      id = R.id.iv_bg_custom;
      ImageView bgCustom = ViewBindings.findChildViewById(rootView, id);
      if (bgCustom == null) {
        break missingId;
      }

      id = R.id.iv_code;
      CircleImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.iv_code_custom;
      CircleImageView codeCustom = ViewBindings.findChildViewById(rootView, id);
      if (codeCustom == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      ConstraintLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layout_standard;
      ConstraintLayout layoutStandard = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandard == null) {
        break missingId;
      }

      // A LinearLayout, unlike the ConstraintLayout containers looked up above.
      id = R.id.ll_advantage;
      LinearLayout llAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantage == null) {
        break missingId;
      }

      // Both price views use the PriceView widget type; a plain TextView at these IDs would fail
      // the cast.
      id = R.id.price_view_top_delete;
      PriceView priceViewTopDelete = ViewBindings.findChildViewById(rootView, id);
      if (priceViewTopDelete == null) {
        break missingId;
      }

      id = R.id.price_view_top_delete_custom;
      PriceView priceViewTopDeleteCustom = ViewBindings.findChildViewById(rootView, id);
      if (priceViewTopDeleteCustom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text_custom;
      TextView tvBottomTextCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTextCustom == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_instro;
      TextView tvInstro = ViewBindings.findChildViewById(rootView, id);
      if (tvInstro == null) {
        break missingId;
      }

      id = R.id.tv_orginal_price_label;
      TextView tvOrginalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrginalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_orginal_price_label_custom;
      TextView tvOrginalPriceLabelCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrginalPriceLabelCustom == null) {
        break missingId;
      }

      // tvSecondCategoryName, tvCourseName and tvInstro have no Custom counterpart.
      id = R.id.tv_second_category_name;
      TextView tvSecondCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_custom;
      TextView tvUsernameCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameCustom == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the RelativeLayout cast is checked only
      // here, after the lookups.
      return new GiftShareContentBinding((RelativeLayout) rootView, bottomLayout, bottomCustomLayout,
          examIdLayout, topLayout, avatar, avatarCustom, bgCustom, code, codeCustom, icon1, icon2,
          layoutCustom, layoutStandard, llAdvantage, priceViewTopDelete, priceViewTopDeleteCustom,
          tvBottomText, tvBottomTextCustom, tvCourseName, tvInstro, tvOrginalPriceLabel,
          tvOrginalPriceLabelCustom, tvSecondCategoryName, tvUsername, tvUsernameCustom);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing iv_code
    // gives a message ending in :id/iv_code.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null is dereferenced, so callers see a
    // missing view as that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
