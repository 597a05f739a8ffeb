/*
 * Binds the layout activity_single_machine_challenge_report, which has a ConstraintLayout root, to
 * typed fields. The inflate methods build the view tree and hand its root to bind. bind looks up
 * eleven descendants by id in declaration order. The first id that is not found is turned into a
 * NullPointerException that names it, so a returned binding never holds a null field. The cast of
 * the root happens only after every lookup succeeds.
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
import com.lorlanex.android.platform.widgets.TitleBar;

public final class SingleMachineChallengeReportBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final ImageView verticalLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView analysisText;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView challengeTimeText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView rightCountText;

  @NonNull
  public final TextView rightLabelText;

  @NonNull
  public final TextView spendTimeText;

  @NonNull
  public final TextView tipsText;

  /**
   * Private, so bind is its only caller. Each argument here has already passed a null check.
   */
  private SingleMachineChallengeReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView medalIcon, @NonNull ImageView verticalLine, @NonNull TitleBar titleBar,
      @NonNull TextView analysisText, @NonNull TextView categoryNameText,
      @NonNull TextView challengeTimeText, @NonNull TextView rankText,
      @NonNull TextView rightCountText, @NonNull TextView rightLabelText,
      @NonNull TextView spendTimeText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.medalIcon = medalIcon;
    this.verticalLine = verticalLine;
    this.titleBar = titleBar;
    this.analysisText = analysisText;
    this.categoryNameText = categoryNameText;
    this.challengeTimeText = challengeTimeText;
    this.rankText = rankText;
    this.rightCountText = rightCountText;
    this.rightLabelText = rightLabelText;
    this.spendTimeText = spendTimeText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMachineChallengeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMachineChallengeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent if asked. This way the value
    // passed to bind is always the layout root. A null parent with attachToParent set to true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_single_machine_challenge_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMachineChallengeReportBinding bind(@NonNull View rootView) {
    // Kept outside the block, so the code that builds the error message can still read the failing
    // id.
    int id;
    // A labeled block used as an early exit. Any break lands on the error path after it; only a
    // full pass reaches the return.
    missingId: {
      id = R.id.iv_medal;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.iv_vertical_line;
      ImageView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The id title_bar is taken from a different generated R class than most ids in this method.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.tv_challenge_time;
      TextView challengeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (challengeTimeText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_right_count;
      TextView rightCountText = ViewBindings.findChildViewById(rootView, id);
      if (rightCountText == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView rightLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelText == null) {
        break missingId;
      }

      id = R.id.tv_spend_time;
      TextView spendTimeText = ViewBindings.findChildViewById(rootView, id);
      if (spendTimeText == null) {
        break missingId;
      }

      // tv_tips also comes from another generated R class. The layout must carry that same id
      // value for the lookup to find it.
      id = com.tanodxyz.itext722g.R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The root cast can still
      // throw ClassCastException if the layout root is not a ConstraintLayout.
      return new SingleMachineChallengeReportBinding((ConstraintLayout) rootView, medalIcon,
          verticalLine, titleBar, analysisText, categoryNameText, challengeTimeText, rankText,
          rightCountText, rightLabelText, spendTimeText, tipsText);
    }
    // For example, with tv_rank absent, the lookups before it pass and id holds R.id.tv_rank at
    // the break. The message then ends with "<package>:id/tv_rank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
