/*
 * Binds the frg_question_answer_card layout: a RelativeLayout root with a commit button, an
 * included header, a title container, a sticky-header grid, an exercise-name text and a plain
 * view. bind resolves the children in field order. The header view is wrapped in its own
 * BackBarBinding, so its inner views are reached through that nested binding. A missing child ends
 * binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView;

public final class QuestionAnswerCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final BackBarBinding header;

  /**
   * This is the root itself under a second name, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final StickyGridHeadersGridView answerCardGrid;

  @NonNull
  public final TextView exerciseName;

  @NonNull
  public final View cushion;

  private QuestionAnswerCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull BackBarBinding header, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout titleContainer, @NonNull StickyGridHeadersGridView answerCardGrid,
      @NonNull TextView exerciseName, @NonNull View cushion) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.header = header;
    this.rootLayout = rootLayout;
    this.titleContainer = titleContainer;
    this.answerCardGrid = answerCardGrid;
    this.exerciseName = exerciseName;
    this.cushion = cushion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows the parent only for LayoutParams; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_question_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores the id it is about to search, so a break out of this block leaves id on the
    // first child that was not found.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // Only presence is checked here, as a plain View; the nested binding below handles the
      // header's own children.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception that BackBarBinding.bind throws for a malformed header propagates out of
      // this method unchanged, because it bypasses the missingId block.
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      // This cast runs before the later lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException even if rl_title_container or later children are also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.sghgv_answer_card;
      StickyGridHeadersGridView answerCardGrid = ViewBindings.findChildViewById(rootView, id);
      if (answerCardGrid == null) {
        break missingId;
      }

      id = R.id.tv_exercise_name;
      TextView exerciseName = ViewBindings.findChildViewById(rootView, id);
      if (exerciseName == null) {
        break missingId;
      }

      id = R.id.v_cushion;
      View cushion = ViewBindings.findChildViewById(rootView, id);
      if (cushion == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same object, once as the private root and once
      // as the public field.
      return new QuestionAnswerCardBinding((RelativeLayout) rootView, btnCommit, headerBinding,
          rootLayout, titleContainer, answerCardGrid, exerciseName, cushion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
