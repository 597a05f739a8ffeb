/* Stand-in for the app's backend (part of the loopback server stand-in): the study centre's question
 * sets, i.e. each user's wrong questions and done records, kept from the homework submits, and their
 * counts by goods and category. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class QuestionSetApi {
    private QuestionSetApi() {
    }

    /** user id -> question id -> {goods id, category id, 1 if the latest answer was right}. */
    static final Map<Long, Map<Long, long[]>> answers = new HashMap<>();
    /** user id -> the user's done records, oldest first. */
    private static final Map<Long, List<Map<String, Object>>> done = new HashMap<>();

    static void register() {
        StubServer.route(QuestionSetApi::errorCount, "/uc/study/getUserErrorQuestionCountByCategory");
        StubServer.route(QuestionSetApi::latestRecord, "/uc/study/getUserDoneRecordVoLatest");
        StubServer.route(QuestionSetApi::records, "/uc/study/getUserDoneRecordVoList");
    }

    /** Keeps a marked submit: each question's latest answer, and for a lesson's homework a done record. */
    static void submitted(StubServer.Call call, String recordId, Map<Long, Boolean> marks) {
        long uid = call.user().id;
        long goodsId = call.getLong(0, "goodsId");
        long categoryId = call.getLong(0, "categoryId");
        synchronized (answers) {
            Map<Long, long[]> mine = answers.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            marks.forEach((questionId, right) -> mine.put(questionId, new long[]{goodsId, categoryId, right ? 1 : 0}));
            if (call.path.endsWith("/submitHomeWork")) {
                // objType 2: a lesson's homework, reopened by lesson and course, titled by the lesson's name.
                StubData.Chapter lesson = StubServer.data().chapter(call.getLong(0, "lessonId"));
                done.computeIfAbsent(uid, k -> new ArrayList<>()).add(obj("objType", 2,
                        "objId", call.getLong(0, "lessonId"), "productId", call.getLong(0, "courseId"),
                        "lessonName", lesson == null ? "" : VideoApi.lessonName(lesson),
                        "goodsId", goodsId, "categoryId", categoryId, "relAnswerId", recordId,
                        "doneMode", 0, "errorType", 0, "productType", 0));
            }
        }
    }

    /** The answer id of the user's latest hand-in of the lesson's homework in the goods and course; null when none. */
    static String lessonAnswerId(long uid, long goodsId, long courseId, long lessonId) {
        String answerId = null;
        synchronized (answers) {
            for (Map<String, Object> r : done.getOrDefault(uid, new ArrayList<>())) {
                if ((Integer) r.get("objType") == 2 && (Long) r.get("goodsId") == goodsId
                        && (Long) r.get("productId") == courseId && (Long) r.get("objId") == lessonId) {
                    answerId = (String) r.get("relAnswerId");
                }
            }
        }
        return answerId;
    }

    /** Whether the user's latest marked answer to the question was right; null when the user has not handed one in. */
    static Boolean latestAnswer(long uid, long questionId) {
        synchronized (answers) {
            long[] a = answers.getOrDefault(uid, Map.of()).get(questionId);
            return a == null ? null : a[2] == 1;
        }
    }

    /** A category of 0 takes every category of the goods. */
    private static boolean matches(long goodsId, long categoryId, long recordGoodsId, long recordCategoryId) {
        return recordGoodsId == goodsId && (categoryId == 0 || recordCategoryId == categoryId);
    }

    /** How many questions the user last answered wrong in the goods and category. */
    private static Object errorCount(StubServer.Call call) {
        StubData.User user = call.signedIn("登录已失效，请重新登录");
        long goodsId = call.getLong(0, "goodsId");
        long categoryId = call.getLong(0, "categoryId");
        int count = 0;
        synchronized (answers) {
            for (long[] a : answers.getOrDefault(user.id, new HashMap<>()).values()) {
                if (a[2] == 0 && matches(goodsId, categoryId, a[0], a[1])) {
                    count++;
                }
            }
        }
        return ok(count);
    }

    /** The user's done records of the goods and category (objType -1: of every kind), newest first. */
    private static List<Map<String, Object>> recordsOf(StubServer.Call call, long uid) {
        long goodsId = call.getLong(0, "goodsId");
        long categoryId = call.getLong(0, "categoryId");
        long objType = call.getLong(-1, "objType");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (answers) {
            for (Map<String, Object> r : done.getOrDefault(uid, new ArrayList<>())) {
                if (matches(goodsId, categoryId, (Long) r.get("goodsId"), (Long) r.get("categoryId"))
                        && (objType == -1 || objType == ((Integer) r.get("objType")))) {
                    list.add(0, r);
                }
            }
        }
        return list;
    }

    /** The user's newest done record; data is null when there is none. */
    private static Object latestRecord(StubServer.Call call) {
        StubData.User user = call.signedIn("登录已失效，请重新登录");
        List<Map<String, Object>> list = recordsOf(call, user.id);
        return ok(list.isEmpty() ? null : list.get(0));
    }

    /** A page (from, rows) of the user's done records, newest first. */
    private static Object records(StubServer.Call call) {
        StubData.User user = call.signedIn("登录已失效，请重新登录");
        List<Map<String, Object>> list = recordsOf(call, user.id);
        int from = (int) Math.min(call.getLong(0, "from"), list.size());
        int to = (int) Math.min(from + call.getLong(20, "rows"), list.size());
        return ok(new ArrayList<>(list.subList(from, to)));
    }
}
