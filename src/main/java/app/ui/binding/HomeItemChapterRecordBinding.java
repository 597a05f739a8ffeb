/*
 * Binds the home_item_chapter_record layout: a CanvasClipConst root with twenty-one required
 * children that mix plain views, text views, and custom canvas and bold text widgets. inflate
 * builds the tree and hands it to bind. bind resolves the children one by one in a labeled block
 * and constructs the binding only after the last lookup succeeds. Because every field is final and
 * non-null, code using the binding can read any child without null checks. A layout edit that
 * drops or renames one of these ids makes bind throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemChapterRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * CanvasClipConst.
   */
  @NonNull
  private final CanvasClipConst root;

  @NonNull
  public final TextView chapterEntry;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final MediumBoldTextView tvChapterTitle;

  @NonNull
  public final TextView tvErrorQuestionNum;

  @NonNull
  public final TextView tvErrorQuestionNumLabel;

  @NonNull
  public final CanvasClipTextView tvErrorQuestionNumNew;

  @NonNull
  public final MediumBoldCanvasTextView tvGoonExercise;

  @NonNull
  public final MediumBoldCanvasTextView tvLastExercise;

  @NonNull
  public final TextView tvRecentTime;

  @NonNull
  public final TextView tvRightPercent;

  @NonNull
  public final TextView tvRightPercentLabel;

  @NonNull
  public final TextView tvUnfinishQuestionNum;

  @NonNull
  public final TextView tvUnfinishQuestionNumLabel;

  @NonNull
  public final View vDividerLeft;

  @NonNull
  public final View vDividerRight;

  @NonNull
  public final CanvasView vGoonExerciseBg;

  /**
   * Performs no checks of its own; its only caller is bind, which has already proved each argument
   * non-null.
   */
  private HomeItemChapterRecordBinding(@NonNull CanvasClipConst root,
      @NonNull TextView chapterEntry, @NonNull TextView chapterName, @NonNull View divider,
      @NonNull View divider1, @NonNull ImageView ivShadow, @NonNull TextView percent,
      @NonNull TextView ratio, @NonNull MediumBoldTextView tvChapterTitle,
      @NonNull TextView tvErrorQuestionNum, @NonNull TextView tvErrorQuestionNumLabel,
      @NonNull CanvasClipTextView tvErrorQuestionNumNew,
      @NonNull MediumBoldCanvasTextView tvGoonExercise,
      @NonNull MediumBoldCanvasTextView tvLastExercise, @NonNull TextView tvRecentTime,
      @NonNull TextView tvRightPercent, @NonNull TextView tvRightPercentLabel,
      @NonNull TextView tvUnfinishQuestionNum, @NonNull TextView tvUnfinishQuestionNumLabel,
      @NonNull View vDividerLeft, @NonNull View vDividerRight,
      @NonNull CanvasView vGoonExerciseBg) {
    this.root = root;
    this.chapterEntry = chapterEntry;
    this.chapterName = chapterName;
    this.divider = divider;
    this.divider1 = divider1;
    this.ivShadow = ivShadow;
    this.percent = percent;
    this.ratio = ratio;
    this.tvChapterTitle = tvChapterTitle;
    this.tvErrorQuestionNum = tvErrorQuestionNum;
    this.tvErrorQuestionNumLabel = tvErrorQuestionNumLabel;
    this.tvErrorQuestionNumNew = tvErrorQuestionNumNew;
    this.tvGoonExercise = tvGoonExercise;
    this.tvLastExercise = tvLastExercise;
    this.tvRecentTime = tvRecentTime;
    this.tvRightPercent = tvRightPercent;
    this.tvRightPercentLabel = tvRightPercentLabel;
    this.tvUnfinishQuestionNum = tvUnfinishQuestionNum;
    this.tvUnfinishQuestionNumLabel = tvUnfinishQuestionNumLabel;
    this.vDividerLeft = vDividerLeft;
    this.vDividerRight = vDividerRight;
    this.vGoonExerciseBg = vGoonExerciseBg;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemChapterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching, the form to use when the caller adds
    // the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemChapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root, so it is added at most once, by the
    // addView call below. Passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.home_item_chapter_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even for an attached root, so a missing child throws after the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static HomeItemChapterRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent only the first of them,
      // starting with chapter_entry, is named in the exception.
      id = R.id.chapter_entry;
      TextView chapterEntry = ViewBindings.findChildViewById(rootView, id);
      if (chapterEntry == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      // The constant is read from another package's R class. Only its integer value matters to the
      // lookup, so the layout's child must carry that same id value.
      id = com.beizi.fusion.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      // Also taken from another package's R class, with the same rule as the divider id above.
      id = com.mobile.auth.R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.ratio;
      TextView ratio = ViewBindings.findChildViewById(rootView, id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      // The generic lookup result is cast to MediumBoldTextView on assignment. A view of another
      // class under this id therefore throws ClassCastException rather than reaching the
      // missing-id path.
      MediumBoldTextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_question_num;
      TextView tvErrorQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_error_question_num_label;
      TextView tvErrorQuestionNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorQuestionNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_error_question_num_new;
      // Same typed-assignment rule: the child with this id must be a CanvasClipTextView or a
      // subclass of it.
      CanvasClipTextView tvErrorQuestionNumNew = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorQuestionNumNew == null) {
        break missingId;
      }

      id = R.id.tv_goon_exercise;
      // tv_goon_exercise and tv_last_exercise share the MediumBoldCanvasTextView type, so each id
      // must hold that class or a subclass.
      MediumBoldCanvasTextView tvGoonExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvGoonExercise == null) {
        break missingId;
      }

      id = R.id.tv_last_exercise;
      MediumBoldCanvasTextView tvLastExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvLastExercise == null) {
        break missingId;
      }

      id = R.id.tv_recent_time;
      TextView tvRecentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTime == null) {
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

      id = R.id.tv_unfinish_question_num;
      TextView tvUnfinishQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_question_num_label;
      TextView tvUnfinishQuestionNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishQuestionNumLabel == null) {
        break missingId;
      }

      id = R.id.v_divider_left;
      View vDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLeft == null) {
        break missingId;
      }

      id = R.id.v_divider_right;
      View vDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (vDividerRight == null) {
        break missingId;
      }

      id = R.id.v_goon_exercise_bg;
      // After this check every local is non-null, and the return below is the only exit from the
      // block that skips the exception.
      CanvasView vGoonExerciseBg = ViewBindings.findChildViewById(rootView, id);
      if (vGoonExerciseBg == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. Many share the TextView type, so
      // swapping two would still compile but would point the fields at the wrong views.
      return new HomeItemChapterRecordBinding((CanvasClipConst) rootView, chapterEntry, chapterName,
          divider, divider1, ivShadow, percent, ratio, tvChapterTitle, tvErrorQuestionNum,
          tvErrorQuestionNumLabel, tvErrorQuestionNumNew, tvGoonExercise, tvLastExercise,
          tvRecentTime, tvRightPercent, tvRightPercentLabel, tvUnfinishQuestionNum,
          tvUnfinishQuestionNumLabel, vDividerLeft, vDividerRight, vGoonExerciseBg);
    }
    // id holds the constant of the failed lookup; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
