/* Stand-in for the app's backend (part of the loopback server stand-in): what a reader does with a circle's
 * posts beyond publishing and commenting (SocialApi) — like, collect, delete, pin comments; the circle's
 * featured, tag, column, scheduled, per-writer, collected and asked lists; search; the activity ranking — and the
 * first posts of a circle with an owner (a featured text post under a tag and a column, a question and an audio
 * post by the owner). Every answer is computed from the posts and comments the data set holds. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class CirclePostApi {
    private CirclePostApi() {
    }

    /** The posts each user of a data set collected, by uid. */
    private static final Map<StubData, Map<Long, Set<Long>>> COLLECTS = new WeakHashMap<>();
    /** The posts each user of a data set liked, by uid. */
    private static final Map<StubData, Map<Long, Set<Long>>> LIKES = new WeakHashMap<>();

    /** The columns of each circle of a data set, by circle id: its subjects', then those its owner makes (first). */
    private static final Map<StubData, Map<Long, List<Map<String, Object>>>> COLUMNS = new WeakHashMap<>();
    /** The name each circle's owner gave its columns' entrance, by circle id (else 专栏). */
    private static final Map<StubData, Map<Long, String>> TAB_NAMES = new WeakHashMap<>();
    private static long nextColumnId = 1;

    static void register() {
        StubServer.route(CirclePostApi::saveColumn, "/circle/v1/column/save");
        StubServer.route(CirclePostApi::updateColumnName, "/circle/v1/column/updateName");
        StubServer.route(CirclePostApi::like, "/circle/v1/post/like");
        StubServer.route(CirclePostApi::collect, "/circle/v1/post/collect");
        StubServer.route(CirclePostApi::deletePost, "/circle/v1/post/delete");
        StubServer.route(CirclePostApi::deleteComment, "/circle/v1/comment/delete");
        StubServer.route(CirclePostApi::commentTop, "/circle/v1/comment/top");
        StubServer.route(CirclePostApi::featurePostList, "/circle/v1/featurePostList");
        StubServer.route(CirclePostApi::tagPostList, "/circle/tag/v1/postList");
        StubServer.route(CirclePostApi::schedulePostList, "/circle/v1/schedulePostList");
        StubServer.route(CirclePostApi::userPostList, "/circle/v1/userPostList");
        StubServer.route(CirclePostApi::collectPostList, "/circle/v1/my/collectPostList");
        StubServer.route(CirclePostApi::questionPostList, "/circle/v1/my/questionPostList");
        StubServer.route(CirclePostApi::columnList, "/circle/v1/column/list");
        StubServer.route(CirclePostApi::columnArticleList, "/circle/v1/column/articleList");
        StubServer.route(CirclePostApi::search, "/circle/v1/search");
        StubServer.route(CirclePostApi::postListByDate, "/circle/v1/search/postListByDate");
        StubServer.route(CirclePostApi::activeRank, "/circle/v1/activeRank");
    }

    /** The first posts of each circle that has an owner: what the owner published before anyone else came. */
    static Map<Long, List<Map<String, Object>>> firstPosts(StubData data) {
        Map<Long, List<Map<String, Object>>> posts = new HashMap<>();
        for (Map.Entry<Long, Long> owner : data.circleOwners.entrySet()) {
            StubData.Category circle = data.categories.get(owner.getKey());
            StubData.User user = data.users.get(owner.getValue());
            if (circle == null || user == null) {
                continue;
            }
            List<StubData.Category> subjects = data.children(circle.id);
            long column = subjects.isEmpty() ? 0 : subjects.get(0).id;
            Map<String, Object> publisher = obj("uid", user.id, "nickName", user.nickname, "avatarUrl", "", "role", 2);
            List<Map<String, Object>> list = new ArrayList<>();
            long textId = SocialApi.nextPostId();
            list.add(post(textId, circle, publisher, 0, 3, "每天刷三十道题，错题当天复盘，考前再过一遍错题本。",
                    "featured", true, "columnId", column,
                    // The owner brought in the AI agent of the first subject (as SocialApi.agentList names it).
                    "intelligenceEntityList", subjects.isEmpty() ? List.of() : List.of(obj("agentId", column,
                            "agentName", subjects.get(0).name + "答疑助手", "avatarUrl", "")),
                    "tagList", List.of(obj("tagId", 1, "tagName", "经验分享", "circleId", circle.id, "status", 0))));
            long questionId = SocialApi.nextPostId();
            list.add(post(questionId, circle, publisher, 1, 2, "第一章的会计要素怎么记最快？",
                    "question", obj("id", questionId, "content", "第一章的会计要素怎么记最快？", "type", 1,
                            "publisher", publisher),
                    // Put to the owner: the person asked is the answer's publisher, as the question editor sends it.
                    "answer", obj("type", 2, "publisher", publisher)));
            long audioId = SocialApi.nextPostId();
            list.add(post(audioId, circle, publisher, 0, 1, "第一章重点串讲（音频）",
                    "fileList", List.of(obj("fileId", audioId * 10, "id", audioId * 10, "postId", audioId,
                            "fileName", "第一章重点串讲.mp3", "fileType", "audio", "isAudioFile", true,
                            "playUrl", "http://127.0.0.1/audio/circle/" + audioId + ".mp3", "fileSize", 2048000,
                            "owner", publisher))));
            posts.put(circle.id, list);
        }
        return posts;
    }

    private static Map<String, Object> post(long id, StubData.Category circle, Map<String, Object> publisher, int type,
            int hoursAgo, String content, Object... more) {
        Map<String, Object> post = obj("id", id, "circleId", circle.id, "circleName", circle.name, "content", content,
                "articleAnswerType", type, "anonymous", 0, "imgList", new ArrayList<>(), "publisher", publisher,
                "publishDate", System.currentTimeMillis() - hoursAgo * 3600_000L, "commentNum", 0);
        for (int i = 0; i + 1 < more.length; i += 2) {
            post.put((String) more[i], more[i + 1]);
        }
        return post;
    }

    /** The post as the signed-in user sees it: whether they liked and collected it, its likes and collections. */
    static Map<String, Object> seen(Map<String, Object> post, StubData.User user) {
        Map<String, Object> copy = new LinkedHashMap<>(post);
        long id = ((Number) post.get("id")).longValue();
        copy.put("praiseNum", count(LIKES, id));
        copy.put("collectNum", count(COLLECTS, id));
        copy.put("pointed", user != null && marks(LIKES, user.id).contains(id));
        copy.put("collected", user != null && marks(COLLECTS, user.id).contains(id));
        copy.put("commentNum", SocialApi.comments(id).size());
        return copy;
    }

    private static Set<Long> marks(Map<StubData, Map<Long, Set<Long>>> all, long uid) {
        synchronized (all) {
            return all.computeIfAbsent(StubServer.data(), d -> new HashMap<>()).computeIfAbsent(uid, u -> new HashSet<>());
        }
    }

    private static int count(Map<StubData, Map<Long, Set<Long>>> all, long postId) {
        int n = 0;
        synchronized (all) {
            for (Set<Long> set : all.computeIfAbsent(StubServer.data(), d -> new HashMap<>()).values()) {
                n += set.contains(postId) ? 1 : 0;
            }
        }
        return n;
    }

    private interface PostFilter {
        boolean keep(Map<String, Object> post);
    }

    /** The circle's posts the filter keeps, newest first, a page of them as the user sees them. */
    private static Object list(StubServer.Call call, PostFilter filter) {
        StubData.User user = SocialApi.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (SocialApi.POSTS) {
            for (Map<String, Object> post : SocialApi.posts().getOrDefault(call.getLong(0, "circleId"), new ArrayList<>())) {
                if (filter.keep(post)) {
                    list.add(0, seen(post, user));
                }
            }
        }
        return ok(SocialApi.page(list, call));
    }

    private static Object toggle(StubServer.Call call, Map<StubData, Map<Long, Set<Long>>> all, String key) {
        StubData.User user = SocialApi.user(call);
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long articleId = call.getLong(0, "articleId");
        if (SocialApi.findPost(articleId) == null) {
            return fail(Api.BAD_REQUEST, "帖子不存在");
        }
        Set<Long> set = marks(all, user.id);
        synchronized (all) {
            if (call.getLong(0, key) == 1) {
                set.add(articleId);
            } else {
                set.remove(articleId);
            }
        }
        return ok(null);
    }

    private static Object like(StubServer.Call call) {
        return toggle(call, LIKES, "like");
    }

    private static Object collect(StubServer.Call call) {
        return toggle(call, COLLECTS, "collect");
    }

    private static boolean isOwner(StubData.User user, long circleId) {
        return user != null && Long.valueOf(user.id).equals(StubServer.data().circleOwners.get(circleId));
    }

    private static long uid(Map<String, Object> post) {
        return ((Number) ((Map<?, ?>) post.get("publisher")).get("uid")).longValue();
    }

    /** Deletes a post: its writer's or, for the circle's owner, any in the circle. */
    private static Object deletePost(StubServer.Call call) {
        StubData.User user = SocialApi.user(call);
        Map<String, Object> post = SocialApi.findPost(call.getLong(0, "articleId"));
        if (post == null) {
            return fail(Api.BAD_REQUEST, "帖子不存在");
        }
        long circleId = ((Number) post.get("circleId")).longValue();
        if (user == null || (uid(post) != user.id && !isOwner(user, circleId))) {
            return fail(Api.BAD_REQUEST, "无权删除");
        }
        synchronized (SocialApi.POSTS) {
            SocialApi.posts().get(circleId).remove(post);
        }
        return ok(null);
    }

    private static Map<String, Object> findComment(long articleId, long commentId) {
        for (Map<String, Object> comment : SocialApi.comments(articleId)) {
            if (Long.valueOf(commentId).equals(comment.get("id"))) {
                return comment;
            }
        }
        return null;
    }

    /** Deletes a comment: its writer's or, for the circle's owner, any under the circle's posts. */
    private static Object deleteComment(StubServer.Call call) {
        StubData.User user = SocialApi.user(call);
        long articleId = call.getLong(0, "articleId");
        Map<String, Object> post = SocialApi.findPost(articleId);
        Map<String, Object> comment = findComment(articleId, call.getLong(0, "commentId"));
        if (post == null || comment == null) {
            return fail(Api.BAD_REQUEST, "评论不存在");
        }
        if (user == null || (uid(comment) != user.id && !isOwner(user, ((Number) post.get("circleId")).longValue()))) {
            return fail(Api.BAD_REQUEST, "无权删除");
        }
        SocialApi.comments(articleId).remove(comment);
        return ok(null);
    }

    /** Pins (top=1) a comment for the circle's owner, unpinning any other of the post; top=0 unpins it. */
    private static Object commentTop(StubServer.Call call) {
        StubData.User user = SocialApi.user(call);
        long articleId = call.getLong(0, "articleId");
        Map<String, Object> post = SocialApi.findPost(articleId);
        Map<String, Object> comment = findComment(articleId, call.getLong(0, "commentId"));
        if (post == null || comment == null) {
            return fail(Api.BAD_REQUEST, "评论不存在");
        }
        if (!isOwner(user, ((Number) post.get("circleId")).longValue())) {
            return fail(Api.BAD_REQUEST, "只有圈主可以置顶评论");
        }
        boolean top = call.getLong(0, "top") == 1;
        for (Map<String, Object> other : SocialApi.comments(articleId)) {
            other.put("isTop", 0);
        }
        comment.put("isTop", top ? 1 : 0);
        return ok(null);
    }

    private static Object featurePostList(StubServer.Call call) {
        return list(call, post -> Boolean.TRUE.equals(post.get("featured")));
    }

    private static Object tagPostList(StubServer.Call call) {
        long tagId = call.getLong(0, "tagId");
        return list(call, post -> {
            Object tags = post.get("tagList");
            if (tags instanceof List) {
                for (Object tag : (List<?>) tags) {
                    if (((Number) ((Map<?, ?>) tag).get("tagId")).longValue() == tagId) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /** The signed-in user's posts still waiting for their time, each with its task id (the post id). */
    private static Object schedulePostList(StubServer.Call call) {
        StubData.User user = SocialApi.user(call);
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long now = System.currentTimeMillis();
        Object page = list(call, post -> uid(post) == user.id && ((Number) post.get("publishDate")).longValue() > now);
        for (Object post : (List<?>) ((Map<?, ?>) page).get("data")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) post;
            map.put("scheduleTaskId", map.get("id"));
            map.put("scheduledTime", map.get("publishDate"));
        }
        return page;
    }

    private static Object userPostList(StubServer.Call call) {
        long uid = call.getLong(0, "userId");
        return list(call, post -> uid(post) == uid && ((Number) post.get("anonymous")).longValue() == 0);
    }

    /** The posts the user collected in the circle (listType 0). */
    private static Object collectPostList(StubServer.Call call) {
        StubData.User user = SocialApi.user(call);
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        if (call.getLong(0, "listType") != 0) {
            return fail(Api.BAD_REQUEST, "不支持的列表");
        }
        Set<Long> collected = marks(COLLECTS, user.id);
        return list(call, post -> collected.contains(((Number) post.get("id")).longValue()));
    }

    /** The questions the user asked in the circle. */
    private static Object questionPostList(StubServer.Call call) {
        StubData.User user = SocialApi.user(call);
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        return list(call, post -> uid(post) == user.id && ((Number) post.get("articleAnswerType")).longValue() == 1);
    }

    /** The circle's columns: one for each subject of its exam, with the number of posts filed in it. */
    private static Object columnList(StubServer.Call call) {
        long circleId = call.getLong(0, "circleId");
        StubData.Category circle = SocialApi.circle(circleId);
        if (circle == null) {
            return fail(Api.BAD_REQUEST, "圈子不存在");
        }
        List<Object> columns = new ArrayList<>();
        int sort = 0;
        for (Map<String, Object> column : columns(circleId)) {
            int articles = 0;
            for (Map<String, Object> post : SocialApi.posts().getOrDefault(circleId, new ArrayList<>())) {
                articles += column.get("id").equals(post.get("columnId")) ? 1 : 0;
            }
            columns.add(obj("id", column.get("id"), "name", column.get("name"), "articleNum", articles, "sort", sort++,
                    "circleId", circleId));
        }
        return ok(obj("circleId", circleId,
                "circleInfo", obj("name", circle.name, "tabName", tabNames().getOrDefault(circleId, "专栏")),
                "circleTabList", columns));
    }

    /** The circle's columns (id, name): first one for each subject of its exam. */
    private static List<Map<String, Object>> columns(long circleId) {
        synchronized (COLUMNS) {
            return COLUMNS.computeIfAbsent(StubServer.data(), d -> new HashMap<>()).computeIfAbsent(circleId, id -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (StubData.Category subject : StubServer.data().children(id)) {
                    list.add(obj("id", subject.id, "name", subject.name));
                }
                return list;
            });
        }
    }

    private static Map<Long, String> tabNames() {
        synchronized (TAB_NAMES) {
            return TAB_NAMES.computeIfAbsent(StubServer.data(), d -> new HashMap<>());
        }
    }

    /** The circle's owner makes a column (id 0, put first) or renames the column id; answers the column's id. */
    private static Object saveColumn(StubServer.Call call) {
        long circleId = call.getLong(0, "circleId");
        long id = call.getLong(0, "id");
        String name = call.get("name");
        if (SocialApi.circle(circleId) == null) {
            return fail(Api.BAD_REQUEST, "圈子不存在");
        }
        if (!isOwner(SocialApi.user(call), circleId)) {
            return fail(Api.BAD_REQUEST, "只有圈主可以管理专栏");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail(Api.BAD_REQUEST, "专栏名称不能为空");
        }
        List<Map<String, Object>> columns = columns(circleId);
        synchronized (COLUMNS) {
            if (id == 0) {
                id = nextColumnId++;
                columns.add(0, obj("id", id, "name", name.trim()));
                return ok(id);
            }
            for (Map<String, Object> column : columns) {
                if (((Number) column.get("id")).longValue() == id) {
                    column.put("name", name.trim());
                    return ok(id);
                }
            }
        }
        return fail(Api.BAD_REQUEST, "专栏不存在");
    }

    /** Renames the columns' entrance of the circle that holds the column columnId, else (0) of the circle the
     *  signed-in user owns. */
    private static Object updateColumnName(StubServer.Call call) {
        StubData.User user = SocialApi.user(call);
        long columnId = call.getLong(0, "columnId");
        String name = call.get("name");
        Long circleId = null;
        for (Map.Entry<Long, Long> owner : StubServer.data().circleOwners.entrySet()) {
            boolean holds = false;
            for (Map<String, Object> column : columns(owner.getKey())) {
                holds |= ((Number) column.get("id")).longValue() == columnId;
            }
            if (holds || (columnId == 0 && user != null && owner.getValue() == user.id)) {
                circleId = owner.getKey();
            }
        }
        if (circleId == null || !isOwner(user, circleId)) {
            return fail(Api.BAD_REQUEST, "只有圈主可以修改名称");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail(Api.BAD_REQUEST, "名称不能为空");
        }
        tabNames().put(circleId, name.trim());
        return ok(null);
    }

    private static Object columnArticleList(StubServer.Call call) {
        long columnId = call.getLong(0, "columnId");
        return list(call, post -> Long.valueOf(columnId).equals(post.get("columnId")));
    }

    /** What the keyword finds in the circle: posts (0, 1) whose text holds it, files (2) whose name holds it,
     *  tags (3) whose name holds it. */
    private static Object search(StubServer.Call call) {
        String keyword = call.get("keyword");
        long type = call.getLong(0, "businessType");
        if (keyword == null || keyword.isEmpty()) {
            return fail(Api.BAD_REQUEST, "请输入搜索内容");
        }
        if (type <= 1) {
            return list(call, post -> String.valueOf(post.get("content")).contains(keyword));
        }
        List<Object> found = new ArrayList<>();
        Set<Object> tagIds = new HashSet<>();
        for (Map<String, Object> post : SocialApi.posts().getOrDefault(call.getLong(0, "circleId"), new ArrayList<>())) {
            Object items = post.get(type == 2 ? "fileList" : "tagList");
            if (!(items instanceof List)) {
                continue;
            }
            for (Object item : (List<?>) items) {
                Map<?, ?> map = (Map<?, ?>) item;
                String name = String.valueOf(map.get(type == 2 ? "fileName" : "tagName"));
                if (name.contains(keyword) && (type == 2 || tagIds.add(map.get("tagId")))) {
                    found.add(item);
                }
            }
        }
        return ok(SocialApi.page(found, call));
    }

    /** The circle's posts published from startTime to endTime, newest first (order 1: oldest first). */
    private static Object postListByDate(StubServer.Call call) {
        long start = call.getLong(0, "startTime");
        long end = call.getLong(Long.MAX_VALUE, "endTime");
        StubData.User user = SocialApi.user(call);
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (SocialApi.POSTS) {
            for (Map<String, Object> post : SocialApi.posts().getOrDefault(call.getLong(0, "circleId"), new ArrayList<>())) {
                long at = ((Number) post.get("publishDate")).longValue();
                if (at >= start && at <= end) {
                    found.add(seen(post, user));
                }
            }
        }
        boolean oldestFirst = call.getLong(0, "order") == 1;
        found.sort((a, b) -> Long.compare(((Number) (oldestFirst ? a : b).get("publishDate")).longValue(),
                ((Number) (oldestFirst ? b : a).get("publishDate")).longValue()));
        return ok(SocialApi.page(found, call));
    }

    /** The circle's most active members: 5 points a post and 2 a comment in the period (type 1: the last 7 days,
     *  else the last 30), highest first. */
    private static Object activeRank(StubServer.Call call) {
        long circleId = call.getLong(0, "circleId");
        long since = System.currentTimeMillis() - (call.getLong(1, "type") == 1 ? 7L : 30L) * 24 * 3600_000L;
        Map<Long, Object[]> points = new LinkedHashMap<>();
        for (Map<String, Object> post : SocialApi.posts().getOrDefault(circleId, new ArrayList<>())) {
            if (((Number) post.get("publishDate")).longValue() >= since) {
                add(points, (Map<?, ?>) post.get("publisher"), 5);
            }
            for (Map<String, Object> comment : SocialApi.comments(((Number) post.get("id")).longValue())) {
                if (((Number) comment.get("createDate")).longValue() >= since) {
                    add(points, (Map<?, ?>) comment.get("publisher"), 2);
                }
            }
        }
        List<Object[]> sorted = new ArrayList<>(points.values());
        sorted.sort((a, b) -> Integer.compare((Integer) b[1], (Integer) a[1]));
        List<Object> rank = new ArrayList<>();
        long limit = call.getLong(20, "limit");
        for (int i = 0; i < sorted.size() && i < limit; i++) {
            Map<?, ?> who = (Map<?, ?>) sorted.get(i)[0];
            rank.add(obj("rank", i + 1, "uid", who.get("uid"), "nickName", who.get("nickName"),
                    "avatarUrl", who.get("avatarUrl"), "activePoint", sorted.get(i)[1]));
        }
        return ok(rank);
    }

    private static void add(Map<Long, Object[]> points, Map<?, ?> who, int n) {
        long uid = ((Number) who.get("uid")).longValue();
        Object[] entry = points.computeIfAbsent(uid, u -> new Object[]{who, 0});
        entry[1] = (Integer) entry[1] + n;
    }
}
