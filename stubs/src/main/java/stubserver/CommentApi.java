/* Stand-in for the app's backend (part of the loopback server stand-in): the replies under a comment (a user's
 * note on a question), newest first, each with its writer and its likes as the signed-in user sees them. */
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
