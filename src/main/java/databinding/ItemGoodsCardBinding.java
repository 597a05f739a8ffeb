/*
 * Binds item_goods_card, whose root view is itself the goods card. There are no child views to
 * find, so bind only checks for null and casts. getRoot() hands back the card with its own type,
 * so callers need no cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorlanex.android.goodscardview.GoodsCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_goods_card, whose root is the goods card.
 */
public final class ItemGoodsCardBinding implements ViewBinding {
  @NonNull
  private final GoodsCardView rootView;

  /**
   * Private, so instances come from bind only.
   */
  private ItemGoodsCardBinding(@NonNull GoodsCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoodsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the card view itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_goods_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCardBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null argument is rejected here with
    // a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if item_goods_card's root is not a GoodsCardView.
    return new ItemGoodsCardBinding((GoodsCardView) rootView);
  }
}
