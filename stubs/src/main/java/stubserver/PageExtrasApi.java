/* Stand-in for the app's backend (part of the loopback server stand-in): what the home, practice, report, Mine and
 * daily-practice pages ask beside their main data — an exam's latest after-exam estimate, the boxes a user opened on
 * the chapter map (and opening one), an exam's official account, the Plus card's page the pay-walls open, the
 * energy rules page the energy dialog opens, the share-reward activity running now, whether a handed-in practice
 * finished its chapter (and which chapter comes next), and the messages left on a subject's daily
 * practice (and leaving one, and liking one or taking the like back), and the questions a user viewed in recite mode. Answers are computed from StubData, the user's handed-in answers and the request. */
package stubserver;

import java.time.LocalDate;
import java.time.ZoneId;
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

public final class PageExtrasApi {
    private PageExtrasApi() {
    }

    /** "user:subject" -> the boxes opened there, as "objectType:objectId". */
    private static final Map<String, Set<String>> openedBoxes = new ConcurrentHashMap<>();
    private static final AtomicLong nextMessageId = new AtomicLong(8601);

    static void register() {
        StubServer.route(PageExtrasApi::latestEstimate, "/wxapp/activity/estimate/getLastesAdEstimateScore");
        StubServer.route(PageExtrasApi::exchangedBoxes, "/op/energy/getExchangeEnergyList");
        StubServer.route(PageExtrasApi::unboxing, "/op/energy/unboxing");
        StubServer.route(PageExtrasApi::officialAccount, "/uc/study/getOfficialAccount");
        StubServer.route(PageExtrasApi::shareReward, "/shareReward/getCurrentShareRewardActivity");
        StubServer.route(PageExtrasApi::shareRewardPage, "/micropage/xhs");
        StubServer.route(PageExtrasApi::trainingPage, "/micropage/training");
        StubServer.route(PageExtrasApi::challengeRulesPage, "/micropage/challengeRules");
        StubServer.route(PageExtrasApi::chapterAllDone, "/tiku/practice/checkQuestionAllDone");
        StubServer.route(PageExtrasApi::clockInMessages, "/tiku/comment/clockIn/queryComment");
        StubServer.route(PageExtrasApi::addClockInMessage, "/tiku/comment/clockIn/addComment");
        StubServer.route(PageExtrasApi::likeClockInMessage, "/tiku/comment/clockIn/thumbUpComment");
        StubServer.route(PageExtrasApi::viewedBatch, "/tiku/teach_info");
    }

    /** user id -> the questions of the bank the user viewed in recite mode, in the order first viewed. */
    private static final Map<Long, Set<Long>> viewed = new ConcurrentHashMap<>();

