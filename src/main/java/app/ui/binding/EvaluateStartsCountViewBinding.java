/*
 * Wraps the evaluate_starts_count_view_layout layout, whose root LinearLayout is the only view
 * exposed; bind does no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class EvaluateStartsCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root for both fields.
   */
  @NonNull
  public final LinearLayout container;

  private EvaluateStartsCountViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateStartsCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateStartsCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluate_starts_count_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateStartsCountViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and leave the fields holding null,
    // since no lookup touches rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only other failure point: a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new EvaluateStartsCountViewBinding((LinearLayout) rootView, container);
  }
}
