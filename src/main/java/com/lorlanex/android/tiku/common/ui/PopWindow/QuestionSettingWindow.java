/*
 * A popup settings menu for the question screen. It lets the user pick one of three exercise
 * modes, turn auto switch on or off, switch day/night theme and pick one of three font sizes. Each
 * choice is written to a shared singleton (ExerciseModeManager, ThemePlugin, FontSizeManager or
 * TikuPrefs) and then reported to a QuestionSettingMenuPopupWindowDelegate. The constructor builds
 * and syncs the view through init() before the delegate is attached. The showSettingWindow*
 * methods then choose which mode rows are visible and may force a mode without saving it.
 */
package com.lorlanex.android.tiku.common.ui.PopWindow;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.tiku.storage.sp.TikuPrefs;
import com.lorlanex.android.tiku.theme.FontSizeManager;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.ui.dayexercise.filter.ExerciseMode;
import com.lorlanex.android.tiku.ui.exercise.ExerciseModeManager;
import com.lorlanex.android.tiku.utils.ScreenUtils;
import com.yy.android.educommon.log.Logger;

import app.ui.binding.ExerciseSettingBinding;

/**
 * Mode clicks go through handleChooseMode, which updates exerciseMode, the check boxes, the
 * manager and the delegate in that order. Theme changes call applyTheme again so the menu recolors
 * itself at once.
 */
public class QuestionSettingWindow extends HqPopupWindow implements ThemeAware {

    /**
     * Null while init() runs; set only when the constructor calls delegate.delegate(this), which
     * routes back to setDelegate.
     */
    private QuestionSettingMenuPopupWindowDelegate delegate;
    private ExerciseSettingBinding mBinding;
    /**
     * The default is replaced in init() by the mode read from ExerciseModeManager, and later by
     * handleChooseMode or the showSettingWindow* methods.
     */
    private ExerciseMode exerciseMode = ExerciseMode.MODE_TEST;
    /**
     * Starts false, so toggleAutoSwitchView keeps the auto-switch row hidden even when asked to
     * show it, until this becomes true.
     */
    private boolean enableAutoSwitch = false;
    /**
     * Passed to ExerciseModeManager on every user mode choice. Once showSettingWindowBySolution
     * sets it to false, later choices in this window are applied but not saved.
     */
    private boolean saveToLocal = true;

    public QuestionSettingWindow(Context context, QuestionSettingMenuPopupWindowDelegate delegate) {
        super(context);
        // init() runs before the delegate is registered. The radio-group check it makes fires
        // onCheckedChanged, which returns early only because the checked theme already matches
        // ThemePlugin; otherwise it would reach the still-null delegate.
        this.init(context, ExerciseModeManager.getInstance().getExerciseMode());
        delegate.delegate(this);
    }

    /**
     * Returns the previous mode. The UI is refreshed before dismiss() so the boxes match when the
     * window reopens. Afterwards the delegate gets two flags: choosing MODE_TEST sends false to
     * both callbacks, MODE_STUDY_EXERCISE sends (true, false), and MODE_RECITE sends (false,
     * true).
     */
    private ExerciseMode handleChooseMode(ExerciseMode mode) {
        ExerciseMode old = exerciseMode;
        exerciseMode = mode;
        handleSettingUIByMode(exerciseMode);
        dismiss();
        ExerciseModeManager.getInstance().setExerciseMode(getContext(), mode, saveToLocal);

        delegate.onDisplayListShowAnswerChecked(mode == ExerciseMode.MODE_STUDY_EXERCISE);
        delegate.onSettingRecitationChecked(mode == ExerciseMode.MODE_RECITE);
        return old;
    }

    private Context getContext() {
        return this.mContext;
    }

