/*
 * Holds direct references to the views of the chapter record item layout, so callers can fill them
 * without repeated lookups. Both inflate overloads inflate the layout without attaching it and
 * hand the root to bind. bind looks up the fifteen child views in a fixed order and builds the
 * instance through the private constructor. A binding is produced only when every listed view
 * exists; the first missing id stops the search and is reported by resource name in a
 * NullPointerException. All fields are final and set once, so a binding stays tied to the one view
 * tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.SemiCircleProgressBar;

public final class ChapterRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CanvasClipTextView btnGoonExercise;

  @NonNull
  public final ConstraintLayout layoutChapterRecordLeft;

  @NonNull
  public final ConstraintLayout layoutChapterRecordRight;

  @NonNull
  public final LinearLayout layoutDayExercise;

  @NonNull
  public final LinearLayout layoutExamPaper;

  @NonNull
  public final SemiCircleProgressBar questionProgressBar;

  @NonNull
  public final MediumBoldTextView tvChapterTitle;

  @NonNull
  public final TextView tvDayExerciseDesc;

  @NonNull
  public final MediumBoldTextView tvDayExerciseTitle;

  @NonNull
  public final TextView tvExamPaperDesc;

  @NonNull
  public final MediumBoldTextView tvExamPaperTitle;

  @NonNull
  public final TextView tvGoonExercise;

  @NonNull
  public final TextView tvGoonExerciseLabel;

  @NonNull
  public final TextView tvRightPercent;

  @NonNull
  public final TextView tvRightPercentLabel;

  /**
   * Private so that instances come only from bind, which passes a non-null view found under root
   * for each argument.
   */
  private ChapterRecordBinding(@NonNull LinearLayout root,
      @NonNull CanvasClipTextView btnGoonExercise,
      @NonNull ConstraintLayout layoutChapterRecordLeft,
      @NonNull ConstraintLayout layoutChapterRecordRight,
      @NonNull LinearLayout layoutDayExercise, @NonNull LinearLayout layoutExamPaper,
      @NonNull SemiCircleProgressBar questionProgressBar,
      @NonNull MediumBoldTextView tvChapterTitle, @NonNull TextView tvDayExerciseDesc,
      @NonNull MediumBoldTextView tvDayExerciseTitle, @NonNull TextView tvExamPaperDesc,
      @NonNull MediumBoldTextView tvExamPaperTitle, @NonNull TextView tvGoonExercise,
      @NonNull TextView tvGoonExerciseLabel, @NonNull TextView tvRightPercent,
      @NonNull TextView tvRightPercentLabel) {
    this.root = root;
    this.btnGoonExercise = btnGoonExercise;
    this.layoutChapterRecordLeft = layoutChapterRecordLeft;
    this.layoutChapterRecordRight = layoutChapterRecordRight;
    this.layoutDayExercise = layoutDayExercise;
    this.layoutExamPaper = layoutExamPaper;
    this.questionProgressBar = questionProgressBar;
    this.tvChapterTitle = tvChapterTitle;
    this.tvDayExerciseDesc = tvDayExerciseDesc;
    this.tvDayExerciseTitle = tvDayExerciseTitle;
    this.tvExamPaperDesc = tvExamPaperDesc;
    this.tvExamPaperTitle = tvExamPaperTitle;
    this.tvGoonExercise = tvGoonExercise;
    this.tvGoonExerciseLabel = tvGoonExerciseLabel;
    this.tvRightPercent = tvRightPercent;
    this.tvRightPercentLabel = tvRightPercentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChapterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand afterwards keeps the inflater's return value as
    // the layout root itself; with true the inflater would return the parent, and bind would
    // search from the wrong view.
    View root = inflater.inflate(R.layout.home_item_chapter_record_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup assigns id before searching, so after a break id still holds the id that failed;
    // the block ends in a return, so control leaves it without returning only through a break.
    missingId: {
      id = R.id.btn_goon_exercise;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent; the assignment casts to the declared type, so a view of another class under this
      // id throws ClassCastException.
      CanvasClipTextView btnGoonExercise = ViewBindings.findChildViewById(rootView, id);
      if (btnGoonExercise == null) {
        break missingId;
      }

      id = R.id.layout_chapter_record_left;
      ConstraintLayout layoutChapterRecordLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapterRecordLeft == null) {
        break missingId;
      }

      id = R.id.layout_chapter_record_right;
      ConstraintLayout layoutChapterRecordRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapterRecordRight == null) {
        break missingId;
      }

      id = R.id.layout_day_exercise;
      LinearLayout layoutDayExercise = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayExercise == null) {
        break missingId;
      }

      id = R.id.layout_exam_paper;
      LinearLayout layoutExamPaper = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamPaper == null) {
        break missingId;
      }

      id = R.id.question_progress_bar;
      SemiCircleProgressBar questionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      MediumBoldTextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_exercise_desc;
      TextView tvDayExerciseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayExerciseDesc == null) {
        break missingId;
      }

      id = R.id.tv_day_exercise_title;
      MediumBoldTextView tvDayExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayExerciseTitle == null) {
        break missingId;
      }

      id = R.id.tv_exam_paper_desc;
      TextView tvExamPaperDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperDesc == null) {
        break missingId;
      }

      id = R.id.tv_exam_paper_title;
      MediumBoldTextView tvExamPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPaperTitle == null) {
        break missingId;
      }

      id = R.id.tv_goon_exercise;
      TextView tvGoonExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvGoonExercise == null) {
        break missingId;
      }

      id = R.id.tv_goon_exercise_label;
      TextView tvGoonExerciseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoonExerciseLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_percent;
      TextView tvRightPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPercent == null) {
        break missingId;
      }

      id = R.id.tv_right_percent_label;
      TextView tvRightPercentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPercentLabel == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ChapterRecordBinding((LinearLayout) rootView, btnGoonExercise,
          layoutChapterRecordLeft, layoutChapterRecordRight, layoutDayExercise, layoutExamPaper,
          questionProgressBar, tvChapterTitle, tvDayExerciseDesc, tvDayExerciseTitle, tvExamPaperDesc,
          tvExamPaperTitle, tvGoonExercise, tvGoonExerciseLabel, tvRightPercent,
          tvRightPercentLabel);
    }
    // getResourceName turns the failing numeric id into its full resource name so the message
    // shows which view is absent; it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
