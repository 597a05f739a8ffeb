/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent and not a new view. inflate requires the parent and calls bind on it, which
 * finds the DialogTopLine below it or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.DialogTopLine;

public final class ModuleDialogTopLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DialogTopLine topLine;

  private ModuleDialogTopLineBinding(@NonNull View rootView, @NonNull DialogTopLine topLine) {
    this.rootView = rootView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDialogTopLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches only when given a non-null parent, and bind needs that
    // parent as its root, so null is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views as children of parent; the returned view is parent itself, so it is
    // not kept.
    inflater.inflate(R.layout.module_dialog_top_line, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleDialogTopLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_top_line;
      DialogTopLine topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // rootView is the parent from inflate and is stored without a cast, since the root can be
      // any View.
      return new ModuleDialogTopLineBinding(rootView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
