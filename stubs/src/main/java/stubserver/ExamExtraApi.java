/* Stand-in for the app's backend (part of the loopback server stand-in): the exam part's further routes — the user's
 * record of each question a review page asks for, ... Answers are computed from the stand-in's data and the request. */
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class ExamExtraApi {
    private ExamExtraApi() {
    }

    static void register() {
        StubServer.route(ExamExtraApi::batchQuestion, "/tiku/batch_question");
    }

    /**
     * The user's record of each asked question (question_ids, comma-separated) the user has answered: the options last
     * given and whether they were right (2) or wrong (0), keyed by question id.
     */
    private static Object batchQuestion(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        Map<Long, List<String>> given = StubServer.data().givenAnswers.getOrDefault(user.id, Map.of());
        Map<String, Object> records = new LinkedHashMap<>();
        for (String id : String.valueOf(call.get("question_ids")).split(",")) {
            StubData.Question q = id.matches("\\d+") ? StubServer.data().question(Long.parseLong(id)) : null;
            List<String> answer = q == null ? null : given.get(q.id);
            if (answer != null) {
                int isRight = String.join("", answer).equals(q.answer) ? 2 : 0;
                records.put(id, obj("answer_detail", List.of(obj("answer", answer, "is_right", isRight)), "is_right", isRight));
            }
        }
        return ok(records);
    }
}
