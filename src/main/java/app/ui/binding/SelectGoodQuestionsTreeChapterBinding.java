/*
 * Inflates a chapter row for the good-questions tree and binds six views: a divider, the
 * right-percent label, a middle image, a count-ratio text, an exercise text view and a title. Both
 * inflate overloads finish in bind, which looks the views up in order, keeps the id of each search
 * in id, and throws naming the first one not found. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

public final class SelectGoodQuestionsTreeChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView labelRightPercent;

  @NonNull
  public final ImageView middleImg;

  @NonNull
  public final TextView tvCountRatio;

  @NonNull
  public final ExerciseTextView tvExercise;

  @NonNull
  public final TextView tvTitle;

  private SelectGoodQuestionsTreeChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView labelRightPercent,
      @NonNull ImageView middleImg, @NonNull TextView tvCountRatio,
      @NonNull ExerciseTextView tvExercise, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.labelRightPercent = labelRightPercent;
    this.middleImg = middleImg;
    this.tvCountRatio = tvCountRatio;
    this.tvExercise = tvExercise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGoodQuestionsTreeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGoodQuestionsTreeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.select_good_questions_item_tree_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGoodQuestionsTreeChapterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. If, for example, middle_img is missing, bottom_divider and
    // label_right_percent are found, the break leaves with id set to middle_img and the message
    // names it.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.label_right_percent;
      TextView labelRightPercent = ViewBindings.findChildViewById(rootView, id);
      if (labelRightPercent == null) {
        break missingId;
      }

      id = R.id.middle_img;
      ImageView middleImg = ViewBindings.findChildViewById(rootView, id);
      if (middleImg == null) {
        break missingId;
      }

      id = R.id.tv_count_ratio;
      TextView tvCountRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRatio == null) {
        break missingId;
      }

      id = R.id.tv_exercise;
      // The lookup is generic and the result is assigned as ExerciseTextView, so a view of another
      // class under this id fails with ClassCastException rather than the missing-view message.
      ExerciseTextView tvExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      // tv_title is resolved through a different R class than the other ids in this method.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SelectGoodQuestionsTreeChapterBinding((ConstraintLayout) rootView, bottomDivider,
          labelRightPercent, middleImg, tvCountRatio, tvExercise, tvTitle);
    }
    // Reached only by a break; the numeric id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
