/*
 * Binds a report item layout with a progress bar, a question text view and its label under a
 * constraint-layout root. inflate builds the tree and passes the root to bind, which resolves the
 * three ids in a fixed order. It keeps the views in final fields, or throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;

public final class MockReportPaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvOneChoiceQuestion;

  @NonNull
  public final TextView tvOneChoiceQuestionLabel;

  private MockReportPaperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvOneChoiceQuestion,
      @NonNull TextView tvOneChoiceQuestionLabel) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvOneChoiceQuestion = tvOneChoiceQuestion;
    this.tvOneChoiceQuestionLabel = tvOneChoiceQuestionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockReportPaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockReportPaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent. The
    // attaching, if requested, happens just below.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.widget_mock_report_paper_item,
        parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockReportPaperItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each break jumps straight to the error path after this block. Because the block ends in a
    // return, the throw is reached only when a lookup fails.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_one_choice_question;
      TextView tvOneChoiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvOneChoiceQuestion == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_one_choice_question_label;
      TextView tvOneChoiceQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOneChoiceQuestionLabel == null) {
        break missingId;
      }

      // The root is cast only once all three views exist; a root of another type fails with
      // ClassCastException at this point.
      return new MockReportPaperItemBinding((ConstraintLayout) rootView, progressBar,
          tvOneChoiceQuestion, tvOneChoiceQuestionLabel);
    }
    // For example, if progress_bar is found but tv_one_choice_question is not, id still holds that
    // second id and the message names it; the label is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