    /**
     * Exactly one of the three boxes ends up checked. The study and recitation boxes are disabled
     * while selected, so tapping them cannot uncheck the active mode. The test box stays enabled,
     * and its listener has no same-mode guard.
     */
    private void handleSettingUIByMode(ExerciseMode mode) {
        Logger.log(this, "keepon handleSettingUIByMode "+mode);
        mBinding.testModeCheckBox.setChecked(mode == ExerciseMode.MODE_TEST);
        mBinding.studyExerciseCheckBox.setChecked(mode == ExerciseMode.MODE_STUDY_EXERCISE);
        mBinding.recitationCheckBox.setChecked(mode == ExerciseMode.MODE_RECITE);

        mBinding.studyExerciseCheckBox.setEnabled(mode != ExerciseMode.MODE_STUDY_EXERCISE);
        mBinding.recitationCheckBox.setEnabled(mode != ExerciseMode.MODE_RECITE);
    }

    private void initView() {
        // A tap on the root view outside any control closes the menu.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The box starts from the saved preference, not from ExerciseModeManager.
        mBinding.autoSwitchCheckBox.setChecked(TikuPrefs.INSTANCE.isAutoSwitchOn(getContext()));
        mBinding.autoSwitchCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checkbox has already toggled itself when onClick runs, so isChecked() is the
                // new value. That value is saved to prefs, pushed to the manager and reported to
                // the delegate before closing.
                boolean checkedAutoSwitch = ((AppCompatCheckBox) v).isChecked();
                TikuPrefs.INSTANCE.setAutoSwitch(v.getContext(), checkedAutoSwitch);
                ExerciseModeManager.getInstance().setAutoSwitch(checkedAutoSwitch);
                delegate.onDisplayListAutoSwitchChecked(checkedAutoSwitch);
                dismiss();
            }
        });
        mBinding.testModeCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the other two mode boxes, there is no early return here, so choosing test
                // mode while already in it still saves the mode and notifies the delegate again.
                Logger.log(this,"keepon onClick "+exerciseMode);
                handleChooseMode(ExerciseMode.MODE_TEST);
            }
        });
        mBinding.studyExerciseCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Skips reselecting the current mode. Because the box is also disabled in that
                // state, this is a second guard.
                if ((exerciseMode == ExerciseMode.MODE_STUDY_EXERCISE)){
                    return;
                }
                handleChooseMode(ExerciseMode.MODE_STUDY_EXERCISE);
            }
        });
        mBinding.recitationCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same guard as the study box, for recitation mode.
                if ((exerciseMode == ExerciseMode.MODE_RECITE)){
                    return;
                }
                handleChooseMode(ExerciseMode.MODE_RECITE);
            }
        });
        // 夜间 白天模式
        mBinding.dayNightRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This listener also fires for programmatic check() calls, such as the ones in
                // init(). The equality check stops a redundant theme switch and delegate call when
                // the radio state only mirrors the current theme.
                if (checkedId == R.id.exercise_setting_rb_day) {
                    if (ThemePlugin.getInstance().getThemeMode() == ThemePlugin.ThemeMode.DAY) {
                        return;
                    }
                    ThemePlugin.getInstance().setThemeMode(ThemePlugin.ThemeMode.DAY);
                    delegate.onRadioButtonDayClick();
                    // Recolors this menu right away after the app-wide theme mode changes.
                    applyTheme();
                } else if (checkedId == R.id.exercise_setting_rb_night) {
                    if (ThemePlugin.getInstance().getThemeMode() == ThemePlugin.ThemeMode.NIGHT) {
                        return;
                    }
                    ThemePlugin.getInstance().setThemeMode(ThemePlugin.ThemeMode.NIGHT);
                    delegate.onRadioButtonNightClick();
                    applyTheme();
                }
            }
        });
        mBinding.fontSmallRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The font buttons use click listeners, not the group's change listener, so
                // init()'s fontRadioGroup.check() does not trigger them. The sizes 15, 17 and 19
                // must match the values init() tests when it restores the selection.
                FontSizeManager.getInstance().setFontSize(15);
                delegate.onDisplayListSizeSmallClick();
                dismiss();
            }
        });

        mBinding.fontMediumRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontSizeManager.getInstance().setFontSize(17);
                delegate.onDisplayListSizeNormalClick();
                dismiss();
            }
        });

        mBinding.fontLargeRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontSizeManager.getInstance().setFontSize(19);
                delegate.onDisplayListSizeBigClick();
                dismiss();
            }
        });
        // Hides the auto-switch row at startup. A caller can show it only by calling
        // toggleAutoSwitchView(true) while enableAutoSwitch is true.
        toggleAutoSwitchView(false);
    }

    @Override
    public void applyTheme() {
        // Each view gets a resource id through ThemePlugin rather than a direct setter, so the
        // plugin resolves it for the current day/night mode. This runs at the end of init() and
        // after every theme switch in the day/night listener.
        ThemePlugin.getInstance().setBackground(mBinding.containerLayout,
                R.color.dn_exercise_bg_setting_window);
        ThemePlugin.getInstance().setBackground(mBinding.fontRadioGroup,
                R.drawable.shape_question_mode_bg);
        ThemePlugin.getInstance().setBackground(mBinding.dayNightRadioGroup,
                R.drawable.shape_question_mode_bg);
        ThemePlugin.getInstance().setTextColor(mBinding.fontSizeLabel,
                R.color.dn_exercise_setting_window_text);
        ThemePlugin.getInstance().setButtonTextColor(mBinding.testModeCheckBox, R.color.dn_exercise_setting_window_text);
        // The compound-drawable arguments are left, top, right, bottom, so the checkbox selector
        // image is drawn on the right side of each row.
        ThemePlugin.getInstance().setCompoundDrawables(mBinding.autoSwitchCheckBox, 0, 0, R.drawable.selector_question_setting_checkbox, 0);
        ThemePlugin.getInstance().setButtonTextColor(mBinding.autoSwitchCheckBox, R.color.dn_exercise_setting_window_text);
        ThemePlugin.getInstance().setCompoundDrawables(mBinding.studyExerciseCheckBox, 0, 0, R.drawable.selector_question_setting_checkbox, 0);
        ThemePlugin.getInstance().setButtonTextColor(mBinding.studyExerciseCheckBox, R.color.dn_exercise_setting_window_text);
        ThemePlugin.getInstance().setCompoundDrawables(mBinding.recitationCheckBox, 0, 0, R.drawable.selector_question_setting_checkbox, 0);
        ThemePlugin.getInstance().setButtonTextColor(mBinding.recitationCheckBox, R.color.dn_exercise_setting_window_text);
        ThemePlugin.getInstance().setTextColor(mBinding.dayNightLabel,
                R.color.dn_exercise_setting_window_text);
        ThemePlugin.getInstance().setRadioTextColor(getContext(), mBinding.fontSmallRadioButton,
                R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().setRadioTextColor(getContext(), mBinding.fontMediumRadioButton,
                R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().setRadioTextColor(getContext(), mBinding.fontLargeRadioButton,
                R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().setRadioTextColor(getContext(), mBinding.dayRadioButton,
                R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().setRadioTextColor(getContext(), mBinding.nightRadioButton,
                R.color.dn_exercise_setting_window_rb_text);
        ThemePlugin.getInstance().setButtonDrawable(mBinding.fontSmallRadioButton,
                R.drawable.selector_question_day_checkbox);
        ThemePlugin.getInstance().setButtonDrawable(mBinding.fontMediumRadioButton,
                R.drawable.selector_question_day_checkbox);
        ThemePlugin.getInstance().setButtonDrawable(mBinding.fontLargeRadioButton,
                R.drawable.selector_question_day_checkbox);
        ThemePlugin.getInstance().setButtonDrawable(mBinding.dayRadioButton,
                R.drawable.selector_question_day_checkbox);
        ThemePlugin.getInstance().setButtonDrawable(mBinding.nightRadioButton,
                R.drawable.selector_question_day_checkbox);

        // The dividers for the mode rows and the auto-switch row share one color and are themed
        // here even while hidden, so they look right when shown later.
        ThemePlugin.getInstance().setBackground(mBinding.autoSwitchDivider, R.color.question_setting_menu_divider_color);

        ThemePlugin.getInstance().setBackground(mBinding.dayNightDivider, R.color.question_setting_menu_divider_color);
        ThemePlugin.getInstance().setBackground(mBinding.recitationDivider, R.color.question_setting_menu_divider_color);
        ThemePlugin.getInstance().setBackground(mBinding.studyExerciseDivider, R.color.question_setting_menu_divider_color);
        ThemePlugin.getInstance().setBackground(mBinding.testModeDivider, R.color.question_setting_menu_divider_color);

    }

    @Override
    protected void configWindow(View windowView) {
        // Called from init() with the freshly inflated root, before any listener or theme setup.
        setWidth(getWindowWidth());
        setContentView(windowView);
        // 触摸此window之外的区域此window将会被销毁
        setOutsideTouchable(true);
        // Together with setOutsideTouchable(true), an ACTION_OUTSIDE touch closes the window and
        // is consumed. All other touches return false and reach the content normally.
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    QuestionSettingWindow.this.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 动画
        int animResId = onSetupAnimationStyle();
        // Only positive ids are used, so a return of 0 from onSetupAnimationStyle leaves the
        // default animation.
        if (animResId > 0)
            setAnimationStyle(animResId);
        // 注册window被销毁的监听器
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                // Resets the background alpha to fully opaque whenever the window closes,
                // whichever path closed it.
                setBackgroundAlpha(1.0f);
            }
        });
        // 处理back键
        windowView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles the back key on the content view so it closes the menu. Other keys are
                // left unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    QuestionSettingWindow.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    protected void init(Context cxt, ExerciseMode mode) {
        // Order matters: the binding must exist before configWindow and handleSettingUIByMode use
        // it. initView registers listeners before the check() calls below, which is why the theme
        // listener's equality guard is needed.
        mBinding = ExerciseSettingBinding.inflate(LayoutInflater.from(cxt));
        this.exerciseMode = mode;
        configWindow(mBinding.getRoot());
        handleSettingUIByMode(mode);
        initView();
        if (ThemePlugin.getInstance().getThemeMode() == ThemePlugin.ThemeMode.DAY) {
            mBinding.dayNightRadioGroup.check(R.id.exercise_setting_rb_day);
        } else {
            mBinding.dayNightRadioGroup.check(R.id.exercise_setting_rb_night);
        }
        // Font sizes other than 15 and 17 fall into the last branch, so any unknown saved size
        // shows the large button as selected.
        if (FontSizeManager.getInstance().getFontSize() == 15) {
            mBinding.fontRadioGroup.check(R.id.exercise_setting_rb_font_small);
        } else if (FontSizeManager.getInstance().getFontSize() == 17) {
            mBinding.fontRadioGroup.check(R.id.exercise_setting_rb_font_medium);
        } else {
            mBinding.fontRadioGroup.check(R.id.exercise_setting_rb_font_large);
        }
        // Applies colors last, after every view state has been set.
        applyTheme();
    }

    public void setDelegate(QuestionSettingMenuPopupWindowDelegate delegate) {
        this.delegate = delegate;
    }

    // Android 7.0
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up, the window is placed by hand at the bottom edge of the anchor and
        // sized to fill the rest of the content area. For example, an anchor with top 200 and
        // height 100 gives y 300; with content height 1800 the window gets height 1500.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int height = location[1] + anchor.getHeight();
            int contentHeight = ScreenUtils.getScreenContentHeight(getContext());
            setHeight(contentHeight - height);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, height);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    /**
     * 显示学习练习模式与背题模式，隐藏考试模式
     */
    public void showSettingWindowBySolution(Context context) {
        // Forces recite mode without saving it. Leaving saveToLocal false also stops any later
        // mode choice from this window being saved. The mode is read back from the manager so the
        // field matches what the manager reports.
        saveToLocal = false;
        ExerciseModeManager.getInstance().setExerciseMode(context, ExerciseMode.MODE_RECITE, saveToLocal);
        exerciseMode = ExerciseModeManager.getInstance().getExerciseMode();
        Logger.log(this,"keepon showSettingWindowBySolution exerciseMode "+exerciseMode);

        handleSettingUIByMode(exerciseMode);
        // The test row is hidden; the study and recitation rows are shown.
        toggleExerciseTestView(false);
        toggleShowAnswerView(true);
        toggleRecitationView(true);
    }

    /**
     * 只显示考试模式
     */
    public void showSettingWindowOnlyExerciseTestViewMode(Context context) {
        // Forces test mode without saving it. Unlike showSettingWindowBySolution, saveToLocal is
        // left unchanged, so a later user choice may still be saved.
        ExerciseModeManager.getInstance().setExerciseMode(context, ExerciseMode.MODE_TEST, false);
        exerciseMode = ExerciseModeManager.getInstance().getExerciseMode();
        Logger.log(this,"keepon showSettingWindowOnlyExerciseTestViewMode exerciseMode "+exerciseMode);

        handleSettingUIByMode(exerciseMode);
        toggleExerciseTestView(true);
        toggleShowAnswerView(false);
        toggleRecitationView(false);
    }

    /**
     * 显示全部的三项考试操作
     */
    public void showSettingWindowThreeExerciseMode() {
        // No mode is forced here; the UI is only resynced from the current field before all three
        // rows are shown.
        Logger.log(this,"keepon showSettingWindowThreeExerciseMode exerciseMode="+ exerciseMode);
        handleSettingUIByMode(exerciseMode);
        toggleExerciseTestView(true);
        toggleShowAnswerView(true);
        toggleRecitationView(true);
    }

    public void toggleAutoSwitchView(boolean show) {
        // Visibility needs both the argument and the enableAutoSwitch field. Otherwise the row and
        // its divider are removed from layout (GONE), not just made invisible.
        if (show && enableAutoSwitch) {
            mBinding.autoSwitchCheckBox.setVisibility(View.VISIBLE);
            mBinding.autoSwitchDivider.setVisibility(View.VISIBLE);
        } else {
            mBinding.autoSwitchCheckBox.setVisibility(View.GONE);
            mBinding.autoSwitchDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 考试模式
     */
    public void toggleExerciseTestView(boolean show) {
        // The row and its divider always toggle together so no stray divider is left when the row
        // is gone.
        if (show) {
            mBinding.testModeCheckBox.setVisibility(View.VISIBLE);
            mBinding.testModeDivider.setVisibility(View.VISIBLE);
        } else {
            mBinding.testModeCheckBox.setVisibility(View.GONE);
            mBinding.testModeDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 背题模式
     */
    public void toggleRecitationView(boolean show) {
        if (show) {
            mBinding.recitationCheckBox.setVisibility(View.VISIBLE);
            mBinding.recitationDivider.setVisibility(View.VISIBLE);
        } else {
            mBinding.recitationCheckBox.setVisibility(View.GONE);
            mBinding.recitationDivider.setVisibility(View.GONE);
        }
    }


    /**
     * 学习练习模式
     */
    public void toggleShowAnswerView(boolean show) {
        if (show) {
            mBinding.studyExerciseCheckBox.setVisibility(View.VISIBLE);
            mBinding.studyExerciseDivider.setVisibility(View.VISIBLE);
        } else {
            mBinding.studyExerciseCheckBox.setVisibility(View.GONE);
            mBinding.studyExerciseDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Receives every change made in the menu. The delegate() method is the registration step the
     * window's constructor calls. onSettingRecitationChecked has an empty default, so subclasses
     * can ignore recitation changes, while every other callback must be implemented.
     */
    public static abstract class QuestionSettingMenuPopupWindowDelegate {

        /**
         * Registers this delegate on the given window by calling its setDelegate, replacing any
         * delegate set before.
         */
        public void delegate(QuestionSettingWindow questionSettingMenuPopupWindow) {
            questionSettingMenuPopupWindow.setDelegate(this);
        }

        public abstract void onDisplayListSizeSmallClick();
        public abstract void onDisplayListSizeNormalClick();
        public abstract void onDisplayListSizeBigClick();
        public abstract void onRadioButtonDayClick();
        public abstract void onRadioButtonNightClick();
        public abstract void onDisplayListAutoSwitchChecked(boolean checked);
        /**
         * Called on every mode choice with true only when study mode was chosen, so the receiver
         * can turn answer display on or off.
         */
        public abstract void onDisplayListShowAnswerChecked(boolean checked);
        public void onSettingRecitationChecked(boolean checked){}

    }

}
