package com.velrono.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.Homework;

import java.util.List;

/**
 * The user's answers to questions kept on the device, in the study centre's database: each answer
 * detail under the database id of the question part it answers.
 */
public class QuestionStorage {
    private static final String TABLE = "question_answer_detail";
    private static final String FINISH_TABLE = "homework_finish_count";
    private static final String HOMEWORK_TABLE = "homework_question";
    private boolean tableReady;

    private synchronized SQLiteDatabase database() {
        SQLiteDatabase db = (SQLiteDatabase) AppDatabase.getDaoSession().getDatabase().getRawDatabase();
        if (!tableReady) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (db_id INTEGER PRIMARY KEY, detail TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + FINISH_TABLE
                    + " (lesson_id INTEGER, user_id INTEGER, finish_count INTEGER, PRIMARY KEY (lesson_id, user_id))");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + HOMEWORK_TABLE
                    + " (homework_id INTEGER, user_id INTEGER, lesson_id INTEGER, content TEXT,"
                    + " PRIMARY KEY (homework_id, user_id, lesson_id))");
            tableReady = true;
        }
        return db;
    }

    /** As {@link #saveAnswerDetail}: the answer detail a submit returned for the question part. */
    public void updateAnswerDetail(long dbId, AnswerDetail answerDetail) {
        saveAnswerDetail(dbId, answerDetail);
    }

    /** As {@link #saveAnswerDetail}: the answer detail a submit returned for the question part. */
    public void updateQuestionAnswerDetail(long dbId, AnswerDetail answerDetail) {
        saveAnswerDetail(dbId, answerDetail);
    }

    /** As {@link #saveAnswerDetail}: the answer detail a submit returned for the question part. */
    public void updateTopicAnswerDetail(long dbId, AnswerDetail answerDetail) {
        saveAnswerDetail(dbId, answerDetail);
    }

    /**
     * Keeps a question the user is answering, replacing an older copy. A part without a database id
     * takes its own id, under which its answer details are kept.
     */
    public void saveHomework(Homework homework, long userId, long lessonId) {
        if (homework.topicList != null) {
            for (Homework.Topic topic : homework.topicList) {
                if (topic != null && topic.dbId == 0) {
                    topic.dbId = topic.id;
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put("homework_id", homework.id);
        values.put("user_id", userId);
        values.put("lesson_id", lessonId);
        values.put("content", new Gson().toJson(homework));
        database().insertWithOnConflict(HOMEWORK_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Keeps the answer detail of the question part with the database id, replacing an older one. */
    public void saveAnswerDetail(long dbId, AnswerDetail answerDetail) {
        ContentValues values = new ContentValues();
        values.put("db_id", dbId);
        values.put("detail", new Gson().toJson(answerDetail));
        database().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** How many questions of the lesson's homework the user has handed in; 0 when never. */
    public int getFinishCount(int lessonId, Long userId) {
        try (Cursor cursor = database().rawQuery("SELECT finish_count FROM " + FINISH_TABLE
                + " WHERE lesson_id = ? AND user_id = ?", new String[]{String.valueOf(lessonId), String.valueOf(userId)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** How many questions of the lesson's homework the user has answered; 0 when none. */
    public int countAnswered(int lessonId, Long userId) {
        return getFinishCount(lessonId, userId);
    }

    /** Keeps how many questions of the lesson's homework the user handed in, replacing an older count. */
    public void saveFinishCount(int lessonId, Long userId, int finishCount) {
        ContentValues values = new ContentValues();
        values.put("lesson_id", lessonId);
        values.put("user_id", userId);
        values.put("finish_count", finishCount);
        database().insertWithOnConflict(FINISH_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Keeps how many questions of the lesson's homework the user has done. */
    public void updateHomeworkProgress(int lessonId, Long userId, int finishCount) {
        saveFinishCount(lessonId, userId, finishCount);
    }

    /** The saved answering records of the same user and place as the record given; null when there are none. */
    public List<DBQuestionRecord> queryQuestionRecord(DBQuestionRecord record) {
        List<DBQuestionRecord> records = getQuestionRecord(record);
        return records == null || records.isEmpty() ? null : records;
    }

    /** The saved answering records of the same user and place as the record given. */
    public List<DBQuestionRecord> getQuestionRecord(DBQuestionRecord record) {
        return DataManager.getInstance().getQuestionRecordDao().getQuestionRecord(record);
    }
}
