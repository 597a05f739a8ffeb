/*
 * Inflates or wraps the loading_cover layout and binds only its FrameLayout root, with no child
 * views to look up. bind fails only on a null view or on a root that is not a FrameLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for loading_cover, which binds only its root.
 */
public final class LoadingCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingCoverBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root is returned, not parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCoverBinding bind(@NonNull View rootView) {
    // A null would otherwise pass the cast unchanged and become the root, breaking the non-null
    // contract of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoadingCoverBinding((FrameLayout) rootView);
  }
}
