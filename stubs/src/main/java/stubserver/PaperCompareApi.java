/* Stand-in for the app's backend (part of the loopback server stand-in): how a user's submission of a study-centre
 * paper compares with the other users' latest records of that paper, each marked against the questions' answers and
 * scored on the same total as the user's. */
package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class PaperCompareApi {
    private PaperCompareApi() {
    }

    static void register() {
        StubServer.route(PaperCompareApi::compare, "/al/paper/submitCompareInfo");
    }

    /**
     * For the user (uid) and paper (paperId) with userScore of totalScore: how many users handed the paper in, how many
     * others scored lower (and their share in percent), and the highest score.
     */
    private static Object compare(StubServer.Call call) {
        StubData.User user = StubServer.data().users.get(call.getLong(0, "uid"));
        if (user == null) {
            user = call.signedIn();
        }
        long paperId = call.getLong(0, "paperId");
        double total = Double.parseDouble(num(call, "totalScore"));
        double mine = Double.parseDouble(num(call, "userScore"));
        int done = 0;
        int others = 0;
        int lower = 0;
        double highest = mine;
        for (StubData.User u : StubServer.data().users.values()) {
            Map<Long, List<String>> record = HomeworkApi.records.get(HomeworkApi.paperRecords.get(u.id + "-" + paperId));
            if (record == null || record.isEmpty()) {
                continue;
            }
            done++;
            if (u.id == user.id) {
                continue;
            }
            int right = 0;
            for (Map.Entry<Long, List<String>> answer : record.entrySet()) {
                StubData.Question q = StubServer.data().question(answer.getKey());
                right += q != null && String.join("", answer.getValue()).equals(q.answer) ? 1 : 0;
            }
            double score = total * right / record.size();
            others++;
            lower += score < mine ? 1 : 0;
            highest = Math.max(highest, score);
        }
        return ok(obj("paperId", paperId, "submitCount", done, "defeatCount", lower,
                "defeatRate", others == 0 ? 0 : lower * 100 / others, "highestScore", highest));
    }

    private static String num(StubServer.Call call, String name) {
        String v = call.get(name);
        return v == null || !v.matches("-?\\d+(\\.\\d+)?") ? "0" : v;
    }
}
