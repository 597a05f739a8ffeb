/* Stand-in for the app's backend (part of the loopback server stand-in): the AI agents — an agent is a
 * subject of the exam (its category id), answering from that subject's question bank as the assistant
 * does (AssistantApi.answer). Its info (prologue, common questions, the user's last session), the user's
 * right to it (free questions, then the exam's course), its sessions and answers, stopped answers,
 * follow-up questions and likes are computed from StubData and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class AiAgentApi {

    private AiAgentApi() {
    }

    /** Questions a user may ask an agent before the exam's course is needed. */
    static final int FREE_QUESTIONS = 5;

    private static final AtomicLong ids = new AtomicLong(1);

    static void register() {
        StubServer.route(AiAgentApi::info, "/ai/agent/v1/info");
        StubServer.route(AiAgentApi::authStatus, "/ai/agent/v1/authStatus");
        StubServer.route(AiAgentApi::sessionInfo, "/ai/agent/v1/session/info");
        StubServer.route(AiAgentApi::sessionMessages, "/ai/agent/v1/session/messages");
        StubServer.route(AiAgentApi::chat, "/ai/agent/v1/chat");
        StubServer.route(AiAgentApi::stop, "/ai/agent/v1/chat/stop");
        StubServer.route(AiAgentApi::followUps, "/ai/agent/v1/followUp/list");
        StubServer.route(call -> mark(call, "liked", "like"), "/ai/agent/v1/message/like");
        StubServer.route(call -> mark(call, "treaded", "tread"), "/ai/agent/v1/message/tread");
    }

    /** The agent (a subject of the bank) named by agentId, or null. */
    private static StubData.Category agent(StubServer.Call call) {
        StubData.Category subject = StubServer.data().categories.get(call.getLong(0, "agentId"));
        return subject != null && subject.level == 3 ? subject : null;
    }

    private static List<StubData.Question> questionsOf(StubData.Category agent) {
        List<StubData.Question> questions = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxes.values()) {
            if (box.categoryId == agent.id) {
                for (StubData.Chapter chapter : box.chapters) {
                    questions.addAll(chapter.questions);
                }
            }
        }
        return questions;
    }

    private static String askedKey(StubData.User user, long agentId) {
        return user.id + "," + agentId;
    }

    private static Object info(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category agent = agent(call);
        if (agent == null) {
            return fail(Api.BAD_REQUEST, "智能体不存在");
        }
        List<String> common = new ArrayList<>();
        for (StubData.Question q : questionsOf(agent)) {
            if (common.size() < 2) {
                common.add(q.content);
            }
        }
        StubData.AssistantSession last = null;
        for (StubData.AssistantSession session : StubServer.data().agentSessions.values()) {
            if (session.userId == user.id && session.categoryId == agent.id && !session.messages.isEmpty()
                    && (last == null || created(session) > created(last))) {
                last = session;
            }
        }
        return ok(obj("name", agent.name + "答疑助手",
                "prologue", "<p>你好，我是" + agent.name + "答疑助手，可以回答" + agent.name + "题库里的题目。</p>",
                "commonQuestionList", common, "allowFollowUp", true, "lastSessionId", last == null ? null : last.id));
    }

    private static long created(StubData.AssistantSession session) {
        return (Long) session.messages.get(session.messages.size() - 1).get("createTime");
    }

    /** The exam's first course goods, which opens the agent once the free questions are used. */
    private static StubData.CourseGoods goodsOf(StubData.Category agent) {
        for (StubData.CourseGoods goods : StubServer.data().courseGoods.values()) {
            if (goods.secondCategoryId == agent.parentId) {
                return goods;
            }
        }
        return null;
    }

    private static boolean hasRight(StubData.User user, StubData.Category agent) {
        StubData.CourseGoods goods = goodsOf(agent);
        return StubServer.data().agentAsked.getOrDefault(askedKey(user, agent.id), 0) < FREE_QUESTIONS
                || goods != null && CourseApi.owns(user, goods.id);
    }

    private static Object authStatus(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category agent = agent(call);
        if (agent == null) {
            return fail(Api.BAD_REQUEST, "智能体不存在");
        }
        StubData.CourseGoods goods = goodsOf(agent);
        return ok(obj("isHaveAgentAuth", hasRight(user, agent), "recommendGoodsGroupId", goods == null ? 0 : goods.id,
                "goodsGroupType", 0));
    }

    /** The user's own agent session named by sessionId, or null. */
    private static StubData.AssistantSession session(StubServer.Call call, StubData.User user) {
        String id = call.get("sessionId");
        StubData.AssistantSession session = id == null ? null : StubServer.data().agentSessions.get(id);
        return session != null && session.userId == user.id ? session : null;
    }

    private static Object sessionInfo(StubServer.Call call) {
        StubData.AssistantSession session = session(call, call.signedIn());
        if (session == null) {
            return fail(Api.BAD_REQUEST, "会话不存在");
        }
        return ok(obj("aiBaseSessionId", "b" + session.id));
    }

    private static Object sessionMessages(StubServer.Call call) {
        StubData.AssistantSession session = session(call, call.signedIn());
        if (session == null) {
            return fail(Api.BAD_REQUEST, "会话不存在");
        }
        return ok(new ArrayList<>(session.messages));
    }

    private static Object chat(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category agent = agent(call);
        if (agent == null) {
            return fail(Api.BAD_REQUEST, "智能体不存在");
        }
        String content = call.get("content");
        if (content == null || content.trim().isEmpty()) {
            return fail(Api.BAD_REQUEST, "请输入问题");
        }
        if (!hasRight(user, agent)) {
            return fail(AssistantApi.NO_QUESTIONS_LEFT, "提问次数已用完");
        }
        StubData.AssistantSession session = session(call, user);
        if (session == null) {
            String id = "as" + ids.getAndIncrement();
            session = new StubData.AssistantSession(id, user.id, agent.id);
            StubServer.data().agentSessions.put(id, session);
        }
        StubServer.data().agentAsked.merge(askedKey(user, agent.id), 1, Integer::sum);
        Map<String, Object> answer = obj("msgId", "am" + ids.getAndIncrement(), "question", content.trim(),
                "content", AssistantApi.answer(content.trim(), agent.id, user), "createTime", System.currentTimeMillis(),
                "aiAgentSessionId", session.id, "aiBaseSessionId", "b" + session.id);
        if (Boolean.parseBoolean(call.get("webSearch"))) {
            answer.put("searchResults", AiAgentSearchApi.results(call, content.trim(), agent.id));
        }
        session.messages.add(answer);
        return ok(answer);
    }

    /** The user's answer named by msgId (in full, or by its number) in any of the user's agent sessions. */
    private static Map<String, Object> message(StubData.User user, String msgId) {
        for (StubData.AssistantSession session : StubServer.data().agentSessions.values()) {
            if (session.userId != user.id) {
                continue;
            }
            for (Map<String, Object> message : session.messages) {
                if (message.get("msgId").equals(msgId) || message.get("msgId").equals("am" + msgId)) {
                    return message;
                }
            }
        }
        return null;
    }

    /** The answer is kept as far as it was shown when the user stopped it. */
    private static Object stop(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<String, Object> message = message(user, call.get("msgId"));
        if (message == null) {
            return fail(Api.BAD_REQUEST, "消息不存在");
        }
        String shown = call.get("content");
        if (shown != null) {
            message.put("content", shown);
        }
        return ok(null);
    }

    /** The agent's bank questions sharing a chapter with the bank question the answer quoted, not yet asked. */
    private static Object followUps(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category agent = agent(call);
        Map<String, Object> message = message(user, call.get("msgId"));
        if (agent == null || message == null) {
            return fail(Api.BAD_REQUEST, "消息不存在");
        }
        Set<String> asked = new HashSet<>();
        for (StubData.AssistantSession session : StubServer.data().agentSessions.values()) {
            for (Map<String, Object> m : session.messages) {
                if (session.userId == user.id) {
                    asked.add((String) m.get("question"));
                }
            }
        }
        String answer = (String) message.get("content");
        List<String> followUps = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxes.values()) {
            if (box.categoryId != agent.id) {
                continue;
            }
            for (StubData.Chapter chapter : box.chapters) {
                if (!answer.contains("“" + chapter.name + "”")) {
                    continue;
                }
                for (StubData.Question q : chapter.questions) {
                    if (!asked.contains(q.content) && !answer.contains(q.content) && followUps.size() < 3) {
                        followUps.add(q.content);
                    }
                }
            }
        }
        return ok(followUps);
    }

    private static Object mark(StubServer.Call call, String field, String param) {
        StubData.User user = call.signedIn();
        Map<String, Object> message = message(user, call.get("msgId"));
        if (message == null) {
            return fail(Api.BAD_REQUEST, "消息不存在");
        }
        message.put(field, Boolean.parseBoolean(call.get(param)));
        if ("treaded".equals(field)) {
            message.put("treadReason", call.get("reason"));
        }
        return ok(null);
    }
}
