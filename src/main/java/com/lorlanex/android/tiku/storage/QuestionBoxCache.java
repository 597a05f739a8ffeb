package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.dao.QuestionBoxDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The question boxes last fetched, kept in the table QUESTION_BOX for use without a network.
 */
public class QuestionBoxCache {

    private static final QuestionBoxCache INSTANCE = new QuestionBoxCache();

    public static QuestionBoxCache getInstance() {
        return INSTANCE;
    }

    private static QuestionBoxDao dao() {
        DbProxy proxy = DbProxy.last();
        return proxy == null ? null : proxy.getDaoSession().getQuestionBoxDao();
    }

    /** Replaces the cached boxes with these. */
    public void setQuestionBoxes(List<QuestionBox> boxes) {
        QuestionBoxDao dao = dao();
        if (dao != null) {
            dao.deleteAll();
            if (boxes != null) {
                dao.insertOrReplaceInTx(boxes);
            }
        }
    }

    public List<QuestionBox> getQuestionBoxList() {
        QuestionBoxDao dao = dao();
        return dao == null ? new ArrayList<>() : dao.loadAll();
    }

    /** The cached boxes of the exams (second categories) given. */
    public List<QuestionBox> getQuestionBoxes(List<Long> secondCategoryIds) {
        QuestionBoxDao dao = dao();
        if (dao == null || secondCategoryIds == null || secondCategoryIds.isEmpty()) {
            return new ArrayList<>();
        }
        return dao.queryBuilder().where(QuestionBoxDao.Properties.Second_category.in(secondCategoryIds)).list();
    }

    /** Deletes the rows the caller's clause ("where ...") selects. */
    public void delete(String whereClause) {
        QuestionBoxDao dao = dao();
        if (dao != null) {
            dao.getDatabase().execSQL("DELETE FROM " + QuestionBoxDao.TABLENAME + " " + whereClause);
        }
    }
}
