/*
 * Binds the exercise_setting_layout layout, rooted at a FrameLayout, to twenty-one typed child
 * views: four check boxes, five radio buttons, two radio groups, three LinearLayouts, two labels
 * and five divider Views. bind looks these up in the order the fields are declared and passes them
 * by position to the private constructor, which stores each in a final field. If any id is absent,
 * bind throws a NullPointerException naming the first missing one, and no binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ExerciseSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four check boxes are found by separate ids. Nothing here links them to each other or to
   * their dividers, and this class holds no state about them beyond the references.
   */
  @NonNull
  public final AppCompatCheckBox autoSwitchCheckBox;

  @NonNull
  public final AppCompatCheckBox recitationCheckBox;

  @NonNull
  public final AppCompatCheckBox studyExerciseCheckBox;

  @NonNull
  public final AppCompatCheckBox testModeCheckBox;

  /**
   * The radio buttons and radio groups are bound as separate fields; which group holds which
   * button is not recorded in this class.
   */
  @NonNull
  public final RadioButton dayRadioButton;

  @NonNull
  public final RadioButton fontLargeRadioButton;

  @NonNull
  public final RadioButton fontMediumRadioButton;

  @NonNull
  public final RadioButton fontSmallRadioButton;

  @NonNull
  public final RadioButton nightRadioButton;

  /**
   * A group reports its checked button as a view id, which can be compared with a bound button's
   * getId(). getCheckedRadioButtonId returns -1 when no button in the group is checked.
   */
  @NonNull
  public final RadioGroup dayNightRadioGroup;

  @NonNull
  public final RadioGroup fontRadioGroup;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * llDayNight and llFontSize are looked up beneath the root, like containerLayout.
   * ViewBindings.findChildViewById searches only the root's children and their descendants, never
   * the root itself.
   */
  @NonNull
  public final LinearLayout llDayNight;

  @NonNull
  public final LinearLayout llFontSize;

  @NonNull
  public final TextView dayNightLabel;

  @NonNull
  public final TextView fontSizeLabel;

  @NonNull
  public final View autoSwitchDivider;

  @NonNull
  public final View dayNightDivider;

  @NonNull
  public final View recitationDivider;

  @NonNull
  public final View studyExerciseDivider;

  @NonNull
  public final View testModeDivider;

  /**
   * Arguments are positional and many share a type (four AppCompatCheckBox, five RadioButton, five
   * View). Swapping two of them in bind still compiles but fills the wrong fields, so keep the
   * parameter order in step with the call in bind.
   */
  private ExerciseSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox autoSwitchCheckBox,
      @NonNull AppCompatCheckBox recitationCheckBox,
      @NonNull AppCompatCheckBox studyExerciseCheckBox,
      @NonNull AppCompatCheckBox testModeCheckBox,
      @NonNull RadioButton dayRadioButton, @NonNull RadioButton fontLargeRadioButton,
      @NonNull RadioButton fontMediumRadioButton,
      @NonNull RadioButton fontSmallRadioButton, @NonNull RadioButton nightRadioButton,
      @NonNull RadioGroup dayNightRadioGroup, @NonNull RadioGroup fontRadioGroup,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout llDayNight,
      @NonNull LinearLayout llFontSize, @NonNull TextView dayNightLabel,
      @NonNull TextView fontSizeLabel, @NonNull View autoSwitchDivider,
      @NonNull View dayNightDivider, @NonNull View recitationDivider,
      @NonNull View studyExerciseDivider, @NonNull View testModeDivider) {
    // The constructor makes no checks. bind is its only caller and passes only views it has
    // already tested for null.
    this.rootView = rootView;
    this.autoSwitchCheckBox = autoSwitchCheckBox;
    this.recitationCheckBox = recitationCheckBox;
    this.studyExerciseCheckBox = studyExerciseCheckBox;
    this.testModeCheckBox = testModeCheckBox;
    this.dayRadioButton = dayRadioButton;
    this.fontLargeRadioButton = fontLargeRadioButton;
    this.fontMediumRadioButton = fontMediumRadioButton;
    this.fontSmallRadioButton = fontSmallRadioButton;
    this.nightRadioButton = nightRadioButton;
    this.dayNightRadioGroup = dayNightRadioGroup;
    this.fontRadioGroup = fontRadioGroup;
    this.containerLayout = containerLayout;
    this.llDayNight = llDayNight;
    this.llFontSize = llFontSize;
    this.dayNightLabel = dayNightLabel;
    this.fontSizeLabel = fontSizeLabel;
    this.autoSwitchDivider = autoSwitchDivider;
    this.dayNightDivider = dayNightDivider;
    this.recitationDivider = recitationDivider;
    this.studyExerciseDivider = studyExerciseDivider;
    this.testModeDivider = testModeDivider;
  }

  /**
   * This returns the outer FrameLayout, not containerLayout. containerLayout is found as a child, so the
   * two are different views.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root FrameLayout gets no LayoutParams from the XML until it
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // exercise_setting_layout is inflated without attaching, so the FrameLayout itself is
    // returned. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.exercise_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id first, so after a break it still holds the id that was not found. The
    // checks run in field order, so with two ids missing only the earlier one is reported, such as
    // exercise_setting_cb_recitation before ll_day_night.
    missingId: {
      id = R.id.exercise_setting_cb_auto_switch;
      AppCompatCheckBox autoSwitchCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitchCheckBox == null) {
        break missingId;
      }

      id = R.id.exercise_setting_cb_recitation;
      AppCompatCheckBox recitationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (recitationCheckBox == null) {
        break missingId;
      }

      id = R.id.exercise_setting_cb_study_exercise;
      AppCompatCheckBox studyExerciseCheckBox =
          ViewBindings.findChildViewById(rootView, id);
      if (studyExerciseCheckBox == null) {
        break missingId;
      }

      id = R.id.exercise_setting_cb_test_mode;
      AppCompatCheckBox testModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (testModeCheckBox == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rb_day;
      RadioButton dayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dayRadioButton == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rb_font_large;
      RadioButton fontLargeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fontLargeRadioButton == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rb_font_medium;
      RadioButton fontMediumRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fontMediumRadioButton == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rb_font_small;
      RadioButton fontSmallRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fontSmallRadioButton == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rb_night;
      RadioButton nightRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nightRadioButton == null) {
        break missingId;
      }

      // The groups are looked up after their buttons, so a group missing from the layout is
      // reported only after all five buttons have been found.
      id = R.id.exercise_setting_rg_day_night;
      RadioGroup dayNightRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dayNightRadioGroup == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rg_font;
      RadioGroup fontRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontRadioGroup == null) {
        break missingId;
      }

      // containerLayout is looked up with a constant from the com.beizi.fusion R class. The int it
      // holds must match the id in this layout, or bind throws here.
      id = com.beizi.fusion.R.id.ll_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_day_night;
      LinearLayout llDayNight = ViewBindings.findChildViewById(rootView, id);
      if (llDayNight == null) {
        break missingId;
      }

      id = R.id.ll_font_size;
      LinearLayout llFontSize = ViewBindings.findChildViewById(rootView, id);
      if (llFontSize == null) {
        break missingId;
      }

      id = R.id.tv_day_night_label;
      TextView dayNightLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayNightLabel == null) {
        break missingId;
      }

      id = R.id.tv_font_size_label;
      TextView fontSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLabel == null) {
        break missingId;
      }

      // The five divider lookups come last and are typed as plain View, so a view of any type with
      // these ids satisfies them.
      id = R.id.v_divider_auto_switch;
      View autoSwitchDivider = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitchDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_day_night;
      View dayNightDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayNightDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_recitation;
      View recitationDivider = ViewBindings.findChildViewById(rootView, id);
      if (recitationDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_study_exercise;
      View studyExerciseDivider = ViewBindings.findChildViewById(rootView, id);
      if (studyExerciseDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_test_mode;
      View testModeDivider = ViewBindings.findChildViewById(rootView, id);
      if (testModeDivider == null) {
        break missingId;
      }

      // Reaching this point means all twenty-one lookups succeeded. The FrameLayout cast can still
      // throw ClassCastException if the root is another type.
      return new ExerciseSettingBinding((FrameLayout) rootView, autoSwitchCheckBox,
          recitationCheckBox, studyExerciseCheckBox, testModeCheckBox,
          dayRadioButton, fontLargeRadioButton, fontMediumRadioButton,
          fontSmallRadioButton, nightRadioButton, dayNightRadioGroup,
          fontRadioGroup, containerLayout, llDayNight, llFontSize, dayNightLabel,
          fontSizeLabel, autoSwitchDivider, dayNightDivider, recitationDivider,
          studyExerciseDivider, testModeDivider);
    }
    // getResourceName turns the failing int back into a package:id/name string; if only the last
    // lookup failed, the message ends in id/v_divider_test_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
