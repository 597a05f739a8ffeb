/* Stand-in for the app's backend (part of the loopback server stand-in): the replies under a comment (a user's
 * note on a question), newest first, each with its writer and its likes as the signed-in user sees them; and the
 * comments on an estimate report (objType 7), the user's own (queryType 1) or everyone's. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class CommentApi {
    private CommentApi() {
    }

    static void register() {
        StubServer.route(CommentApi::replies, "/tiku/comment/v2/queryReplyComment");
        StubServer.route(CommentApi::paperComments, "/tiku/comment/query");
        StubServer.route(CommentApi::commentPaper, "/tiku/comment/submitComment");
    }

    private static final java.util.concurrent.atomic.AtomicLong nextCommentId = new java.util.concurrent.atomic.AtomicLong(8701);

    private static Object paperComments(StubServer.Call call) {
        StubData.User user = call.signedIn();
        if (call.getLong(0, "objType") != 7) {
            return fail(Api.BAD_REQUEST, "不支持的评论类型");
        }
        List<StubData.Note> notes = new ArrayList<>();
        for (StubData.Note note : StubServer.data().paperComments.values()) {
            if (note.questionId == call.getLong(0, "objId") && (call.getLong(2, "queryType") != 1 || note.userId == user.id)) {
                notes.add(note);
            }
        }
        notes.sort((a, b) -> Long.compare(b.id, a.id));
        int from = (int) Math.min(notes.size(), Math.max(0, call.getLong(0, "from")));
        List<Object> list = new ArrayList<>();
        for (StubData.Note note : notes.subList(from, (int) Math.min(notes.size(), from + Math.max(0, call.getLong(notes.size(), "rows"))))) {
            StubData.User writer = StubServer.data().users.get(note.userId);
            list.add(obj("id", note.id, "uid", String.valueOf(note.userId), "name", writer == null ? "" : writer.nickname,
                    "content", note.content, "createTime", note.createTime, "thumb_up_num", note.likedBy.size(),
                    "isLike", note.likedBy.contains(user.id)));
        }
        return ok(obj("dataList", list));
    }

    private static Object commentPaper(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String content = call.get("content");
        if (call.getLong(0, "objType") != 7 || content == null || content.trim().isEmpty()) {
            return fail(Api.BAD_REQUEST, content == null || content.trim().isEmpty() ? "请输入留言内容" : "不支持的评论类型");
        }
        long id = nextCommentId.getAndIncrement();
        StubServer.data().paperComments.put(id, new StubData.Note(id, user.id, call.getLong(0, "objId"), content,
                System.currentTimeMillis()));
        return ok(true);
    }

    private static Object replies(StubServer.Call call) {
        StubData data = StubServer.data();
        StubData.Note comment = data.notes.get(call.getLong(0, "commentId"));
        if (comment == null) {
            return fail(Api.BAD_REQUEST, "评论不存在");
        }
        StubData.User viewer = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Long> reply : data.replyTo.entrySet()) {
            StubData.Note note = data.notes.get(reply.getKey());
            if (reply.getValue() != comment.id || note == null) {
                continue;
            }
            StubData.User writer = data.users.get(note.userId);
            list.add(obj("id", note.id, "uid", String.valueOf(note.userId), "name", writer == null ? "" : writer.nickname,
                    "content", note.content, "createTime", note.createTime, "likeCount", note.likedBy.size(),
                    "isLike", viewer != null && note.likedBy.contains(viewer.id)));
        }
        list.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
        int from = (int) Math.min(list.size(), Math.max(0, call.getLong(0, "from")));
        int rows = (int) Math.max(0, call.getLong(list.size(), "rows"));
        return ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows))));
    }
}
