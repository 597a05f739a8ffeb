/* Stand-in for the app's backend (part of the loopback server stand-in): the CSPro forgetting-curve review — a
 * review's memory cards and questions, the cards with the user's latest study of each, a card's study, the review
 * marked done, and its report counted from the user's studies of the review's cards. Computed from the review data
 * below and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

/**
 * Serves five forgetting-review routes from static in-memory maps, with one review (9001) of two
 * cards and no questions seeded when the class loads. submitStudy keeps each user's latest learn
 * state per card and adds its seconds to a running total. updateState with state 1 marks a review
 * done, and report answers only for reviews marked done, tallying each card's state (0 when never
 * studied) and summing the times. Card lists show a user's own states only when isAnalyze is 1 or
 * true, and 0 otherwise.
 */
final class MemoryCardApi {
    private MemoryCardApi() {
    }

    /** A memory card: its name and its content (HTML; the hidden answers underlined). */
    private static final class Card {
        final long id;
        final String name;
        final String content;

        Card(long id, String name, String content) {
            this.id = id;
            this.name = name;
            this.content = content;
        }
    }

    /** The review's cards and questions, by review id. */
    private static final Map<Long, long[]> reviewCards = new HashMap<>();
    private static final Map<Long, long[]> reviewQuestions = new HashMap<>();
    private static final Map<Long, Card> cards = new LinkedHashMap<>();
    /** user id -> card id -> learn state (1 forgotten, 2 vague, 3 mastered). */
    private static final Map<Long, Map<Long, Integer>> studies = new HashMap<>();
    /** user id -> card id -> seconds spent. */
    private static final Map<Long, Map<Long, Long>> studyTimes = new HashMap<>();
    /** user id -> review ids marked done. */
    private static final Map<Long, List<Long>> doneReviews = new HashMap<>();

    static {
        card(7001, "资产的定义", "资产是企业过去的交易或事项形成的、由企业<u>拥有或者控制</u>的、预期会给企业带来<u>经济利益</u>的资源。");
        card(7002, "会计等式", "资产 = <u>负债</u> + <u>所有者权益</u>");
        reviewCards.put(9001L, new long[]{7001, 7002});
        reviewQuestions.put(9001L, new long[0]);
    }

    private static void card(long id, String name, String content) {
        cards.put(id, new Card(id, name, content));
    }

    static void register() {
        StubServer.route(MemoryCardApi::detailIds, "/al/forgetReview/detailIds");
        StubServer.route(MemoryCardApi::cardList, "/al/memoryCard/getMemoryCardList");
        StubServer.route(MemoryCardApi::submitStudy, "/al/memoryCard/submitStudy");
        StubServer.route(MemoryCardApi::updateState, "/al/forgetReview/updateState");
        StubServer.route(MemoryCardApi::report, "/al/forgetReview/report");
    }

    private static Object detailIds(StubServer.Call call) {
        if (call.user() == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long reviewId = call.getLong(0, "reviewId");
        long[] cardIds = reviewCards.get(reviewId);
        if (cardIds == null) {
            return fail(Api.BAD_REQUEST, "复习不存在");
        }
        return ok(obj("memoryCardIds", ids(cardIds), "questionIds", ids(reviewQuestions.get(reviewId))));
    }

    private static Object cardList(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        String raw = call.get("memoryCardIds");
        if (raw == null) {
            return fail(Api.BAD_REQUEST, "缺少记忆卡");
        }
        Map<Long, Integer> mine = studies.getOrDefault(user.id, new HashMap<>());
        boolean analyze = "1".equals(call.get("isAnalyze")) || "true".equals(call.get("isAnalyze"));
        List<Object> list = new ArrayList<>();
        for (String part : raw.split(",")) {
            Card card = cards.get(Long.parseLong(part.trim()));
            if (card != null) {
                list.add(obj("memoryCardId", card.id, "memoryCardName", card.name, "content", card.content,
                        "learnState", analyze ? mine.getOrDefault(card.id, 0) : 0));
            }
        }
        return ok(list);
    }

    private static Object submitStudy(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long cardId = call.getLong(0, "memoryCardId");
        int state = (int) call.getLong(0, "learnState");
        if (!cards.containsKey(cardId) || state < 1 || state > 3) {
            return fail(Api.BAD_REQUEST, "记忆卡不存在");
        }
        studies.computeIfAbsent(user.id, k -> new HashMap<>()).put(cardId, state);
        studyTimes.computeIfAbsent(user.id, k -> new HashMap<>()).merge(cardId, call.getLong(0, "useTime"), Long::sum);
        return ok(null);
    }

    private static Object updateState(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long reviewId = call.getLong(0, "reviewId");
        if (!reviewCards.containsKey(reviewId)) {
            return fail(Api.BAD_REQUEST, "复习不存在");
        }
        List<Long> done = doneReviews.computeIfAbsent(user.id, k -> new ArrayList<>());
        if ("1".equals(call.get("state")) && !done.contains(reviewId)) {
            done.add(reviewId);
        }
        return ok(null);
    }

    private static Object report(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long reviewId = call.getLong(0, "reviewId");
        long[] cardIds = reviewCards.get(reviewId);
        if (cardIds == null || !doneReviews.getOrDefault(user.id, new ArrayList<>()).contains(reviewId)) {
            return fail(Api.BAD_REQUEST, "复习未完成");
        }
        Map<Long, Integer> mine = studies.getOrDefault(user.id, new HashMap<>());
        Map<Long, Long> times = studyTimes.getOrDefault(user.id, new HashMap<>());
        int[] counts = new int[4];
        long useTime = 0;
        for (long id : cardIds) {
            counts[mine.getOrDefault(id, 0)]++;
            useTime += times.getOrDefault(id, 0L);
        }
        return ok(obj("memoryCardCount", cardIds.length, "masteredCount", counts[3], "vogueCount", counts[2],
                "forgetCount", counts[1], "questionCount", reviewQuestions.get(reviewId).length,
                "useTime", useTime));
    }

    private static List<Long> ids(long[] values) {
        List<Long> list = new ArrayList<>();
        for (long v : values) {
            list.add(v);
        }
        return list;
    }
}
