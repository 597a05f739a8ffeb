package com.lorlanex.android.tiku.dataconverter;

import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns a question box's chapters (and their knowledge points) into the rows of the chapter tree
 * lists: one {@link ExerciseTreeModel} per chapter, linked to its parent chapter, with the
 * knowledge points under their chapter.
 */
public class DataConverter {

    private DataConverter() {
    }

    /**
     * The chapters' practice so far as text, e.g. "已做12题", or "" when none of them has a
     * done question.
     */
    public static String getRecordsText(List<Chapter> chapters) {
        int done = 0;
        if (chapters != null) {
            for (Chapter chapter : chapters) {
                done += chapter.doneTotal;
            }
        }
        return done > 0 ? "已做" + done + "题" : "";
    }

    /** withRecords: the rows carry each chapter's done count and accuracy; otherwise those start at 0. */
    public static List<ExerciseTreeModel> buildTreeModels(List<Chapter> chapters, boolean withRecords) {
        List<ExerciseTreeModel> models = new ArrayList<>();
        for (Chapter chapter : chapters) {
            models.add(chapterModel(chapter, withRecords));
        }
        return models;
    }

    /** The chapters with their done counts and accuracy. */
    public static List<ExerciseTreeModel> buildRecordTreeModels(List<Chapter> chapters) {
        return buildTreeModels(chapters, true);
    }

    /** The chapters with their records, each followed by its knowledge points as its children. */
    public static List<ExerciseTreeModel> buildTreeModels(List<Chapter> chapters,
                                                          Map<Chapter, List<Knowledge>> knowledgeOfChapters) {
        List<ExerciseTreeModel> models = new ArrayList<>();
        for (Chapter chapter : chapters) {
            models.add(chapterModel(chapter, true));
            List<Knowledge> knowledges = knowledgeOfChapters == null ? null : knowledgeOfChapters.get(chapter);
            if (knowledges != null) {
                for (Knowledge knowledge : knowledges) {
                    models.add(knowledgeModel(chapter, knowledge));
                }
            }
        }
        return models;
    }

    /** The wrong-question tree: the same rows, the counts being those of the wrong questions. */
    public static List<ExerciseTreeModel> toExerciseTreeModels(List<Chapter> chapters,
                                                               Map<Chapter, List<Knowledge>> knowledgeOfChapters) {
        return buildTreeModels(chapters, knowledgeOfChapters);
    }

    private static ExerciseTreeModel chapterModel(Chapter chapter, boolean withRecords) {
        ExerciseTreeModel.ChapterOrKnowledge data = new ExerciseTreeModel.ChapterOrKnowledge();
        data.id = chapter.getId() == null ? 0 : chapter.getId().intValue();
        data.name = chapter.getName();
        data.parentId = chapter.getSafeParent_id();
        data.question_total = chapter.getQuestionTotal() == null ? 0 : chapter.getQuestionTotal();
        data.err_total = chapter.getErrTotal() == null ? 0 : chapter.getErrTotal();
        data.done_total = withRecords ? chapter.doneTotal : 0;
        data.right_percent = withRecords ? (int) chapter.rightPercent : 0;
        data.isChapter = true;
        data.isFirstChapter = data.parentId == 0;
        ExerciseTreeModel model = new ExerciseTreeModel();
        model.data = data;
        model.id = data.id;
        model.parentId = (int) data.parentId.longValue();
        return model;
    }

    /** A knowledge point row; its tree id is negative so it never meets a chapter's id. */
    private static ExerciseTreeModel knowledgeModel(Chapter chapter, Knowledge knowledge) {
        ExerciseTreeModel.ChapterOrKnowledge data = new ExerciseTreeModel.ChapterOrKnowledge();
        long knowledgeId = knowledge.getId() == null ? 0 : knowledge.getId();
        data.id = (int) -knowledgeId;
        data.knowledge_id = knowledgeId;
        data.name = knowledge.getName();
        data.parentId = chapter.getId() == null ? 0L : chapter.getId();
        data.question_total = knowledge.questionTotal == null ? 0 : knowledge.questionTotal;
        data.err_total = knowledge.errTotal == null ? 0 : knowledge.errTotal;
        data.done_total = knowledge.doneTotal;
        data.right_percent = (int) knowledge.rightPercent;
        data.isKnowledge = true;
        ExerciseTreeModel model = new ExerciseTreeModel();
        model.data = data;
        model.id = data.id;
        model.parentId = chapter.getId() == null ? 0 : chapter.getId().intValue();
        return model;
    }
}
