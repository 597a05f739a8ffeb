/*
 * Binds the layout_solution_understand layout by inflating it directly into a caller-supplied
 * parent, which then serves as the root of the binding. bind requires two CheckedTextViews, tv_no
 * and tv_yes, below that root and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class LayoutSolutionUnderstandBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView tvNo;

  @NonNull
  public final CheckedTextView tvYes;

  private LayoutSolutionUnderstandBinding(@NonNull View rootView, @NonNull CheckedTextView tvNo,
      @NonNull CheckedTextView tvYes) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolutionUnderstandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once with the message "parent", since the layout's views are added
    // into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated result is not kept. bind searches from parent, so any other children already in
    // parent are searched too.
    inflater.inflate(R.layout.layout_solution_understand, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSolutionUnderstandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_no;
      CheckedTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      CheckedTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new LayoutSolutionUnderstandBinding(rootView, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
