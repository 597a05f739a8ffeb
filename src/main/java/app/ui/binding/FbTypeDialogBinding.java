/*
 * Binds the fb_type_dialog layout. The inflate methods build the view tree and hand its root to
 * bind, which finds each required child by ID and stores it in a public final field. bind either
 * returns a fully filled instance or throws, so every field is non-null once an instance exists.
 * Callers then use the fields, such as the cancel button, the radio group and the radio buttons,
 * instead of making their own findViewById calls. Nothing changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbTypeDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout with
   * another root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton fbRbWelsaNex;

  @NonNull
  public final RadioButton fbRbCourseBookMaterial;

  @NonNull
  public final RadioButton fbRbDayExercise;

  @NonNull
  public final RadioButton fbRbMonthly;

  @NonNull
  public final RadioButton fbRbOther;

  @NonNull
  public final RadioButton fbRbRealMock;

  @NonNull
  public final RadioButton fbRbWanRen;

  @NonNull
  public final RadioButton fbRbWeekly;

  @NonNull
  public final RadioButton fbRbWrongQuestion;

  @NonNull
  public final RadioGroup fbRgType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private FbTypeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull View divider, @NonNull RadioButton fbRbWelsaNex,
      @NonNull RadioButton fbRbCourseBookMaterial, @NonNull RadioButton fbRbDayExercise,
      @NonNull RadioButton fbRbMonthly, @NonNull RadioButton fbRbOther,
      @NonNull RadioButton fbRbRealMock, @NonNull RadioButton fbRbWanRen,
      @NonNull RadioButton fbRbWeekly, @NonNull RadioButton fbRbWrongQuestion,
      @NonNull RadioGroup fbRgType, @NonNull NestedScrollView scrollView,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.divider = divider;
    this.fbRbWelsaNex = fbRbWelsaNex;
    this.fbRbCourseBookMaterial = fbRbCourseBookMaterial;
    this.fbRbDayExercise = fbRbDayExercise;
    this.fbRbMonthly = fbRbMonthly;
    this.fbRbOther = fbRbOther;
    this.fbRbRealMock = fbRbRealMock;
    this.fbRbWanRen = fbRbWanRen;
    this.fbRbWeekly = fbRbWeekly;
    this.fbRbWrongQuestion = fbRbWrongQuestion;
    this.fbRgType = fbRgType;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top of the tree. Every view in the public fields was found below it, so attaching
   * this view attaches all of them.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout
   * parameters for the root. When attachToParent is true the root is added by hand, and a null
   * parent then causes a NullPointerException before bind runs.
   */
  @NonNull
  public static FbTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbTypeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup. A break out of this labeled block therefore
    // leaves id holding the ID of the view that was not found, and the code after the block
    // reports it.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView and returns null, not an exception,
      // when none of them has the ID.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Order matters for the report. If btn_cancel is found but the divider is missing, the break
      // happens here with id set to the divider's ID, and none of the later views are looked up.
      id = com.beizi.fusion.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fb_rb_chapter_exercise;
      RadioButton fbRbWelsaNex = ViewBindings.findChildViewById(rootView, id);
      if (fbRbWelsaNex == null) {
        break missingId;
      }

      id = R.id.fb_rb_course_book_material;
      RadioButton fbRbCourseBookMaterial = ViewBindings.findChildViewById(rootView, id);
      if (fbRbCourseBookMaterial == null) {
        break missingId;
      }

      id = R.id.fb_rb_day_exercise;
      RadioButton fbRbDayExercise = ViewBindings.findChildViewById(rootView, id);
      if (fbRbDayExercise == null) {
        break missingId;
      }

      id = R.id.fb_rb_monthly;
      RadioButton fbRbMonthly = ViewBindings.findChildViewById(rootView, id);
      if (fbRbMonthly == null) {
        break missingId;
      }

      id = R.id.fb_rb_other;
      RadioButton fbRbOther = ViewBindings.findChildViewById(rootView, id);
      if (fbRbOther == null) {
        break missingId;
      }

      id = R.id.fb_rb_real_mock;
      RadioButton fbRbRealMock = ViewBindings.findChildViewById(rootView, id);
      if (fbRbRealMock == null) {
        break missingId;
      }

      id = R.id.fb_rb_wan_ren;
      RadioButton fbRbWanRen = ViewBindings.findChildViewById(rootView, id);
      if (fbRbWanRen == null) {
        break missingId;
      }

      id = R.id.fb_rb_weekly;
      RadioButton fbRbWeekly = ViewBindings.findChildViewById(rootView, id);
      if (fbRbWeekly == null) {
        break missingId;
      }

      id = R.id.fb_rb_wrong_question;
      RadioButton fbRbWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fbRbWrongQuestion == null) {
        break missingId;
      }

      id = R.id.fb_rg_type;
      RadioGroup fbRgType = ViewBindings.findChildViewById(rootView, id);
      if (fbRgType == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; all the references go straight into
      // the private constructor.
      return new FbTypeDialogBinding((ConstraintLayout) rootView, btnCancel, divider,
          fbRbWelsaNex, fbRbCourseBookMaterial, fbRbDayExercise, fbRbMonthly, fbRbOther,
          fbRbRealMock, fbRbWanRen, fbRbWeekly, fbRbWrongQuestion, fbRgType, scrollView, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/divider". If the ID is unknown to these resources, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
