/*
 * Concrete sub-question built from server fields and passed between screens as a Parcelable. It
 * fills BaseTopic's abstract getters from its own fields, chooses one of three analysis texts by
 * paperTextAnalyseConfig, and parses its score from a string. The parcel carries the topic's own
 * fields plus userAnswer, knowledge_names, supportPhotoUpload and cannotDo. Other inherited
 * fields, such as knowledges, openAnalyze, showAnalyze and the transient page data, are not
 * written and come back at their defaults.
 */
package com.lorlanex.android.tiku.question.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 小题
 */
public class Topic extends BaseTopic implements Parcelable {
    public long id;
    public long q_id;
    public int qtype;
    /** 小题分值 */
    public String topicScore;
    public String content;
    public String answer_option;
    public String analysis_text;
    public String analysis_text1;
    public String analysis_text2;
    public List<BaseOption> option_list = new ArrayList<>();
    public boolean isShowAnswer;
    /**
     * Defaults to 1, which selects analysis_text; only 2 and 3 choose the alternatives.
     */
    public int paperTextAnalyseConfig = 1;

    public Topic() {
    }

    @Override
    public long getTopicId() {
        return id;
    }

    @Override
    public long getQuestionId() {
        return q_id;
    }

    @Override
    public int getQType() {
        return qtype;
    }

    @Override
    public String getSafeContent() {
        return content == null ? "" : content;
    }

    @Override
    public List<BaseOption> getOptions() {
        return option_list;
    }

    @Override
    public String getAnswerOption() {
        return answer_option;
    }

    /**
     * 试卷解析配置：1 用 analysis_text，2 用 analysis_text1，3 用 analysis_text2
     */
    @Override
    public String getAnalysisText() {
        // An empty alternative falls back to analysis_text: config 2 with an empty analysis_text1
        // returns analysis_text, and so does any config other than 2 or 3.
        if (paperTextAnalyseConfig == 2 && !TextUtils.isEmpty(analysis_text1)) {
            return analysis_text1;
        }
        if (paperTextAnalyseConfig == 3 && !TextUtils.isEmpty(analysis_text2)) {
            return analysis_text2;
        }
        return analysis_text;
    }

    @Override
    public double getShowScore() {
        try {
            // A missing or unparseable score shows as 0: "2.5" gives 2.5, and "abc" gives 0.
            return TextUtils.isEmpty(topicScore) ? 0 : Double.parseDouble(topicScore);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setPaperTextAnalyseConfig(int paperTextAnalyseConfig) {
        this.paperTextAnalyseConfig = paperTextAnalyseConfig;
    }

    protected Topic(Parcel in) {
        id = in.readLong();
        q_id = in.readLong();
        qtype = in.readInt();
        topicScore = in.readString();
        content = in.readString();
        answer_option = in.readString();
        analysis_text = in.readString();
        analysis_text1 = in.readString();
        analysis_text2 = in.readString();
        // readTypedList fills the list created by the field initializer instead of replacing it.
        in.readTypedList(option_list, BaseOption.CREATOR);
        isShowAnswer = in.readInt() == 1;
        paperTextAnalyseConfig = in.readInt();
        // A flag written before the answer tells whether userAnswer was null. Only answer, score
        // and isTopicAnswered are carried, so the answer's id, question_id and qtype come back as
        // 0.
        if (in.readInt() == 1) {
            userAnswer = new TopicAnswer();
            userAnswer.answer = in.createStringArrayList();
            userAnswer.score = in.readFloat();
            userAnswer.isTopicAnswered = in.readInt() == 1;
        }
        knowledge_names = in.createStringArrayList();
        supportPhotoUpload = in.readInt() == 1;
        cannotDo = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field by field, so each added field
        // needs a matching read at the same place.
        dest.writeLong(id);
        dest.writeLong(q_id);
        dest.writeInt(qtype);
        dest.writeString(topicScore);
        dest.writeString(content);
        dest.writeString(answer_option);
        dest.writeString(analysis_text);
        dest.writeString(analysis_text1);
        dest.writeString(analysis_text2);
        dest.writeTypedList(option_list);
        dest.writeInt(isShowAnswer ? 1 : 0);
        dest.writeInt(paperTextAnalyseConfig);
        dest.writeInt(userAnswer != null ? 1 : 0);
        if (userAnswer != null) {
            dest.writeStringList(userAnswer.answer);
            dest.writeFloat(userAnswer.score);
            dest.writeInt(userAnswer.isTopicAnswered ? 1 : 0);
        }
        dest.writeStringList(knowledge_names);
        dest.writeInt(supportPhotoUpload ? 1 : 0);
        dest.writeInt(cannotDo ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
