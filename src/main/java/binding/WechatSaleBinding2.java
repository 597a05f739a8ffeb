/*
 * Wraps the inflated wechat_sale2 layout and exposes only its root as a plain View. It has no bind
 * method, because inflate builds the binding directly from the inflated root. With no child lookup
 * and no cast, the layout's root can be of any view type, and attaching to a non-null parent is
 * the only extra step.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

/**
 * Binding for wechat_sale2, the bar between a question and its answer area; it binds only its root.
 */
public final class WechatSaleBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  private WechatSaleBinding2(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatSaleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechat_sale2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new WechatSaleBinding2(root);
  }
}
