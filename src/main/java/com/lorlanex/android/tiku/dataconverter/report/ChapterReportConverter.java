package com.lorlanex.android.tiku.dataconverter.report;

import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;

import java.util.List;

/** The report of a chapter (or daily) exercise: its homework's questions with the answers given. */
public class ChapterReportConverter extends ReportConverter {

    public ChapterReportConverter(HomeworkAnswer homeworkAnswer, Homework homework, String title) {
        super(homeworkAnswer, homework, title);
    }

    public List<ReportQuestionItem> getGridItems() {
        return buildGridItems();
    }

    public Homework getHomeinfo() {
        return getHomeworkInfo();
    }
}
