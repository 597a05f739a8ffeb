/*
 * Wraps a layout whose root is the only referenced view, so the binding holds just that
 * ConstraintLayout. inflate creates the view and bind wraps it without any child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutExerciseRecordNoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private LayoutExerciseRecordNoMoreBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutExerciseRecordNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the unattached root inside the binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseRecordNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exercise_record_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseRecordNoMoreBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check the binding could hold a null
    // root. The explicit throw names the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutExerciseRecordNoMoreBinding((ConstraintLayout) rootView);
  }
}
