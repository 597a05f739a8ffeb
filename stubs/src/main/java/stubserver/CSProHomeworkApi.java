/* Stand-in for the app's backend (part of the loopback server stand-in): the CSPro homework answer page's calls,
 * the questions recommended for practising the user's wrong questions and the homework hand-in, marked against the
 * bank's answers; and a combined course lesson's homework (a lesson is a chapter of the product's box, its homework
 * the chapter's questions). */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class CSProHomeworkApi {
    private CSProHomeworkApi() {
    }

    /** user id -> the lesson homework ids (homeworkId) the user has handed in. */
    private static final Map<Long, Set<Long>> HANDED_IN = new ConcurrentHashMap<>();

    /** Whether the user has handed in the lesson homework homeworkId. */
    static boolean handedIn(StubData.User user, long homeworkId) {
        return HANDED_IN.getOrDefault(user.id, Set.of()).contains(homeworkId);
    }

    /** "userId:taskId" -> the answer record the user handed in for the diagnostic test taskId (a subject's id). */
    private static final Map<String, String> DIAGNOSED = new ConcurrentHashMap<>();

    /** The user's answer record of the subject's diagnostic test, or null while not handed in. */
    static String diagnosed(StubData.User user, long subjectId) {
        return DIAGNOSED.get(user.id + ":" + subjectId);
    }

    static void register() {
        StubServer.route(CSProHomeworkApi::diagnosticTask, "/al/v7/userDiagnosticTestTask/get");
        StubServer.route(CSProHomeworkApi::diagnosticReport, "/al/v7/userDiagnosticTestReport/get");
        StubServer.route(CSProHomeworkApi::recommendQuestionIds, "/al/question/recommendQuestionIds");
        StubServer.route(CSProHomeworkApi::submit, "/homework/al/submit");
        StubServer.route(CSProHomeworkApi::lessonHomework, "/al/combine/lessonHomework");
        StubServer.route(CSProHomeworkApi::answerDetails, "/homework/v2/getDetailByAnswerIdList");
        // A paper's answer record (idStr) with its marked answers, as the combined course's exam result gives it.
        StubServer.route(HomeworkApi::examResult, "/al/question/result");
    }

    /** Whether the user owns a course of the subject's exam. */
    static boolean ownsSubject(StubData.User user, StubData.Category subject) {
        for (long goodsId : user == null || subject == null ? List.<Long>of() : CourseApi.ownedGoods(user)) {
            if (CourseApi.examOf(user, goodsId) == subject.parentId) {
                return true;
            }
        }
        return false;
    }

    /** The question ids of the lesson lessonId (a chapter of the box productId) of a course the user owns. */
    private static Object lessonHomework(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "productId"));
        StubData.Chapter lesson = StubServer.data().chapter(call.getLong(0, "lessonId"));
        if (box == null || lesson == null || !box.chapters.contains(lesson)
                || !ownsSubject(user, StubServer.data().categories.get(box.categoryId))) {
            return fail(Api.BAD_REQUEST, "未购买该课程");
        }
        List<Long> ids = new ArrayList<>();
        for (StubData.Question q : lesson.questions) {
            ids.add(q.id);
        }
        return ok(obj("questionIdList", ids));
    }

    /**
     * Up to num questions of the subject categoryId (of a course the user uid owns) to practise: the wrong questions
     * waiting to be practised first, then those still answered wrong.
     */
    private static Object recommendQuestionIds(StubServer.Call call) {
        StubData.User user = StubServer.data().users.get(call.getLong(0, "uid"));
        StubData.Category subject = StubServer.data().categories.get(call.getLong(0, "categoryId"));
        if (!ownsSubject(user, subject)) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        List<List<Long>> states = CSProStudyApi.errorStates(user, subject);
        List<Long> ids = new ArrayList<>(states.get(0));
        ids.addAll(states.get(1));
        int num = (int) call.getLong(ids.size(), "num");
        return ok(new ArrayList<>(ids.subList(0, Math.max(0, Math.min(num, ids.size())))));
    }

    /** Marks and keeps the answers as a record; the result: its accuracy in percent, the marked answers, its id. */
    @SuppressWarnings("unchecked")
    private static Object submit(StubServer.Call call) {
        Map<String, Object> res = (Map<String, Object>) HomeworkApi.submit(call);
        Object data = res.get("data");
        if (!(data instanceof List) || ((List<Object>) data).isEmpty()) {
            return data instanceof List ? fail(Api.BAD_REQUEST, "没有作答") : res;
        }
        List<Object> details = (List<Object>) data;
        int right = 0;
        Object recordId = ((Map<String, Object>) details.get(0)).get("userHomeworkIdStr");
        for (Object detail : details) {
            right += ((Map<String, Object>) detail).get("isRight").equals(1) ? 1 : 0;
            ((Map<String, Object>) detail).put("userHomeworkId", Long.parseLong((String) recordId));
        }
        // A diagnostic test's hand-in (type 210) names its test as the resource.
        if (call.getLong(0, "type") == 210) {
            DIAGNOSED.put(call.user().id + ":" + call.getLong(0, "resourceId"), (String) recordId);
        }
        long homeworkId = call.getLong(0, "homeworkId");
        if (homeworkId > 0) {
            HANDED_IN.computeIfAbsent(call.user().id, id -> ConcurrentHashMap.newKeySet()).add(homeworkId);
        }
        return ok(obj("accuracy", right * 100 / details.size(), "answerList", details, "userAnswerIdString", recordId));
    }

    /** The subject taskId of the owned goods' product, or null. */
    private static StubData.Category diagnosedSubject(StubData.User user, StubServer.Call call) {
        StubData.Category subject = VideoApi.subjectOf(user, call.getLong(0, "goodsId"), call.getLong(0, "productId"));
        return subject != null && subject.id == call.getLong(0, "taskId") ? subject : null;
    }

    /** The subject's diagnostic test: the first question of each lesson, and the user's answer record once handed in. */
    private static Object diagnosticTask(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category subject = diagnosedSubject(user, call);
        if (subject == null) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        List<Long> ids = new ArrayList<>();
        for (StubData.Chapter lesson : StubServer.data().chaptersOf(subject.id)) {
            if (!lesson.questions.isEmpty()) {
                ids.add(lesson.questions.get(0).id);
            }
        }
        return ok(obj("allQuestionIdList", ids, "answerIdStr", diagnosed(user, subject.id)));
    }

    /**
     * The report of the user's diagnostic test: the percent right, and each lesson whose question was answered right
     * may skip its video (a minute saved each: the lesson videos run a minute).
     */
    private static Object diagnosticReport(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category subject = diagnosedSubject(user, call);
        Map<Long, List<String>> record = subject == null ? null : HomeworkApi.records.get(diagnosed(user, subject.id));
        if (record == null) {
            return fail(Api.BAD_REQUEST, "尚未完成摸底测试");
        }
        List<Object> details = new ArrayList<>();
        int skip = 0;
        for (StubData.Chapter lesson : StubServer.data().chaptersOf(subject.id)) {
            if (!lesson.questions.isEmpty()) {
                StubData.Question q = lesson.questions.get(0);
                boolean right = HomeworkApi.letters(q.answer).equals(record.get(q.id));
                skip += right ? 1 : 0;
                details.add(obj("taskName", VideoApi.lessonName(lesson), "canSkipVideo", right));
            }
        }
        return ok(obj("rightPercent", String.valueOf(skip * 100 / details.size()), "taskSize", details.size(),
                "recommendTaskSize", skip, "saveMinute", String.valueOf(skip), "detailList", details));
    }

    /** The answers kept in the records answerIdList (comma separated ids), each question marked. */
    private static Object answerDetails(StubServer.Call call) {
        call.signedIn();
        String ids = call.get("answerIdList");
        List<Object> list = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Map<Long, List<String>> record = HomeworkApi.records.get(id.trim());
            for (Map.Entry<Long, List<String>> answer : record == null ? List.<Map.Entry<Long, List<String>>>of()
                    : record.entrySet()) {
                Map<String, Object> detail = HomeworkApi.detail(StubServer.data().question(answer.getKey()),
                        answer.getValue(), id.trim());
                detail.put("userHomeworkId", Long.parseLong(id.trim()));
                list.add(obj("questionId", answer.getKey(), "isRight", detail.get("isRight"),
                        "userAnswerIdString", id.trim(), "answer_detail", List.of(detail)));
            }
        }
        return list.isEmpty() ? fail(Api.BAD_REQUEST, "没有作答记录") : ok(obj("homeworkAnswerDetailList", list));
    }
}
