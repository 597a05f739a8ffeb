/*
 * Wraps a layout whose root is itself a TextView. inflate funnels into bind, which casts that root
 * and exposes it through both getRoot and the textView field.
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

/** Binding for {@code R.layout.layout_day_exerrcise_select_view_item}. */
public final class DaySelectItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView textView;

  private DaySelectItemBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies layout params and the view is not added. The optional
    // add follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_day_exerrcise_select_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySelectItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields, so root and textView are the same object. A change made through
    // either one shows on both.
    TextView textView = (TextView) rootView;

    return new DaySelectItemBinding(textView, textView);
  }
}
