/*
 * Binds the equity_card_goods_style_two_item views. The CanvasClipConst root is exposed both as
 * the binding root and as container, and three required children sit below it: the goods type
 * text, the original price text and a PriceView. inflate creates the tree and passes its root to
 * bind. bind casts the root, looks up the children in field order and either returns a complete
 * binding or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EquityCardGoodsStyleTwoItemBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * Same instance as rootView, since bind casts the root once and passes it for both.
   */
  @NonNull
  public final CanvasClipConst container;

  @NonNull
  public final TextView goodsTypeText;

  @NonNull
  public final TextView originalPriceText;

  /**
   * Found from the id tv_pay_prices. findChildViewById returns a generic type, so a view of
   * another class at that id fails here with ClassCastException rather than being reported as
   * missing.
   */
  @NonNull
  public final PriceView payPriceView;

  private EquityCardGoodsStyleTwoItemBinding(@NonNull CanvasClipConst rootView,
      @NonNull CanvasClipConst container, @NonNull TextView goodsTypeText,
      @NonNull TextView originalPriceText, @NonNull PriceView payPriceView) {
    this.rootView = rootView;
    this.container = container;
    this.goodsTypeText = goodsTypeText;
    this.originalPriceText = originalPriceText;
    this.payPriceView = payPriceView;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardGoodsStyleTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardGoodsStyleTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equity_card_goods_style_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardGoodsStyleTwoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to the error below.
    CanvasClipConst container = (CanvasClipConst) rootView;

    int id;
    // After a break, id holds the id that was not found. For example, if only tv_goods_type
    // exists, the message names tv_original_price and tv_pay_prices is never looked up.
    missingId: {
      id = R.id.tv_goods_type;
      TextView goodsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeText == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_pay_prices;
      PriceView payPriceView = ViewBindings.findChildViewById(rootView, id);
      if (payPriceView == null) {
        break missingId;
      }

      // rootView is cast a second time here, and it is the same object as container.
      return new EquityCardGoodsStyleTwoItemBinding((CanvasClipConst) rootView, container, goodsTypeText,
          originalPriceText, payPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
