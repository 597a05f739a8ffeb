/* Stand-in for the app's backend (part of the loopback server stand-in): an AI agent's web search. A
 * question asked with web search on is searched in the agent's subject bank: the answer refers to the
 * bank questions most like it (as AssistantApi.answer matches them), each a page on this server that
 * shows the question with its chapter, options, answer and analysis, built from StubData. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static stubserver.Json.obj;

final class AiAgentSearchApi {

    private AiAgentSearchApi() {
    }

    /** Search results an answer refers to at most. */
    private static final int MAX_RESULTS = 3;

    static void register() {
        StubServer.route(AiAgentSearchApi::questionPage, "/ai/agent/v1/search/question");
    }

    /** The agent's bank questions sharing at least three character pairs with what was asked, most first. */
    static List<Object> results(StubServer.Call call, String asked, long agentId) {
        Set<String> askedPairs = AssistantApi.pairs(asked);
        // Each hit: shared pairs, chapter, question.
        List<Object[]> hits = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxes.values()) {
            if (box.categoryId != agentId) {
                continue;
            }
            for (StubData.Chapter chapter : box.chapters) {
                for (StubData.Question q : chapter.questions) {
                    Set<String> shared = AssistantApi.pairs(q.content);
                    shared.retainAll(askedPairs);
                    if (shared.size() >= 3) {
                        hits.add(new Object[]{shared.size(), chapter, q});
                    }
                }
            }
        }
        hits.sort((a, b) -> (Integer) b[0] - (Integer) a[0]);
        String host = call.headers.getOrDefault("host", "127.0.0.1");
        List<Object> results = new ArrayList<>();
        for (Object[] hit : hits.subList(0, Math.min(MAX_RESULTS, hits.size()))) {
            StubData.Chapter chapter = (StubData.Chapter) hit[1];
            StubData.Question q = (StubData.Question) hit[2];
            results.add(obj("title", chapter.name + "：" + q.content,
                    "url", "http://" + host + "/ai/agent/v1/search/question?questionId=" + q.id));
        }
        return results;
    }

    private static Object questionPage(StubServer.Call call) {
        long id = call.getLong(0, "questionId");
        for (StubData.Box box : StubServer.data().boxes.values()) {
            for (StubData.Chapter chapter : box.chapters) {
                for (StubData.Question q : chapter.questions) {
                    if (q.id == id) {
                        StringBuilder html = new StringBuilder("<html><head><title>").append(chapter.name)
                                .append("</title></head><body><h1>").append(chapter.name).append("</h1><p>")
                                .append(q.content).append("</p>");
                        for (int i = 0; i < q.options.length; i++) {
                            html.append("<p>").append((char) ('A' + i)).append(". ").append(q.options[i]).append("</p>");
                        }
                        html.append("<p>正确答案：").append(q.answer).append("</p><p>解析：").append(q.analysis)
                                .append("</p>");
                        return new WebPages.Page(200, html.append("</body></html>").toString());
                    }
                }
            }
        }
        return new WebPages.Page(404, "<html><head><title>题目不存在</title></head><body><p>题目不存在</p></body></html>");
    }
}