    /** The questions the user viewed in recite mode. */
    public static List<Long> viewed(long userId) {
        Set<Long> ids = viewed.get(userId);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    /**
     * The batch record of the questions viewed (questionIds, as "[1, 2]"): the bank's questions are kept for the user;
     * answers how many the user has viewed in all.
     */
    private static Object viewedBatch(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Set<Long> ids = viewed.computeIfAbsent(user.id, k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
        String list = call.get("questionIds");
        for (String id : list == null ? new String[0] : list.replaceAll("[\\[\\] ]", "").split(",")) {
            if (id.matches("\\d+") && StubServer.data().question(Long.parseLong(id)) != null) {
                ids.add(Long.parseLong(id));
            }
        }
        return ok(ids.size());
    }

    /** The exam's (second_category) after-exam estimate, opening on its exam date; data null for an exam without a date. */
    private static Object latestEstimate(StubServer.Call call) {
        long examId = call.getLong(0, "second_category");
        StubData.Category exam = StubServer.data().categories.get(examId);
        String date = StubServer.data().examDates.get(examId);
        if (exam == null || date == null) {
            return ok(null);
        }
        LocalDate day = LocalDate.parse(date);
        return ok(obj("id", String.valueOf(examId), "name", exam.name + " 考后估分",
                "second_category", String.valueOf(examId), "second_category_name", exam.name,
                "start_time", String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                "year", String.valueOf(day.getYear())));
    }

    /** The boxes the user opened in the subject (categoryId), each {objectId, objectType}. */
    private static Object exchangedBoxes(StubServer.Call call) {
        StubData.User user = call.signedIn();
        List<Object> list = new ArrayList<>();
        for (String box : openedBoxes.getOrDefault(user.id + ":" + call.getLong(0, "categoryId"), Set.of())) {
            String[] typeAndId = box.split(":");
            list.add(obj("objectId", Long.parseLong(typeAndId[1]), "objectType", Integer.parseInt(typeAndId[0])));
        }
        return ok(list);
    }

    /** Opens a box (objectType, objectId) of the subject once; it gives the user 100 points. */
    private static Object unboxing(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Set<String> opened = openedBoxes.computeIfAbsent(user.id + ":" + call.getLong(0, "categoryId"),
                k -> ConcurrentHashMap.newKeySet());
        if (!opened.add(call.getLong(0, "objectType") + ":" + call.getLong(0, "objectId"))) {
            return fail(Api.BAD_REQUEST, "宝箱已开启");
        }
        HomeApi.credits.merge(user.id, 100, Integer::sum);
        return ok(true);
    }

    /** The official account of the exam (secondCategory); data null where the exam has none. */
    private static Object officialAccount(StubServer.Call call) {
        call.signedIn();
        long examId = call.getLong(0, "secondCategory");
        StubData.Category exam = StubServer.data().categories.get(examId);
        String name = StubServer.data().officialAccounts.get(examId);
        if (exam == null || name == null) {
            return ok(null);
        }
        return ok(obj("id", 6500 + examId, "category", examId, "secondCategoryAlias", exam.name,
                "secondCategoryName", exam.name, "name", name, "isOfficialAccount", true, "flag", 1, "addFlag", 0,
                "qrCodeUrl", PopupApi.onThisHost(call, "http://127.0.0.1/banner/official" + examId + ".png"),
                "microMarketingAddConfig", obj("title", "关注公众号", "description", name)));
    }

    /** The share-reward activity running now; data null when none is. */
    private static Object shareReward(StubServer.Call call) {
        call.signedIn();
        long now = System.currentTimeMillis();
        for (Map.Entry<Long, long[]> activity : StubServer.data().shareRewardActivities.entrySet()) {
            if (activity.getValue()[0] <= now && now < activity.getValue()[1]) {
                return ok(obj("id", activity.getKey(), "startTime", activity.getValue()[0], "endTime", activity.getValue()[1]));
            }
        }
        return ok(null);
    }

    /** The share-reward page the Mine tab's 打卡奖励 opens: the activity running now and its days; 404 when none runs. */
    private static Object shareRewardPage(StubServer.Call call) {
        long now = System.currentTimeMillis();
        for (long[] time : StubServer.data().shareRewardActivities.values()) {
            if (time[0] <= now && now < time[1]) {
                java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
                return new WebPages.Page(200, "<html><head><title>打卡奖励</title></head><body><h1>打卡奖励</h1><p>活动时间："
                        + day.format(time[0]) + " 至 " + day.format(time[1] - 1) + "</p></body></html>");
            }
        }
        return new WebPages.Page(404, "<html><head><title>打卡奖励</title></head><body><p>暂无进行中的活动</p></body></html>");
    }

    /** The Plus card's page the pay-walls open for the exam (secondCategoryId): the signed-in user's card; 404 for an exam without one. */
    private static Object trainingPage(StubServer.Call call) {
        StubData.Category exam = StubServer.data().categories.get(call.getLong(0, "secondCategoryId"));
        HomeApi.PlusCard card = exam == null ? null : HomeApi.plusCards.get(exam.id);
        if (card == null) {
            return new WebPages.Page(404, "<html><head><title>特权卡</title></head><body><p>该考试暂无特权卡</p></body></html>");
        }
        StubData.User user = call.user();
        Long end = user == null ? null : HomeApi.trialEnds.get(HomeApi.trialKey(user, exam.id));
        String state = user == null ? "请先登录" : end == null ? "可免费领取 " + card.freeDays + " 天特权体验卡"
                : "特权体验卡有效期至 " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(end);
        return new WebPages.Page(200, "<html><head><title>" + exam.name + "特权卡</title></head><body><h1>" + exam.name
                + "特权卡</h1><p>" + state + "</p></body></html>");
    }

    /** The energy rules the chapter practice's energy dialog opens: the ones ChapterPracticeApi applies, and each Plus card. */
    private static Object challengeRulesPage(StubServer.Call call) {
        StringBuilder cards = new StringBuilder();
        for (HomeApi.PlusCard card : HomeApi.plusCards.values()) {
            cards.append("<p>").append(StubServer.data().categories.get(card.secondCategoryId).name)
                    .append("：特权卡开通期间能量无限，可免费领取 ").append(card.freeDays).append(" 天特权体验卡</p>");
        }
        return new WebPages.Page(200, "<html><head><title>规则说明</title></head><body><h1>规则说明</h1><p>新注册用户在每个考试获赠 "
                + ChapterPracticeApi.NEW_USER_ENERGY + " 点免费能量，能量用完不会自动恢复</p><p>章节练习交卷时每道题消耗 1 点能量，"
                + "先用免费能量，同一次练习只消耗一次</p>" + cards + "</body></html>");
    }

    /**
     * Whether every question of the chapter (objId) is answered, counting those just handed in (questionIdList), and
     * the chapter after it in its box (redone when the user answered any of its questions); the stand-in's chapters
     * have no sections.
     */
    private static Object chapterAllDone(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Chapter chapter = StubServer.data().chapter(call.getLong(0, "objId"));
        if (chapter == null) {
            return fail(Api.BAD_REQUEST, "章节不存在");
        }
        Set<Long> done = new HashSet<>(ChapterPracticeApi.done(user));
        String finished = call.get("questionIdList");
        for (String id : finished == null ? new String[0] : finished.split(",")) {
            if (!id.trim().isEmpty()) {
                done.add(Long.parseLong(id.trim()));
            }
        }
        boolean allDone = true;
        for (StubData.Question q : chapter.questions) {
            allDone &= done.contains(q.id);
        }
        List<StubData.Chapter> chapters = StubServer.data().boxes.get(chapter.boxId).chapters;
        int at = chapters.indexOf(chapter);
        Object next = null;
        if (at + 1 < chapters.size()) {
            StubData.Chapter c = chapters.get(at + 1);
            boolean redo = false;
            for (StubData.Question q : c.questions) {
                redo |= done.contains(q.id);
            }
            next = obj("id", c.id, "name", c.name, "isRedo", redo);
        }
        return ok(obj("currentFinishChapterName", chapter.name, "isFinishCurrentChapter", allDone,
                "nextChapter", next, "nextChapterSection", null));
    }

    /** The messages on the subject's (objId) daily practice, newest first, a page (from, rows) at a time. */
    private static Object clockInMessages(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long subject = call.getLong(0, "objId");
        List<StubData.Note> notes = new ArrayList<>();
        for (StubData.Note note : StubServer.data().clockInMessages.values()) {
            if (note.questionId == subject) {
                notes.add(note);
            }
        }
        notes.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime)
                : Long.compare(b.id, a.id));
        int from = (int) Math.min(notes.size(), Math.max(0, call.getLong(0, "from")));
        long rows = call.getLong(0, "rows");
        List<Object> list = new ArrayList<>();
        for (StubData.Note note : notes.subList(from, (int) Math.min(notes.size(), rows <= 0 ? notes.size() : from + rows))) {
            StubData.User writer = StubServer.data().users.get(note.userId);
            list.add(obj("id", note.id, "uid", String.valueOf(note.userId), "name", writer == null ? "" : writer.nickname,
                    "content", note.content, "createTime", note.createTime, "likeCount", note.likedBy.size(),
                    "thumb_up_num", note.likedBy.size(), "isLike", note.likedBy.contains(user.id)));
        }
        return ok(list);
    }

