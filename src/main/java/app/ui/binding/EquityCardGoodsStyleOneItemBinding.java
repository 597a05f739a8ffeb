/*
 * Binds the equity_card_goods_style_one_item layout, whose root is a CanvasClipConst, to typed
 * fields. The inflate methods create the layout and pass its root to bind. bind reuses that root
 * as contentRoot and looks up three views below it, throwing with the resource name of the first
 * one it cannot find.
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

public final class EquityCardGoodsStyleOneItemBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst root;

  @NonNull
  public final CanvasClipConst contentRoot;

  @NonNull
  public final TextView goodsType;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final PriceView payPrices;

  private EquityCardGoodsStyleOneItemBinding(@NonNull CanvasClipConst root,
      @NonNull CanvasClipConst contentRoot, @NonNull TextView goodsType,
      @NonNull TextView originalPrice, @NonNull PriceView payPrices) {
    this.root = root;
    this.contentRoot = contentRoot;
    this.goodsType = goodsType;
    this.originalPrice = originalPrice;
    this.payPrices = payPrices;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static EquityCardGoodsStyleOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardGoodsStyleOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only to supply layout params; attaching happens below, so that bind gets
    // the item root and not the parent.
    View root = inflater.inflate(R.layout.equity_card_goods_style_one_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardGoodsStyleOneItemBinding bind(@NonNull View rootView) {
    // Leaving the block by break keeps in id the view that was not found.
    int id;
    missingId: {
      // contentRoot is the root itself rather than the result of a lookup, so it needs no null
      // check, and root and contentRoot refer to the same object. A root that is not a
      // CanvasClipConst fails on this cast before any lookup runs.
      CanvasClipConst contentRoot = (CanvasClipConst) rootView;

      // The lookup order is goods type, then original price, then pay price. If the goods type
      // view is absent, the other two are never searched, and only tv_goods_type is named in the
      // message.
      id = R.id.tv_goods_type;
      TextView goodsType = ViewBindings.findChildViewById(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_prices;
      // findChildViewById hands back the found view as the declared type, so a view with this id
      // but of another class fails with ClassCastException here.
      PriceView payPrices = ViewBindings.findChildViewById(rootView, id);
      if (payPrices == null) {
        break missingId;
      }

      return new EquityCardGoodsStyleOneItemBinding((CanvasClipConst) rootView, contentRoot,
          goodsType, originalPrice, payPrices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
