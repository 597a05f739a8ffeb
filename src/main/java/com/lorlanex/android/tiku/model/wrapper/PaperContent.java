/*
 * A paper as its JSON holds it: the paper info and its questions, split into groups that each
 * carry ids and per-question types and scores. Gson maps the snake_case keys to fields through
 * @SerializedName. QuestionList walks every group to gather the scores of short-answer topics, and
 * getManualScore looks one up by topic id, building that map again on every call.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaperContent implements Serializable {
    public com.lorlanex.android.tiku.model.PaperInfo paper_info;
    public QuestionList question_list;

    public static class Group implements Serializable {
        public String group_desc;
        public String group_name;
        /**
         * The id list and the score list come from separate JSON keys, and either may be null when
         * its key is absent.
         */
        @SerializedName("question_id_list")
        public List<Long> questionIdList;
        /** The group's questions with their types and scores, in the order of questionIdList. */
        @SerializedName("question_list")
        public List<QuestionAndTopicScore> questionAndTopicScoreList;

        public List<Long> getQuestionIdList() {
            return questionIdList;
        }

        public List<QuestionAndTopicScore> getQuestionAndTopicScoreList() {
            return questionAndTopicScoreList;
        }
    }

    public static class PaperVideo implements Serializable {
    }

    public static class QuestionAndTopicScore implements Serializable {
        public long id;
        @SerializedName("qtype")
        public int qType;
        /**
         * Held as a double; getManualScore narrows topic scores to float.
         */
        public double score;
        /** The scores of the question's topics (sub-questions); null for a one-topic question. */
        public List<TopicScore> topicList;

        public int getqType() {
            return qType;
        }

        public static class TopicScore implements Serializable {
            public long id;
            public double score;
        }
    }

    public static class QuestionList implements Serializable {
        public List<Group> group_list;

        /** The scores of the paper's short-answer (type 5) topics, by topic id. */
        public Map<Long, Double> getShortAnswerTopicScoreMap() {
            // LinkedHashMap keeps topics in the order they are met, group by group; a topic id
            // seen twice keeps the later score.
            Map<Long, Double> scores = new LinkedHashMap<>();
            if (group_list != null) {
                for (Group group : group_list) {
                    // A group with no score list is skipped rather than failing.
                    if (group.questionAndTopicScoreList == null) {
                        continue;
                    }
                    for (QuestionAndTopicScore question : group.questionAndTopicScoreList) {
                        // Only type 5 questions with topics count; a type 5 question whose
                        // topicList is null adds nothing.
                        if (question.qType == 5 && question.topicList != null) {
                            for (QuestionAndTopicScore.TopicScore topic : question.topicList) {
                                scores.put(topic.id, topic.score);
                            }
                        }
                    }
                }
            }
            return scores;
        }

        /** The full score of a short-answer topic, which is marked by hand; 0 when unknown. */
        public float getManualScore(long topicId) {
            // Builds the whole map for one lookup. Example: topic 42 scored 10.0 under a type 5
            // question gives 10.0f, and an id found only under another type gives 0.
            Double score = getShortAnswerTopicScoreMap().get(topicId);
            return score == null ? 0 : score.floatValue();
        }
    }
}
