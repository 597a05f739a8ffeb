/*
 * Gives typed access to the subject_answer layout: a LinearLayout root with eight children, among
 * them a nested LinearLayout, a RecyclerView, an ImageView and five TextViews. bind is the single
 * construction path, reached directly or through either inflate overload, and it checks all eight
 * children before the private constructor stores them. Because the fields are final and assigned
 * once, a binding keeps pointing at the views found at bind time even if the tree changes
 * afterwards.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for subject_answer: layoutContent, tvUserAnswer, rvPic, viewCorrectStatus, tvCorrectResult, tvScore, tvScoreUnit, tvTotalScore.
 */
public final class SubjectAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by ID under the root, not the root itself; getRoot returns the outer
   * LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvUserAnswer;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final ImageView viewCorrectStatus;

  @NonNull
  public final TextView tvCorrectResult;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreUnit;

  @NonNull
  public final TextView tvTotalScore;

  private SubjectAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvUserAnswer, @NonNull RecyclerView rvPic, @NonNull ImageView viewCorrectStatus, @NonNull TextView tvCorrectResult, @NonNull TextView tvScore, @NonNull TextView tvScoreUnit, @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvUserAnswer = tvUserAnswer;
    this.rvPic = rvPic;
    this.viewCorrectStatus = viewCorrectStatus;
    this.tvCorrectResult = tvCorrectResult;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and false, so the result is unattached
    // and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subject_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The eight lookups run from layout_content to tv_total_score; the first null breaks out, so
    // only one ID is reported per failure even when several are missing.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextView tvUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswer == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.view_correct_status;
      ImageView viewCorrectStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewCorrectStatus == null) {
        break missingId;
      }

      id = R.id.tv_correct_result;
      TextView tvCorrectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectResult == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // For example, if tv_score_unit and tv_total_score are both absent, the first six lookups
      // succeed, the block is left just below with id at R.id.tv_score_unit, and only
      // tv_score_unit appears in the message.
      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      return new SubjectAnswerBinding((LinearLayout) rootView, layoutContent, tvUserAnswer, rvPic, viewCorrectStatus, tvCorrectResult, tvScore, tvScoreUnit, tvTotalScore);
    }
    // A missing view is thus reported when bind runs, as a NullPointerException carrying the
    // resource name, instead of at the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
