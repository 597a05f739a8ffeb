/*
 * Wraps one inflated layout and hands out typed references to its thirteen named child views, so
 * callers read fields instead of searching the view tree. Both inflate overloads create the view
 * without attaching it, add it to the parent only on request, and then pass it to bind. bind looks
 * up every child id in a fixed order and builds the object only when all of them are present.
 * Otherwise it throws, naming the first id it could not find. The fields are final and set once in
 * the private constructor, so a binding always points at one view tree.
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
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the root view
 * that bind cast to ConstraintLayout.
 */
public final class DayExerciseRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three numbered layouts and the numbered name, day-count and question-count views below
   * form three parallel sets indexed 1 to 3; in the first set the day-count and question-count
   * fields carry no suffix.
   */
  @NonNull
  public final ConstraintLayout layoutRank1;

  @NonNull
  public final ConstraintLayout layoutRank2;

  @NonNull
  public final ConstraintLayout layoutRank3;

  @NonNull
  public final TextView nickName1;

  @NonNull
  public final TextView nickName2;

  @NonNull
  public final TextView nickName3;

  @NonNull
  public final TextView tvExerciseDaysCount;

  @NonNull
  public final TextView tvExerciseDaysCount2;

  @NonNull
  public final TextView tvExerciseDaysCount3;

  /**
   * These three and tvRankLabel are typed as MediumBoldTextView rather than plain TextView, so a
   * layout that declares a plain TextView under these ids makes bind fail with ClassCastException
   * when the result is assigned.
   */
  @NonNull
  public final MediumBoldTextView tvExerciseQuestionCount;

  @NonNull
  public final MediumBoldTextView tvExerciseQuestionCount2;

  @NonNull
  public final MediumBoldTextView tvExerciseQuestionCount3;

  @NonNull
  public final MediumBoldTextView tvRankLabel;

  /**
   * Stores views that bind has already checked; it does no checks of its own and relies on bind
   * having found each one.
   */
  private DayExerciseRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRank1, @NonNull ConstraintLayout layoutRank2,
      @NonNull ConstraintLayout layoutRank3, @NonNull TextView nickName1,
      @NonNull TextView nickName2, @NonNull TextView nickName3,
      @NonNull TextView tvExerciseDaysCount, @NonNull TextView tvExerciseDaysCount2,
      @NonNull TextView tvExerciseDaysCount3,
      @NonNull MediumBoldTextView tvExerciseQuestionCount,
      @NonNull MediumBoldTextView tvExerciseQuestionCount2,
      @NonNull MediumBoldTextView tvExerciseQuestionCount3,
      @NonNull MediumBoldTextView tvRankLabel) {
    this.rootView = rootView;
    this.layoutRank1 = layoutRank1;
    this.layoutRank2 = layoutRank2;
    this.layoutRank3 = layoutRank3;
    this.nickName1 = nickName1;
    this.nickName2 = nickName2;
    this.nickName3 = nickName3;
    this.tvExerciseDaysCount = tvExerciseDaysCount;
    this.tvExerciseDaysCount2 = tvExerciseDaysCount2;
    this.tvExerciseDaysCount3 = tvExerciseDaysCount3;
    this.tvExerciseQuestionCount = tvExerciseQuestionCount;
    this.tvExerciseQuestionCount2 = tvExerciseQuestionCount2;
    this.tvExerciseQuestionCount3 = tvExerciseQuestionCount3;
    this.tvRankLabel = tvRankLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from XML are not resolved against any
   * container and the view is attached nowhere.
   */
  @NonNull
  public static DayExerciseRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayExerciseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs; the parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.layout_day_exercise_rank, parent, false);
    // Passing true requires a non-null parent, because the view is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout; the root is cast to ConstraintLayout only after all child
   * lookups succeed, so any other root type throws ClassCastException at that point.
   */
  @NonNull
  public static DayExerciseRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break carries the id that was missing;
    // for example, if nick_name_2 is absent, the three layouts and nick_name_1 are found, the
    // break happens at the fifth lookup and the exception names nick_name_2.
    missingId: {
      id = R.id.layout_rank1;
      ConstraintLayout layoutRank1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank1 == null) {
        break missingId;
      }

      id = R.id.layout_rank2;
      ConstraintLayout layoutRank2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank2 == null) {
        break missingId;
      }

      id = R.id.layout_rank3;
      ConstraintLayout layoutRank3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank3 == null) {
        break missingId;
      }

      id = R.id.nick_name_1;
      TextView nickName1 = ViewBindings.findChildViewById(rootView, id);
      if (nickName1 == null) {
        break missingId;
      }

      id = R.id.nick_name_2;
      TextView nickName2 = ViewBindings.findChildViewById(rootView, id);
      if (nickName2 == null) {
        break missingId;
      }

      id = R.id.nick_name_3;
      TextView nickName3 = ViewBindings.findChildViewById(rootView, id);
      if (nickName3 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_days_count;
      TextView tvExerciseDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDaysCount == null) {
        break missingId;
      }

      id = R.id.tv_exercise_days_count2;
      TextView tvExerciseDaysCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDaysCount2 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_days_count3;
      TextView tvExerciseDaysCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDaysCount3 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_question_count;
      MediumBoldTextView tvExerciseQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_exercise_question_count2;
      MediumBoldTextView tvExerciseQuestionCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseQuestionCount2 == null) {
        break missingId;
      }

      id = R.id.tv_exercise_question_count3;
      MediumBoldTextView tvExerciseQuestionCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseQuestionCount3 == null) {
        break missingId;
      }

      id = R.id.tv_rank_label;
      MediumBoldTextView tvRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new DayExerciseRankBinding((ConstraintLayout) rootView, layoutRank1, layoutRank2,
          layoutRank3, nickName1, nickName2, nickName3, tvExerciseDaysCount, tvExerciseDaysCount2,
          tvExerciseDaysCount3, tvExerciseQuestionCount, tvExerciseQuestionCount2,
          tvExerciseQuestionCount3, tvRankLabel);
    }
    // Converts the numeric id into its resource name for the message; if the root's resources do
    // not know the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
