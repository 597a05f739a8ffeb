package com.lorlanex.android.tiku.ui.exercise;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.tiku.ui.dayexercise.filter.ExerciseMode;

/**
 * The practice mode in use (test, practice or recite), kept across restarts when saved. A PK
 * match forces test mode until it is switched off; the auto-switch flag moves on to the next
 * question after an answer.
 */
public class ExerciseModeManager {

    private static final String PREFS = "exercise_mode";
    private static final String KEY_MODE = "mode";

    private static final ExerciseModeManager INSTANCE = new ExerciseModeManager();

    private ExerciseMode mode = ExerciseMode.MODE_STUDY_EXERCISE;
    private boolean autoSwitch;
    private boolean pkMode;

    private ExerciseModeManager() {
    }

    public static ExerciseModeManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Reads the saved mode; practice mode when none was saved. */
    public synchronized void init(Context context) {
        String saved = prefs(context).getString(KEY_MODE, null);
        mode = ExerciseMode.MODE_STUDY_EXERCISE;
        if (saved != null) {
            for (ExerciseMode m : ExerciseMode.values()) {
                if (m.name().equals(saved)) {
                    mode = m;
                }
            }
        }
    }

    public void updateMode(Context context) {
        init(context);
    }

    public synchronized ExerciseMode getExerciseMode() {
        return pkMode ? ExerciseMode.MODE_TEST : mode;
    }

    public ExerciseMode getMode() {
        return getExerciseMode();
    }

    public ExerciseMode getCurrentMode() {
        return getExerciseMode();
    }

    /** saveToLocal keeps the mode for later starts; otherwise it holds until the next init. */
    public synchronized void setExerciseMode(Context context, ExerciseMode mode, boolean saveToLocal) {
        this.mode = mode;
        if (saveToLocal) {
            prefs(context).edit().putString(KEY_MODE, mode.name()).apply();
        }
    }

    /** The user's choice on the question-count page: used now and saved. */
    public void switchMode(Context context, ExerciseMode mode) {
        setExerciseMode(context, mode, true);
    }

    public void changeMode(Context context, ExerciseMode mode) {
        setExerciseMode(context, mode, true);
    }

    /** Recite mode shows each question's answer with it. */
    public boolean isShowAnswerMode() {
        return getExerciseMode() == ExerciseMode.MODE_RECITE;
    }

    /** Practice mode shows the answer as soon as a question is answered. */
    public boolean isAutoShowAnswer() {
        return getExerciseMode() == ExerciseMode.MODE_STUDY_EXERCISE;
    }

    public synchronized void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public synchronized boolean isAutoSwitch() {
        return autoSwitch;
    }

    public synchronized void setPkMode(boolean pkMode) {
        this.pkMode = pkMode;
    }
}
