/*
 * Binds the home_item_wechat_sale layout, a FrameLayout root with a single
 * WechatSaleCountDownLayoutV3 child. inflate creates the tree and passes it to bind. bind returns
 * the binding when wechat_sale_layout is present and throws NullPointerException with its resource
 * name when it is not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayoutV3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WechatSaleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final WechatSaleCountDownLayoutV3 wechatSaleLayout;

  private WechatSaleItemBinding(@NonNull FrameLayout root,
      @NonNull WechatSaleCountDownLayoutV3 wechatSaleLayout) {
    this.root = root;
    this.wechatSaleLayout = wechatSaleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WechatSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_wechat_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static WechatSaleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.wechat_sale_layout;
      WechatSaleCountDownLayoutV3 wechatSaleLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (wechatSaleLayout == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails this cast with ClassCastException.
      return new WechatSaleItemBinding((FrameLayout) rootView, wechatSaleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
