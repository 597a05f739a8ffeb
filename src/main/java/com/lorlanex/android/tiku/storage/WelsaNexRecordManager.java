package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.dao.ChapterOrPaperExerciseRecordDao;
import com.lorlanex.android.tiku.storage.dao.ChapterOrPaperExerciseRecordDao.Properties;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The unfinished chapter and paper exercises of each user (table CHAPTER_OR_PAPER_EXERCISE_RECORD):
 * one record per user, box, type, chapter or paper and exercise mode. Type 0 is a chapter,
 * other types are the paper's type.
 */
public class WelsaNexRecordManager {

    private static final WelsaNexRecordManager INSTANCE = new WelsaNexRecordManager();

    public static WelsaNexRecordManager getInstance() {
        return INSTANCE;
    }

    private static ChapterOrPaperExerciseRecordDao dao() {
        DbProxy proxy = DbProxy.last();
        return proxy == null ? null : proxy.getDaoSession().getChapterOrPaperExerciseRecordDao();
    }

    /** Records of a user and type, further narrowed by box, chapter or paper id and exercise mode where given (not null). */
    private static List<ChapterOrPaperExerciseRecord> query(String uid, String boxId, String type, String id, String exerciseMode) {
        ChapterOrPaperExerciseRecordDao dao = dao();
        if (dao == null) {
            return new ArrayList<>();
        }
        QueryBuilder<ChapterOrPaperExerciseRecord> builder = dao.queryBuilder()
                .where(Properties.Uid.eq(uid), Properties.Type.eq(type));
        if (boxId != null) {
            builder.where(Properties.BoxId.eq(boxId));
        }
        if (id != null) {
            builder.where(Properties.ChapterIdOrPaperId.eq(id));
        }
        if (exerciseMode != null) {
            builder.where(Properties.ExerciseMode.eq(exerciseMode));
        }
        return builder.orderDesc(Properties.Id).list();
    }

    private static ChapterOrPaperExerciseRecord first(List<ChapterOrPaperExerciseRecord> records) {
        return records.isEmpty() ? null : records.get(0);
    }

    /** Saves the record, replacing the stored one of the same user, box, type, chapter or paper and mode. */
    public void saveRecord(ChapterOrPaperExerciseRecord record) {
        ChapterOrPaperExerciseRecordDao dao = dao();
        if (dao == null || record == null) {
            return;
        }
        if (record.id == null) {
            ChapterOrPaperExerciseRecord stored = first(query(String.valueOf(record.uid), String.valueOf(record.boxId),
                    String.valueOf(record.type), String.valueOf(record.chapterIdOrPaperId), String.valueOf(record.exerciseMode)));
            if (stored != null) {
                record.id = stored.id;
            }
        }
        dao.insertOrReplace(record);
    }

    public void save(ChapterOrPaperExerciseRecord record) {
        saveRecord(record);
    }

    public void deleteRecord(ChapterOrPaperExerciseRecord record) {
        ChapterOrPaperExerciseRecordDao dao = dao();
        if (dao == null || record == null) {
            return;
        }
        if (record.id != null) {
            dao.deleteByKey(record.id);
        } else {
            dao.deleteInTx(query(String.valueOf(record.uid), String.valueOf(record.boxId), String.valueOf(record.type),
                    String.valueOf(record.chapterIdOrPaperId), String.valueOf(record.exerciseMode)));
        }
    }

    public void delete(ChapterOrPaperExerciseRecord record) {
        deleteRecord(record);
    }

    /** The latest record of a user's chapter or paper of a type, in any box. */
    public ChapterOrPaperExerciseRecord getRecord(String uid, String type, String id) {
        return first(query(uid, null, type, id, null));
    }

    public ChapterOrPaperExerciseRecord getRecord(String uid, String boxId, String type, String id) {
        return first(query(uid, boxId, type, id, null));
    }

    public ChapterOrPaperExerciseRecord getRecord(String uid, String boxId, String type, String id, String exerciseMode) {
        return first(query(uid, boxId, type, id, exerciseMode));
    }

    public ChapterOrPaperExerciseRecord getRecordByPaper(String uid, String type, String paperId) {
        return getRecord(uid, type, paperId);
    }

    public ChapterOrPaperExerciseRecord findRecord(String uid, String type, String id) {
        return getRecord(uid, type, id);
    }

    public ChapterOrPaperExerciseRecord queryRecord(String uid, String boxId, String type, String id) {
        return getRecord(uid, boxId, type, id);
    }

    public ChapterOrPaperExerciseRecord queryRecord(String uid, String boxId, String type, String id, String exerciseMode) {
        return getRecord(uid, boxId, type, id, exerciseMode);
    }

    /** All the user's records of a type, latest first. */
    public List<ChapterOrPaperExerciseRecord> getRecordsByType(String uid, String type) {
        return query(uid, null, type, null, null);
    }

    public List<ChapterOrPaperExerciseRecord> loadRecords(String uid, String type) {
        return getRecordsByType(uid, type);
    }

    public List<ChapterOrPaperExerciseRecord> queryExerciseRecords(String uid, String type) {
        return getRecordsByType(uid, type);
    }

    /** The user's records of a type in a box, latest first. */
    public List<ChapterOrPaperExerciseRecord> getRecordList(String uid, String boxId, String type) {
        return query(uid, boxId, type, null, null);
    }

    public List<ChapterOrPaperExerciseRecord> queryRecords(String uid, String boxId, String type) {
        return getRecordList(uid, boxId, type);
    }

    public List<ChapterOrPaperExerciseRecord> getExerciseRecords(String uid, String boxId, String type) {
        return getRecordList(uid, boxId, type);
    }
}
