/*
 * Presents a dialog for choosing between three answering modes (test, study exercise, recite),
 * marks the current one as selected and hides the rows that the calling screen does not offer. A
 * caller first picks one of the three showSettingWindow… methods, which set showMode and
 * exerciseMode, and sometimes saveToLocal; these must run before initView, which reads showMode to
 * decide visibility. Tapping a row stores the chosen mode in the ExerciseModeManager singleton,
 * closes the dialog and reports the choice to the delegate as two booleans.
 */
package com.lorlanex.android.tiku.common.ui.PopWindow

import android.content.Context
import android.view.View
import com.lorlanex.android.tiku.question.dialog.BaseBindingDialog
import com.lorlanex.android.tiku.theme.ThemeAware
import com.lorlanex.android.tiku.theme.ThemePlugin
import com.lorlanex.android.tiku.ui.dayexercise.filter.ExerciseMode
import com.lorlanex.android.tiku.ui.exercise.ExerciseModeManager
import com.yy.android.educommon.log.Logger
import ui.binding.QuestionMoreDialogBinding

class TkQuestionMoreDialog : BaseBindingDialog<QuestionMoreDialogBinding>, ThemeAware {
    /**
     * Receives two callbacks after every mode choice: one for showing answers and one for
     * recitation.
     */
    var delegate: QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate? = null
    var mode = 0
    /**
     * Expected to hold one of the QuestionMode constants; any other value makes initView skip all
     * visibility changes, leaving every row as inflated.
     */
    var showMode = 0

    private val context: Context

    /**
     * Stays MODE_TEST until a showSettingWindow… method copies the manager's current mode into it.
     */
    private var exerciseMode: ExerciseMode = ExerciseMode.MODE_TEST

    //是否将当前操作保存到本地 true:yes false:no
    private var saveToLocal = true

    constructor(
        context: Context,
        delegate: QuestionSettingWindow.QuestionSettingMenuPopupWindowDelegate? = null
    ) : super(context) {
        this.context = context
        this.delegate = delegate
    }

    override fun getViewBinding(): QuestionMoreDialogBinding {
        return QuestionMoreDialogBinding.inflate(layoutInflater)
    }

    /**
     * Marks the manager's mode first, then re-marks with exerciseMode so the selection matches
     * what the entry point chose.
     */
    override fun initView() {
        handleSettingUIByMode(ExerciseModeManager.getInstance().getExerciseMode())
        handleSettingUIByMode(ExerciseModeManager.getInstance().getExerciseMode())
        // For example, showMode 0 shows all three rows, 1 shows only the test row, and 2 hides the
        // test row.
        if (showMode == showSettingWindowThreeExerciseMode) {
            handleSettingUIByMode(exerciseMode)
            toggleExerciseTestView(true)
            toggleShowAnswerView(true)
            toggleRecitationView(true)
        } else if (showMode == showSettingWindowOnlyExerciseTestViewMode) {
            handleSettingUIByMode(exerciseMode)
            toggleExerciseTestView(true)
            toggleShowAnswerView(false)
            toggleRecitationView(false)
        } else if (showMode == showSettingWindowBySolution) {
            handleSettingUIByMode(exerciseMode)
            toggleExerciseTestView(false)
            toggleShowAnswerView(true)
            toggleRecitationView(true)
        }
    }

    override fun setupListeners() {
        // Throws if the binding has not been inflated, so listeners can only be set up after
        // getViewBinding has run.
        val binding = binding!!
        binding.testModeLayout.setOnClickListener { v: View? ->
            handleChooseMode(ExerciseMode.MODE_TEST)
        }
        binding.studyModeLayout.setOnClickListener { v: View? ->
            handleChooseMode(ExerciseMode.MODE_STUDY_EXERCISE)
        }
        binding.reciteModeLayout.setOnClickListener { v: View? ->
            handleChooseMode(ExerciseMode.MODE_RECITE)
        }
        binding.closeButton.setOnClickListener { v: View? -> dismiss() }
    }

    /**
     * 选择答题模式
     */
    private fun handleChooseMode(chosenExerciseMode: ExerciseMode): ExerciseMode {
        // The order matters: the selection marks are refreshed before closing, and the delegate is
        // told only after the manager holds the new mode. Choosing MODE_RECITE, for example, sends
        // false to onDisplayListShowAnswerChecked and true to onSettingRecitationChecked. The
        // previous mode is returned.
        val oldExerciseMode = exerciseMode
        exerciseMode = chosenExerciseMode
        handleSettingUIByMode(exerciseMode)
        dismiss()
        ExerciseModeManager.getInstance().setExerciseMode(getContext(), exerciseMode, saveToLocal)
        delegate?.onDisplayListShowAnswerChecked(exerciseMode == ExerciseMode.MODE_STUDY_EXERCISE)
        delegate?.onSettingRecitationChecked(exerciseMode == ExerciseMode.MODE_RECITE)
        return oldExerciseMode
    }

