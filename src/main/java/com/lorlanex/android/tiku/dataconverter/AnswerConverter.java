package com.lorlanex.android.tiku.dataconverter;

import android.text.Html;
import android.text.TextUtils;

import com.app.utils.htmlparser.HtmlElement;
import com.google.gson.Gson;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.Topic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts between the question pages' answers and what the server takes and gives: the answer
 * JSON sent on submit, and the parsed analysis of a question as it arrives.
 */
public class AnswerConverter {

    private static final Pattern IMG = Pattern.compile("<img[^>]*src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>", Pattern.CASE_INSENSITIVE);

    /** One topic's answer as it is submitted. */
    static class SubmitAnswer {
        long question_id;
        long topic_id;
        int qtype;
        List<String> answer;
        float score;
    }

    /**
     * Splits html into its text and image parts, in order: "text" elements with the tag-free text,
     * "img" elements with the image address.
     */
    public static List<HtmlElement> parseHtmlContent(String html) {
        List<HtmlElement> elements = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return elements;
        }
        Matcher matcher = IMG.matcher(html);
        int start = 0;
        while (matcher.find()) {
            addText(elements, html.substring(start, matcher.start()));
            elements.add(new HtmlElement("img", matcher.group(1)));
            start = matcher.end();
        }
        addText(elements, html.substring(start));
        return elements;
    }

    private static void addText(List<HtmlElement> elements, String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }
        String text = Html.fromHtml(html).toString();
        if (!TextUtils.isEmpty(text)) {
            elements.add(new HtmlElement("text", text));
        }
    }

    /** Prepares a loaded question for its page: each topic's analysis is parsed once. */
    public static void convert(Question question) {
        if (question == null || question.topic_list == null) {
            return;
        }
        for (Topic topic : question.topic_list) {
            if (topic != null && topic.analysisHtmlElements == null) {
                topic.analysisHtmlElements = parseHtmlContent(topic.getAnalysisText());
            }
        }
    }

    public static void convertQuestion(Question question) {
        convert(question);
    }

    public static void formatQuestion(Question question) {
        convert(question);
    }

    public static void prepareQuestion(Question question) {
        convert(question);
    }

    /**
     * The answers of the given pages as the JSON array the server takes: one entry per answered
     * topic with question_id, topic_id, qtype, answer (the chosen options or the blanks' text)
     * and score.
     */
    public static String convert(List<QuestionWrapper> wrappers) {
        List<SubmitAnswer> list = new ArrayList<>();
        if (wrappers != null) {
            for (QuestionWrapper wrapper : wrappers) {
                if (wrapper == null || wrapper.answers == null) {
                    continue;
                }
                for (QuestionWrapper.Answer answer : wrapper.answers) {
                    if (answer == null || !answer.isAnswered()) {
                        continue;
                    }
                    SubmitAnswer item = new SubmitAnswer();
                    item.question_id = answer.questionId != 0 ? answer.questionId : wrapper.questionId;
                    item.topic_id = answer.topicId;
                    item.qtype = answer.qtype;
                    item.answer = new ArrayList<>(answer.getAnswerList());
                    item.score = answer.score;
                    list.add(item);
                }
            }
        }
        return new Gson().toJson(list);
    }

    public static String serialize(List<QuestionWrapper> wrappers) {
        return convert(wrappers);
    }

    public static String toSubmitAnswerJson(List<QuestionWrapper> wrappers) {
        return convert(wrappers);
    }

    public static String convertAnswers(List<QuestionWrapper> wrappers) {
        return convert(wrappers);
    }

    public static String questionWrapperToJson(List<QuestionWrapper> wrappers) {
        return convert(wrappers);
    }

    public static String buildSubmitAnswer(List<QuestionWrapper> wrappers) {
        return convert(wrappers);
    }

    /** The answered pages by question id, in page order. */
    public static Map<Long, QuestionWrapper> getAnsweredQuestionMap(List<QuestionWrapper> wrappers) {
        Map<Long, QuestionWrapper> map = new LinkedHashMap<>();
        if (wrappers != null) {
            for (QuestionWrapper wrapper : wrappers) {
                if (wrapper != null && wrapper.type == 0 && wrapper.hasAnswers()) {
                    map.put(wrapper.questionId, wrapper);
                }
            }
        }
        return map;
    }

    /** The number of questions in the paper, over all its groups. */
    public static int getTopicTotalCount(PaperContent paperContent) {
        int count = 0;
        if (paperContent != null && paperContent.question_list != null && paperContent.question_list.group_list != null) {
            for (PaperContent.Group group : paperContent.question_list.group_list) {
                if (group != null && group.getQuestionIdList() != null) {
                    count += group.getQuestionIdList().size();
                }
            }
        }
        return count;
    }
}
