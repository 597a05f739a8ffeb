/*
 * Binds the item_history_practice layout, keeping eight typed child references under a
 * ConstraintLayout root. The inflate overloads create the tree, attach it to a parent only when
 * asked, and pass the root to bind. bind looks up the children in a fixed order, including a
 * ConstraintLayout Group, an AndRatingBar, a MediumBoldTextView and an ExerciseTextView. It throws
 * naming the first id not found, and the view types declared here must match the types used in the
 * layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;
import com.lorlanex.android.tiku.widgets.ratingbar.AndRatingBar;

public final class ItemHistoryPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references
   * together; bind requires it to be present like any other child.
   */
  @NonNull
  public final Group groupEquityCardMark;

  @NonNull
  public final ImageView ivEquityCardMark;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final MediumBoldTextView tvExamName;

  @NonNull
  public final ExerciseTextView tvExerciseView;

  @NonNull
  public final View viewTop;

  private ItemHistoryPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEquityCardMark, @NonNull ImageView ivEquityCardMark,
      @NonNull AndRatingBar ratingBar, @NonNull TextView tvCount, @NonNull TextView tvDifficulty,
      @NonNull MediumBoldTextView tvExamName, @NonNull ExerciseTextView tvExerciseView,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.groupEquityCardMark = groupEquityCardMark;
    this.ivEquityCardMark = ivEquityCardMark;
    this.ratingBar = ratingBar;
    this.tvCount = tvCount;
    this.tvDifficulty = tvDifficulty;
    this.tvExamName = tvExamName;
    this.tvExerciseView = tvExerciseView;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent, if any, only supplies LayoutParams. addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPracticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_equity_card_mark;
      // findChildViewById is generic, so assigning its result to a Group inserts a cast. A view
      // with this id but of another type throws ClassCastException rather than breaking out.
      Group groupEquityCardMark = ViewBindings.findChildViewById(rootView, id);
      if (groupEquityCardMark == null) {
        break missingId;
      }

      id = R.id.iv_equity_card_mark;
      ImageView ivEquityCardMark = ViewBindings.findChildViewById(rootView, id);
      if (ivEquityCardMark == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // This id is taken from an R class in another package; the lookup needs a child in this tree
      // that carries that exact int id.
      id = com.beizi.fusion.R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      MediumBoldTextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_exercise_view;
      ExerciseTextView tvExerciseView = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ItemHistoryPracticeBinding((ConstraintLayout) rootView, groupEquityCardMark,
          ivEquityCardMark, ratingBar, tvCount, tvDifficulty, tvExamName, tvExerciseView, viewTop);
    }
    // After a break, id is the first missing one in lookup order. With both rating_bar and
    // view_top absent, the message names rating_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