    /**
     * Values for showMode, each selecting which rows initView shows.
     */
    companion object QuestionMode{
        const val showSettingWindowThreeExerciseMode = 0
        const val showSettingWindowOnlyExerciseTestViewMode = 1
        const val showSettingWindowBySolution = 2
    }

    /**
     * Forces MODE_RECITE into the manager without saving it locally, then reads it back so the
     * dialog marks recite as selected.
     */
    fun showSettingWindowBySolution(context: Context) {
        showMode = showSettingWindowBySolution
        saveToLocal = false
        ExerciseModeManager.getInstance().setExerciseMode(context, ExerciseMode.MODE_RECITE, false)
        exerciseMode = ExerciseModeManager.getInstance().getExerciseMode()
        Logger.debug(this, "keepon showSettingWindowBySolution exerciseMode $exerciseMode")
    }

    /**
     * Forces MODE_TEST without saving locally; initView then shows only the test row.
     */
    fun showSettingWindowOnlyExerciseTestViewMode(context: Context) {
        showMode = showSettingWindowOnlyExerciseTestViewMode
        saveToLocal = false
        ExerciseModeManager.getInstance().setExerciseMode(context, ExerciseMode.MODE_TEST, false)
        exerciseMode = ExerciseModeManager.getInstance().getExerciseMode()
        Logger.debug(this, "keepon showSettingWindowOnlyExerciseTestViewMode exerciseMode $exerciseMode")
    }

    /**
     * Only reads the manager's current mode; unlike the other two entry points, it neither changes
     * the mode nor touches saveToLocal.
     */
    fun showSettingWindowThreeExerciseMode() {
        showMode = showSettingWindowThreeExerciseMode
        exerciseMode = ExerciseModeManager.getInstance().getExerciseMode()
        Logger.debug(this, "keepon showSettingWindowThreeExerciseMode exerciseMode=$exerciseMode")
    }

    /**
     * 根据设置模式更改UI展示
     */
    private fun handleSettingUIByMode(mode: ExerciseMode) {
        Logger.debug(this, "keepon handleSettingUIByMode $mode")
        // Before the binding exists, this and the show…View helpers do nothing, so calls made too
        // early leave no mark.
        if (binding != null) {
            binding!!.testModeCheck.setSelected(mode == ExerciseMode.MODE_TEST)
            binding!!.studyModeCheck.setSelected(mode == ExerciseMode.MODE_STUDY_EXERCISE)
            binding!!.reciteModeCheck.setSelected(mode == ExerciseMode.MODE_RECITE)
        }
    }

    /**
     * True makes the row's layout, title, description and check visible; false sets them to GONE
     * so they take no space in the dialog.
     */
    fun toggleExerciseTestView(isSetting: Boolean) {
        showTestModeView(isSetting)
    }

    fun toggleRecitationView(isSetting: Boolean) {
        showRecitationModeView(isSetting)
    }

    fun toggleShowAnswerView(isSetting: Boolean) {
        showStudyExerciseModeView(isSetting)
    }

    private fun showRecitationModeView(isSetting: Boolean) {
        if (binding != null) {
            binding!!.reciteModeLayout.visibility = if (isSetting) View.VISIBLE else View.GONE
            binding!!.reciteModeTitle.visibility = if (isSetting) View.VISIBLE else View.GONE
            binding!!.reciteModeDesc.visibility = if (isSetting) View.VISIBLE else View.GONE
            binding!!.reciteModeCheck.visibility = if (isSetting) View.VISIBLE else View.GONE
        }
    }

    private fun showStudyExerciseModeView(isSetting: Boolean) {
        if (binding != null) {
            binding!!.studyModeLayout.visibility = if (isSetting) View.VISIBLE else View.GONE
            binding!!.studyModeTitle.visibility = if (isSetting) View.VISIBLE else View.GONE
            binding!!.studyModeDesc.visibility = if (isSetting) View.VISIBLE else View.GONE
            binding!!.studyModeCheck.visibility = if (isSetting) View.VISIBLE else View.GONE
        }
    }

    private fun showTestModeView(isSetting: Boolean) {
        if (binding != null) {
            binding!!.testModeLayout.visibility = if (isSetting) View.VISIBLE else View.GONE
            binding!!.testModeTitle.visibility = if (isSetting) View.VISIBLE else View.GONE
            binding!!.testModeDesc.visibility = if (isSetting) View.VISIBLE else View.GONE
            binding!!.testModeCheck.visibility = if (isSetting) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns the shared ThemePlugin instance, and isThemeEnable always reports theming as on.
     */
    override fun getThemePlugin(): ThemePlugin? {
        return ThemePlugin.getInstance()
    }

    override fun isThemeEnable(): Boolean {
        return true
    }

    override fun applyTheme() {}
}
