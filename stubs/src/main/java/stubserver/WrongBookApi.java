/* Stand-in for the app's backend (part of the loopback server stand-in): the wrong-question book — the
 * signed-in user's wrong and mastered question ids by book, chapter and question type — and the user's
 * favorite questions (also the study-centre and CSPro pages' 收藏) and notes. Answers are computed from StubData and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class WrongBookApi {
    private WrongBookApi() {
    }

    static void register() {
        StubServer.route(WrongBookApi::wrongIds, "/tiku/errorRecord/getErrorQuestions");
        StubServer.route(WrongBookApi::printFont, "/NotoSansSC-VF.ttf");
        StubServer.route(WrongBookApi::destroyedIds, "/tiku/errorRecord/getDoneErrorQuestion");
        StubServer.route(WrongBookApi::uncategorized, "/tiku/errorRecord/getChapterItemList");
        StubServer.route(WrongBookApi::byType, "/tiku/errorRecord/wrongQuestionListByType");
        StubServer.route(WrongBookApi::destroyedByType, "/tiku/errorRecord/wipedOutQuestionListByType");
        StubServer.route(WrongBookApi::knowledgeOfQuestions, "/tiku/practice/getKnowledgeGraphByQuestionIds");
        StubServer.route(WrongBookApi::deleteWrong, "/tiku/delete_wrong_question");
        StubServer.route(WrongBookApi::newestFavorites, "/tiku/report/getNewestFavorite");
        StubServer.route(WrongBookApi::favoritesByChapter, "/tiku/report/getFavoriteByKemu");
        StubServer.route(WrongBookApi::addOrDeleteFavorite, "/qbox_api/v1/record/add_myfavorite");
        StubServer.route(WrongBookApi::collectQuestion, "/al/v3/question/collect");
        StubServer.route(WrongBookApi::myNotes, "/tiku/comment/mySecondCategoryComment");
        StubServer.route(WrongBookApi::deleteNote, "/tiku/comment/deleteComment");
        StubServer.route(WrongBookApi::likeNote, "/tiku/comment/thumbCancelComment");
    }

    /** The user's wrong (or mastered) question ids within the chapter, in order. */
    static List<Long> inChapter(StubData.User user, StubData.Chapter chapter, boolean destroyed) {
        List<Long> ids = new ArrayList<>();
        Set<Long> mine = user == null ? null
                : (destroyed ? StubServer.data().destroyedQuestions : StubServer.data().wrongQuestions).get(user.id);
        if (mine != null) {
            for (StubData.Question q : chapter.questions) {
                if (mine.contains(q.id)) {
                    ids.add(q.id);
                }
            }
        }
        return ids;
    }

    /** The ids in the book (bookId or teachBookId, else every book of categoryId); objType 1 keeps chapter objId (0: every chapter). */
    private static List<Long> select(StubServer.Call call, StubData.User user, boolean destroyed) {
        long bookId = call.getLong(0, "teachBookId", "bookId");
        long categoryId = call.getLong(0, "categoryId");
        long objType = call.getLong(0, "objType");
        long objId = call.getLong(0, "objId");
        List<Long> ids = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxes.values()) {
            if (bookId != 0 ? box.id != bookId : box.categoryId != categoryId) {
                continue;
            }
            for (StubData.Chapter c : box.chapters) {
                if (objType != 1 || objId == 0 || c.id == objId) {
                    ids.addAll(inChapter(user, c, destroyed));
                }
            }
        }
        return ids;
    }

    /** A page (from, rows; rows 0 or none: all) of the wrong question ids, with the total of them. */
    private static Object wrongIds(StubServer.Call call) {
        StubData.User user = call.signedIn();
        List<Long> ids = select(call, user, false);
        int from = (int) Math.min(ids.size(), Math.max(0, call.getLong(0, "from")));
        long rows = call.getLong(0, "rows");
        rows = rows <= 0 ? ids.size() : rows;
        return ok(obj("question_ids", ids.subList(from, (int) Math.min(ids.size(), from + rows)), "total", ids.size()));
    }

    private static Object destroyedIds(StubServer.Call call) {
        StubData.User user = call.signedIn();
        List<Long> ids = select(call, user, true);
        return ok(obj("question_ids", ids, "total", ids.size()));
    }

    /** Wrong questions of the book that belong to no chapter: every question here has its chapter. */
    private static Object uncategorized(StubServer.Call call) {
        call.signedIn();
        return ok(obj("total", 0, "questionIds", new ArrayList<>()));
    }

    private static Object byType(StubServer.Call call) {
        return types(call, false);
    }

    private static Object destroyedByType(StubServer.Call call) {
        return types(call, true);
    }

    /** The ids grouped by question type; every question here is a single choice (type 0). */
    private static Object types(StubServer.Call call, boolean destroyed) {
        StubData.User user = call.signedIn();
        Map<Integer, Set<Long>> groups = new TreeMap<>();
        for (Long id : select(call, user, destroyed)) {
            groups.computeIfAbsent(0, t -> new TreeSet<>()).add(id);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Set<Long>> g : groups.entrySet()) {
            list.add(obj("typeCode", g.getKey(), "typeName", "单选题", "total", g.getValue().size(),
                    "questionIds", new ArrayList<>(g.getValue())));
        }
        return ok(list);
    }

    /** Each question's (questionIds, comma-separated) knowledge points: its chapter (id, name). */
    private static Object knowledgeOfQuestions(StubServer.Call call) {
        Map<String, Object> graph = new TreeMap<>();
        for (String id : String.valueOf(call.get("questionIds")).split(",")) {
            List<Object> points = new ArrayList<>();
            for (StubData.Box box : StubServer.data().boxes.values()) {
                for (StubData.Chapter c : box.chapters) {
                    for (StubData.Question q : c.questions) {
                        if (String.valueOf(q.id).equals(id.trim())) {
                            points.add(obj("id", c.id, "name", c.name));
                        }
                    }
                }
            }
            graph.put(id.trim(), points);
        }
        return ok(graph);
    }

    /** Takes question_id out of the user's mastered questions (is_done 1), else out of the wrong ones: 0 when it was there, else 1. */
    private static Object deleteWrong(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Set<Long> mine = ("1".equals(call.get("is_done")) ? StubServer.data().destroyedQuestions
                : StubServer.data().wrongQuestions).get(user.id);
        return ok(mine != null && mine.remove(call.getLong(0, "question_id")) ? 0 : 1);
    }

    // ---- favorites ----

    /** The user's favorites, newest first, a page (from, rows) at a time; itemId is the question, sourceId its box. */
    private static Object newestFavorites(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<Long, Long> mine = StubServer.data().favorites.getOrDefault(user.id, Map.of());
        List<Object> items = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxes.values()) {
            for (StubData.Chapter c : box.chapters) {
                for (StubData.Question q : c.questions) {
                    Long at = mine.get(q.id);
                    if (at != null) {
                        items.add(obj("itemId", q.id, "sourceId", box.id, "chapterName", c.name, "createDate", at,
                                "question", obj("id", q.id, "qtype", 0, "title", q.content, "content", q.content)));
                    }
                }
            }
        }
        items.sort((a, b) -> Long.compare((Long) ((Map<?, ?>) b).get("createDate"), (Long) ((Map<?, ?>) a).get("createDate")));
        int from = (int) Math.min(items.size(), Math.max(0, call.getLong(0, "from")));
        long rows = call.getLong(0, "rows");
        int to = (int) Math.min(items.size(), rows <= 0 ? items.size() : from + rows);
        return ok(obj("userCollectItems", items.subList(from, to)));
    }

    /** The subject's (categoryId) chapters that hold favorites, each with the favorite question ids. */
    private static Object favoritesByChapter(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<Long, Long> mine = StubServer.data().favorites.getOrDefault(user.id, Map.of());
        List<Object> list = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxesOf(call.getLong(0, "categoryId"))) {
            for (StubData.Chapter c : box.chapters) {
                List<Long> ids = new ArrayList<>();
                for (StubData.Question q : c.questions) {
                    if (mine.containsKey(q.id)) {
                        ids.add(q.id);
                    }
                }
                if (!ids.isEmpty()) {
                    list.add(obj("name", c.name, "questionIds", ids, "childrenList", new ArrayList<>()));
                }
            }
        }
        return ok(list);
    }

    /**
     * question_ids (a JSON object keyed by question id, or a list of them) leaves those favorites; else question_id is
     * collected (is_collect "0", the state the page shows before the tap) or dropped ("1"). Answers "success".
     */
    private static Object addOrDeleteFavorite(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<Long, Long> mine = StubServer.data().favorites.computeIfAbsent(user.id, id -> new java.util.concurrent.ConcurrentHashMap<>());
        String many = call.get("question_ids");
        if (many != null) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(many.contains(":") ? "\"(\\d+)\"\\s*:" : "(\\d+)").matcher(many);
            int removed = 0;
            while (m.find()) {
                removed += mine.remove(Long.parseLong(m.group(1))) != null ? 1 : 0;
            }
            return ok(String.valueOf(removed));
        }
        long questionId = call.getLong(0, "question_id");
        String state = call.get("is_collect");
        if (StubServer.data().question(questionId) == null) {
            return fail(Api.BAD_REQUEST, "题目不存在");
        }
        if ("0".equals(state)) {
            mine.putIfAbsent(questionId, System.currentTimeMillis());
        } else if ("1".equals(state)) {
            mine.remove(questionId);
        } else {
            return fail(Api.BAD_REQUEST, "收藏状态不对");
        }
        return ok("success");
    }

    /**
     * The study centre's and CSPro pages' 收藏: questionId turns favorite, or stops being one; answers whether it now is.
     * The session (secure token) names the user.
     */
    private static Object collectQuestion(StubServer.Call call) {
        String session = call.get("sessionId");
        StubData.User user = StubServer.data().users.values().stream()
                .filter(u -> session != null && session.equals(u.secToken)).findFirst().orElse(null);
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        Map<Long, Long> mine = StubServer.data().favorites.computeIfAbsent(user.id, id -> new java.util.concurrent.ConcurrentHashMap<>());
        long questionId = call.getLong(0, "questionId");
        if (StubServer.data().question(questionId) == null) {
            return fail(Api.BAD_REQUEST, "题目不存在");
        }
        return ok(mine.remove(questionId) == null && mine.putIfAbsent(questionId, System.currentTimeMillis()) == null);
    }

    // ---- notes ----

    /** The user's own notes on questions of the subject (categoryId), newest first, a page (from, rows) at a time. */
    private static Object myNotes(StubServer.Call call) {
        StubData.User user = call.signedIn();
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxesOf(call.getLong(0, "categoryId"))) {
            for (StubData.Chapter c : box.chapters) {
                for (StubData.Question q : c.questions) {
                    for (StubData.Note note : StubServer.data().notes.values()) {
                        if (note.questionId == q.id && note.userId == user.id) {
                            list.add(obj("id", note.id, "uid", String.valueOf(user.id), "name", user.nickname,
                                    "content", note.content, "createTime", note.createTime,
                                    "likeCount", note.likedBy.size(), "isLike", note.likedBy.contains(user.id),
                                    "obj_info", obj("id", q.id, "qtype", 0, "content", q.content)));
                        }
                    }
                }
            }
        }
        list.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
        int from = (int) Math.min(list.size(), Math.max(0, call.getLong(0, "from")));
        long rows = call.getLong(0, "rows");
        return ok(list.subList(from, (int) Math.min(list.size(), rows <= 0 ? list.size() : from + rows)));
    }

    /** Deletes the user's own note (commentId); another's note stays. */
    private static Object deleteNote(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Note note = StubServer.data().notes.get(call.getLong(0, "commentId"));
        if (note == null || note.userId != user.id) {
            return fail(Api.BAD_REQUEST, "只能删除自己的笔记");
        }
        StubServer.data().notes.remove(note.id);
        return ok(obj("isSuccessful", true, "msg", "删除成功", "status", 0));
    }

    /** The user likes the note (commentId) with delFlag 1, or takes the like back with 0; status 1 when nothing changes. */
    private static Object likeNote(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Note note = StubServer.data().notes.get(call.getLong(0, "commentId"));
        if (note == null) {
            return fail(Api.BAD_REQUEST, "笔记不存在");
        }
        boolean like = call.getLong(0, "delFlag") == 1;
        boolean changed = like ? note.likedBy.add(user.id) : note.likedBy.remove(user.id);
        return ok(obj("isSuccessful", changed, "status", changed ? 0 : 1,
                "msg", changed ? "" : like ? "已经点过赞了" : "还没有点赞"));
    }

    /** The Chinese font the wrong questions' PDF is printed with: the machine's (Debian's fonts-droid-fallback). */
    private static Object printFont(StubServer.Call call) {
        try {
            return java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
