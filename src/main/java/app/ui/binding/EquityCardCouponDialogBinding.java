/*
 * Gives typed access to the views of the equity_card_coupon_dialog layout: a confirm button, a
 * clipping container, two icons, a price view and several text views under a ConstraintLayout
 * root. inflate builds the layout and calls bind, which looks up the nine children in a fixed
 * order. bind stops at the first missing child and throws a NullPointerException with that view's
 * resource name. When every lookup succeeds, the private constructor stores the views in final
 * fields, so the binding does not change after creation.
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
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

/**
 * Fields carry the widget types declared in the layout, so callers can use those classes' own
 * methods without casting.
 */
public final class EquityCardCouponDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldCanvasTextView btnConfirm;

  @NonNull
  public final CanvasClipConst clContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView redPacketIcon;

  /**
   * Found under tv_discount but typed as PriceView, so the view at that id must be a PriceView or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PriceView discountPrice;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final MediumBoldTextView expirationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MediumBoldTextView titleText2;

  private EquityCardCouponDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldCanvasTextView btnConfirm, @NonNull CanvasClipConst clContainer,
      @NonNull ImageView closeIcon, @NonNull ImageView redPacketIcon,
      @NonNull PriceView discountPrice, @NonNull TextView discountText,
      @NonNull MediumBoldTextView expirationText, @NonNull TextView titleText,
      @NonNull MediumBoldTextView titleText2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContainer = clContainer;
    this.closeIcon = closeIcon;
    this.redPacketIcon = redPacketIcon;
    this.discountPrice = discountPrice;
    this.discountText = discountText;
    this.expirationText = expirationText;
    this.titleText = titleText;
    this.titleText2 = titleText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so bind always gets the dialog root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.equity_card_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardCouponDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order matters for diagnostics: lookups run from btn_confirm to tv_title_2 and the first null
    // wins. For example, if both iv_red_packet and tv_expiration are absent, the error names
    // iv_red_packet.
    missingId: {
      MediumBoldCanvasTextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }

      CanvasClipConst clContainer = ViewBindings.findChildViewById(rootView, R.id.cl_container);
      if (clContainer == null) {
        id = R.id.cl_container;
        break missingId;
      }

      // The close icon's id constant, like the title's below, comes from a different R class than
      // the other lookups; that same constant is recorded as the missing id, so the message
      // reports whatever name that id resolves to.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, com.tanodxyz.itext722g.R.id.iv_close);
      if (closeIcon == null) {
        id = com.tanodxyz.itext722g.R.id.iv_close;
        break missingId;
      }

      ImageView redPacketIcon = ViewBindings.findChildViewById(rootView, R.id.iv_red_packet);
      if (redPacketIcon == null) {
        id = R.id.iv_red_packet;
        break missingId;
      }

      PriceView discountPrice = ViewBindings.findChildViewById(rootView, R.id.tv_discount);
      if (discountPrice == null) {
        id = R.id.tv_discount;
        break missingId;
      }

      TextView discountText = ViewBindings.findChildViewById(rootView, R.id.tv_discount_txt);
      if (discountText == null) {
        id = R.id.tv_discount_txt;
        break missingId;
      }

      MediumBoldTextView expirationText = ViewBindings.findChildViewById(rootView, R.id.tv_expiration);
      if (expirationText == null) {
        id = R.id.tv_expiration;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, com.tanodxyz.itext722g.R.id.tv_title);
      if (titleText == null) {
        id = com.tanodxyz.itext722g.R.id.tv_title;
        break missingId;
      }

      MediumBoldTextView titleText2 = ViewBindings.findChildViewById(rootView, R.id.tv_title_2);
      if (titleText2 == null) {
        id = R.id.tv_title_2;
        break missingId;
      }

      // Reached only when all nine views were found; the root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException here.
      return new EquityCardCouponDialogBinding((ConstraintLayout) rootView, btnConfirm, clContainer,
          closeIcon, redPacketIcon, discountPrice, discountText, expirationText, titleText,
          titleText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
