/* Stand-in for the app's backend (part of the loopback server stand-in): the AI assistant — the user's
 * teacher figure and questions left, conversations with their messages, suggested questions, collected
 * and unhelpful answers. The "AI" is a plain stand-in: it answers from the question bank, with the
 * answer and analysis of the bank's question closest to what was asked (by shared character pairs),
 * computed from StubData and the request; no language model. */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class AssistantApi {
    private AssistantApi() {
    }

    /** Questions a user may ask the assistant (the free allowance; no paid rights are sold here). */
    static final int FREE_QUESTIONS = 5;
    static final int NO_QUESTIONS_LEFT = 40301;

    private static final AtomicLong ids = new AtomicLong(1);

    static void register() {
        StubServer.route(AssistantApi::userConfig, "/al/assistant/v2/userConfig/get");
        StubServer.route(AssistantApi::saveUserConfig, "/al/assistant/v2/userConfig/save");
        StubServer.route(AssistantApi::userRight, "/al/assistant/v2/userRight/get");
        StubServer.route(AssistantApi::createConversation, "/al/assistant/v2/conversation/create");
        StubServer.route(AssistantApi::messageList, "/al/assistant/v2/message/list");
        StubServer.route(AssistantApi::chat, "/al/assistant/v2/chat");
        StubServer.route(AssistantApi::clearMessages, "/al/assistant/v2/message/clear");
        StubServer.route(AssistantApi::inspirations, "/al/assistant/v2/inspiration/list");
        StubServer.route(AssistantApi::collect, "/al/assistant/v2/message/collect");
        StubServer.route(AssistantApi::collectedList, "/al/assistant/v2/message/collect/list");
        StubServer.route(AssistantApi::unlike, "/al/assistant/v2/message/unlike");
        StubServer.route(AssistantApi::history, "/al/assistant/v2/message/history");
        StubServer.route(AssistantApi::frequencyQuestion, "/al/assistant/v2/question/frequency");
    }

    private static Object userConfig(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return ok(obj("assistantFigureId", StubServer.data().assistantFigures.getOrDefault(user.id, 0)));
    }

    private static Object saveUserConfig(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long figure = call.getLong(0, "assistantFigureId");
        if (figure != 1 && figure != 2) {
            return fail(Api.BAD_REQUEST, "没有这个老师形象");
        }
        StubServer.data().assistantFigures.put(user.id, (int) figure);
        return ok(obj("assistantFigureId", (int) figure));
    }

    private static int asked(StubData.User user) {
        return StubServer.data().assistantAsked.getOrDefault(user.id, 0);
    }

    private static Object userRight(StubServer.Call call) {
        StubData.User user = call.signedIn();
        int used = asked(user);
        return ok(obj("isShowRight", true, "restRequestCount", Math.max(0, FREE_QUESTIONS - used),
                "usedRequestCount", used));
    }

    private static Object createConversation(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long categoryId = call.getLong(0, "categoryId");
        String id = "s" + user.id + "-" + ids.getAndIncrement();
        StubServer.data().assistantSessions.put(id, new StubData.AssistantSession(id, user.id,
                categoryId != 0 ? categoryId : user.secondCategoryId));
        return ok(obj("sessionId", id));
    }

    /** The user's own conversation named by sessionId, or null. */
    private static StubData.AssistantSession session(StubServer.Call call, StubData.User user) {
        String id = call.get("sessionId");
        StubData.AssistantSession session = id == null ? null : StubServer.data().assistantSessions.get(id);
        return session != null && session.userId == user.id ? session : null;
    }

    private static Object messageList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.AssistantSession session = session(call, user);
        if (session == null) {
            return fail(Api.BAD_REQUEST, "会话不存在");
        }
        return ok(new ArrayList<>(session.messages));
    }

    /** The user's latest messages (at most pageSize) over the conversations of the category, oldest first. */
    private static Object history(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long categoryId = call.getLong(user.secondCategoryId, "categoryId");
        int pageSize = (int) call.getLong(20, "pageSize");
        List<Map<String, Object>> all = new ArrayList<>();
        for (StubData.AssistantSession session : StubServer.data().assistantSessions.values()) {
            if (session.userId == user.id && session.categoryId == categoryId) {
                all.addAll(session.messages);
            }
        }
        all.sort((a, b) -> Long.compare((Long) a.get("createTime"), (Long) b.get("createTime")));
        return ok(new ArrayList<>(all.subList(Math.max(0, all.size() - pageSize), all.size())));
    }

    /** The most asked question in the category, by any user, as a list of one; code -1 when none was asked yet. */
    private static Object frequencyQuestion(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long categoryId = call.getLong(user.secondCategoryId, "categoryId");
        Map<String, Integer> counts = new java.util.HashMap<>();
        Map<String, Object> best = null;
        int bestCount = 0;
        for (StubData.AssistantSession session : StubServer.data().assistantSessions.values()) {
            if (session.categoryId != categoryId) {
                continue;
            }
            for (Map<String, Object> message : session.messages) {
                if ("user".equals(message.get("role"))) {
                    int count = counts.merge((String) message.get("content"), 1, Integer::sum);
                    if (count > bestCount) {
                        bestCount = count;
                        best = message;
                    }
                }
            }
        }
        if (best == null) {
            return fail(-1, "暂无高频问题");
        }
        return ok(List.of(obj("role", "user", "content", best.get("content"), "createTime", best.get("createTime"))));
    }

    private static Map<String, Object> message(StubData.AssistantSession session, String role, String content) {
        return obj("msgId", "m" + ids.getAndIncrement(), "sessionId", session.id, "role", role,
                "content", content, "createTime", System.currentTimeMillis());
    }

    private static Object chat(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.AssistantSession session = session(call, user);
        if (session == null) {
            return fail(Api.BAD_REQUEST, "会话不存在");
        }
        String content = call.get("content");
        if (content == null || content.trim().isEmpty()) {
            return fail(Api.BAD_REQUEST, "请输入问题");
        }
        if (asked(user) >= FREE_QUESTIONS) {
            return fail(NO_QUESTIONS_LEFT, "提问次数已用完");
        }
        StubServer.data().assistantAsked.merge(user.id, 1, Integer::sum);
        long categoryId = call.getLong(session.categoryId, "categoryId");
        // A conversation is opened without its category; its questions name it, and its history is filed there.
        session.categoryId = categoryId;
        Map<String, Object> question = message(session, "user", content.trim());
        Map<String, Object> answer = message(session, "assistant", answer(content.trim(), categoryId, user));
        session.messages.add(question);
        session.messages.add(answer);
        return ok(List.of(question, answer));
    }

    /** The bank's boxes of the exam: those of categoryId (a subject or an exam), else the user's exam, else all. */
    private static List<StubData.Box> boxesOf(long categoryId, StubData.User user) {
        List<StubData.Box> boxes = new ArrayList<>();
        for (long id : new long[]{categoryId, user.secondCategoryId}) {
            for (StubData.Box box : StubServer.data().boxes.values()) {
                if (id != 0 && (box.categoryId == id || box.secondCategoryId == id)) {
                    boxes.add(box);
                }
            }
            if (!boxes.isEmpty()) {
                return boxes;
            }
        }
        return new ArrayList<>(StubServer.data().boxes.values());
    }

    static Set<String> pairs(String text) {
        Set<String> pairs = new HashSet<>();
        String plain = text.replaceAll("[\\s\\p{Punct}，。？！：；、（）]", "");
        for (int i = 0; i + 1 < plain.length(); i++) {
            pairs.add(plain.substring(i, i + 2));
        }
        return pairs;
    }

    /** The answer of the bank's question sharing the most character pairs with what was asked. */
    static String answer(String asked, long categoryId, StubData.User user) {
        Set<String> askedPairs = pairs(asked);
        StubData.Question best = null;
        String bestChapter = null;
        int bestScore = 0;
        for (StubData.Box box : boxesOf(categoryId, user)) {
            for (StubData.Chapter chapter : box.chapters) {
                for (StubData.Question q : chapter.questions) {
                    Set<String> shared = pairs(q.content);
                    shared.retainAll(askedPairs);
                    if (shared.size() > bestScore) {
                        bestScore = shared.size();
                        best = q;
                        bestChapter = chapter.name;
                    }
                }
            }
        }
        // Fewer than three shared pairs is no real likeness.
        if (best == null || bestScore < 3) {
            return "题库里没有找到与“" + asked + "”相近的题目，请把题目写完整些再问我。";
        }
        int index = best.answer.charAt(0) - 'A';
        String option = index >= 0 && index < best.options.length ? best.options[index] : "";
        return "这道题出自“" + bestChapter + "”：" + best.content + "\n正确答案：" + best.answer + "（" + option
                + "）\n解析：" + best.analysis;
    }

    private static Object clearMessages(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.AssistantSession session = session(call, user);
        if (session == null) {
            return fail(Api.BAD_REQUEST, "会话不存在");
        }
        session.messages.clear();
        return ok(null);
    }

    /** The first questions of the exam's bank, offered as questions to ask. */
    private static Object inspirations(StubServer.Call call) {
        StubData.User user = call.signedIn();
        List<Object> list = new ArrayList<>();
        for (StubData.Box box : boxesOf(call.getLong(0, "categoryId"), user)) {
            for (StubData.Chapter chapter : box.chapters) {
                for (StubData.Question q : chapter.questions) {
                    if (list.size() < 3) {
                        list.add(obj("title", "讲讲这道题：" + q.content, "content", q.content));
                    }
                }
            }
        }
        return ok(list);
    }

    /** The user's own answer msgId in any of the user's conversations, or null. */
    private static Map<String, Object> ownAnswer(StubData.User user, String msgId) {
        for (StubData.AssistantSession session : StubServer.data().assistantSessions.values()) {
            if (session.userId != user.id) {
                continue;
            }
            for (Map<String, Object> m : session.messages) {
                if (m.get("msgId").equals(msgId) && "assistant".equals(m.get("role"))) {
                    return m;
                }
            }
        }
        return null;
    }

    private static Object collect(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String msgId = call.get("msgId");
        if (msgId == null || ownAnswer(user, msgId) == null) {
            return fail(Api.BAD_REQUEST, "回答不存在");
        }
        StubServer.data().assistantCollected.computeIfAbsent(user.id, k -> ConcurrentHashMap.newKeySet()).add(msgId);
        return ok(null);
    }

    private static Object collectedList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String msgId : StubServer.data().assistantCollected.getOrDefault(user.id, Set.of())) {
            Map<String, Object> m = ownAnswer(user, msgId);
            if (m != null) {
                list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
        return ok(list);
    }

    private static Object unlike(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String msgId = call.get("msgId");
        Map<String, Object> m = msgId == null ? null : ownAnswer(user, msgId);
        if (m == null) {
            return fail(Api.BAD_REQUEST, "回答不存在");
        }
        StubServer.data().feedback.add("assistant,unlike," + msgId + " " + call.get("reason"));
        return ok(null);
    }
}
