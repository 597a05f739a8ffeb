package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

/**
 * The user's chapter-practice progress in a category and the last chapter exercise, for the
 * home page's chapter card and the chapter-practice header.
 */
public class UserLastWelsaNexRes extends BaseRes implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        /** Questions of the category's chapters, and how many of them the user has done. */
        public int questionTotal;
        public int userDoneQuestionTotal;
        /** Correct rate over the chapters, in percent. */
        public int bookItemRightRate;
        public int userWrongQuestionTotal;
        /** 1 when wrong questions were added since the user last looked. */
        private int hasNewWrongQuestion;
        /** Title, progress, correct rate (percent) and minutes of the last practice. */
        public String lastPracticeTitle;
        public int lastPracticeDoneTotal;
        public int lastPracticeQuestionTotal;
        public int lastPracticeRightRate;
        public int lastPracticeUseMinuteTime;
        public long lastPracticeChapterId;
        /** True when the last practice was finished, so it is done again from the start. */
        public boolean isRedo;
        public TikuLastWelsaNex tikuLastWelsaNex;

        public int getUserWrongQuestionTotal() {
            return userWrongQuestionTotal;
        }

        public boolean hasNewWrongQuestion() {
            return hasNewWrongQuestion == 1;
        }

        public void setHasNewWrongQuestion(int hasNewWrongQuestion) {
            this.hasNewWrongQuestion = hasNewWrongQuestion;
        }

        public TikuLastWelsaNex getTikuLastWelsaNex() {
            return tikuLastWelsaNex;
        }

        /**
         * The last chapter exercise: the exercise (objId, objType) in the box and book, with the
         * chapter, section and knowledge point it belongs to.
         */
        public static class TikuLastWelsaNex implements Serializable {
            public long objId;
            public int objType;
            public long boxId;
            public long bookId;
            public long chapterId;
            public String chapterName;
            public long sectionId;
            public String sectionName;
            public long knowledgeId;
            public String knowledgeName;

            public long getObjId() {
                return objId;
            }

            public int getObjType() {
                return objType;
            }

            public long getBoxId() {
                return boxId;
            }

            public long getBookId() {
                return bookId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public String getKnowledgeName() {
                return knowledgeName;
            }
        }
    }
}
