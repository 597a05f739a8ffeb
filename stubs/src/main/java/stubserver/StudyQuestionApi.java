/* Stand-in for the app's backend (part of the loopback server stand-in): the study centre's question lists by
 * ids and the answers of an answer record, from the server's question bank and the records submitted to it. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class StudyQuestionApi {
    private StudyQuestionApi() {
    }

    static void register() {
        StubServer.route(HomeworkApi::homeworkByIds, "/uc/study/getQuestionList", "/homework/getQuestionList");
        StubServer.route(StudyQuestionApi::recordAnswers, "/uc/study/getUserAnswerDetailListByUserAnswerIdAndType");
    }

    /** Each answered question of the record with the answer given and its marking. */
    private static Object recordAnswers(StubServer.Call call) {
        call.signedIn();
        String recordId = call.get("userAnswerId");
        Map<Long, List<String>> record = HomeworkApi.records.get(recordId);
        if (record == null) {
            return fail(Api.BAD_REQUEST, "答题记录不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, List<String>> entry : record.entrySet()) {
            StubData.Question q = StubServer.data().question(entry.getKey());
            list.add(obj("questionId", q.id, "userHomeworkIdStr", recordId,
                    "answerDetail", List.of(HomeworkApi.detail(q, entry.getValue(), recordId))));
        }
        return ok(list);
    }
}