    /** Leaves the user's message on the subject's (objId) daily practice. */
    private static Object addClockInMessage(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String content = call.get("content");
        if (content == null || content.trim().isEmpty()) {
            return fail(Api.BAD_REQUEST, "请输入留言内容");
        }
        long id = nextMessageId.getAndIncrement();
        StubServer.data().clockInMessages.put(id, new StubData.Note(id, user.id, call.getLong(0, "objId"), content,
                System.currentTimeMillis()));
        return ok(true);
    }

    /** The user likes the message or estimate report comment (commentId), or with delFlag 1 takes the like back; status 1 when nothing changes. */
    private static Object likeClockInMessage(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Note note = StubServer.data().clockInMessages.getOrDefault(call.getLong(0, "commentId"),
                StubServer.data().paperComments.get(call.getLong(0, "commentId")));
        if (note == null) {
            return fail(Api.BAD_REQUEST, "留言不存在");
        }
        boolean takeBack = call.getLong(0, "delFlag") == 1;
        boolean changed = takeBack ? note.likedBy.remove(user.id) : note.likedBy.add(user.id);
        return ok(obj("isSuccessful", changed, "status", changed ? 0 : 1,
                "msg", changed ? "" : takeBack ? "还没有点赞" : "已经点过赞了"));
    }
}
