/*
 * Binds the layout_monthly_exam_top layout, a ConstraintLayout root with two TextViews. inflate
 * creates and optionally attaches the tree. bind looks up the ids tv1 and tv_time in that order
 * and throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class LayoutMonthlyExamTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id tv1; the field name differs from the id.
   */
  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTime;

  private LayoutMonthlyExamTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOne,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvOne = tvOne;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyExamTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyExamTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required only when attachToParent is true, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.layout_monthly_exam_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyExamTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast to ConstraintLayout throws for any other
      // root type.
      return new LayoutMonthlyExamTopBinding((ConstraintLayout) rootView, tvOne, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
