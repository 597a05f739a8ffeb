/* Stand-in for the app's backend (part of the loopback server stand-in): the counts the study centre's question-set
 * page shows for a subject (categoryId) of a course (goodsId): the user's collected questions of the subject, the
 * questions the user asked about the course's lessons of the subject (答疑), and the user's wrong and collected questions
 * by question type. Each is counted from the stand-in's data for the signed-in user. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class QuestionSetCountApi {
    private QuestionSetCountApi() {
    }

    static void register() {
        StubServer.route(QuestionSetCountApi::collectCount, "/uc/study/getUserCenterCollectQuestionCountByCategory");
        StubServer.route(QuestionSetCountApi::solutionCount, "/uc/study/getUserSolutionCount");
        StubServer.route(QuestionSetCountApi::errorCountByQtype, "/uc/study/getUserErrorQuestionCountByQtype");
        StubServer.route(QuestionSetCountApi::collectCountByQtype, "/uc/study/getUserCenterCollectQuestionCountByQtype");
    }

    /** How many of the subject's questions the user keeps as favorites. */
    private static Object collectCount(StubServer.Call call) {
        return ok(collected(call));
    }

    /** The same by question type: a row a type that has some (every question here is of type 0); none when none. */
    private static Object collectCountByQtype(StubServer.Call call) {
        return ok(byQtype(collected(call)));
    }

    private static int collected(StubServer.Call call) {
        StubData.User user = call.signedIn("登录已失效，请重新登录");
        Map<Long, Long> mine = StubServer.data().favorites.getOrDefault(user.id, Map.of());
        int count = 0;
        for (StubData.Chapter chapter : StubServer.data().chaptersOf(call.getLong(0, "categoryId"))) {
            for (StubData.Question q : chapter.questions) {
                count += mine.containsKey(q.id) ? 1 : 0;
            }
        }
        return count;
    }

    private static List<Object> byQtype(int count) {
        List<Object> rows = new ArrayList<>();
        if (count > 0) {
            rows.add(obj("id", 0, "name", "单选题", "count", count));
        }
        return rows;
    }

    /** How many questions the user asked about the course's (goodsId) lessons of the subject. */
    private static Object solutionCount(StubServer.Call call) {
        StubData.User user = call.signedIn("登录已失效，请重新登录");
        long goodsId = call.getLong(0, "goodsId");
        long categoryId = call.getLong(0, "categoryId");
        int count = 0;
        for (Map<String, Object> q : LessonTabApi.QUESTIONS) {
            count += (Long) q.get("user_id") == user.id && (Long) q.get("goodsId") == goodsId
                    && (Long) q.get("category_id") == categoryId ? 1 : 0;
        }
        return ok(count);
    }

    /**
     * The user's questions last answered wrong in the course and subject (0: every subject), by question type: a row
     * a type that has some (every question the stand-in holds is of type 0, 单选题); none when nothing is wrong.
     */
    private static Object errorCountByQtype(StubServer.Call call) {
        StubData.User user = call.signedIn("登录已失效，请重新登录");
        long goodsId = call.getLong(0, "goodsId");
        long categoryId = call.getLong(0, "categoryId");
        int count = 0;
        synchronized (QuestionSetApi.answers) {
            for (long[] a : QuestionSetApi.answers.getOrDefault(user.id, Map.of()).values()) {
                count += a[2] == 0 && a[0] == goodsId && (categoryId == 0 || a[1] == categoryId) ? 1 : 0;
            }
        }
        return ok(byQtype(count));
    }
}
