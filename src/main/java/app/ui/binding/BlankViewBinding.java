/*
 * Binds a layout whose root is a BlankView and which has no child views to look up, so the binding
 * holds only that root. Both inflate methods end in bind, which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.BlankView;

public final class BlankViewBinding implements ViewBinding {
  @NonNull
  private final BlankView rootView;

  private BlankViewBinding(@NonNull BlankView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BlankView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; attaching happens below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_blank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a BlankView.
    return new BlankViewBinding((BlankView) rootView);
  }
}
