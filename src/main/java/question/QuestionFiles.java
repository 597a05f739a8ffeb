package question;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** The question bank's files shipped in the app's assets: the folder, the course list file, and how to open one. */
public final class QuestionFiles {

    /** The assets folder of the files. */
    public static final String questionDir = "question";
    /** The list of excellent courses, as JSON. */
    public static final String questionFileName = "courses.json";

    private QuestionFiles() {
    }

    /** Opens a file by its path inside the assets; throws when there is none. */
    public static InputStream open(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }
}
