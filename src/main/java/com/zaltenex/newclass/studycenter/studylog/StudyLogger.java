package com.zaltenex.newclass.studycenter.studylog;

import com.lorlanex.android.base.module.BaseModule;
import com.yy.android.educommon.log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Appends study-log lines (a tag and the text) to the app's local study-log file, kept for test builds. */
public final class StudyLogger {

    private StudyLogger() {
    }

    public static void write(String tag, String text) {
        File file = new File(BaseModule.getAppContext().getFilesDir(), "study_log.txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(tag);
            writer.write(" ");
            writer.write(text);
        } catch (IOException e) {
            Logger.error("StudyLogger", "write failed", e);
        }
    }
}
