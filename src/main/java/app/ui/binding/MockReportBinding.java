/*
 * Binds the activity_mock_report layout, a LinearLayout root, to thirty public view references.
 * One of these references is a nested binding for an included section. inflate builds the view
 * tree and hands the root to bind. bind looks up each child by id in a fixed order, stops at the
 * first missing one with a NullPointerException naming it, and otherwise builds the instance
 * through the private constructor. The included section is bound by passing its found view to
 * LayoutBottomBinding.bind partway through the lookups. Nothing here catches exceptions, so any
 * exception from that call leaves this method unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.StudySuggestLayout;

public final class MockReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout caseQuestionContainer;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * A ConstraintLayout Group applies its own visibility and elevation to the views it references,
   * so changing this one's visibility changes all of its members together.
   */
  @NonNull
  public final Group group;

  /**
   * A Guideline is an invisible anchor that other views are constrained to. It is bound like any
   * other child and is never null here.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final View ivBlackVerticalLine;

  /**
   * Holds the nested binding rather than the raw included view. The views inside the included
   * section are reached through this object's own fields.
   */
  @NonNull
  public final LayoutBottomBinding layoutBottom;

  @NonNull
  public final LinearLayout paperSummaryContainer;

  @NonNull
  public final ConstraintLayout scorePanel;

  /**
   * Typed as the custom scroll view class, so the view declared under scroll_view must be that
   * class or a subclass. Otherwise bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final LinearLayout singleQuestionContainer;

  @NonNull
  public final StudySuggestLayout studySuggestLayout;

  @NonNull
  public final TextView titleCaseQuestion;

  @NonNull
  public final TextView totalScoreMark;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAccuracyLabel;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDefeated;

  @NonNull
  public final TextView tvDefeatedLabel;

  @NonNull
  public final TextView tvPaperOverviewLabel;

  @NonNull
  public final TextView tvRankForScore;

  @NonNull
  public final TextView tvRankForScoreLabel;

  @NonNull
  public final TextView tvRankForTime;

  @NonNull
  public final TextView tvRankForTimeLabel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvSubmitPaperRange;

  @NonNull
  public final TextView tvSubmitPaperTime;

  @NonNull
  public final TextView tvTopScore;

  @NonNull
  public final TextView tvTopScoreLabel;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Takes thirty-one arguments: the root, then the children in the same order as the fields. The
   * call in bind must match this order exactly. Many adjacent parameters share the type TextView,
   * so a swapped pair would still compile and would silently bind the wrong views.
   */
  private MockReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caseQuestionContainer, @NonNull ConstraintLayout constraintLayout1,
      @NonNull Group group, @NonNull Guideline guideLine1, @NonNull View ivBlackVerticalLine,
      @NonNull LayoutBottomBinding layoutBottom, @NonNull LinearLayout paperSummaryContainer,
      @NonNull ConstraintLayout scorePanel, @NonNull CustomScrollView scrollView,
      @NonNull LinearLayout singleQuestionContainer, @NonNull StudySuggestLayout studySuggestLayout,
      @NonNull TextView titleCaseQuestion, @NonNull TextView totalScoreMark,
      @NonNull TextView tvAccuracy, @NonNull TextView tvAccuracyLabel,
      @NonNull TextView tvCategoryName, @NonNull TextView tvDefeated,
      @NonNull TextView tvDefeatedLabel, @NonNull TextView tvPaperOverviewLabel,
      @NonNull TextView tvRankForScore, @NonNull TextView tvRankForScoreLabel,
      @NonNull TextView tvRankForTime, @NonNull TextView tvRankForTimeLabel,
      @NonNull TextView tvScore, @NonNull TextView tvSpendTime,
      @NonNull TextView tvSubmitPaperRange, @NonNull TextView tvSubmitPaperTime,
      @NonNull TextView tvTopScore, @NonNull TextView tvTopScoreLabel,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.caseQuestionContainer = caseQuestionContainer;
    this.constraintLayout1 = constraintLayout1;
    this.group = group;
    this.guideLine1 = guideLine1;
    this.ivBlackVerticalLine = ivBlackVerticalLine;
    this.layoutBottom = layoutBottom;
    this.paperSummaryContainer = paperSummaryContainer;
    this.scorePanel = scorePanel;
    this.scrollView = scrollView;
    this.singleQuestionContainer = singleQuestionContainer;
    this.studySuggestLayout = studySuggestLayout;
    this.titleCaseQuestion = titleCaseQuestion;
    this.totalScoreMark = totalScoreMark;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyLabel = tvAccuracyLabel;
    this.tvCategoryName = tvCategoryName;
    this.tvDefeated = tvDefeated;
    this.tvDefeatedLabel = tvDefeatedLabel;
    this.tvPaperOverviewLabel = tvPaperOverviewLabel;
    this.tvRankForScore = tvRankForScore;
    this.tvRankForScoreLabel = tvRankForScoreLabel;
    this.tvRankForTime = tvRankForTime;
    this.tvRankForTimeLabel = tvRankForTimeLabel;
    this.tvScore = tvScore;
    this.tvSpendTime = tvSpendTime;
    this.tvSubmitPaperRange = tvSubmitPaperRange;
    this.tvSubmitPaperTime = tvSubmitPaperTime;
    this.tvTopScore = tvTopScore;
    this.tvTopScoreLabel = tvTopScoreLabel;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction. Every call returns the same object.
    return rootView;
  }

  @NonNull
  public static MockReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not built for any container.
    // Use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only to build layout parameters. attachToRoot is
    // false, so the returned view is the layout's own root, and that is what bind expects.
    View root = inflater.inflate(R.layout.activity_mock_report, parent, false);
    // Attaching means calling addView on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockReportBinding bind(@NonNull View rootView) {
    // The id of the latest lookup is kept so a missing view can be named in the exception.
    int id;
    // Every null lookup breaks out to the exception after this block. The constructor call at the
    // end is reached only when all lookups have found their views.
    missingId: {
      id = R.id.case_question_container;
      LinearLayout caseQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (caseQuestionContainer == null) {
        break missingId;
      }

      id = R.id.constraint_layout_1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guide_line_1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.iv_black_vertical_line;
      // Bound as a plain View, so any view class under this id is accepted without a cast failure.
      View ivBlackVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackVerticalLine == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.layout_bottom;
      // Looked up as a plain View because only its presence is checked here. Typed access comes
      // from the nested binding built on the next line.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any exception from the nested bind is raised before
      // the lookups below are attempted. Those lookups are then never reported even if they would
      // also fail.
      LayoutBottomBinding binding_layoutBottom = LayoutBottomBinding.bind(layoutBottom);

      id = R.id.paper_summary_container;
      LinearLayout paperSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (paperSummaryContainer == null) {
        break missingId;
      }

      id = R.id.score_panel;
      ConstraintLayout scorePanel = ViewBindings.findChildViewById(rootView, id);
      if (scorePanel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.single_question_container;
      LinearLayout singleQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleQuestionContainer == null) {
        break missingId;
      }

      id = R.id.study_suggest_layout;
      // A result whose class is not StudySuggestLayout or a subclass fails with ClassCastException
      // on assignment, not with the missing-view message.
      StudySuggestLayout studySuggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (studySuggestLayout == null) {
        break missingId;
      }

      id = R.id.title_case_question;
      TextView titleCaseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (titleCaseQuestion == null) {
        break missingId;
      }

      id = R.id.total_score_mark;
      TextView totalScoreMark = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreMark == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_label;
      TextView tvAccuracyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyLabel == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_defeated;
      TextView tvDefeated = ViewBindings.findChildViewById(rootView, id);
      if (tvDefeated == null) {
        break missingId;
      }

      id = R.id.tv_defeated_label;
      TextView tvDefeatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefeatedLabel == null) {
        break missingId;
      }

      id = R.id.tv_paper_overview_label;
      TextView tvPaperOverviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperOverviewLabel == null) {
        break missingId;
      }

      // When every view exists, any lookup order gives the same instance. The order only decides
      // which view the exception names when several are missing, because the first null ends the
      // block.
      id = R.id.tv_rank_for_score;
      TextView tvRankForScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankForScore == null) {
        break missingId;
      }

      id = R.id.tv_rank_for_score_label;
      TextView tvRankForScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankForScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_rank_for_time;
      TextView tvRankForTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRankForTime == null) {
        break missingId;
      }

      id = R.id.tv_rank_for_time_label;
      TextView tvRankForTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankForTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_spend_time;
      TextView tvSpendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_paper_range;
      TextView tvSubmitPaperRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPaperRange == null) {
        break missingId;
      }

      id = R.id.tv_submit_paper_time;
      TextView tvSubmitPaperTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPaperTime == null) {
        break missingId;
      }

      id = R.id.tv_top_score;
      TextView tvTopScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopScore == null) {
        break missingId;
      }

      id = R.id.tv_top_score_label;
      TextView tvTopScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose top element is not a LinearLayout fails
      // here with ClassCastException, and only after all the child lookups and the nested bind
      // have succeeded.
      return new MockReportBinding((LinearLayout) rootView, caseQuestionContainer,
          constraintLayout1, group, guideLine1, ivBlackVerticalLine, binding_layoutBottom,
          paperSummaryContainer, scorePanel, scrollView, singleQuestionContainer,
          studySuggestLayout, titleCaseQuestion, totalScoreMark, tvAccuracy, tvAccuracyLabel,
          tvCategoryName, tvDefeated, tvDefeatedLabel, tvPaperOverviewLabel, tvRankForScore,
          tvRankForScoreLabel, tvRankForTime, tvRankForTimeLabel, tvScore, tvSpendTime,
          tvSubmitPaperRange, tvSubmitPaperTime, tvTopScore, tvTopScoreLabel, tvTotalScore);
    }
    // For example, if tv_spend_time were absent, id would still hold that resource id and the
    // message would end with its resource name. No lookups run after a failure, so views declared
    // later in the sequence are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
