/*
 * Tells whether the signed-in user has any answer record stored in the app database for one
 * source, course and lesson. The check is a single query on the question-record table, with the
 * user id taken from AccountManager. It is reached through a static method, and a singleton
 * instance is also exposed.
 */
package com.zaltenex.newclass.cspro.activity.question.handler;

import com.velrono.data.db.AppDatabase;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.db.entity.DBQuestionRecordDao;

import java.util.Collection;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import account.AccountManager;

public final class QuestionRecordChecker {
    @NotNull
    public static final QuestionRecordChecker instance = new QuestionRecordChecker();
    private QuestionRecordChecker(){}

    /**
     * Matches all four columns in one query (user, source, course, lesson). It returns true when
     * at least one row comes back and false for a null or empty list. The query runs before the
     * method returns, so the caller waits for the database read.
     */
    @JvmStatic
    public static final boolean hasAnswerRecord(int source, int courseId, long lessonId) {
        DBQuestionRecordDao questionRecordDao = AppDatabase.getInstance().getQuestionRecordDao();
        Collection<DBQuestionRecord> result = questionRecordDao.queryBuilder()
                .where(
                        DBQuestionRecordDao.Properties.UserId.eq(AccountManager.getInstance().getUid()),
                        DBQuestionRecordDao.Properties.Source.eq(source),
                        DBQuestionRecordDao.Properties.CourseId.eq(courseId),
                        DBQuestionRecordDao.Properties.LessonId.eq(lessonId)
                )
                .list();
        return result != null && !result.isEmpty();
    }
}
