/*
 * Binds a list item layout rooted in a ConstraintLayout with two text views and a custom exercise
 * text view, built either by inflate or by bind on an existing root. inflate creates the layout
 * detached, optionally adds it to a parent, then calls bind. bind finds the three children in
 * order, throws a NullPointerException naming the first missing id, and casts the root to
 * ConstraintLayout last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beizi.fusion.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

public final class WeeklyTestItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final ExerciseTextView tvExercise;

  private WeeklyTestItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvExamName, @NonNull ExerciseTextView tvExercise) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvExamName = tvExamName;
    this.tvExercise = tvExercise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the item stays detached until the
    // caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root rather than parent; a given parent only
    // supplies layout params.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_weekly_test, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyTestItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On a break id holds the id of the first child that was not found, and later lookups are
    // skipped.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_exam_name;
      TextView tvExamName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_exercise;
      ExerciseTextView tvExercise = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      // The cast runs only once all three children exist, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new WeeklyTestItemBinding((ConstraintLayout) rootView, tvCount, tvExamName, tvExercise);
    }
    // Builds the error from the missing id's resource name; getResourceName throws instead if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
