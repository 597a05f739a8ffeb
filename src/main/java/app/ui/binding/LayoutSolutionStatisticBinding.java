/*
 * Binds a layout that is inflated straight into a parent supplied by the caller, so the binding's
 * root is that parent rather than a view of its own. inflate requires a parent, adds the inflated
 * views to it, and then has bind find the answer and title text views beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSolutionStatisticBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given; there is no cast, so any
   * View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView title;

  private LayoutSolutionStatisticBinding(@NonNull View rootView, @NonNull TextView answer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.answer = answer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolutionStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front, because the two-argument inflate attaches only when given a parent,
    // and bind would then search a null view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate adds the new views to parent; its return
    // value is ignored because bind searches parent itself.
    inflater.inflate(R.layout.layout_solution_statistic, parent);
    // The search covers all of parent's descendants, so it returns the first matching ID anywhere
    // under parent, not only among the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutSolutionStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSolutionStatisticBinding(rootView, answer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
