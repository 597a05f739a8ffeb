package com.lorlanex.android.tiku.dataconverter;

import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.PaperAnswerDetail;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.QuestionStatistic;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.Topic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the pages of a solution screen: one question wrapper per question id, in order, then
 * fills each with its question and the user's answers, always showing the answer and analysis.
 * The wrapper builders return {ordered wrapper list, wrappers keyed by question id}.
 */
public final class KnowledgePointConverter {

    private KnowledgePointConverter() {
    }

    /** The text a knowledge point shows in its floating detail: its name. */
    public static CharSequence convert(KnowledgePoint point) {
        return point == null || point.knowledge_name == null ? "" : point.knowledge_name;
    }

    /** The question ids of a paper's groups, in paper order; null ids are skipped. */
    public static List<Long> extractQuestionIds(List<PaperContent.Group> groups) {
        List<Long> ids = new ArrayList<>();
        if (groups != null) {
            for (PaperContent.Group group : groups) {
                if (group != null && group.getQuestionIdList() != null) {
                    for (Long id : group.getQuestionIdList()) {
                        if (id != null) {
                            ids.add(id);
                        }
                    }
                }
            }
        }
        return ids;
    }

    /** The paper's wrappers, titled and shown with the paper's text-analysis setting. */
    public static Object[] convertToWrappers(List<Long> questionIds, PaperUserAnswer userAnswer, String title, int textAnalyseConfig) {
        Object[] result = createSolutionWrappers(questionIds, userAnswer, title, 1);
        for (QuestionWrapper wrapper : wrappersOf(result)) {
            wrapper.paperExercise = true;
            wrapper.group = null;
            wrapper.setPaperTextAnalyseConfig(textAnalyseConfig);
        }
        return result;
    }

    /** The wrappers whose question id is among the wrong ids, in their order. */
    public static List<QuestionWrapper> filterWrongWrappers(List<QuestionWrapper> wrappers, List<Long> wrongIds) {
        return filterWrongQuestions(wrappers, wrongIds);
    }

    public static List<QuestionWrapper> filterWrongQuestions(List<QuestionWrapper> wrappers, List<Long> wrongIds) {
        List<QuestionWrapper> wrong = new ArrayList<>();
        if (wrappers == null || wrongIds == null) {
            return wrong;
        }
        for (QuestionWrapper wrapper : wrappers) {
            if (wrongIds.contains(wrapper.questionId)) {
                wrong.add(wrapper);
            }
        }
        return wrong;
    }

    /** Puts the loaded questions into the paper's wrappers, with the user's answers. */
    public static void applyQuestions(Map<Long, QuestionWrapper> wrapperMap, List<Question> questions, PaperUserAnswer userAnswer) {
        bindQuestions(wrapperMap, questions, userAnswer);
    }

    /** Statistics by question id: each question's own entry (an empty map when none came back). */
    public static Map<Long, Map<Long, QuestionStatistic>> convertStatistics(Map<Long, QuestionStatistic> statistics) {
        Map<Long, Map<Long, QuestionStatistic>> result = new LinkedHashMap<>();
        if (statistics != null) {
            for (Map.Entry<Long, QuestionStatistic> entry : statistics.entrySet()) {
                Map<Long, QuestionStatistic> own = new LinkedHashMap<>();
                own.put(entry.getKey(), entry.getValue());
                result.put(entry.getKey(), own);
            }
        }
        return result;
    }

    /**
     * One wrapper per id, in the order of ids (the statistics only say which questions the
     * server knows; ids without statistics still get a page). showSolution opens each with its
     * answer shown.
     */
    public static Object[] createQuestionWrappers(Map<Long, Map<Long, QuestionStatistic>> statistics, List<Long> ids, boolean showSolution) {
        Object[] result = createSolutionWrappers(ids, null, null, showSolution ? 1 : 0);
        for (QuestionWrapper wrapper : wrappersOf(result)) {
            // The answer the user last gave, kept until bindQuestion meets the question's topics.
            Map<Long, QuestionStatistic> own = statistics == null ? null : statistics.get(wrapper.questionId);
            QuestionStatistic statistic = own == null ? null : own.get(wrapper.questionId);
            if (statistic != null && statistic.answer_detail != null) {
                for (PaperAnswerDetail.AnswerDetail given : statistic.answer_detail) {
                    QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
                    answer.optionAnswers = given == null || given.answer == null ? null : new ArrayList<>(given.answer);
                    wrapper.answers.add(answer);
                }
            }
        }
        return result;
    }

