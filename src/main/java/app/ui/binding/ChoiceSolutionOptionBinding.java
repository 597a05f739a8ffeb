/*
 * Binds the two views of the view_choice_solution_option layout, which is inflated straight into a
 * parent the caller supplies rather than under a root of its own. Because of that, the parent
 * itself becomes the binding's root, and the option icon and option content views are looked up
 * among its children.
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
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;

public final class ChoiceSolutionOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QuestionImageTextView itvOptionContent;

  @NonNull
  public final CheckedTextView ivOptionIcon;

  private ChoiceSolutionOptionBinding(@NonNull View rootView,
      @NonNull QuestionImageTextView itvOptionContent, @NonNull CheckedTextView ivOptionIcon) {
    this.rootView = rootView;
    this.itvOptionContent = itvOptionContent;
    this.ivOptionIcon = ivOptionIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views need a container to be added
   * to.
   */
  @NonNull
  public static ChoiceSolutionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become its children
    // and bind is given parent to search.
    inflater.inflate(R.layout.view_choice_solution_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ChoiceSolutionOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_option_content;
      QuestionImageTextView itvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (itvOptionContent == null) {
        break missingId;
      }

      id = R.id.iv_option_icon;
      CheckedTextView ivOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      // No cast is needed here, because the root is stored as a plain View.
      return new ChoiceSolutionOptionBinding(rootView, itvOptionContent, ivOptionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
