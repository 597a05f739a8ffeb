package com.velrono.data.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.velrono.data.server.entity.AnswerDetail;

/**
 * The user's answers to questions kept on the device, in the study centre's database: each answer
 * detail under the database id of the question part it answers.
 */
public class QuestionStorage {
    private static final String TABLE = "question_answer_detail";
    private boolean tableReady;

    private synchronized SQLiteDatabase database() {
        SQLiteDatabase db = (SQLiteDatabase) AppDatabase.getDaoSession().getDatabase().getRawDatabase();
        if (!tableReady) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (db_id INTEGER PRIMARY KEY, detail TEXT)");
            tableReady = true;
        }
        return db;
    }

    /** As {@link #saveAnswerDetail}: the answer detail a submit returned for the question part. */
    public void updateAnswerDetail(long dbId, AnswerDetail answerDetail) {
        saveAnswerDetail(dbId, answerDetail);
    }

    /** Keeps the answer detail of the question part with the database id, replacing an older one. */
    public void saveAnswerDetail(long dbId, AnswerDetail answerDetail) {
        ContentValues values = new ContentValues();
        values.put("db_id", dbId);
        values.put("detail", new Gson().toJson(answerDetail));
        database().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
