/*
 * Binds a layout whose root is itself a TextView and exposes that view both through getRoot and as
 * the text field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;

public final class MockItemAreaTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  /**
   * bind passes the same instance for both parameters, so rootView and text always refer to one
   * view.
   */
  private MockItemAreaTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemAreaTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemAreaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mock_item_area_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemAreaTextBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not checked at run time and the cast below would let null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's shape; a root of any other class throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new MockItemAreaTextBinding(text, text);
  }
}
