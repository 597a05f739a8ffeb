/*
 * Inflates or wraps the daily-exercise share card layout and holds typed references to its views,
 * so callers can fill in the date, counts, saying and title without repeated lookups. Both inflate
 * overloads funnel into bind, which finds every required child by id in a fixed order. If any
 * lookup fails, bind throws at once instead of returning a partly filled object. The bottom strip
 * is exposed as its own nested binding rather than as a raw view, so its children are reached
 * through that object. After a successful bind every field is non-null and never reassigned.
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
import com.lorlanex.android.tiku.widgets.font.DINABoldTextView;

/**
 * Instances come only from bind, so holding one guarantees that all ten child views were present
 * in the layout it wraps.
 */
public final class DayExerciseShareStyle1Binding implements ViewBinding {
  /**
   * The layout root. bind casts the passed view to ConstraintLayout, so a differently typed root
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Built by handing the view with id layout_day_exercise_share_bottom to the nested binding's
   * bind; that view's own children are reached only through this object.
   */
  @NonNull
  public final DayExerciseShareBottomBinding dayExerciseShareBottom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final DINABoldTextView tvExerciseDaysCount;

  @NonNull
  public final TextView tvExerciseDaysCountLabel;

  @NonNull
  public final DINABoldTextView tvExerciseQuestionCount;

  @NonNull
  public final TextView tvExerciseQuestionCountLabel;

  @NonNull
  public final TextView tvSaying;

  @NonNull
  public final TextView tvSayingSingleLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the all-present check in bind cannot be bypassed; it only stores references and
   * does no lookups.
   */
  private DayExerciseShareStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent,
      @NonNull DayExerciseShareBottomBinding dayExerciseShareBottom, @NonNull TextView tvDate,
      @NonNull DINABoldTextView tvExerciseDaysCount, @NonNull TextView tvExerciseDaysCountLabel,
      @NonNull DINABoldTextView tvExerciseQuestionCount,
      @NonNull TextView tvExerciseQuestionCountLabel, @NonNull TextView tvSaying,
      @NonNull TextView tvSayingSingleLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.dayExerciseShareBottom = dayExerciseShareBottom;
    this.tvDate = tvDate;
    this.tvExerciseDaysCount = tvExerciseDaysCount;
    this.tvExerciseDaysCountLabel = tvExerciseDaysCountLabel;
    this.tvExerciseQuestionCount = tvExerciseQuestionCount;
    this.tvExerciseQuestionCountLabel = tvExerciseQuestionCountLabel;
    this.tvSaying = tvSaying;
    this.tvSayingSingleLine = tvSayingSingleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayExerciseShareStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to generate LayoutParams
    // from, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayExerciseShareStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies LayoutParams, and attaching is done
    // separately below. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_day_exercise_share_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayExerciseShareStyle1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in the shared variable before searching. A break therefore leaves
    // the id of the first view that was not found, which the code after the block reports.
    missingId: {
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_day_exercise_share_bottom;
      // Looked up as a plain View because only its children matter, and they are bound by the
      // nested binding on the next line.
      View layoutDayExerciseShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayExerciseShareBottom == null) {
        break missingId;
      }
      DayExerciseShareBottomBinding dayExerciseShareBottom = DayExerciseShareBottomBinding.bind(layoutDayExerciseShareBottom);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_exercise_days_count;
      DINABoldTextView tvExerciseDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDaysCount == null) {
        break missingId;
      }

      id = R.id.tv_exercise_days_count_label;
      TextView tvExerciseDaysCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDaysCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_exercise_question_count;
      DINABoldTextView tvExerciseQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_exercise_question_count_label;
      TextView tvExerciseQuestionCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseQuestionCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_saying;
      TextView tvSaying = ViewBindings.findChildViewById(rootView, id);
      if (tvSaying == null) {
        break missingId;
      }

      id = R.id.tv_saying_single_line;
      TextView tvSayingSingleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSayingSingleLine == null) {
        break missingId;
      }

      // The id constant comes from another package's R class; findChildViewById matches only the
      // integer value, so whichever view carries that value is returned.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so no argument passed here is null.
      return new DayExerciseShareStyle1Binding((ConstraintLayout) rootView, layoutContent,
          dayExerciseShareBottom, tvDate, tvExerciseDaysCount, tvExerciseDaysCountLabel,
          tvExerciseQuestionCount, tvExerciseQuestionCountLabel, tvSaying, tvSayingSingleLine,
          tvTitle);
    }
    // For example, if the view with id tv_date is absent, id still holds R.id.tv_date and
    // getResourceName turns it into a "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
