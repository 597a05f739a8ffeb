package jv;

import com.android.tiku.fireman.R;

/** Resource ids of the app, grouped as the callers name them; each maps to the R field. */
public final class AppResources {
    private AppResources() {
    }

    public static final class Drawables {
        private Drawables() {
        }

        public static final int askQuestionIcon = R.drawable.ask_question_icon;
        public static final int askQuestionSecondaryIcon = R.drawable.ask_question_secondary_icon;
        public static final int exerciseBookIcon = R.drawable.exercise_book_icon;
        public static final int exerciseBookSecondaryIcon = R.drawable.exercise_book_secondary_icon;
        public static final int feedbackIcon = R.drawable.feedback_icon;
        public static final int feedbackSecondaryIcon = R.drawable.feedback_secondary_icon;
        public static final int fileDownloadIcon = R.drawable.file_download_icon;
        public static final int fileDownloadSecondaryIcon = R.drawable.file_download_secondary_icon;
        public static final int noteIcon = R.drawable.note_icon;
        public static final int noteSecondaryIcon = R.drawable.note_secondary_icon;
        public static final int questionTrainingIcon = R.drawable.question_training_icon;
        public static final int questionTrainingSecondaryIcon = R.drawable.question_training_secondary_icon;
    }
}
