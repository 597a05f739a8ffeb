/* Stand-in for the app's backend (part of the loopback server stand-in): the study advice under a paper's report, and
 * a paper's or practice's questions' collected state. The advice is worked out from the accuracy sent and the
 * user's wrong questions in the exam; the state is read from the user's favorites that the favorites pages read. */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class PaperExtraApi {
    private PaperExtraApi() {
    }

    static void register() {
        StubServer.route(PaperExtraApi::paperAdvice, "/paper/getPaperAdvice");
        StubServer.route(PaperExtraApi::collectState, "/tiku/question_collect", "/al/v3/record/isCollect");
    }

    /**
     * The advice for a paper of the exam (categoryId) answered with the accuracy given (a percentage): a verdict by the
     * accuracy, and the chapter of the exam holding most of the user's wrong questions to go back to.
     */
    private static Object paperAdvice(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData data = StubServer.data();
        StubData.Category exam = data.categories.get(call.getLong(0, "categoryId"));
        String accuracyText = call.get("accuracy");
        if (exam == null) {
            return fail(Api.BAD_REQUEST, "考试不存在");
        }
        double accuracy;
        try {
            accuracy = Double.parseDouble(accuracyText);
        } catch (NumberFormatException | NullPointerException e) {
            return fail(Api.BAD_REQUEST, "缺少正确率");
        }
        Set<Long> wrong = data.wrongQuestions.getOrDefault(user.id, Set.of());
        StubData.Chapter weakest = null;
        int most = 0;
        for (StubData.Box box : data.boxes.values()) {
            if (box.secondCategoryId != exam.id) {
                continue;
            }
            for (StubData.Chapter chapter : box.chapters) {
                int count = 0;
                for (StubData.Question q : chapter.questions) {
                    count += wrong.contains(q.id) ? 1 : 0;
                }
                if (count > most) {
                    most = count;
                    weakest = chapter;
                }
            }
        }
        String percent = Math.round(accuracy) + "%";
        String title;
        String content;
        if (accuracy < 60) {
            title = "基础薄弱";
            content = "正确率" + percent + "，" + exam.name + "的基础还不牢固，建议先回到章节练习把错题弄懂，再做整套试卷。";
        } else if (accuracy < 85) {
            title = "稳步提升";
            content = "正确率" + percent + "，已掌握" + exam.name + "的大部分考点，建议针对错题所在章节查漏补缺。";
        } else {
            title = "掌握良好";
            content = "正确率" + percent + "，" + exam.name + "掌握良好，建议多做模拟试卷保持状态。";
        }
        if (weakest != null) {
            content += "错题最多的是" + weakest.name + "（" + most + "题），可优先复习。";
        }
        return ok(obj("title", title, "content", content));
    }

    /** Whether each question asked (questionIds, comma-separated) is among the user's favorites, keyed by question id. */
    private static Object collectState(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<Long, Long> mine = StubServer.data().favorites.getOrDefault(user.id, Map.of());
        Map<String, Object> states = new LinkedHashMap<>();
        for (String id : String.valueOf(call.get("questionIds")).split(",")) {
            id = id.trim();
            if (!id.matches("\\d+") || StubServer.data().question(Long.parseLong(id)) == null) {
                return fail(Api.BAD_REQUEST, "题目不存在");
            }
            states.put(id, mine.containsKey(Long.parseLong(id)));
        }
        return ok(states);
    }
}
