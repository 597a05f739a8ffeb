/*
 * Wraps the item_analysis_gv layout, whose root is a single ImageView with no child views to look
 * up. Both inflate overloads end in bind, which only null-checks and casts that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

/** Binding for {@code R.layout.item_analysis_gv}. */
public final class AnalysisGridItemBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  private AnalysisGridItemBinding(@NonNull ImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static AnalysisGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The view is
    // then attached by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_analysis_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisGridItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImageView.
    return new AnalysisGridItemBinding((ImageView) rootView);
  }
}
