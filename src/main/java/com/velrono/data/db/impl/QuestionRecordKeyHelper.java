package com.velrono.data.db.impl;

/**
 * Keys of saved answer records that the usual place fields (course, lesson, paper, task) cannot
 * tell apart, such as the practice of one knowledge point of a chapter.
 */
public final class QuestionRecordKeyHelper {

    private QuestionRecordKeyHelper() {
    }

    public interface KeyProvider {
        /** The key of the record within the goods and product. */
        String getQuestionRecordKey(int goodsId, long productId);
    }

    /** A chapter's knowledge point: the same point of the same chapter shares one record. */
    public static class ChapterKnowledgeKeyProvider implements KeyProvider {
        private final long chapterId;
        private final int knowledgeId;

        public ChapterKnowledgeKeyProvider(long chapterId, int knowledgeId) {
            this.chapterId = chapterId;
            this.knowledgeId = knowledgeId;
        }

        @Override
        public String getQuestionRecordKey(int goodsId, long productId) {
            return "goods_" + goodsId + "_product_" + productId + "_chapter_" + chapterId + "_knowledge_" + knowledgeId;
        }
    }
}
