package com.lorlanex.android.tiku.estimatescore.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's own marking of one question of an estimate paper: for each topic (sub-question)
 * right, wrong, or a score given by hand ("fewer": partly right).
 */
public class EstimateSubmitInfo implements Serializable, Parcelable {
    public long questionId;
    public int qType;
    /** The question's position in the paper. */
    public int index;
    public List<TopicInfo> topicList = new ArrayList<>();

    public EstimateSubmitInfo(long questionId, int qType, int index) {
        this.questionId = questionId;
        this.qType = qType;
        this.index = index;
    }

    protected EstimateSubmitInfo(Parcel in) {
        questionId = in.readLong();
        qType = in.readInt();
        index = in.readInt();
        in.readTypedList(topicList, TopicInfo.CREATOR);
    }

    public int getTopListSize() {
        return topicList.size();
    }

    public TopicInfo getTopic(int topicIndex) {
        return topicIndex >= 0 && topicIndex < topicList.size() ? topicList.get(topicIndex) : null;
    }

    /** The topic's question type; the question's own when there is no such topic. */
    public int getTopicQType(int topicIndex) {
        TopicInfo topic = getTopic(topicIndex);
        return topic == null ? qType : topic.qType;
    }

    public void setAnswerRight(int topicIndex) {
        TopicInfo topic = getTopic(topicIndex);
        if (topic != null) {
            topic.finish("answerRight", topic.getTopicScoreAfterParse());
        }
    }

    public void setAnswerWrong(int topicIndex) {
        TopicInfo topic = getTopic(topicIndex);
        if (topic != null) {
            topic.finish("answerWrong", 0);
        }
    }

    /** Partly right: the score is then given by hand (setManualScore). */
    public void setAnswerFewer(int topicIndex) {
        TopicInfo topic = getTopic(topicIndex);
        if (topic != null) {
            topic.isFewerChoose = true;
        }
    }

    /** A score given by hand; null (nothing entered) changes nothing. */
    public void setManualScore(int topicIndex, Double score) {
        TopicInfo topic = getTopic(topicIndex);
        if (topic != null && score != null) {
            topic.finish("", score);
        }
    }

    /** The sum of the scores given to the marked topics. */
    public double getTotalScore() {
        double total = 0;
        for (TopicInfo topic : topicList) {
            if (topic.isFinish) {
                total += topic.estimateScore;
            }
        }
        return total;
    }

    /** Every topic of the question is marked. */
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
        dest.writeInt(qType);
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

    public static class TopicInfo implements Serializable, Parcelable {
        public long topicId;
        public int qType;
        /** The topic's full score, as the paper gives it. */
        public String topicScore;
        public double estimateScore;
        public boolean isFinish;
        /** "answerRight", "answerWrong", or "" for a score given by hand. */
        public String finishType = "";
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
            isFinish = in.readByte() != 0;
            finishType = in.readString();
            isFewerChoose = in.readByte() != 0;
        }

        /** The full score as a number; 0 when missing or not a number. */
        public double getTopicScoreAfterParse() {
            try {
                return topicScore == null ? 0 : Double.parseDouble(topicScore);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        void finish(String type, double score) {
            isFinish = true;
            finishType = type;
            estimateScore = score;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(topicId);
            dest.writeInt(qType);
            dest.writeString(topicScore);
            dest.writeDouble(estimateScore);
            dest.writeByte((byte) (isFinish ? 1 : 0));
            dest.writeString(finishType);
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
