/*
 * Wraps the week-bar layout in a binding that exposes no child views, only its root, which is the
 * parent the layout is attached to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class DayExerciseCvWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DayExerciseCvWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DayExerciseCvWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime check, since @NonNull alone does not stop a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.day_exercise_cv_week_bar, parent);
    // After attaching, the parent itself is the root, and no children are looked up.
    return bind(parent);
  }

  @NonNull
  public static DayExerciseCvWeekBarBinding bind(@NonNull View rootView) {
    // With no views to find, the only requirement bind places on its argument is that it is
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DayExerciseCvWeekBarBinding(rootView);
  }
}
