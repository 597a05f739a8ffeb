/*
 * Holds typed references to the views of the day-exercise calendar layout, so callers can reach
 * them without repeated lookups. An instance comes from inflate, which builds the layout and hands
 * its root to bind, or from bind called directly on a view that is already inflated. bind resolves
 * nineteen child views by resource id in a fixed order, and the private constructor only stores
 * them next to the root, so every public field is non-null once an instance exists. The root must
 * be a ConstraintLayout, because bind casts it before construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.font.DINAMediumTextView;

public final class DayExerciseCalendarBinding implements ViewBinding {
  /**
   * The inflated top-level view, exposed only through getRoot; it is the very object handed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout homeworkLayout;

  @NonNull
  public final CircleImageView image1;

  @NonNull
  public final CircleImageView image2;

  @NonNull
  public final CircleImageView image3;

  @NonNull
  public final CircleImageView image4;

  @NonNull
  public final RelativeLayout imagesLayout;

  @NonNull
  public final ImageView ivDashDivider;

  @NonNull
  public final TextView tvClockPeople;

  @NonNull
  public final TextView tvExercise;

  @NonNull
  public final DINAMediumTextView tvMonthDay;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSignLabel;

  @NonNull
  public final MediumBoldTextView tvTips;

  @NonNull
  public final DINAMediumTextView tvYear;

  @NonNull
  public final CanvasView viewShadowBg;

  @NonNull
  public final CanvasView viewShadowBg2;

  /**
   * Private, so bind is the only way in, and every argument has already been found in the layout.
   * The argument order must match the call at the end of bind: several neighbouring parameters
   * share a type (four CircleImageViews, several TextViews, two CanvasViews), so a swap would
   * still compile.
   */
  private DayExerciseCalendarBinding(@NonNull ConstraintLayout root,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout homeworkLayout, @NonNull CircleImageView image1,
      @NonNull CircleImageView image2, @NonNull CircleImageView image3,
      @NonNull CircleImageView image4, @NonNull RelativeLayout imagesLayout,
      @NonNull ImageView ivDashDivider, @NonNull TextView tvClockPeople,
      @NonNull TextView tvExercise, @NonNull DINAMediumTextView tvMonthDay,
      @NonNull TextView tvPaperName, @NonNull TextView tvRule, @NonNull TextView tvSignLabel,
      @NonNull MediumBoldTextView tvTips, @NonNull DINAMediumTextView tvYear,
      @NonNull CanvasView viewShadowBg, @NonNull CanvasView viewShadowBg2) {
    this.root = root;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.homeworkLayout = homeworkLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imagesLayout = imagesLayout;
    this.ivDashDivider = ivDashDivider;
    this.tvClockPeople = tvClockPeople;
    this.tvExercise = tvExercise;
    this.tvMonthDay = tvMonthDay;
    this.tvPaperName = tvPaperName;
    this.tvRule = tvRule;
    this.tvSignLabel = tvSignLabel;
    this.tvTips = tvTips;
    this.tvYear = tvYear;
    this.viewShadowBg = viewShadowBg;
    this.viewShadowBg2 = viewShadowBg2;
  }

  /**
   * Returns the view a caller adds to a window or container; after the one-argument inflate it is
   * not yet attached anywhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static DayExerciseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout parameters fit that parent's type, but passes
   * false so the inflater does not attach it. With true, inflater.inflate would return parent
   * instead of the layout root, and bind would be handed the wrong view. Attachment is done
   * afterwards with addView, so when attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DayExerciseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_exercise_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs only a view whose descendants carry the nineteen ids below and inflates nothing, so it
   * also works on part of an existing hierarchy. ViewBindings.findChildViewById searches below
   * rootView and does not match rootView itself.
   */
  @NonNull
  public static DayExerciseCalendarBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its resource name is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // and reaching the return means all lookups succeeded. For example, if image2 and tv_year are
    // both absent, the search stops at image2 and only image2 is reported.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.homework_layout;
      ConstraintLayout homeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      CircleImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      CircleImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      CircleImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      CircleImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.images_layout;
      RelativeLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.iv_dash_divider;
      ImageView ivDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDashDivider == null) {
        break missingId;
      }

      id = R.id.tv_clock_people;
      TextView tvClockPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvClockPeople == null) {
        break missingId;
      }

      id = R.id.tv_exercise;
      TextView tvExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      DINAMediumTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_sign_label;
      TextView tvSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      MediumBoldTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_year;
      DINAMediumTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg;
      CanvasView viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg2;
      CanvasView viewShadowBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new DayExerciseCalendarBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, homeworkLayout, image1, image2, image3, image4, imagesLayout, ivDashDivider,
          tvClockPeople, tvExercise, tvMonthDay, tvPaperName, tvRule, tvSignLabel, tvTips, tvYear,
          viewShadowBg, viewShadowBg2);
    }
    // Reached only through a break, so id is the id that was not found; getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
