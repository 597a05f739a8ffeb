/*
 * Holds typed references to the views of the wechat_sale layout: its LinearLayout root and the
 * single countdown widget wechatSaleView. Both inflate overloads end in bind, which finds that
 * widget by ID once so callers can use the field directly. If the widget is absent, binding fails
 * with an exception that names its ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayoutV3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for wechat_sale: wechatSaleView.
 */
public final class WechatSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WechatSaleCountDownLayoutV3 wechatSaleView;

  private WechatSaleBinding(@NonNull LinearLayout rootView, @NonNull WechatSaleCountDownLayoutV3 wechatSaleView) {
    this.rootView = rootView;
    this.wechatSaleView = wechatSaleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply the layout params, and
    // the view is added to that parent by hand below when asked.
    View root = inflater.inflate(R.layout.wechat_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // With only one view to find, the labelled block either returns the binding or falls through
    // to the throw carrying that one ID.
    missingId: {
      id = R.id.wechat_sale_view;
      WechatSaleCountDownLayoutV3 wechatSaleView = ViewBindings.findChildViewById(rootView, id);
      if (wechatSaleView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new WechatSaleBinding((LinearLayout) rootView, wechatSaleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
