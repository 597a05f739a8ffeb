/*
 * Holds one page of the answering screen and the user's answers to it, one Answer per sub-question
 * (topic). Answers are matched to the question's topics by topic id through findTopic.
 * handleUserAnswer copies the answers onto each topic's userAnswer for display. reset empties the
 * answers and then calls handleUserAnswer, so the topics show the empty state. isRight grades
 * objective topics by comparing sorted option letters, and getQuestionStoreState snapshots the
 * page for storage.
 */
package com.lorlanex.android.tiku.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorlanex.android.tiku.question.model.BaseQuestion;
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper;
import com.lorlanex.android.tiku.question.model.BaseTopic;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.Topic;
import com.lorlanex.android.tiku.question.model.TopicAnswer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 答题页的一页：一道试题（type 0）或一个题组的说明页（type 1），连同用户的作答
 */
public class QuestionWrapper extends BaseQuestionWrapper implements Comparable<QuestionWrapper> {
    /**
     * Returned by getQuestionId and copied into the store state; it is kept apart from question,
     * so it is set even when no question is attached.
     */
    public long questionId;
    public Question question;
    /** 每个小题一条作答 */
    public List<Answer> answers;
    public PaperContent.Group group;
    public int groupIndex;
    /** 0 试题，1 题组说明 */
    public int type;
    public String titleName;
    /** 本题在整卷中的序号（从 1 开始）和总题数 */
    public int startTopicIndex;
    public int topicTotalCount;
    /** 1 显示答案 */
    private int isShowAnswer;
    private boolean autoShowAnswer;
    public boolean isAutoSwitch;
    /**
     * Starts true; nothing in this class changes it.
     */
    public boolean isShowUserAnswerResult = true;
    public boolean paperExercise;
    /**
     * Cleared by reset together with isShowAnswer.
     */
    private boolean showAnalyze;
    /** 试卷的文字解析设置，试题加载前设的也会带到试题上 */
    public int paperTextAnalyseConfig = 1;

    @Override
    public BaseQuestion getBaseQuestion() {
        return question;
    }

    @Override
    public long getQuestionId() {
        return questionId;
    }

    @Override
    public int getSafeQType() {
        // Falls back to 0 when no question is attached, so such pages compare as type 0 in
        // compareTo.
        return question != null ? question.getQuestionType() : 0;
    }

    public int getQuestionType() {
        return getSafeQType();
    }

    public String getQuestionTypeString() {
        return question != null ? question.getQuestionTypeString() : "";
    }

    public boolean isSupportQTypeAlias() {
        return question != null && question.isSupportQTypeAlias();
    }

    @Override
    public BaseTopic getFirstTopic() {
        // Null when no question is attached.
        return question != null ? question.getFirstTopic() : null;
    }

    public boolean isShowAnswer() {
        return isShowAnswer == 1;
    }

    public void setIsShowAnswer(int isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
    }

    public boolean isAutoShowAnswer() {
        return autoShowAnswer;
    }

    public void setAutoShowAnswer(boolean autoShowAnswer) {
        this.autoShowAnswer = autoShowAnswer;
    }

    /** The analysis shows once asked for, and whenever the answer is to be shown (setIsShowAnswer(1)). */
    @Override
    public boolean getIsShowAnalyze() {
        return showAnalyze || isShowAnswer == 1;
    }

    @Override
    public void setShowAnalyze(boolean showAnalyze) {
        this.showAnalyze = showAnalyze;
    }

    public void setPaperExercise(boolean paperExercise) {
        this.paperExercise = paperExercise;
    }

    public void setPaperTextAnalyseConfig(int config) {
        // Only the field changes while no question is attached; once one is, the value is also
        // passed on to it.
        paperTextAnalyseConfig = config;
        if (question != null) {
            question.setPaperTextAnalyseConfig(config);
        }
    }

    /** 是否有任何一个小题作答过 */
    public boolean hasAnswers() {
        // A null answer list counts as not answered, and null entries are skipped.
        if (answers == null) {
            return false;
        }
        for (Answer answer : answers) {
            if (answer != null && answer.isAnswered()) {
                return true;
            }
        }
        return false;
    }

    /** 每个小题都作答了才算做完 */
    public boolean isFinish() {
        // An empty or null list is never finished, and one null or unanswered entry is enough to
        // fail. For example, three topics with two answered give false.
        if (answers == null || answers.isEmpty()) {
            return false;
        }
        for (Answer answer : answers) {
            if (answer == null || !answer.isAnswered()) {
                return false;
            }
        }
        return true;
    }

    /** 清空作答 */
    @Override
    public void reset() {
        if (answers != null) {
            for (Answer answer : answers) {
                // Options are emptied in place, and each blank is overwritten with an empty string
                // rather than the array being dropped, so the number of blanks stays the same.
                if (answer.optionAnswers != null) {
                    answer.optionAnswers.clear();
                }
                if (answer.blankAnswers != null) {
                    Arrays.fill(answer.blankAnswers, "");
                }
            }
        }
        isShowAnswer = 0;
        showAnalyze = false;
        // Publishes the emptied answers to the topics; without it the topics would keep the old
        // userAnswer.
        handleUserAnswer();
    }

