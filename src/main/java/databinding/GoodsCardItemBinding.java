/*
 * Wraps the goods_card_item layout, a FrameLayout root holding one goods card view, and exposes
 * that card as a typed final field. inflate builds the tree and calls bind. bind needs the single
 * child and otherwise throws with the child's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.goodscardview.GoodsCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for goods_card_item: goodsCardView.
 */
public final class GoodsCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoodsCardView goodsCardView;

  /**
   * Private, so each instance is made by bind after the goods card view has been found.
   */
  private GoodsCardItemBinding(@NonNull FrameLayout rootView, @NonNull GoodsCardView goodsCardView) {
    this.rootView = rootView;
    this.goodsCardView = goodsCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own FrameLayout rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.goods_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.goods_card_view;
      // goods_card_view is looked up below the root, not on the root itself; null here means the
      // layout has no child with that ID.
      GoodsCardView goodsCardView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCardView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is anything but a FrameLayout.
      return new GoodsCardItemBinding((FrameLayout) rootView, goodsCardView);
    }
    // Reached only through the break, so id is always goods_card_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
