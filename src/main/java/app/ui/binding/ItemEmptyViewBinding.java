/*
 * Binds the item_empty_view layout, whose root is a LoadingDataStatusView exposed both through
 * getRoot and as statusView. bind checks only that the root is non-null and casts it; there are no
 * child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import androidx.viewbinding.ViewBinding;

public final class ItemEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LoadingDataStatusView root;

  @NonNull
  public final LoadingDataStatusView statusView;

  private ItemEmptyViewBinding(@NonNull LoadingDataStatusView root,
      @NonNull LoadingDataStatusView statusView) {
    this.root = root;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LoadingDataStatusView getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind receives the status
    // view root.
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // statusView and root are the same object, and a root of another type fails here with
    // ClassCastException.
    LoadingDataStatusView statusView = (LoadingDataStatusView) rootView;

    return new ItemEmptyViewBinding((LoadingDataStatusView) rootView, statusView);
  }
}