    /**
     * 客观题按正确答案比对：每个小题选的选项（排序后）都等于正确答案才算对；主观题不判对错
     */
    public boolean isRight() {
        // No question, or no answers, counts as wrong.
        if (question == null || answers == null || answers.isEmpty()) {
            return false;
        }
        for (Answer answer : answers) {
            Topic topic = findTopic(answer.topicId);
            // A topic that cannot be found, or one whose qtype is above 3, makes the whole page
            // not right; only qtypes up to 3 are graded.
            if (topic == null || topic.qtype > 3) {
                return false;
            }
            // Commas are dropped and the letters sorted. For example, answer_option "C,A" becomes
            // "AC". The user's ["C","A"] joins to "CA", which sorts to "AC", so the topic matches.
            String right = sort(topic.answer_option == null ? "" : topic.answer_option.replace(",", ""));
            StringBuilder mine = new StringBuilder();
            if (answer.optionAnswers != null) {
                for (String option : answer.optionAnswers) {
                    mine.append(option);
                }
            }
            // An empty correct answer never matches, even when the user chose nothing.
            if (TextUtils.isEmpty(right) || !right.equals(sort(mine.toString()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isAnswerRight() {
        return isRight();
    }

    /** 把作答写到小题的用户答案上，供页面显示 */
    @Override
    public void handleUserAnswer() {
        // Leaves the topics unchanged when there is no question or no answer list.
        if (question == null || answers == null) {
            return;
        }
        for (Answer answer : answers) {
            Topic topic = findTopic(answer.topicId);
            // Answers whose topic cannot be found are skipped; the others still get published.
            if (topic == null) {
                continue;
            }
            TopicAnswer topicAnswer = new TopicAnswer();
            topicAnswer.id = answer.topicId;
            topicAnswer.question_id = answer.questionId;
            topicAnswer.qtype = answer.qtype;
            topicAnswer.score = answer.score;
            // The copy means replacing nulls with "" below cannot write into the Answer's own
            // option list or blank array.
            topicAnswer.answer = new ArrayList<>(answer.getAnswerList());
            topicAnswer.answer.replaceAll(text -> text == null ? "" : text);
            topicAnswer.isTopicAnswered = answer.isAnswered();
            topic.userAnswer = topicAnswer;
        }
    }

    public QuestionStoreState getQuestionStoreState() {
        // The answers go into a new list, but it holds the same Answer objects, so later edits to
        // an Answer also show in this state.
        QuestionStoreState state = new QuestionStoreState();
        state.questionId = questionId;
        state.isFinish = isFinish();
        state.answers = answers == null ? null : new ArrayList<>(answers);
        return state;
    }

    /**
     * Searches by topic id, skipping null topics. If none matches and the question has exactly one
     * topic, that topic is returned anyway, so a single-topic question pairs with its answer
     * whatever id the answer carries.
     */
    private Topic findTopic(long topicId) {
        if (question == null || question.topic_list == null) {
            return null;
        }
        for (Topic topic : question.topic_list) {
            if (topic != null && topic.getTopicId() == topicId) {
                return topic;
            }
        }
        return question.topic_list.size() == 1 ? question.topic_list.get(0) : null;
    }

    /** 按题型排序（单选、多选、判断……），同题型保持原顺序 */
    @Override
    public int compareTo(QuestionWrapper other) {
        // Compares only getSafeQType, so pages of the same type compare equal.
        return Integer.compare(getSafeQType(), other.getSafeQType());
    }

    /**
     * Orders the characters of the text; for example, "BCA" becomes "ABC".
     */
    private static String sort(String text) {
        char[] chars = text.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /**
     * 一个小题的作答：选择题记选项，填空/主观题记每个空的文字
     */
    public static class Answer implements Parcelable {
        public long questionId;
        public long topicId;
        public int qtype;
        public int questionIndex;
        public List<String> optionAnswers;
        public String[] blankAnswers;
        /** 主观题自评分或人工给分 */
        public float score;

        public Answer() {
        }

        public void setQuestionScore(float score) {
            this.score = score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public float getScore() {
            return score;
        }

        /** Set on short answers so the report shows their manual score. */
        public boolean showManualScore;

        public void setShowManualScore(boolean showManualScore) {
            this.showManualScore = showManualScore;
        }

        /**
         * Answered once at least one option is chosen or at least one blank is non-empty; blanks
         * that are all null or empty count as unanswered.
         */
        public boolean isAnswered() {
            if (optionAnswers != null && !optionAnswers.isEmpty()) {
                return true;
            }
            if (blankAnswers != null) {
                for (String blank : blankAnswers) {
                    if (!TextUtils.isEmpty(blank)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Options take precedence when both are set. The result is the Answer's own list, or an
         * Arrays.asList view of its array, not a copy, so writes through it change the Answer.
         */
        public List<String> getAnswerList() {
            if (optionAnswers != null && !optionAnswers.isEmpty()) {
                return optionAnswers;
            }
            return blankAnswers != null ? Arrays.asList(blankAnswers) : new ArrayList<String>();
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; a new field has to go
         * at the same place in both.
         */
        protected Answer(Parcel in) {
            questionId = in.readLong();
            topicId = in.readLong();
            qtype = in.readInt();
            questionIndex = in.readInt();
            optionAnswers = in.createStringArrayList();
            blankAnswers = in.createStringArray();
            score = in.readFloat();
            // The boolean travels as one byte: 1 for true and 0 for false.
            showManualScore = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(questionId);
            dest.writeLong(topicId);
            dest.writeInt(qtype);
            dest.writeInt(questionIndex);
            dest.writeStringList(optionAnswers);
            dest.writeStringArray(blankAnswers);
            dest.writeFloat(score);
            dest.writeByte((byte) (showManualScore ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Answer> CREATOR = new Creator<Answer>() {
            @Override
            public Answer createFromParcel(Parcel source) {
                return new Answer(source);
            }

            @Override
            public Answer[] newArray(int size) {
                return new Answer[size];
            }
        };
    }
}
