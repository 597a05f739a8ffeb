/* Stand-in for the app's backend (part of the loopback server stand-in): the home feed's chapter-practice
 * card — the user's progress in a question box (its questions, those the user has answered, the wrong
 * ones and the right rate), computed from the answers it keeps and the user's wrong and mastered questions in
 * StubData, and the user's last practice of the box. */
package stubserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class HomeFeedApi {
    private HomeFeedApi() {
    }

    static void register() {
        StubServer.route(HomeFeedApi::exerciseStatistic, "/tiku/getUserExerciseStatisticByCategory");
    }

    /** The box asked for (boxId), else the subject's (categoryId) first box. */
    private static StubData.Box box(long boxId, long categoryId) {
        StubData.Box asked = StubServer.data().boxes.get(boxId);
        if (asked != null) {
            return asked;
        }
        List<StubData.Box> boxes = StubServer.data().boxesOf(categoryId);
        return boxes.isEmpty() ? null : boxes.get(0);
    }

    /**
     * Answered: the questions the kept answers hold, and the wrong and mastered ones; wrong: by the last kept answer,
     * else by the wrong book; right: answered and not wrong.
     */
    private static Object exerciseStatistic(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Box box = box(call.getLong(0, "boxId"), call.getLong(0, "categoryId"));
        if (box == null) {
            return fail(Api.BAD_REQUEST, "科目没有题库");
        }
        Set<Long> wrong = StubServer.data().wrongQuestions.getOrDefault(user.id, Set.of());
        Set<Long> mastered = StubServer.data().destroyedQuestions.getOrDefault(user.id, Set.of());
        Map<Long, List<String>> last = new HashMap<>();
        ReportApi.submitsOf(user.id).values().forEach(s -> last.putAll(s.answers));
        int total = 0;
        Set<Long> done = new HashSet<>();
        int wrongCount = 0;
        for (StubData.Chapter c : box.chapters) {
            for (StubData.Question q : c.questions) {
                total++;
                List<String> given = last.get(q.id);
                if (wrong.contains(q.id) || mastered.contains(q.id) || given != null) {
                    done.add(q.id);
                }
                if (given != null ? !String.join("", given).equals(q.answer) : wrong.contains(q.id)) {
                    wrongCount++;
                }
            }
        }
        int rightRate = done.isEmpty() ? 0 : (done.size() - wrongCount) * 100 / done.size();
        java.util.Map<String, Object> statistic = obj("questionTotal", total, "userDoneQuestionTotal", done.size(),
                "bookItemRightRate", rightRate, "userWrongQuestionTotal", wrongCount, "hasNewWrongQuestion", 0, "isRedo", false);
        statistic.putAll(ChapterPracticeApi.lastPractice(user, box));
        return ok(statistic);
    }
}
