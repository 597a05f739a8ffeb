/*
 * Gives typed, non-null access to the dialog_recommend_goods layout: the exit and study views, two
 * containers, three avatar images, a close icon and six text views. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up the fourteen children one by one and builds
 * the instance only if all are present. Two of the ids come from other packages' R classes, but
 * every lookup works the same way, by integer id within the root's descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;
import com.lorlanex.android.tiku.widgets.shadow.ShadowConstraintLayout;

public final class DialogRecommendGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from cardContainer, which is found among the root's descendants
   * rather than being the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldCanvasTextView exitButton;

  @NonNull
  public final MediumBoldTextView studyButton;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ShadowConstraintLayout goodsCardContainer;

  /**
   * avatar1 to avatar3 are separate required children; bind fails if any of the three ids is
   * absent, even when the others are present.
   */
  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MediumBoldTextView applyCount;

  /**
   * The only child field typed as a plain TextView; the other text fields use the bold text view
   * types.
   */
  @NonNull
  public final TextView goodsOriginalPrice;

  @NonNull
  public final MediumBoldTextView goodsPrice;

  @NonNull
  public final MediumBoldTextView goodsTitle;

  @NonNull
  public final MediumBoldTextView subTitle;

  @NonNull
  public final MediumBoldTextView title;

  private DialogRecommendGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldCanvasTextView exitButton, @NonNull MediumBoldTextView studyButton,
      @NonNull ConstraintLayout cardContainer,
      @NonNull ShadowConstraintLayout goodsCardContainer, @NonNull ImageView avatar1,
      @NonNull ImageView avatar2, @NonNull ImageView avatar3, @NonNull ImageView closeIcon,
      @NonNull MediumBoldTextView applyCount, @NonNull TextView goodsOriginalPrice,
      @NonNull MediumBoldTextView goodsPrice, @NonNull MediumBoldTextView goodsTitle,
      @NonNull MediumBoldTextView subTitle, @NonNull MediumBoldTextView title) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.studyButton = studyButton;
    this.cardContainer = cardContainer;
    this.goodsCardContainer = goodsCardContainer;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.closeIcon = closeIcon;
    this.applyCount = applyCount;
    this.goodsOriginalPrice = goodsOriginalPrice;
    this.goodsPrice = goodsPrice;
    this.goodsTitle = goodsTitle;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false then calling addView keeps the inflated root as the returned view;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order matters only for the message: the first null lookup in this sequence decides which id
    // is reported, and later ones are skipped.
    missingId: {
      id = R.id.btn_exit;
      MediumBoldCanvasTextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.btn_study;
      MediumBoldTextView studyButton = ViewBindings.findChildViewById(rootView, id);
      if (studyButton == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.goods_card_container;
      ShadowConstraintLayout goodsCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsCardContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      ImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      // The id constant is read from another package's R class; findChildViewById matches only on
      // its integer value, so the layout's close icon must carry that same id.
      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      MediumBoldTextView applyCount = ViewBindings.findChildViewById(rootView, id);
      if (applyCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_original_price;
      TextView goodsOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      MediumBoldTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      MediumBoldTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MediumBoldTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Like the close icon, the title id comes from another package's R class; a mismatch
      // surfaces as a missing-view exception naming that resource.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, so missing children are reported before a root that is not a
      // ConstraintLayout raises ClassCastException.
      return new DialogRecommendGoodsBinding((ConstraintLayout) rootView, exitButton, studyButton,
          cardContainer, goodsCardContainer, avatar1, avatar2, avatar3, closeIcon, applyCount,
          goodsOriginalPrice, goodsPrice, goodsTitle, subTitle, title);
    }
    // For example, if tv_goods_price is absent, id equals R.id.tv_goods_price and the message
    // carries its full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
