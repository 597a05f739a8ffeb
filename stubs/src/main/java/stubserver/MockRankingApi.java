/* Stand-in for the app's backend (part of the loopback server stand-in): the mock contest's (万人模考) ranking, a list a
 * subject (on the contest page and on its whole ranking's page), computed from every contestant's last sheet handed in of the subject's contest paper, and the contest's live
 * lessons by id (the exam's free live classes). */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class MockRankingApi {
    private MockRankingApi() {
    }

    static void register() {
        StubServer.route(call -> ranking(call, "categoryName"), "/tiku/mock/getMockRankingList");
        StubServer.route(call -> ranking(call, "categoryAlias"), "/tiku/mock/getMockRankingListDetail");
        StubServer.route(MockRankingApi::lives, "/tiku/mock/getLiveCourseListByIds");
    }

    /**
     * The contest's (id, its exam) subjects someone has handed in, each with its contestants by score (the quicker
     * first on equal scores); none before anyone has handed in. The contest page names a subject by categoryName,
     * the whole ranking's page (更多) by categoryAlias.
     */
    private static Object ranking(StubServer.Call call, String nameKey) {
        call.signedIn();
        StubData.Category exam = StubServer.data().categories.get(call.getLong(0, "id"));
        if (exam == null) {
            return fail(Api.BAD_REQUEST, "模考不存在");
        }
        List<Object> subjects = new ArrayList<>();
        for (StubData.Category subject : StubServer.data().children(exam.id)) {
            List<StubData.Box> boxes = StubServer.data().boxesOf(subject.id);
            List<ExamApi.Sheet> sheets = new ArrayList<>();
            for (StubData.User u : StubServer.data().users.values()) {
                ExamApi.Sheet sheet = boxes.isEmpty() ? null : ExamExtraApi.contestSheet(u.id, boxes.get(0).id);
                if (sheet != null) {
                    sheets.add(sheet);
                }
            }
            if (sheets.isEmpty()) {
                continue;
            }
            sheets.sort(Comparator.comparingInt((ExamApi.Sheet s) -> -s.score).thenComparingLong(s -> s.endTime - s.startTime));
            List<Object> ranks = new ArrayList<>();
            for (ExamApi.Sheet s : sheets) {
                ranks.add(obj("userName", StubServer.data().users.get(s.userId).nickname, "score", String.valueOf(s.score)));
            }
            subjects.add(obj(nameKey, subject.name, "mockRankingList", ranks));
        }
        return ok(subjects);
    }

    /** The live lessons of the ids asked (comma-separated), in that order. */
    private static Object lives(StubServer.Call call) {
        return ok(MineExtraApi.livesByIds(call.get("ids")));
    }
}
