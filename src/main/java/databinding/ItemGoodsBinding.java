/*
 * Wraps the item_goods layout, exposing a LinearLayout root and six TextViews for name, category,
 * activity text, price, original price and the action button. inflate builds the tree and calls
 * bind. bind checks each child in order and either returns a full binding or throws, naming the
 * first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_goods: tvGoodsName, tvCategoryName, tvActivityDesc, tvPrice, tvOriginalPrice, btnAction.
 */
public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView btnAction;

  /**
   * Private, so each instance holds six non-null TextViews already checked by bind.
   */
  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoodsName, @NonNull TextView tvCategoryName, @NonNull TextView tvActivityDesc, @NonNull TextView tvPrice, @NonNull TextView tvOriginalPrice, @NonNull TextView btnAction) {
    this.rootView = rootView;
    this.tvGoodsName = tvGoodsName;
    this.tvCategoryName = tvCategoryName;
    this.tvActivityDesc = tvActivityDesc;
    this.tvPrice = tvPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root. With true it would return
    // parent, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_goods_name;
      // Lookups go from tv_goods_name to btn_action. If, say, tv_price is the first missing view,
      // the break leaves id at tv_price, and tv_original_price and btn_action are skipped.
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_activity_desc;
      TextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.btn_action;
      // btn_action is bound as a TextView. A view with that ID must be a TextView or a subclass of
      // it, or the assignment fails with ClassCastException.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the item_goods root is not a LinearLayout.
      return new ItemGoodsBinding((LinearLayout) rootView, tvGoodsName, tvCategoryName, tvActivityDesc, tvPrice, tvOriginalPrice, btnAction);
    }
    // The exception message carries the full resource name of id, which is the first child whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
