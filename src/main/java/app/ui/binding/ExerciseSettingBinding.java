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

/**
 * Binding for exercise_setting_layout: four check boxes, two radio groups, five radio buttons, the
 * rows and labels around them, and five dividers. All of them are required.
 */
public final class ExerciseSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox exerciseSettingCbAutoSwitch;

  @NonNull
  public final AppCompatCheckBox exerciseSettingCbRecitation;

  @NonNull
  public final AppCompatCheckBox exerciseSettingCbStudyExercise;

  @NonNull
  public final AppCompatCheckBox exerciseSettingCbTestMode;

  @NonNull
  public final RadioButton exerciseSettingRbDay;

  @NonNull
  public final RadioButton exerciseSettingRbFontLarge;

  @NonNull
  public final RadioButton exerciseSettingRbFontMedium;

  @NonNull
  public final RadioButton exerciseSettingRbFontSmall;

  @NonNull
  public final RadioButton exerciseSettingRbNight;

  @NonNull
  public final RadioGroup exerciseSettingRgDayNight;

  @NonNull
  public final RadioGroup exerciseSettingRgFont;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDayNight;

  @NonNull
  public final LinearLayout llFontSize;

  @NonNull
  public final TextView tvDayNightLabel;

  @NonNull
  public final TextView tvFontSizeLabel;

  @NonNull
  public final View vDividerAutoSwitch;

  @NonNull
  public final View vDividerDayNight;

  @NonNull
  public final View vDividerRecitation;

  @NonNull
  public final View vDividerStudyExercise;

  @NonNull
  public final View vDividerTestMode;

  /**
   * The 21 views are passed positionally. Because of the runs of same-typed parameters (four check
   * boxes, five radio buttons, five divider Views), a swapped argument compiles and silently wires
   * the wrong view to a field.
   */
  private ExerciseSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox exerciseSettingCbAutoSwitch,
      @NonNull AppCompatCheckBox exerciseSettingCbRecitation,
      @NonNull AppCompatCheckBox exerciseSettingCbStudyExercise,
      @NonNull AppCompatCheckBox exerciseSettingCbTestMode,
      @NonNull RadioButton exerciseSettingRbDay, @NonNull RadioButton exerciseSettingRbFontLarge,
      @NonNull RadioButton exerciseSettingRbFontMedium,
      @NonNull RadioButton exerciseSettingRbFontSmall, @NonNull RadioButton exerciseSettingRbNight,
      @NonNull RadioGroup exerciseSettingRgDayNight, @NonNull RadioGroup exerciseSettingRgFont,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDayNight,
      @NonNull LinearLayout llFontSize, @NonNull TextView tvDayNightLabel,
      @NonNull TextView tvFontSizeLabel, @NonNull View vDividerAutoSwitch,
      @NonNull View vDividerDayNight, @NonNull View vDividerRecitation,
      @NonNull View vDividerStudyExercise, @NonNull View vDividerTestMode) {
    this.rootView = rootView;
    this.exerciseSettingCbAutoSwitch = exerciseSettingCbAutoSwitch;
    this.exerciseSettingCbRecitation = exerciseSettingCbRecitation;
    this.exerciseSettingCbStudyExercise = exerciseSettingCbStudyExercise;
    this.exerciseSettingCbTestMode = exerciseSettingCbTestMode;
    this.exerciseSettingRbDay = exerciseSettingRbDay;
    this.exerciseSettingRbFontLarge = exerciseSettingRbFontLarge;
    this.exerciseSettingRbFontMedium = exerciseSettingRbFontMedium;
    this.exerciseSettingRbFontSmall = exerciseSettingRbFontSmall;
    this.exerciseSettingRbNight = exerciseSettingRbNight;
    this.exerciseSettingRgDayNight = exerciseSettingRgDayNight;
    this.exerciseSettingRgFont = exerciseSettingRgFont;
    this.llContainer = llContainer;
    this.llDayNight = llDayNight;
    this.llFontSize = llFontSize;
    this.tvDayNightLabel = tvDayNightLabel;
    this.tvFontSizeLabel = tvFontSizeLabel;
    this.vDividerAutoSwitch = vDividerAutoSwitch;
    this.vDividerDayNight = vDividerDayNight;
    this.vDividerRecitation = vDividerRecitation;
    this.vDividerStudyExercise = vDividerStudyExercise;
    this.vDividerTestMode = vDividerTestMode;
  }

  /**
   * This returns the outer FrameLayout, not llContainer. llContainer is found as a child, so the
   * two are different views.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The view joins parent below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.exercise_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so after a break, id always holds the constant of the view
      // that was not found.
      id = R.id.exercise_setting_cb_auto_switch;
      AppCompatCheckBox exerciseSettingCbAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingCbAutoSwitch == null) {
        break missingId;
      }

      id = R.id.exercise_setting_cb_recitation;
      AppCompatCheckBox exerciseSettingCbRecitation = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingCbRecitation == null) {
        break missingId;
      }

      id = R.id.exercise_setting_cb_study_exercise;
      AppCompatCheckBox exerciseSettingCbStudyExercise =
          ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingCbStudyExercise == null) {
        break missingId;
      }

      id = R.id.exercise_setting_cb_test_mode;
      AppCompatCheckBox exerciseSettingCbTestMode = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingCbTestMode == null) {
        break missingId;
      }

      // Each radio button is found from rootView directly rather than from its RadioGroup. The
      // binding itself does not check which group a button sits in.
      id = R.id.exercise_setting_rb_day;
      RadioButton exerciseSettingRbDay = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingRbDay == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rb_font_large;
      RadioButton exerciseSettingRbFontLarge = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingRbFontLarge == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rb_font_medium;
      RadioButton exerciseSettingRbFontMedium = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingRbFontMedium == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rb_font_small;
      RadioButton exerciseSettingRbFontSmall = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingRbFontSmall == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rb_night;
      RadioButton exerciseSettingRbNight = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingRbNight == null) {
        break missingId;
      }

      // The radio groups are looked up after all five buttons. A layout lacking a group is
      // therefore reported only once every button has been found.
      id = R.id.exercise_setting_rg_day_night;
      RadioGroup exerciseSettingRgDayNight = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingRgDayNight == null) {
        break missingId;
      }

      id = R.id.exercise_setting_rg_font;
      RadioGroup exerciseSettingRgFont = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSettingRgFont == null) {
        break missingId;
      }

      // llContainer is looked up with a constant from the com.beizi.fusion R class. The int it
      // holds must match the id in this layout, or bind throws here.
      id = com.beizi.fusion.R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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
      TextView tvDayNightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNightLabel == null) {
        break missingId;
      }

      id = R.id.tv_font_size_label;
      TextView tvFontSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeLabel == null) {
        break missingId;
      }

      // The five dividers are typed as plain View, so any view class with the id passes. They are
      // still required, and removing one from the layout makes bind throw.
      id = R.id.v_divider_auto_switch;
      View vDividerAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vDividerAutoSwitch == null) {
        break missingId;
      }

      id = R.id.v_divider_day_night;
      View vDividerDayNight = ViewBindings.findChildViewById(rootView, id);
      if (vDividerDayNight == null) {
        break missingId;
      }

      id = R.id.v_divider_recitation;
      View vDividerRecitation = ViewBindings.findChildViewById(rootView, id);
      if (vDividerRecitation == null) {
        break missingId;
      }

      id = R.id.v_divider_study_exercise;
      View vDividerStudyExercise = ViewBindings.findChildViewById(rootView, id);
      if (vDividerStudyExercise == null) {
        break missingId;
      }

      id = R.id.v_divider_test_mode;
      View vDividerTestMode = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTestMode == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all 21 lookups. A wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new ExerciseSettingBinding((FrameLayout) rootView, exerciseSettingCbAutoSwitch,
          exerciseSettingCbRecitation, exerciseSettingCbStudyExercise, exerciseSettingCbTestMode,
          exerciseSettingRbDay, exerciseSettingRbFontLarge, exerciseSettingRbFontMedium,
          exerciseSettingRbFontSmall, exerciseSettingRbNight, exerciseSettingRgDayNight,
          exerciseSettingRgFont, llContainer, llDayNight, llFontSize, tvDayNightLabel,
          tvFontSizeLabel, vDividerAutoSwitch, vDividerDayNight, vDividerRecitation,
          vDividerStudyExercise, vDividerTestMode);
    }
    // The message names the first missing view in the lookup order above, even if later ones are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
