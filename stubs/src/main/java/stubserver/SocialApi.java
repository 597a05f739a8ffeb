/* Stand-in for the app's backend (part of the loopback server stand-in): the social circle — one circle per
 * exam (second-level category, same id), the posts users publish in it (a user who has published in a circle
 * is its member and sees its posts whole), and the comments (or replies) under each post, kept for the
 * running data set. Answers are computed from the requests. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class SocialApi {
    private SocialApi() {
    }

    /** The comments of each data set, by post id, in the order they were published. */
    private static final Map<StubData, Map<Long, List<Map<String, Object>>>> COMMENTS = new WeakHashMap<>();
    private static long nextCommentId = 1;

    /** The posts of each data set, by circle id, in the order they were published. */
    static final Map<StubData, Map<Long, List<Map<String, Object>>>> POSTS = new WeakHashMap<>();
    private static long nextPostId = 1;

    static void register() {
        StubServer.route(SocialApi::postComment, "/circle/v1/postComment");
        StubServer.route(SocialApi::commentList, "/circle/v1/commentList");
        StubServer.route(SocialApi::publishPost, "/circle/v1/publishPost");
        StubServer.route(SocialApi::postList, "/circle/v1/postList");
        StubServer.route(SocialApi::postDetail, "/circle/v1/postDetail");
        StubServer.route(SocialApi::circleInfo, "/circle/v1/circleInfo");
        StubServer.route(SocialApi::circleSimpleInfo, "/circle/v1/circleSimpleInfo");
        StubServer.route(SocialApi::answerUserList, "/circle/v1/answerUserList");
        StubServer.route(SocialApi::agentList, "/circle/v1/agentList");
        StubServer.route(SocialApi::lessonList, "/circle/v1/lessonList");
        StubServer.route(SocialApi::saleGoods, "/circle/v1/mall/saleGoods");
        StubServer.route(SocialApi::addToCart, "/circle/v1/mall/addToCart");
    }

    /** The AI agents a post in the circle can bring in: one answering each subject of the circle's exam. */
    private static Object agentList(StubServer.Call call) {
        StubData.Category circle = circle(call.getLong(0, "circleId"));
        if (circle == null) {
            return fail(Api.BAD_REQUEST, "圈子不存在");
        }
        List<Object> agents = new ArrayList<>();
        for (StubData.Category subject : StubServer.data().children(circle.id)) {
            agents.add(obj("agentId", subject.id, "agentName", subject.name + "答疑助手", "avatarUrl", ""));
        }
        return ok(agents);
    }

    /** The lessons a post in the circle can bring in: the trial lessons of the courses sold for the circle's exam. */
    private static Object lessonList(StubServer.Call call) {
        StubData.Category circle = circle(call.getLong(0, "circleId"));
        if (circle == null) {
            return fail(Api.BAD_REQUEST, "圈子不存在");
        }
        List<Object> lessons = new ArrayList<>();
        for (StubData.CourseGoods goods : StubServer.data().courseGoods.values()) {
            for (int n = 1; goods.secondCategoryId == circle.id && n <= CourseStudyApi.TRIAL_LESSONS; n++) {
                long lessonId = goods.id * 100 + n;
                lessons.add(obj("id", lessonId, "lessonId", lessonId, "lessonName", goods.name + " 试听第" + n + "讲",
                        "type", 0));
            }
        }
        return ok(lessons);
    }

    /** The goods group a circle is sold with: the group whose courses are of the circle's exam; 0 for none. */
    private static long goodsGroupOf(long circleId) {
        for (Map.Entry<String, List<Long>> group : StubServer.data().goodsGroups.entrySet()) {
            for (Long goodsId : group.getValue()) {
                if (StubServer.data().courseGoods.get(goodsId).secondCategoryId == circleId) {
                    return Long.parseLong(group.getKey());
                }
            }
        }
        return 0;
    }

    /** The goods of the group goodsGroupId that the paid circle circleId is sold with, at their sale price. */
    private static Object saleGoods(StubServer.Call call) {
        long circleId = call.getLong(0, "circleId");
        List<Long> group = StubServer.data().goodsGroups.get(String.valueOf(call.getLong(0, "goodsGroupId")));
        if (circle(circleId) == null || group == null) {
            return fail(Api.BAD_REQUEST, "商品不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Long goodsId : group) {
            StubData.CourseGoods goods = StubServer.data().courseGoods.get(goodsId);
            if (goods.secondCategoryId == circleId) {
                list.add(obj("goodsId", goods.id, "goodsName", goods.name, "price", goods.salePrice));
            }
        }
        return ok(list);
    }

    /** Takes goods of the group goodsGroupId for the signed-in user's order: the goods taken (the order confirmation
     *  names them again); goods outside the group are refused. */
    private static Object addToCart(StubServer.Call call) {
        StubData.User user = user(call);
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        List<Long> group = StubServer.data().goodsGroups.get(String.valueOf(call.getLong(0, "goodsGroupId")));
        List<Long> added = new ArrayList<>();
        for (String id : String.valueOf(call.get("goodsIds")).split(",")) {
            long goodsId = id.trim().matches("\\d+") ? Long.parseLong(id.trim()) : 0;
            if (group == null || !group.contains(goodsId)) {
                return fail(Api.BAD_REQUEST, "商品不存在");
            }
            added.add(goodsId);
        }
        return ok(added);
    }

    static Map<Long, List<Map<String, Object>>> posts() {
        return POSTS.computeIfAbsent(StubServer.data(), CirclePostApi::firstPosts);
    }

    /** The circle of the exam circleId; null when there is no such exam. */
    static StubData.Category circle(long circleId) {
        StubData.Category category = StubServer.data().categories.get(circleId);
        return category != null && category.level == 2 ? category : null;
    }

    /** A member of a circle is a user who has published in it. */
    private static boolean isMember(StubData.User user, long circleId) {
        if (user == null) {
            return false;
        }
        synchronized (POSTS) {
            for (Map<String, Object> post : posts().getOrDefault(circleId, new ArrayList<>())) {
                if (Long.valueOf(user.id).equals(((Map<?, ?>) post.get("publisher")).get("uid"))) {
                    return true;
                }
            }
        }
        return false;
    }

    static Map<String, Object> findPost(long articleId) {
        synchronized (POSTS) {
            for (List<Map<String, Object>> list : posts().values()) {
                for (Map<String, Object> post : list) {
                    if (Long.valueOf(articleId).equals(post.get("id"))) {
                        return post;
                    }
                }
            }
        }
        return null;
    }

    /** The comments under the post articleId, oldest first (the list itself). */
    static List<Map<String, Object>> comments(long articleId) {
        return COMMENTS.computeIfAbsent(StubServer.data(), d -> new HashMap<>())
                .computeIfAbsent(articleId, id -> new ArrayList<>());
    }

    static synchronized long nextPostId() {
        return nextPostId++;
    }

    /** [limit] items of list from offset. */
    static <T> List<T> page(List<T> list, StubServer.Call call) {
        int offset = (int) Math.max(0, call.getLong(0, "offset"));
        int limit = (int) Math.max(0, call.getLong(20, "limit"));
        return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
    }

    /** Publishes the post the signed-in user wrote in circleId and returns it as the circle shows it. */
    private static Object publishPost(StubServer.Call call) {
        StubData.User user = user(call);
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long circleId = call.getLong(0, "circleId");
        StubData.Category circle = circle(circleId);
        String content = call.get("content");
        String images = call.get("imgList");
        boolean hasImages = images != null && !"[]".equals(images.trim());
        if (circle == null || (content == null && !hasImages)) {
            return fail(Api.BAD_REQUEST, circle == null ? "圈子不存在" : "帖子内容不能为空");
        }
        long scheduled = call.getLong(0, "scheduledTime");
        Map<String, Object> post;
        synchronized (POSTS) {
            long id = nextPostId();
            String question = call.get("question");
            post = obj("id", id, "circleId", circleId, "circleName", circle.name,
                    "content", content == null ? "" : content,
                    "articleAnswerType", call.getLong(0, "articleAnswerType"),
                    "anonymous", call.getLong(0, "anonymous"),
                    "imgList", hasImages ? Json.read(images) : new ArrayList<>(),
                    // A question post's question is the post itself.
                    "question", question == null ? null : withId(Json.read(question), id),
                    "publisher", obj("uid", user.id, "nickName", user.nickname, "avatarUrl", "",
                            "role", ((Map<?, ?>) userInfo(user, circleId)).get("role")),
                    "publishDate", scheduled > 0 ? scheduled : System.currentTimeMillis(),
                    "commentNum", 0);
            // What the post carries: its agents, files, links and lessons, and the person a question is put to.
            for (String kept : new String[]{"intelligenceEntityList", "fileList", "files", "links", "lessonList", "lessons", "answer"}) {
                if (call.get(kept) != null) {
                    post.put(kept, Json.read(call.get(kept)));
                }
            }
            // The topics the editor put into the text as "#name": the circle's tags of those names.
            post.put("tagList", tagsNamed(circleId, content));
            if (question != null && post.get("answer") instanceof Map) {
                // The person asked writes the answer: until then it holds no text.
                ((Map<?, ?>) post.get("answer")).remove("content");
            }
            posts().computeIfAbsent(circleId, c -> new ArrayList<>()).add(post);
        }
        return ok(post);
    }

    /** The tags the circle's posts are filed under whose "#name" the text holds (followed by a space, '#' or its end). */
    private static List<Object> tagsNamed(long circleId, String content) {
        Map<Object, Object> tags = new java.util.LinkedHashMap<>();
        for (Map<String, Object> post : posts().getOrDefault(circleId, new ArrayList<>())) {
            for (Object tag : post.get("tagList") instanceof List ? (List<?>) post.get("tagList") : List.of()) {
                String name = "#" + java.util.regex.Pattern.quote(String.valueOf(((Map<?, ?>) tag).get("tagName")));
                if (content != null && java.util.regex.Pattern.compile(name + "(?![^\\s#])").matcher(content).find()) {
                    tags.putIfAbsent(((Map<?, ?>) tag).get("tagId"), tag);
                }
            }
        }
        return new ArrayList<>(tags.values());
    }

    private static Object withId(Object question, long id) {
        if (question instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) question;
            if (!(map.get("id") instanceof Number) || ((Number) map.get("id")).longValue() <= 0) {
                map.put("id", id);
            }
        }
        return question;
    }

    /** The circle's posts, newest first, a page of them. */
    private static Object postList(StubServer.Call call) {
        List<Map<String, Object>> list;
        synchronized (POSTS) {
            list = new ArrayList<>(posts().getOrDefault(call.getLong(0, "circleId"), new ArrayList<>()));
        }
        java.util.Collections.reverse(list);
        // A scheduled post waits for its time.
        list.removeIf(post -> ((Number) post.get("publishDate")).longValue() > System.currentTimeMillis());
        list.replaceAll(post -> CirclePostApi.seen(post, user(call)));
        return ok(page(list, call));
    }

    /** The post articleId, and whether the user may see all of it (a member of its circle). */
    private static Object postDetail(StubServer.Call call) {
        Map<String, Object> post = findPost(call.getLong(0, "articleId"));
        if (post == null) {
            return fail(Api.BAD_REQUEST, "帖子不存在");
        }
        return ok(obj("articleContent", CirclePostApi.seen(post, user(call)), "hasAuth", isMember(user(call), ((Number) post.get("circleId")).longValue())));
    }

    /** The comments under the post articleId, oldest first, a page of them. */
    private static Object commentList(StubServer.Call call) {
        List<Map<String, Object>> list;
        synchronized (COMMENTS) {
            list = new ArrayList<>(COMMENTS.computeIfAbsent(StubServer.data(), d -> new HashMap<>())
                    .getOrDefault(call.getLong(0, "articleId"), new ArrayList<>()));
        }
        return ok(page(list, call));
    }

    /** The circle as its introduce page shows it: its exam, and whether the user is a member. */
    private static Object circleInfo(StubServer.Call call) {
        long circleId = call.getLong(0, "circleId");
        StubData.Category circle = circle(circleId);
        if (circle == null) {
            return fail(Api.BAD_REQUEST, "圈子不存在");
        }
        long group = goodsGroupOf(circleId);
        return ok(obj("circleId", circleId, "circleName", circle.name,
                "secondCategory", String.valueOf(circleId), "secondCategoryName", circle.name,
                "courseType", group > 0 ? 3 : 0, "goodsGroupId", group, "hasCircleAuth", isMember(user(call), circleId),
                "studyGoods", obj("goodsId", 0, "goodsBusinessType", 0, "buyOrderId", 0, "buyType", 0),
                "userInfo", userInfo(user(call), circleId)));
    }

    /** The user's place in the circle: its owner (role 2) as the data set names one, else a member (0); null for
     *  no user. */
    private static Object userInfo(StubData.User user, long circleId) {
        if (user == null) {
            return null;
        }
        boolean owner = Long.valueOf(user.id).equals(StubServer.data().circleOwners.get(circleId));
        return obj("role", owner ? 2 : 0, "specialTag", "");
    }

    /** The circle as a post's page names it. */
    private static Object circleSimpleInfo(StubServer.Call call) {
        long circleId = call.getLong(0, "circleId");
        StubData.Category circle = circle(circleId);
        if (circle == null) {
            return ok(null);
        }
        long group = goodsGroupOf(circleId);
        return ok(obj("circleId", circleId, "name", circle.name, "courseType", group > 0 ? 3 : 0, "goodsGroupId", group,
                "firstCourseId", "", "userInfo", userInfo(user(call), circleId)));
    }

    /** The circle requests name the user by a "passport" header. */
    static StubData.User user(StubServer.Call call) {
        StubData.User user = call.user();
        String passport = call.headers.get("passport");
        return user != null || passport == null || passport.isEmpty() ? user : StubServer.data().userBySession(passport);
    }

    /** Publishes the comment on the post articleId (a reply when replyCommentId is set) and returns it. */
    private static Object postComment(StubServer.Call call) {
        StubData.User user = user(call);
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long articleId = call.getLong(0, "articleId");
        String content = call.get("content");
        String images = call.get("imageList");
        boolean hasImages = images != null && !"[]".equals(images.trim());
        if (articleId <= 0 || (content == null && !hasImages)) {
            return fail(Api.BAD_REQUEST, "评论内容不能为空");
        }
        Map<String, Object> comment;
        synchronized (COMMENTS) {
            comment = obj("id", nextCommentId++, "articleId", articleId,
                    "replyCommentId", call.getLong(0, "replyCommentId"), "content", content == null ? "" : content,
                    "imgList", hasImages ? Json.read(images) : new ArrayList<>(),
                    "publisher", obj("uid", user.id, "nickName", user.nickname, "avatarUrl", ""),
                    "pointsResult", null, "createDate", System.currentTimeMillis());
            COMMENTS.computeIfAbsent(StubServer.data(), d -> new HashMap<>())
                    .computeIfAbsent(articleId, id -> new ArrayList<>()).add(comment);
        }
        return ok(comment);
    }

    /** The circle's members a question can be put to: those who have published in it, the asker left out. */
    private static Object answerUserList(StubServer.Call call) {
        StubData.User user = user(call);
        Map<Object, Object> members = new java.util.LinkedHashMap<>();
        synchronized (POSTS) {
            for (Map<String, Object> post : posts().getOrDefault(call.getLong(0, "circleId"), new ArrayList<>())) {
                Map<?, ?> publisher = (Map<?, ?>) post.get("publisher");
                if (user == null || !Long.valueOf(user.id).equals(publisher.get("uid"))) {
                    members.putIfAbsent(publisher.get("uid"), publisher);
                }
            }
        }
        return ok(new ArrayList<>(members.values()));
    }
}
