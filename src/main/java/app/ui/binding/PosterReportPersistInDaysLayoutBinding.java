/*
 * Holds typed references to the 33 child views of a poster report layout whose root is a
 * ConstraintLayout. These are a top background group and image, fourteen Guideline anchors, text
 * views for accuracy, day count, practice duration, question count, proverb and second-category
 * name, and three CanvasView blocks. Callers get an instance from inflate, which builds the layout
 * from its resource and calls bind, or from bind on an already inflated view. bind resolves every
 * child once, in a fixed order, and either returns a fully filled binding or throws. No field is
 * ever null or reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

public final class PosterReportPersistInDaysLayoutBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, kept with its ConstraintLayout type so getRoot can
   * return it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBg;

  /**
   * The Guideline fields from here through guideSecondcategoryNameStartY are all required: bind
   * throws if any one of the fourteen is absent, so a layout variant cannot drop one without
   * breaking binding.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideDayCountStartX;

  @NonNull
  public final Guideline guideDayCountStartY;

  /**
   * StartX and EndX pairs exist for each of the one-third, two-third and third-third blocks and
   * for the proverb, and each side is its own required Guideline.
   */
  @NonNull
  public final Guideline guideHorizonalOneThirdEndX;

  @NonNull
  public final Guideline guideHorizonalOneThirdStartX;

  @NonNull
  public final Guideline guideHorizonalThirdThirdEndX;

  @NonNull
  public final Guideline guideHorizonalThirdThirdStartX;

  @NonNull
  public final Guideline guideHorizonalTwoThirdEndX;

  @NonNull
  public final Guideline guideHorizonalTwoThirdStartX;

  @NonNull
  public final Guideline guideProverbEndX;

  @NonNull
  public final Guideline guideProverbStartX;

  @NonNull
  public final Guideline guideQuestionCountStartY;

  @NonNull
  public final Guideline guideSecondcategoryNameStartY;

  /**
   * Declared as CanvasImageView, so callers get that widget type directly; if the view under
   * iv_top_bg is of another class, bind fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final CanvasImageView ivTopBg;

  /**
   * Value views such as tvAccuracy use MediumBoldTextView while label views such as tvAccuracyTxt
   * are plain TextView; the fields must keep these declared types to match what bind casts to.
   */
  @NonNull
  public final MediumBoldTextView tvAccuracy;

  @NonNull
  public final TextView tvAccuracyPercentageTxt;

  @NonNull
  public final TextView tvAccuracyTxt;

  /**
   * Each of the three place fields is looked up under its own id and stored with the
   * MediumBoldCanvasTextView type, whereas tvDayCountTxt below uses MediumBoldTextView.
   */
  @NonNull
  public final MediumBoldCanvasTextView tvDayCountFirstPlace;

  @NonNull
  public final MediumBoldCanvasTextView tvDayCountSecondPlace;

  @NonNull
  public final MediumBoldCanvasTextView tvDayCountThirdPlace;

  @NonNull
  public final MediumBoldTextView tvDayCountTxt;

  /**
   * Named with a tv prefix but declared as CanvasClipLine, so callers get that type, not a
   * TextView.
   */
  @NonNull
  public final CanvasClipLine tvDayCountUnit;

  @NonNull
  public final MediumBoldTextView tvPracticeDuration;

  @NonNull
  public final TextView tvPracticeDurationTxt;

  @NonNull
  public final TextView tvProverb;

  @NonNull
  public final MediumBoldTextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionCountTxt;

  @NonNull
  public final MediumBoldTextView tvSecondcategoryName;

  /**
   * The three CanvasView fields are bound from view_one_third, view_two_third and
   * view_third_third; in bind, view_third_third is looked up before view_two_third, unlike the
   * field order here.
   */
  @NonNull
  public final CanvasView viewOneThird;

  @NonNull
  public final CanvasView viewThirdThird;

  @NonNull
  public final CanvasView viewTwoThird;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, and it just stores each
   * argument. Argument order must match the parameter list exactly, because many neighbouring
   * parameters share the Guideline type and a swap would still compile.
   */
  private PosterReportPersistInDaysLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBg, @NonNull Guideline guideBottom,
      @NonNull Guideline guideCenter, @NonNull Guideline guideDayCountStartX,
      @NonNull Guideline guideDayCountStartY, @NonNull Guideline guideHorizonalOneThirdEndX,
      @NonNull Guideline guideHorizonalOneThirdStartX,
      @NonNull Guideline guideHorizonalThirdThirdEndX,
      @NonNull Guideline guideHorizonalThirdThirdStartX,
      @NonNull Guideline guideHorizonalTwoThirdEndX,
      @NonNull Guideline guideHorizonalTwoThirdStartX, @NonNull Guideline guideProverbEndX,
      @NonNull Guideline guideProverbStartX, @NonNull Guideline guideQuestionCountStartY,
      @NonNull Guideline guideSecondcategoryNameStartY, @NonNull CanvasImageView ivTopBg,
      @NonNull MediumBoldTextView tvAccuracy, @NonNull TextView tvAccuracyPercentageTxt,
      @NonNull TextView tvAccuracyTxt, @NonNull MediumBoldCanvasTextView tvDayCountFirstPlace,
      @NonNull MediumBoldCanvasTextView tvDayCountSecondPlace,
      @NonNull MediumBoldCanvasTextView tvDayCountThirdPlace,
      @NonNull MediumBoldTextView tvDayCountTxt, @NonNull CanvasClipLine tvDayCountUnit,
      @NonNull MediumBoldTextView tvPracticeDuration, @NonNull TextView tvPracticeDurationTxt,
      @NonNull TextView tvProverb, @NonNull MediumBoldTextView tvQuestionCount,
      @NonNull TextView tvQuestionCountTxt, @NonNull MediumBoldTextView tvSecondcategoryName,
      @NonNull CanvasView viewOneThird, @NonNull CanvasView viewThirdThird,
      @NonNull CanvasView viewTwoThird) {
    this.rootView = rootView;
    this.clTopBg = clTopBg;
    this.guideBottom = guideBottom;
    this.guideCenter = guideCenter;
    this.guideDayCountStartX = guideDayCountStartX;
    this.guideDayCountStartY = guideDayCountStartY;
    this.guideHorizonalOneThirdEndX = guideHorizonalOneThirdEndX;
    this.guideHorizonalOneThirdStartX = guideHorizonalOneThirdStartX;
    this.guideHorizonalThirdThirdEndX = guideHorizonalThirdThirdEndX;
    this.guideHorizonalThirdThirdStartX = guideHorizonalThirdThirdStartX;
    this.guideHorizonalTwoThirdEndX = guideHorizonalTwoThirdEndX;
    this.guideHorizonalTwoThirdStartX = guideHorizonalTwoThirdStartX;
    this.guideProverbEndX = guideProverbEndX;
    this.guideProverbStartX = guideProverbStartX;
    this.guideQuestionCountStartY = guideQuestionCountStartY;
    this.guideSecondcategoryNameStartY = guideSecondcategoryNameStartY;
    this.ivTopBg = ivTopBg;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyPercentageTxt = tvAccuracyPercentageTxt;
    this.tvAccuracyTxt = tvAccuracyTxt;
    this.tvDayCountFirstPlace = tvDayCountFirstPlace;
    this.tvDayCountSecondPlace = tvDayCountSecondPlace;
    this.tvDayCountThirdPlace = tvDayCountThirdPlace;
    this.tvDayCountTxt = tvDayCountTxt;
    this.tvDayCountUnit = tvDayCountUnit;
    this.tvPracticeDuration = tvPracticeDuration;
    this.tvPracticeDurationTxt = tvPracticeDurationTxt;
    this.tvProverb = tvProverb;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionCountTxt = tvQuestionCountTxt;
    this.tvSecondcategoryName = tvSecondcategoryName;
    this.viewOneThird = viewOneThird;
    this.viewThirdThird = viewThirdThird;
    this.viewTwoThird = viewTwoThird;
  }

  /**
   * Returns the ConstraintLayout passed to bind, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a root with no parent, so the inflated layout gets no parent-derived layout params
   * until a caller adds it somewhere.
   */
  @NonNull
  public static PosterReportPersistInDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterReportPersistInDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
    // The view is added in the next step, which lets bind run on the layout's own root instead of
    // on parent.
    View root = inflater.inflate(R.layout.poster_report_persist_in_days_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterReportPersistInDaysLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; at each break it still names the missing view, which the
    // code after the block reports.
    int id;
    // Leaves the block with the id of the first missing child view.
    missingId: {
      // Lookups run in a fixed order and the error names only the first missing child. For
      // example, with guide_center and tv_proverb both absent, the message names guide_center.
      id = R.id.cl_top_bg;
      // findChildViewById yields null when no view under rootView carries the id. The result is
      // cast to the variable's type, so a view of the wrong class throws ClassCastException
      // instead of breaking out.
      ConstraintLayout clTopBg = ViewBindings.findChildViewById(rootView, id);
      if (clTopBg == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.guide_day_count_start_x;
      Guideline guideDayCountStartX = ViewBindings.findChildViewById(rootView, id);
      if (guideDayCountStartX == null) {
        break missingId;
      }

      id = R.id.guide_day_count_start_y;
      Guideline guideDayCountStartY = ViewBindings.findChildViewById(rootView, id);
      if (guideDayCountStartY == null) {
        break missingId;
      }

      id = R.id.guide_horizonal_one_third_end_x;
      Guideline guideHorizonalOneThirdEndX = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizonalOneThirdEndX == null) {
        break missingId;
      }

      id = R.id.guide_horizonal_one_third_start_x;
      Guideline guideHorizonalOneThirdStartX = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizonalOneThirdStartX == null) {
        break missingId;
      }

      id = R.id.guide_horizonal_third_third_end_x;
      Guideline guideHorizonalThirdThirdEndX = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizonalThirdThirdEndX == null) {
        break missingId;
      }

      id = R.id.guide_horizonal_third_third_start_x;
      Guideline guideHorizonalThirdThirdStartX = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizonalThirdThirdStartX == null) {
        break missingId;
      }

      id = R.id.guide_horizonal_two_third_end_x;
      Guideline guideHorizonalTwoThirdEndX = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizonalTwoThirdEndX == null) {
        break missingId;
      }

      id = R.id.guide_horizonal_two_third_start_x;
      Guideline guideHorizonalTwoThirdStartX = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizonalTwoThirdStartX == null) {
        break missingId;
      }

      id = R.id.guide_proverb_end_x;
      Guideline guideProverbEndX = ViewBindings.findChildViewById(rootView, id);
      if (guideProverbEndX == null) {
        break missingId;
      }

      id = R.id.guide_proverb_start_x;
      Guideline guideProverbStartX = ViewBindings.findChildViewById(rootView, id);
      if (guideProverbStartX == null) {
        break missingId;
      }

      id = R.id.guide_question_count_start_y;
      Guideline guideQuestionCountStartY = ViewBindings.findChildViewById(rootView, id);
      if (guideQuestionCountStartY == null) {
        break missingId;
      }

      id = R.id.guide_secondcategory_name_start_y;
      Guideline guideSecondcategoryNameStartY = ViewBindings.findChildViewById(rootView, id);
      if (guideSecondcategoryNameStartY == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      CanvasImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      MediumBoldTextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_percentage_txt;
      TextView tvAccuracyPercentageTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyPercentageTxt == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_txt;
      TextView tvAccuracyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyTxt == null) {
        break missingId;
      }

      id = R.id.tv_day_count_first_place;
      MediumBoldCanvasTextView tvDayCountFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCountFirstPlace == null) {
        break missingId;
      }

      id = R.id.tv_day_count_second_place;
      MediumBoldCanvasTextView tvDayCountSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCountSecondPlace == null) {
        break missingId;
      }

      id = R.id.tv_day_count_third_place;
      MediumBoldCanvasTextView tvDayCountThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCountThirdPlace == null) {
        break missingId;
      }

      id = R.id.tv_day_count_txt;
      MediumBoldTextView tvDayCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCountTxt == null) {
        break missingId;
      }

      // The unit view is fetched as CanvasClipLine, so the layout must declare that class under
      // tv_day_count_unit.
      id = R.id.tv_day_count_unit;
      CanvasClipLine tvDayCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_practice_duration;
      MediumBoldTextView tvPracticeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDuration == null) {
        break missingId;
      }

      id = R.id.tv_practice_duration_txt;
      TextView tvPracticeDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDurationTxt == null) {
        break missingId;
      }

      id = R.id.tv_proverb;
      TextView tvProverb = ViewBindings.findChildViewById(rootView, id);
      if (tvProverb == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      MediumBoldTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_question_count_txt;
      TextView tvQuestionCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCountTxt == null) {
        break missingId;
      }

      id = R.id.tv_secondcategory_name;
      MediumBoldTextView tvSecondcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondcategoryName == null) {
        break missingId;
      }

      // The last three lookups cover the CanvasView blocks, so a failure here means every earlier
      // child was already found.
      id = R.id.view_one_third;
      CanvasView viewOneThird = ViewBindings.findChildViewById(rootView, id);
      if (viewOneThird == null) {
        break missingId;
      }

      id = R.id.view_third_third;
      CanvasView viewThirdThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdThird == null) {
        break missingId;
      }

      id = R.id.view_two_third;
      CanvasView viewTwoThird = ViewBindings.findChildViewById(rootView, id);
      if (viewTwoThird == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed. rootView is cast to ConstraintLayout here, so
      // binding a view with another root class fails with ClassCastException at this point, after
      // the children were already resolved.
      return new PosterReportPersistInDaysLayoutBinding((ConstraintLayout) rootView, clTopBg,
          guideBottom, guideCenter, guideDayCountStartX, guideDayCountStartY,
          guideHorizonalOneThirdEndX, guideHorizonalOneThirdStartX, guideHorizonalThirdThirdEndX,
          guideHorizonalThirdThirdStartX, guideHorizonalTwoThirdEndX, guideHorizonalTwoThirdStartX,
          guideProverbEndX, guideProverbStartX, guideQuestionCountStartY,
          guideSecondcategoryNameStartY, ivTopBg, tvAccuracy, tvAccuracyPercentageTxt,
          tvAccuracyTxt, tvDayCountFirstPlace, tvDayCountSecondPlace, tvDayCountThirdPlace,
          tvDayCountTxt, tvDayCountUnit, tvPracticeDuration, tvPracticeDurationTxt, tvProverb,
          tvQuestionCount, tvQuestionCountTxt, tvSecondcategoryName, viewOneThird, viewThirdThird,
          viewTwoThird);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name for the
    // message and would throw Resources.NotFoundException if the id had no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used even though nothing was dereferenced, so callers that catch
    // missing-view failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
