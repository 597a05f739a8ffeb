/*
 * Binds the study-exercise report poster, a ConstraintLayout root holding a CardView, title and
 * background images, three guidelines, two MyDonutProgress widgets and nine TextViews for counts,
 * scores and descriptions. inflate creates the tree, and bind walks twenty-two child ids in one
 * fixed order, building the binding only after every lookup succeeds. The first absent view aborts
 * the whole bind with a NullPointerException carrying that view's resource name, so no partial
 * binding is ever returned. All references are final and fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.MyDonutProgress;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosterReportStudyExerciseTodayBinding implements ViewBinding {

  /**
   * Private and returned through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView errorQuestionText;

  /**
   * Guidelines are looked up the same way as visible children, so removing one from the layout
   * makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideTitleEndX;

  @NonNull
  public final Guideline guideTitleEndY;

  @NonNull
  public final Guideline guideTitleStartX;

  @NonNull
  public final ImageView topBackground;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup. The same holds
   * for scoreLineView.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout questionTypeLayout;

  /**
   * scoreLayoutContainer and scoreRelativeLayout are two distinct views with similar ids, ll_score
   * and score_layout. Each field maps to exactly one of them.
   */
  @NonNull
  public final LinearLayout scoreLayoutContainer;

  @NonNull
  public final MyDonutProgress rateProgressBar;

  @NonNull
  public final TextView rightQuestionText;

  @NonNull
  public final RelativeLayout scoreRelativeLayout;

  @NonNull
  public final View scoreLineView;

  @NonNull
  public final MyDonutProgress scoreProgressBar;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView rateDescText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView totalQuestionText;

  @NonNull
  public final TextView scoreDescText;

  @NonNull
  public final TextView secondCategoryNameText;

  @NonNull
  public final ImageView titleImage;

  /**
   * Takes twenty-three positional parameters: the root first, then the children in the order bind
   * finds them. Nine are TextViews and two are MyDonutProgress, so a swapped pair of the same type
   * compiles silently and binds the wrong view.
   */
  private PosterReportStudyExerciseTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView descText, @NonNull TextView errorQuestionText,
      @NonNull Guideline guideTitleEndX, @NonNull Guideline guideTitleEndY,
      @NonNull Guideline guideTitleStartX, @NonNull ImageView topBackground,
      @NonNull View lineView, @NonNull LinearLayout questionTypeLayout,
      @NonNull LinearLayout scoreLayoutContainer, @NonNull MyDonutProgress rateProgressBar,
      @NonNull TextView rightQuestionText, @NonNull RelativeLayout scoreRelativeLayout,
      @NonNull View scoreLineView, @NonNull MyDonutProgress scoreProgressBar,
      @NonNull TextView rateText, @NonNull TextView rateDescText, @NonNull TextView scoreText,
      @NonNull TextView totalQuestionText, @NonNull TextView scoreDescText,
      @NonNull TextView secondCategoryNameText, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.descText = descText;
    this.errorQuestionText = errorQuestionText;
    this.guideTitleEndX = guideTitleEndX;
    this.guideTitleEndY = guideTitleEndY;
    this.guideTitleStartX = guideTitleStartX;
    this.topBackground = topBackground;
    this.lineView = lineView;
    this.questionTypeLayout = questionTypeLayout;
    this.scoreLayoutContainer = scoreLayoutContainer;
    this.rateProgressBar = rateProgressBar;
    this.rightQuestionText = rightQuestionText;
    this.scoreRelativeLayout = scoreRelativeLayout;
    this.scoreLineView = scoreLineView;
    this.scoreProgressBar = scoreProgressBar;
    this.rateText = rateText;
    this.rateDescText = rateDescText;
    this.scoreText = scoreText;
    this.totalQuestionText = totalQuestionText;
    this.scoreDescText = scoreDescText;
    this.secondCategoryNameText = secondCategoryNameText;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterReportStudyExerciseTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes without params to build from until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterReportStudyExerciseTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching here would make inflate return the parent, which bind
    // would then try to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.poster_report_study_exercise_today, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterReportStudyExerciseTodayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // With twenty-two sequential checks, only the first absent view is reported. A layout missing
    // several ids needs several runs to list them all.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.error_question_tv;
      TextView errorQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (errorQuestionText == null) {
        break missingId;
      }

      id = R.id.guide_title_end_x;
      Guideline guideTitleEndX = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleEndX == null) {
        break missingId;
      }

      id = R.id.guide_title_end_y;
      Guideline guideTitleEndY = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleEndY == null) {
        break missingId;
      }

      id = R.id.guide_title_start_x;
      Guideline guideTitleStartX = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleStartX == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // This id and tv_title below are taken from another package's R class. They must still match
      // children of this layout, or bind throws.
      id = com.tanodxyz.itext722g.R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_question_type;
      LinearLayout questionTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeLayout == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout scoreLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayoutContainer == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment itself casts. A view of the wrong type
      // under this id throws ClassCastException instead of taking the break path.
      id = R.id.rate_progress_bar;
      MyDonutProgress rateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rateProgressBar == null) {
        break missingId;
      }

      id = R.id.right_question_tv;
      TextView rightQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (rightQuestionText == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RelativeLayout scoreRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreRelativeLayout == null) {
        break missingId;
      }

      id = R.id.score_line_view;
      View scoreLineView = ViewBindings.findChildViewById(rootView, id);
      if (scoreLineView == null) {
        break missingId;
      }

      id = R.id.score_progress_bar;
      MyDonutProgress scoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressBar == null) {
        break missingId;
      }

      id = R.id.text_rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.text_rate_desc;
      TextView rateDescText = ViewBindings.findChildViewById(rootView, id);
      if (rateDescText == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.total_question_tv;
      TextView totalQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (totalQuestionText == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      TextView scoreDescText = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescText == null) {
        break missingId;
      }

      id = R.id.tv_second_category_name;
      TextView secondCategoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (secondCategoryNameText == null) {
        break missingId;
      }

      // titleImage is typed ImageView, so the view under this id must be an ImageView or a
      // subclass, or the assignment throws ClassCastException.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-view error.
      return new PosterReportStudyExerciseTodayBinding((ConstraintLayout) rootView, cardView,
          descText, errorQuestionText, guideTitleEndX, guideTitleEndY, guideTitleStartX,
          topBackground, lineView, questionTypeLayout, scoreLayoutContainer, rateProgressBar,
          rightQuestionText, scoreRelativeLayout, scoreLineView, scoreProgressBar, rateText,
          rateDescText, scoreText, totalQuestionText, scoreDescText, secondCategoryNameText,
          titleImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
