/*
 * Moves pending exercise records for one box from SharedPreferences storage into the database
 * through WelsaNexRecordManager. Each saved row records the current user id, the box id, the
 * chapter or paper id and a type, and stores the record's toString text as its JSON. The
 * preference entry is cleared only after saveRecord has been called, so an entry is not dropped
 * before it is saved.
 */
package com.lorlanex.android.tiku.ui.welsanex;

import android.content.Context;

import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.PaperExerciseRecord;
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.UserHelper;

/**
 * 将SharedPreferences中的做题记录保存到数据库
 */
public class ExerciseRecordSaver {
    /**
     * 保存章节做题记录
     */
    public static void saveChapterRecord(Context context, long boxId) {
        // A null context makes the call a no-op.
        if (context == null) {
            return;
        }

        ChapterHomeworkRecord record = SpStorage.getChapterHomeworkRecord(context, boxId);
        // Records with no chapter id above zero are neither saved nor cleared.
        if (record != null && record.chapterId > 0) {
            ChapterOrPaperExerciseRecord record2 = new ChapterOrPaperExerciseRecord();
            record2.setUid(UserHelper.getUserId());
            record2.setBoxId(boxId);
            record2.setChapterIdOrPaperId(record.chapterId);
            // Chapter records are stored with type 0.
            record2.setType(0);
            // The stored JSON is whatever the record's toString produces.
            record2.setRecordJson(record.toString());
            WelsaNexRecordManager.getInstance().saveRecord(record2);
            SpStorage.clearChapterHomeworkRecord(context, boxId);
        }
    }

    /**
     * 保存试卷做题记录
     */
    public static void savePaperRecord(Context context, long boxId, int type) {
        // The same type selects the stored paper record and is saved as the row's type.
        PaperExerciseRecord mRecord = SpStorage.getPaperExerciseRecord(context, boxId, type);
        if (mRecord != null) {
            ChapterOrPaperExerciseRecord record2 = new ChapterOrPaperExerciseRecord();
            record2.setUid(UserHelper.getUserId());
            record2.setBoxId(boxId);
            record2.setChapterIdOrPaperId(mRecord.paperId);
            record2.setType(type);
            record2.setRecordJson(mRecord.toString());
            // Only paper records carry an exercise mode into the saved row.
            record2.setExerciseMode(mRecord.exerciseMode);
            WelsaNexRecordManager.getInstance().saveRecord(record2);
            SpStorage.clearPaperExerciseRecord(context, boxId, type);
        }
    }
}
