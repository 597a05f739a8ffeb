/* Stand-in for the app's backend (part of the loopback server stand-in): three answers the app reads beside a
 * job's main one — the AI analyses of the questions on a practice page (worked out from each question's answer,
 * options and analysis, its chapter as the point tested), the speech service's access token for the agent chat
 * (one per user, kept until it runs out) and a course's evaluations (StubData's course evaluations and the lesson
 * evaluations sent for the course's goods, newest first). Computed from StubData and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class ReadAlongApi {

    private ReadAlongApi() {
    }

    /** How long a speech token lasts. */
    static final long TOKEN_LIFE = 60 * 60 * 1000L;

    /** user id -> the speech token given and when it runs out. */
    private static final Map<Long, Object[]> audioTokens = new ConcurrentHashMap<>();

    static void register() {
        StubServer.route(ReadAlongApi::aiAnalyses, "/al/v3/question/aiAnalysisList");
        StubServer.route(ReadAlongApi::audioToken, "/ai/agent/v1/audio/token");
        StubServer.route(ReadAlongApi::courseComments, "/tiku/course_comment");
    }

    /** The AI analysis of each question asked (questionIds), one per topic; the session (secure token) names the user. */
    private static Object aiAnalyses(StubServer.Call call) {
        String session = call.get("sessionId");
        if (session == null || StubServer.data().users.values().stream().noneMatch(u -> session.equals(u.secToken))) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        List<Object> list = new ArrayList<>();
        String ids = call.get("questionIds");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (StubData.Box box : StubServer.data().boxes.values()) {
                for (StubData.Chapter c : box.chapters) {
                    for (StubData.Question q : c.questions) {
                        if (String.valueOf(q.id).equals(id.trim())) {
                            list.add(obj("id", q.id, "topicList", List.of(obj("id", q.id,
                                    "aiAnalysisJson", Json.write(analysisOf(q, c))))));
                        }
                    }
                }
            }
        }
        return ok(list);
    }

    /** The worked answer: the right option, each option checked against it, the chapter as the point tested. */
    private static Map<String, Object> analysisOf(StubData.Question q, StubData.Chapter c) {
        StringBuilder right = new StringBuilder();
        StringBuilder checks = new StringBuilder();
        for (int i = 0; i < q.options.length; i++) {
            String seq = String.valueOf((char) ('A' + i));
            boolean isRight = q.answer.contains(seq);
            if (isRight) {
                right.append(seq).append("（").append(q.options[i]).append("）");
            }
            checks.append(seq).append(" 项 ").append(q.options[i]).append(isRight ? " 与计算结果一致；" : " 与计算结果不符；");
        }
        return obj("solutionAnalysis", "AI解析：本题选" + right + "。" + q.analysis,
                "reasoningContent", "逐项核对：" + checks, "questionPoint", c.name);
    }

    /** The speech service's token of the signed-in user (passport): the one given while it lasts, else a new one. */
    private static Object audioToken(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long now = System.currentTimeMillis();
        Object[] token = audioTokens.compute(user.id, (id, held) -> held != null && (long) held[1] > now ? held
                : new Object[]{UUID.randomUUID().toString().replace("-", ""), now + TOKEN_LIFE});
        return ok(obj("accessToken", token[0], "expireTime", token[1]));
    }

    /**
     * The course's evaluations, newest first, pageSize rows from pageNo: the course detail's comment tab sends the
     * row it has reached (0, 20, 40 ...) as pageNo. An unknown course has none.
     */
    private static Object courseComments(StubServer.Call call) {
        long courseId = call.getLong(-1, "courseId");
        List<Map<String, Object>> evaluations = new ArrayList<>();
        for (Map<String, Object> e : StubServer.data().courseEvaluations) {
            if (((Number) e.get("goodsId")).longValue() == courseId) {
                StubData.User user = StubServer.data().users.get(((Number) e.get("uid")).longValue());
                evaluations.add(obj("nickName", user == null ? "" : user.nickname, "star", e.get("star"),
                        "evaluation", e.get("content"), "createDate", e.get("createTime"), "commentReply", e.get("reply")));
            }
        }
        for (Map<String, Object> e : VideoApi.COMMENTS) {
            if (((Number) e.get("goodsId")).longValue() == courseId) {
                evaluations.add(obj("nickName", e.get("userName"), "star", e.get("star"), "evaluation", e.get("content"),
                        "createDate", e.get("createTime")));
            }
        }
        evaluations.sort((a, b) -> Long.compare(((Number) b.get("createDate")).longValue(),
                ((Number) a.get("createDate")).longValue()));
        int from = (int) Math.min(Math.max(0, call.getLong(0, "pageNo")), evaluations.size());
        int rows = (int) Math.max(0, call.getLong(20, "pageSize"));
        return ok(obj("goodsEvals", new ArrayList<>(evaluations.subList(from, Math.min(evaluations.size(), from + rows))),
                "total", evaluations.size()));
    }
}
