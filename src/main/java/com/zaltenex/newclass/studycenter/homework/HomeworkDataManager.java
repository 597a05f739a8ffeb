package com.zaltenex.newclass.studycenter.homework;

import android.text.TextUtils;

import com.velrono.data.server.entity.Homework;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the state of an answered question: whether the user answered it, and whether rightly.
 */
public final class HomeworkDataManager {

    private HomeworkDataManager() {
    }

    /** Whether the user gave an answer to at least one topic of the question. */
    public static boolean isQuestionUserAnswered(QuestionInfo questionInfo) {
        if (questionInfo == null || questionInfo.homework == null) {
            return false;
        }
        for (Homework.Topic topic : questionInfo.homework.topicList) {
            if (topic != null && topic.userAnswer != null && topic.userAnswer.answer != null
                    && !topic.userAnswer.answer.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user said they can't answer the question. */
    public static boolean isQuestionUserCannotDo(QuestionInfo questionInfo) {
        return questionInfo != null && questionInfo.isCannotDo;
    }

    /**
     * Whether every topic was answered rightly: by the server's verdict once the answers were
     * handed in, else by the chosen options against the right ones.
     */
    public static boolean isQuestionRightAnswer(QuestionInfo questionInfo) {
        if (questionInfo == null || questionInfo.homework == null || questionInfo.homework.topicList.isEmpty()) {
            return false;
        }
        for (Homework.Topic topic : questionInfo.homework.topicList) {
            if (topic == null) {
                continue;
            }
            if (topic.answerDetail != null) {
                if (topic.answerDetail.isRight != 1) {
                    return false;
                }
            } else if (!isChosenRight(topic)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isChosenRight(Homework.Topic topic) {
        if (topic.userAnswer == null || topic.userAnswer.answer == null || TextUtils.isEmpty(topic.answerOption)) {
            return false;
        }
        List<String> chosen = new ArrayList<>(topic.userAnswer.answer);
        Collections.sort(chosen);
        char[] right = topic.answerOption.replace(",", "").toCharArray();
        java.util.Arrays.sort(right);
        return TextUtils.join("", chosen).equals(new String(right));
    }
}
