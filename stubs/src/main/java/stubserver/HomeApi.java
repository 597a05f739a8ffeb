/* Stand-in for the app's backend (part of the loopback server stand-in): the home screen's tabs —
 * the Plus card of an exam and the user's card, its goods and the free trial card, the AI-answer
 * exams, the pop-up messages and the live lessons of the home page. Answers are computed from the
 * data below and the request; nothing is ever bought. */
package stubserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class HomeApi {
    private HomeApi() {
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** A Plus card package on sale: price, and a discount that ends some days after the server starts. */
    static final class PlusGoods {
        final long id;
        final String cycleName;
        final double oldPrice;
        final double salePrice;
        final double discount;
        final long discountEnd;

        PlusGoods(long id, String cycleName, double oldPrice, double salePrice, double discount, long discountEnd) {
            this.id = id;
            this.cycleName = cycleName;
            this.oldPrice = oldPrice;
            this.salePrice = salePrice;
            this.discount = discount;
            this.discountEnd = discountEnd;
        }
    }

    /** The Plus card of one exam: its benefits, its packages and the free trial's length. */
    static final class PlusCard {
        final long secondCategoryId;
        final List<String[]> benefits = new ArrayList<>();
        final List<PlusGoods> goods = new ArrayList<>();
        final int freeDays;

        PlusCard(long secondCategoryId, int freeDays) {
            this.secondCategoryId = secondCategoryId;
            this.freeDays = freeDays;
        }

        boolean lists(String benefit) {
            return benefits.stream().anyMatch(b -> b[0].equals(benefit));
        }
    }

    static final Map<Long, PlusCard> plusCards = new LinkedHashMap<>();
    static final Map<Long, PlusGoods> goodsById = new LinkedHashMap<>();
    /** userId -> the user's points; a user starts with none. */
    static final Map<Long, Integer> credits = new ConcurrentHashMap<>();
    /** "userId:secondCategoryId" -> when the user's free trial card ends. */
    static final Map<String, Long> trialEnds = new ConcurrentHashMap<>();

    static {
        long now = System.currentTimeMillis();
        for (long exam : new long[]{101, 102}) {
            PlusCard card = new PlusCard(exam, 7);
            card.benefits.add(new String[]{"视频解析", "每道题的视频讲解"});
            card.benefits.add(new String[]{"错题打印", "错题导出为 PDF 打印"});
            card.benefits.add(new String[]{"举一反三", "同类题目拓展练习"});
            card.benefits.add(new String[]{"模考大赛", "全真模考与排名"});
            card.benefits.add(new String[]{"AI答疑", "学习助手随时答疑"});
            card.benefits.add(new String[]{"精选好题", "省时高效练习"});
            PlusGoods month = new PlusGoods(exam * 100 + 1, "月卡", 68, 39, 10, now + 3 * DAY);
            PlusGoods year = new PlusGoods(exam * 100 + 2, "年卡", 398, 199, 0, 0);
            card.goods.add(month);
            card.goods.add(year);
            goodsById.put(month.id, month);
            goodsById.put(year.id, year);
            plusCards.put(exam, card);
        }
    }

    static void register() {
        StubServer.route(HomeApi::plusInfo, "/tiku/plus/getInfo");
        StubServer.route(HomeApi::plusUser, "/tiku/plus/getUser");
        StubServer.route(HomeApi::freeGoodsAvailable, "/tiku/plus/getUserFreeGodds");
        StubServer.route(HomeApi::receiveFreeGoods, "/tiku/plus/receiveFreeGoods");
        StubServer.route(HomeApi::goodsDetail, "/mobile/v2/goods/details");
        StubServer.route(HomeApi::aiAnswerCategories, "/al/assistant/v2/hasQuestionCategoryInfo/get");
        StubServer.route(HomeApi::popMessages, "/msgcenter/getPopMsgList");
        StubServer.route(HomeApi::userCredit, "/credit/getUserCredit");
        StubServer.route(HomeApi::countDown, "/tiku/getCountdown");
    }

    static String trialKey(StubData.User user, long exam) {
        return user.id + ":" + exam;
    }

    /** Whether the user's Plus card of the exam is open: its free trial taken and not run out. */
    static boolean cardOpen(StubData.User user, long exam) {
        Long end = trialEnds.get(trialKey(user, exam));
        return end != null && System.currentTimeMillis() < end;
    }

    private static Map<String, Object> goodsJson(PlusGoods g) {
        return obj("goods_id", g.id, "disprice", System.currentTimeMillis() < g.discountEnd ? g.discount : 0,
                "activityEndTime", g.discountEnd);
    }

    /** The exam's Plus card; data is null for an exam without one. The free card shows while the user has not taken it. */
    private static Object plusInfo(StubServer.Call call) {
        long exam = call.getLong(0, "secondCategoryId", "secondCategory");
        PlusCard card = plusCards.get(exam);
        if (card == null) {
            return ok(null);
        }
        StubData.User user = call.user();
        boolean trialTaken = user != null && trialEnds.containsKey(trialKey(user, exam));
        boolean held = trialTaken && System.currentTimeMillis() < trialEnds.get(trialKey(user, exam));
        List<Object> benefits = new ArrayList<>();
        for (String[] b : card.benefits) {
            benefits.add(obj("name", b[0], "intro", b[1], "icon", "", "detail", ""));
        }
        List<Object> goods = new ArrayList<>();
        for (PlusGoods g : card.goods) {
            goods.add(obj("id", String.valueOf(g.id), "cycleName", g.cycleName,
                    "safeOldPrice", g.oldPrice, "safeSalePrice", g.salePrice));
        }
        return ok(obj("secondCategoryId", exam, "rule", "", "plusBenefitsList", benefits,
                "plusBenefitsConfigList", goods, "courseList", new ArrayList<>(),
                "hasFreeGoods", !trialTaken, "freeGoodsGetStatus", trialTaken ? 1 : 0,
                "freeGoods", obj("goodsId", card.goods.get(0).id, "effectiveDays", card.freeDays),
                "hasVideoAnalysisBenefits", true, "hasWrongQuestionPrintingBenefits", true,
                "hasFromOneCaseToAnotherBenefits", true, "hasDraleLorBenefits", true,
                // The mock-contest benefit covers the exam's contest papers (type 4): this server has none.
                "draleLorBenefits", obj("name", "模考大赛", "intro", "", "icon", "", "detail", "", "paperIdList", new ArrayList<>()),
                "hasFrequencyQuestionBenefits", false, "hasMonthlyExamLiveAnalysisBenefits", false,
                "isAssistantBenefits", held && card.lists("AI答疑"), "isGoodsQuestionBenefits", held && card.lists("精选好题")));
    }

    /** The user's card for the exam: open while a free trial runs, run out after it, otherwise still to open. */
    private static Object plusUser(StubServer.Call call) {
        long exam = call.getLong(0, "secondCategoryId", "secondCategory");
        if (!plusCards.containsKey(exam)) {
            return ok(null);
        }
        StubData.User user = call.signedIn();
        Long end = trialEnds.get(trialKey(user, exam));
        long now = System.currentTimeMillis();
        int total = 0;
        for (String key : trialEnds.keySet()) {
            if (key.endsWith(":" + exam)) {
                total++;
            }
        }
        boolean open = end != null && now < end;
        return ok(obj("secondCategoryId", exam, "isOpenedEquityCard", open,
                "isNeedOpenEquityCard", end == null, "isEquityCardEffective", false,
                "isEquityCardOverdue", end != null && !open, "showTime", end == null ? 0 : end,
                "endTime", end == null ? 0 : end, "total", total));
    }

    /** 1 once the user has taken the exam's free card, else 0 (the app then offers it). */
    private static Object freeGoodsAvailable(StubServer.Call call) {
        long exam = call.getLong(0, "secondCategoryId", "secondCategory");
        StubData.User user = call.signedIn();
        return ok(trialEnds.containsKey(trialKey(user, exam)) ? 1 : 0);
    }

    /** Takes the free trial card once: it opens the card for the trial's days. */
    private static Object receiveFreeGoods(StubServer.Call call) {
        long exam = call.getLong(0, "secondCategoryId", "secondCategory");
        StubData.User user = call.signedIn();
        PlusCard card = plusCards.get(exam);
        if (card == null) {
            return fail(Api.BAD_REQUEST, "该考试暂无特权卡");
        }
        if (trialEnds.putIfAbsent(trialKey(user, exam), System.currentTimeMillis() + card.freeDays * DAY) != null) {
            return fail(Api.BAD_REQUEST, "已领取过免费体验卡");
        }
        return ok(true);
    }

    private static Object goodsDetail(StubServer.Call call) {
        PlusGoods g = goodsById.get(call.getLong(-1, "gid", "goodsId"));
        return g == null ? fail(Api.BAD_REQUEST, "商品不存在") : ok(goodsJson(g));
    }

    /** The exams whose questions the AI assistant answers: those with a Plus card. */
    private static Object aiAnswerCategories(StubServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (long exam : plusCards.keySet()) {
            StubData.Category c = StubServer.data().categories.get(exam);
            list.add(obj("category", c == null ? 0 : c.parentId, "secondCategory", exam));
        }
        return ok(list);
    }

    /** Pop-up messages: a welcome notice for a user who has not chosen an exam yet, then the messages sent to the user. */
    private static Object popMessages(StubServer.Call call) {
        StubData.User user = StubServer.data().users.get(call.getLong(-1, "uid", "userId"));
        if (call.get("level1Id") != null && !StubServer.data().categories.containsKey(call.getLong(-1, "level1Id"))) {
            return fail(Api.BAD_REQUEST, "考试不存在");
        }
        List<Object> list = new ArrayList<>();
        if (user != null && user.secondCategoryId == 0) {
            list.add(obj("id", 800000 + user.id, "type", 2, "title", "欢迎使用题库，先选择你要备考的考试吧",
                    "content", "", "body", "", "bodyType", 0, "haveBody", false, "isReaded", false));
        }
        list.addAll(MessageApi.messagesOf(user));
        return ok(list);
    }

    /** The signed-in user's points. */
    private static Object userCredit(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return ok(obj("credit", credits.getOrDefault(user.id, 0)));
    }

    /** Days left until the exam's date; an exam without a date has no count-down (data null). */
    private static Object countDown(StubServer.Call call) {
        long exam = call.getLong(0, "secondCategory", "secondCategoryId");
        String date = StubServer.data().examDates.get(exam);
        if (date == null) {
            return ok(null);
        }
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date));
        return ok(obj("countDown", Math.max(0, days), "url", ""));
    }
}
