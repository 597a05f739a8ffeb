/* Stand-in for the app's backend (part of the loopback server stand-in): the study centre's homework
 * questions, built from the server's question bank, and their submits, marked against its answers. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class HomeworkApi {
    private HomeworkApi() {
    }

    /** Each submitted answer record by its id: question id to the answer given. */
    static final Map<String, Map<Long, List<String>>> records = new HashMap<>();
    private static long nextRecordId = 900001;
    /** The seconds each answer record took, as its hand-in gave them. */
    static final Map<String, Long> useTimes = new HashMap<>();
    /** Each user's latest answer record of each paper: "uid-paperId" to the record id. */
    static final Map<String, String> paperRecords = new HashMap<>();

    static void register() {
        StubServer.route(HomeworkApi::homeworkByIds, "/homework/getHomeworkListByIds");
        StubServer.route(HomeworkApi::paperHomework, "/al/paper/homeworkAllList");
        StubServer.route(HomeworkApi::submitPaper, "/uc/study/submitPaper");
        StubServer.route(HomeworkApi::submitAlPaper, "/paper/submitAlPaper");
        StubServer.route(HomeworkApi::paperReviewStatus, "/al/review/paperAiReviewStatus",
                "/al/review/homeworkAiReviewStatus");
        StubServer.route(HomeworkApi::paperShowStatus, "/uc/v2/study/record/getPaperShowStatus");
        StubServer.route(HomeworkApi::examResult, "/al/combine/examResult");
        StubServer.route(HomeworkApi::answerDetails, "/al/combine/userAnswerDetail");
        StubServer.route(HomeworkApi::practiceReport, "/al/report/practiceReport");
        StubServer.route(HomeworkApi::submit, "/uc/study/submitHomeWork",
                "/uc/study/submitErrorOrCollectQuestionByQtype");
    }

    static List<String> letters(String answer) {
        List<String> list = new ArrayList<>();
        for (char ch : answer.toCharArray()) {
            list.add(String.valueOf(ch));
        }
        return list;
    }

    /** The questions of the ids given, in their order; with a known answer record, the answers given in it. */
    static Object homeworkByIds(StubServer.Call call) {
        // The homework service's own call names its user by uid only.
        if (StubServer.data().users.get(call.getLong(0, "uid")) == null) {
            call.signedIn();
        }
        Map<Long, List<String>> record = records.get(call.get("userAnswerId"));
        List<Object> list = new ArrayList<>();
        String csv = call.get("questionIds", "question_ids", "ids");
        for (String s : csv == null ? new String[0] : csv.split("[,;\\s]+")) {
            StubData.Question q;
            try {
                q = StubServer.data().question(Long.parseLong(s));
            } catch (NumberFormatException e) {
                q = null;
            }
            if (q == null) {
                continue;
            }
            list.add(homeworkJson(q, record, call.get("userAnswerId")));
        }
        return ok(list);
    }

    /** One question as the homework model reads it; with the record's answer and its marking when given. */
    static Map<String, Object> homeworkJson(StubData.Question q, Map<Long, List<String>> record, String recordId) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < q.options.length; i++) {
            options.add(obj("id", q.id * 10 + i, "tid", q.id, "seq", String.valueOf((char) ('A' + i)),
                    "content", q.options[i]));
        }
        Map<String, Object> topic = obj("id", q.id, "qId", q.id, "qtype", 0, "content", "",
                "optionList", options, "answerOption", q.answer, "analysisText", q.analysis);
        if (record != null && record.containsKey(q.id)) {
            List<String> given = record.get(q.id);
            topic.put("userAnswer", obj("questionId", q.id, "topicId", q.id, "answer", given));
            topic.put("answerDetail", detail(q, given, recordId));
        }
        return obj("id", q.id, "isMulti", q.answer.length() > 1 ? 1 : 0, "qType", 0, "content", q.content,
                "topicList", List.of(topic));
    }

    /** A paper of the study centre is the bank's chapter of that id: its questions in order, with their ids. */
    private static Object paperHomework(StubServer.Call call) {
        call.signedIn();
        long paperId = call.getLong(0, "paperId");
        List<Object> list = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        StubData.Chapter paper = StubServer.data().chapter(paperId);
        for (StubData.Question q : paper == null ? List.<StubData.Question>of() : paper.questions) {
            list.add(homeworkJson(q, null, null));
            ids.add(q.id);
        }
        Map<String, Object> res = ok(list);
        res.put("ids", ids);
        return res;
    }

    static Map<String, Object> detail(StubData.Question q, List<String> given, String recordId) {
        boolean right = given != null && given.equals(letters(q.answer));
        return obj("questionId", q.id, "topicId", q.id, "answer", given, "isRight", right ? 1 : 2,
                "score", right ? 1 : 0, "userHomeworkIdStr", recordId);
    }

    /** Marks each answer of the JSON list against the question's answer and keeps them as a new record. */
    @SuppressWarnings("unchecked")
    static Object submit(StubServer.Call call) {
        call.signedIn();
        String json = call.get("jsonAnswerList", "answerList");
        Object answers = json == null ? null : Json.read(json);
        if (!(answers instanceof List)) {
            return fail(Api.BAD_REQUEST, "没有作答");
        }
        String recordId;
        synchronized (records) {
            recordId = String.valueOf(nextRecordId++);
        }
        Map<Long, List<String>> record = new LinkedHashMap<>();
        List<Object> details = new ArrayList<>();
        Map<Long, Boolean> marks = new LinkedHashMap<>();
        for (Object item : (List<Object>) answers) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map<String, Object> answer = (Map<String, Object>) item;
            long questionId = ((Number) answer.getOrDefault("questionId", 0)).longValue();
            StubData.Question q = StubServer.data().question(questionId);
            if (q == null) {
                continue;
            }
            List<String> given = new ArrayList<>();
            if (answer.get("answer") instanceof List) {
                for (Object a : (List<Object>) answer.get("answer")) {
                    given.add(String.valueOf(a));
                }
            }
            record.put(q.id, given);
            marks.put(q.id, given.equals(letters(q.answer)));
            details.add(detail(q, given, recordId));
        }
        records.put(recordId, record);
        long seconds = Math.max(0, (call.getLong(0, "endTime") - call.getLong(0, "startTime")) / 1000);
        useTimes.put(recordId, call.getLong(seconds, "usetime"));
        QuestionSetApi.submitted(call, recordId, marks);
        return ok(details);
    }
    /** Marks and keeps a paper's answers as the user's latest record of the paper; data is the record id. */
    @SuppressWarnings("unchecked")
    private static Object submitPaper(StubServer.Call call) {
        Object res = submit(call);
        Map<String, Object> map = (Map<String, Object>) res;
        Object details = map.get("data");
        if (!(details instanceof List) || ((List<Object>) details).isEmpty()) {
            return res;
        }
        String recordId = String.valueOf(((Map<String, Object>) ((List<Object>) details).get(0)).get("userHomeworkIdStr"));
        paperRecords.put(call.user().id + "-" + call.getLong(0, "paperId"), recordId);
        return ok(recordId);
    }

    /** A CSPro paper handed in, kept as /uc/study/submitPaper keeps it; data names the record (userAnswerId). */
    @SuppressWarnings("unchecked")
    private static Object submitAlPaper(StubServer.Call call) {
        Map<String, Object> res = (Map<String, Object>) submitPaper(call);
        Object recordId = res.get("data");
        if (recordId instanceof String) {
            return ok(obj("userAnswerId", recordId));
        }
        return recordId == null ? res : fail(Api.BAD_REQUEST, "没有作答");
    }

    /**
     * Whether the answers of record answerId (a paper's or a homework's) were read over: no teacher reads answers here,
     * so none has a summary.
     */
    private static Object paperReviewStatus(StubServer.Call call) {
        call.signedIn();
        if (records.get(call.get("answerId")) == null) {
            return fail(Api.BAD_REQUEST, "答题记录不存在");
        }
        return ok(obj("isReviewedButNotCurrent", false, "paperReadOverSummary", null));
    }

    /** The user's latest answer record of the paper, keyed by the paper id; an empty list when none. */
    private static Object paperShowStatus(StubServer.Call call) {
        call.signedIn();
        long paperId = call.getLong(0, "paperId");
        Map<String, Object> list = new LinkedHashMap<>();
        String recordId = paperRecords.get(call.user().id + "-" + paperId);
        if (recordId != null) {
            list.put(String.valueOf(paperId), obj("id_str", recordId));
        }
        return ok(obj("list", list));
    }

    /** Each question answered in the answer records named (answerIds, comma separated), with its marked answer. */
    private static Object answerDetails(StubServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (String recordId : String.valueOf(call.get("answerIds")).split(",")) {
            Map<Long, List<String>> record = records.get(recordId);
            if (record == null) {
                return fail(Api.BAD_REQUEST, "答题记录不存在");
            }
            for (Map.Entry<Long, List<String>> entry : record.entrySet()) {
                StubData.Question q = StubServer.data().question(entry.getKey());
                list.add(obj("questionId", q.id, "userHomeworkIdStr", recordId,
                        "answerDetail", List.of(detail(q, entry.getValue(), recordId))));
            }
        }
        return ok(list);
    }

    /** The answers of an answer record with their marking, by question id, and the record's scores. */
    static Object examResult(StubServer.Call call) {
        String recordId = call.get("idStr", "userAnswerId");
        Map<Long, List<String>> record = records.get(recordId);
        if (record == null) {
            return fail(Api.BAD_REQUEST, "答题记录不存在");
        }
        Map<String, Object> details = new LinkedHashMap<>();
        double userScore = 0;
        for (Map.Entry<Long, List<String>> entry : record.entrySet()) {
            StubData.Question q = StubServer.data().question(entry.getKey());
            Map<String, Object> detail = detail(q, entry.getValue(), recordId);
            userScore += ((Number) detail.get("score")).doubleValue();
            details.put(String.valueOf(q.id), obj("answerDetail", List.of(detail), "score", detail.get("score"),
                    "userAnswerId", Long.parseLong(recordId)));
        }
        // Each question scores one point; the paper's questions are those the call names, else the answered ones.
        String ids = call.get("questionIds");
        double totalScore = ids == null ? record.size() : ids.split("[,;\\s]+").length;
        return ok(obj("answerSummary", obj("totalScore", totalScore, "userScore", userScore),
                "userAnswerDetailList", details));
    }

    /** The report of an answer record: its questions (practiceKey, else those answered) marked, the right rate and time. */
    private static Object practiceReport(StubServer.Call call) {
        String recordId = call.get("userAnswerId");
        Map<Long, List<String>> record = records.get(recordId);
        if (record == null) {
            return fail(Api.BAD_REQUEST, "答题记录不存在");
        }
        List<Long> ids = new ArrayList<>(record.keySet());
        String key = call.get("practiceKey");
        if (key != null) {
            ids.clear();
            for (String s : key.split("[,;\\s]+")) {
                ids.add(s.matches("\\d+") ? Long.parseLong(s) : 0);
            }
        }
        List<Object> results = new ArrayList<>();
        int right = 0;
        for (long id : ids) {
            StubData.Question q = StubServer.data().question(id);
            if (q != null) {
                boolean isRight = letters(q.answer).equals(record.get(id));
                right += isRight ? 1 : 0;
                // A question left unanswered is not judged.
                results.add(obj("questionId", id, "isRight", record.containsKey(id) ? (isRight ? 1 : 0) : null));
            }
        }
        int total = results.size();
        return ok(obj("questionNum", total, "accuracy", (total == 0 ? 0 : right * 100 / total) + "%",
                "usetime", useTimes.get(recordId), "questionAnswerResultVoList", results));
    }
}