    /**
     * One wrapper per id, in order (a repeated id keeps its first page), numbered from 1, with
     * isShowAnswer as given.
     */
    public static Object[] createSolutionWrappers(List<Long> ids, PaperUserAnswer userAnswer, String title, int isShowAnswer) {
        List<QuestionWrapper> wrappers = new ArrayList<>();
        Map<Long, QuestionWrapper> wrapperMap = new LinkedHashMap<>();
        if (ids != null) {
            for (Long id : ids) {
                if (id == null || wrapperMap.containsKey(id)) {
                    continue;
                }
                QuestionWrapper wrapper = new QuestionWrapper();
                wrapper.questionId = id;
                wrapper.type = 0;
                wrapper.titleName = title;
                wrapper.answers = new ArrayList<>();
                wrapper.startTopicIndex = wrappers.size() + 1;
                wrapper.setIsShowAnswer(isShowAnswer);
                wrappers.add(wrapper);
                wrapperMap.put(id, wrapper);
            }
        }
        for (QuestionWrapper wrapper : wrappers) {
            wrapper.topicTotalCount = wrappers.size();
        }
        return new Object[]{wrappers, wrapperMap};
    }

    /** Puts the questions into their wrappers (titled with title); showAnswer opens their answers. */
    public static void bindQuestions(List<Question> questions, Map<Long, QuestionWrapper> wrapperMap, String title, boolean showAnswer) {
        if (questions == null || wrapperMap == null) {
            return;
        }
        for (Question question : questions) {
            QuestionWrapper wrapper = wrapperMap.get(question.getSafeId());
            if (wrapper == null) {
                continue;
            }
            bindQuestion(wrapper, question, null);
            question.setTitle(title);
            wrapper.titleName = title;
            if (showAnswer) {
                wrapper.setIsShowAnswer(1);
            }
        }
    }

    /** Puts the questions into their wrappers with the user's answers from the paper. */
    public static void bindQuestions(Map<Long, QuestionWrapper> wrapperMap, List<Question> questions, PaperUserAnswer userAnswer) {
        if (questions == null || wrapperMap == null) {
            return;
        }
        for (Question question : questions) {
            QuestionWrapper wrapper = wrapperMap.get(question.getSafeId());
            if (wrapper != null) {
                bindQuestion(wrapper, question, userAnswer);
                if (wrapper.titleName != null) {
                    question.setTitle(wrapper.titleName);
                }
            }
        }
    }

    /**
     * One answer per topic: the user's answer to the topic at the same index of the answer
     * detail, as chosen options for choice topics (types 1-3) and as blank texts otherwise.
     */
    private static void bindQuestion(QuestionWrapper wrapper, Question question, PaperUserAnswer userAnswer) {
        AnswerConverter.formatQuestion(question);
        wrapper.question = question;
        List<QuestionWrapper.Answer> known = wrapper.answers;
        wrapper.answers = new ArrayList<>();
        PaperAnswerDetail detail = userAnswer == null || userAnswer.userAnswerDetailList == null ? null
                : userAnswer.userAnswerDetailList.get(String.valueOf(question.getSafeId()));
        List<Topic> topics = question.topic_list;
        for (int i = 0; i < topics.size(); i++) {
            Topic topic = topics.get(i);
            QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
            answer.questionId = question.getSafeId();
            answer.topicId = topic.getTopicId();
            answer.qtype = topic.getQuestionType();
            answer.questionIndex = wrapper.startTopicIndex;
            answer.optionAnswers = new ArrayList<>();
            int blanks = topic.getOptions() == null || topic.getOptions().isEmpty() ? 1 : topic.getOptions().size();
            answer.blankAnswers = new String[blanks];
            List<String> given = detail == null || detail.answer_detail == null || i >= detail.answer_detail.size()
                    || detail.answer_detail.get(i) == null ? null : detail.answer_detail.get(i).answer;
            if (detail == null && known != null && i < known.size()) {
                given = known.get(i).optionAnswers;
            }
            if (given != null) {
                if (answer.qtype <= 3) {
                    answer.optionAnswers.addAll(given);
                } else {
                    answer.blankAnswers = given.toArray(new String[0]);
                }
            }
            if (detail != null) {
                answer.setScore((float) detail.score);
            }
            wrapper.answers.add(answer);
        }
        wrapper.setPaperTextAnalyseConfig(wrapper.paperTextAnalyseConfig);
        wrapper.handleUserAnswer();
    }

    @SuppressWarnings("unchecked")
    private static List<QuestionWrapper> wrappersOf(Object[] result) {
        return (List<QuestionWrapper>) result[0];
    }
}
