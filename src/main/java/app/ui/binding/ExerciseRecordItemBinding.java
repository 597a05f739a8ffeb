/*
 * Inflates the item_exercise_record layout, or wraps an inflated one, and holds its LinearLayout
 * root and eight required children as final fields. Every path from inflate reaches bind. bind
 * resolves the eight ids in a fixed order and builds the binding through the private constructor
 * only if none is missing. Otherwise it throws a NullPointerException that names the first missing
 * id. Callers read the children straight from the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ExerciseRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final RatingBar difficultRatingBar;

  @NonNull
  public final TextView difficultText;

  @NonNull
  public final TextView exerciseDateText;

  @NonNull
  public final TextView exerciseNameText;

  @NonNull
  public final TextView questionCountText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView typeText;

  private ExerciseRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull RatingBar difficultRatingBar,
      @NonNull TextView difficultText, @NonNull TextView exerciseDateText,
      @NonNull TextView exerciseNameText, @NonNull TextView questionCountText,
      @NonNull TextView rightText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.difficultRatingBar = difficultRatingBar;
    this.difficultText = difficultText;
    this.exerciseDateText = exerciseDateText;
    this.exerciseNameText = exerciseNameText;
    this.questionCountText = questionCountText;
    this.rightText = rightText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the inflated item itself. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_exercise_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseRecordItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.rb_difficult;
      // The view under rb_difficult must be a RatingBar; any other class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      RatingBar difficultRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (difficultRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_difficult;
      TextView difficultText = ViewBindings.findChildViewById(rootView, id);
      if (difficultText == null) {
        break missingId;
      }

      id = R.id.tv_exercise_date;
      TextView exerciseDateText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDateText == null) {
        break missingId;
      }

      id = R.id.tv_exercise_name;
      TextView exerciseNameText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameText == null) {
        break missingId;
      }

      id = R.id.tv_quenum;
      TextView questionCountText = ViewBindings.findChildViewById(rootView, id);
      if (questionCountText == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from another package's R class. The lookup
      // succeeds only if the inflated layout's view carries that same integer id.
      id = com.tanodxyz.itext722g.R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout.
      return new ExerciseRecordItemBinding((LinearLayout) rootView, bottomPanel, difficultRatingBar,
          difficultText, exerciseDateText, exerciseNameText, questionCountText, rightText,
          typeText);
    }
    // id still holds the last value assigned before the break. For example, a missing tv_quenum
    // view gives a message ending in id/tv_quenum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
