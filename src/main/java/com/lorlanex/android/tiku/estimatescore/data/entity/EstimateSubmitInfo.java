package com.lorlanex.android.tiku.estimatescore.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The self-marking of one question of an estimate paper: for each of its topics whether the user
 * marked it right, wrong or partly right with a score of their own. The question's estimated
 * score is the sum over its topics; it is finished when every topic is.
 */
public class EstimateSubmitInfo implements Parcelable {

    public static final String FINISH_TYPE_RIGHT = "answerRight";
    public static final String FINISH_TYPE_WRONG = "answerWrong";

    public long questionId;
    public int questionType;
    public int index;
    public List<TopicInfo> topicList = new ArrayList<>();

    public EstimateSubmitInfo(long questionId, int questionType, int index) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.index = index;
    }

    protected EstimateSubmitInfo(Parcel in) {
        questionId = in.readLong();
        questionType = in.readInt();
        index = in.readInt();
        in.readTypedList(topicList, TopicInfo.CREATOR);
    }

    public int getTopListSize() {
        return topicList.size();
    }

    /** The topic at the index, or null outside the list. */
    public TopicInfo getTopic(int topicIndex) {
        return topicIndex >= 0 && topicIndex < topicList.size() ? topicList.get(topicIndex) : null;
    }

    /** The topic's question type, or the question's own when the topic is missing. */
    public int getTopicQType(int topicIndex) {
        TopicInfo topic = getTopic(topicIndex);
        return topic == null ? questionType : topic.qType;
    }

    public void setAnswerRight(int topicIndex) {
        TopicInfo topic = getTopic(topicIndex);
        if (topic != null) {
            topic.finish(FINISH_TYPE_RIGHT, topic.getTopicScoreAfterParse(), false);
        }
    }

    public void setAnswerWrong(int topicIndex) {
        TopicInfo topic = getTopic(topicIndex);
        if (topic != null) {
            topic.finish(FINISH_TYPE_WRONG, 0, false);
        }
    }

    /** Partly right: the score comes from the user next (setManualScore). */
    public void setAnswerFewer(int topicIndex) {
        TopicInfo topic = getTopic(topicIndex);
        if (topic != null) {
            topic.isFewerChoose = true;
        }
    }

    /** A score the user typed; null (the dialog cancelled) leaves the topic as it was. */
    public void setManualScore(int topicIndex, Double score) {
        TopicInfo topic = getTopic(topicIndex);
        if (topic != null && score != null) {
            topic.finish("", score, topic.isFewerChoose);
        }
    }

    public double getTotalScore() {
        double total = 0;
        for (TopicInfo topic : topicList) {
            total += topic.estimateScore;
        }
        return total;
    }

    public boolean isFinish() {
        if (topicList.isEmpty()) {
            return false;
        }
        for (TopicInfo topic : topicList) {
            if (!topic.isFinish) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(questionId);
        dest.writeInt(questionType);
        dest.writeInt(index);
        dest.writeTypedList(topicList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EstimateSubmitInfo> CREATOR = new Creator<EstimateSubmitInfo>() {
        @Override
        public EstimateSubmitInfo createFromParcel(Parcel in) {
            return new EstimateSubmitInfo(in);
        }

        @Override
        public EstimateSubmitInfo[] newArray(int size) {
            return new EstimateSubmitInfo[size];
        }
    };

    /** One topic's marking: its full score (as the paper gives it) and the score estimated. */
    public static class TopicInfo implements Parcelable {
        public long topicId;
        public int qType;
        public String topicScore;
        public double estimateScore;
        public String finishType = "";
        public boolean isFinish;
        public boolean isFewerChoose;

        public TopicInfo(long topicId, int qType, String topicScore) {
            this.topicId = topicId;
            this.qType = qType;
            this.topicScore = topicScore;
        }

        protected TopicInfo(Parcel in) {
            topicId = in.readLong();
            qType = in.readInt();
            topicScore = in.readString();
            estimateScore = in.readDouble();
            finishType = in.readString();
            isFinish = in.readByte() != 0;
            isFewerChoose = in.readByte() != 0;
        }

        private void finish(String finishType, double estimateScore, boolean isFewerChoose) {
            this.finishType = finishType;
            this.estimateScore = estimateScore;
            this.isFewerChoose = isFewerChoose;
            isFinish = true;
        }

        /** The topic's full score as a number; 0 when the paper gives none. */
        public double getTopicScoreAfterParse() {
            try {
                return topicScore == null ? 0 : Double.parseDouble(topicScore);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String getFinishType() {
            return finishType;
        }

        public boolean isFinish() {
            return isFinish;
        }

        public boolean isFewerChoose() {
            return isFewerChoose;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(topicId);
            dest.writeInt(qType);
            dest.writeString(topicScore);
            dest.writeDouble(estimateScore);
            dest.writeString(finishType);
            dest.writeByte((byte) (isFinish ? 1 : 0));
            dest.writeByte((byte) (isFewerChoose ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TopicInfo> CREATOR = new Creator<TopicInfo>() {
            @Override
            public TopicInfo createFromParcel(Parcel in) {
                return new TopicInfo(in);
            }

            @Override
            public TopicInfo[] newArray(int size) {
                return new TopicInfo[size];
            }
        };
    }
}
