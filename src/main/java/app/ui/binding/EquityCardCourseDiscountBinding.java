/*
 * Binds the equity_card_course_discount_layout tree, rooted at a CanvasClipConst, to eight typed
 * child references: two ConstraintLayout Group objects, five TextViews and a plain View. The
 * inflate overloads create the tree and pass its root to bind. bind looks up all eight children in
 * a fixed order and stops at the first absent one. The holder exposes the children as public final
 * fields and keeps the root private behind getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EquityCardCourseDiscountBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references, so callers
   * can show or hide a whole section through this one field.
   */
  @NonNull
  public final Group courseGroup;

  @NonNull
  public final Group discountGroup;

  @NonNull
  public final TextView discountText;

  /**
   * Found under tv_discount_txt, separate from discountText under tv_discount. The two fields are
   * easy to confuse, and the constructor takes them in adjacent TextView slots.
   */
  @NonNull
  public final TextView discountTxt;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final TextView giftCourseNameText;

  @NonNull
  public final TextView whoKnowsText;

  @NonNull
  public final View lineView;

  /**
   * Parameter order must match the argument order in the call inside bind. Five TextView
   * parameters sit next to each other, so swapping two would still compile and silently bind
   * fields to the wrong views.
   */
  private EquityCardCourseDiscountBinding(@NonNull CanvasClipConst rootView,
      @NonNull Group courseGroup, @NonNull Group discountGroup, @NonNull TextView discountText,
      @NonNull TextView discountTxt, @NonNull TextView expirationText,
      @NonNull TextView giftCourseNameText, @NonNull TextView whoKnowsText, @NonNull View lineView) {
    this.rootView = rootView;
    this.courseGroup = courseGroup;
    this.discountGroup = discountGroup;
    this.discountText = discountText;
    this.discountTxt = discountTxt;
    this.expirationText = expirationText;
    this.giftCourseNameText = giftCourseNameText;
    this.whoKnowsText = whoKnowsText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardCourseDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardCourseDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equity_card_course_discount_layout, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so callers
    // that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardCourseDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.group_course;
      Group courseGroup = ViewBindings.findChildViewById(rootView, id);
      if (courseGroup == null) {
        break missingId;
      }

      id = R.id.group_discount;
      Group discountGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_discount_txt;
      TextView discountTxt = ViewBindings.findChildViewById(rootView, id);
      if (discountTxt == null) {
        break missingId;
      }

      id = R.id.tv_expiration;
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.tv_gift_course_name;
      TextView giftCourseNameText = ViewBindings.findChildViewById(rootView, id);
      if (giftCourseNameText == null) {
        break missingId;
      }

      id = R.id.tv_who_knows;
      TextView whoKnowsText = ViewBindings.findChildViewById(rootView, id);
      if (whoKnowsText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new EquityCardCourseDiscountBinding((CanvasClipConst) rootView, courseGroup,
          discountGroup, discountText, discountTxt, expirationText, giftCourseNameText, whoKnowsText,
          lineView);
    }
    // id holds the lookup that failed; if tv_expiration is missing, the first four lookups
    // succeeded and the message names the tv_expiration resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
