/*
 * Wraps the log_viewer_item layout, whose root is a lone TextView with no children to look up, so
 * the binding holds just that root.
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

public final class LogViewerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LogViewerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the inflater's attach flag and adds the view itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.log_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogViewerItemBinding bind(@NonNull View rootView) {
    // Only the null check guards bind here; a root that is not a TextView fails at the cast with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LogViewerItemBinding((TextView) rootView);
  }
}
