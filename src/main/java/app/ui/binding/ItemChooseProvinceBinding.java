/*
 * Binds the item_choose_provnince layout, which is a single TextView, so the province text field
 * and the root are one and the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class ItemChooseProvinceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView provinceText;

  private ItemChooseProvinceBinding(@NonNull TextView rootView, @NonNull TextView provinceText) {
    this.rootView = rootView;
    this.provinceText = provinceText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseProvinceBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root from becoming a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a TextView, bind throws ClassCastException at this cast.
    TextView provinceText = (TextView) rootView;

    return new ItemChooseProvinceBinding((TextView) rootView, provinceText);
  }

  @NonNull
  public static ItemChooseProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params and bind always casts the
    // TextView itself.
    View root = inflater.inflate(R.layout.item_choose_provnince, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
