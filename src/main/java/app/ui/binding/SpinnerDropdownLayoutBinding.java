/*
 * Binds the spinner dropdown layout, a LinearLayout holding one ListView. inflate creates the view
 * and optionally adds it to a parent before bind resolves the list by id. bind works equally on a
 * view inflated elsewhere, provided its root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinnerDropdownLayoutBinding  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView spinnerDropdownListView;

  private SpinnerDropdownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView spinnerDropdownListView) {
    this.rootView = rootView;
    this.spinnerDropdownListView = spinnerDropdownListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_dropdown_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id spinner_dropdown_listView must match the XML exactly; if it is absent, the message
      // names it through getResourceName.
      id = R.id.spinner_dropdown_listView;
      ListView spinnerDropdownListView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropdownListView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new SpinnerDropdownLayoutBinding((LinearLayout) rootView, spinnerDropdownListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
