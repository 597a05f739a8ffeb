/* Stand-in for the app's backend (part of the loopback server stand-in): the materials a CSPro course offers for
 * download from its home (下载). A subject's materials are the documents of its exam's material packs named after the
 * subject (a pack's name starts with the subject's name); each document is a resource (type 2, a document) whose id is
 * the pack's id * 100 + its place in the pack. The resource details give each file's address on this server, and the
 * file itself is served there with the pack's size.
 * Answers are computed from the courses given, the data set and the request. */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.Api.NOT_SIGNED_IN;
import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class CSProHomeApi {
    private CSProHomeApi() {
    }

    static void register() {
        StubServer.route(CSProHomeApi::materialFiles, "/al/resource/materialFiles");
        StubServer.route(CSProHomeApi::resourceBatch, "/al/userKnowledge/resourceBatch");
        StubServer.route(CSProHomeApi::file, "/al/resource/file");
    }

    /** The subject of the product productId (goodsId * 100 + the subject's place) of the owned course, else null. */
    private static StubData.Category subject(StubData.User user, long productId) {
        long goodsId = productId / 100;
        if (!CourseApi.ownedGoods(user).contains(goodsId)) {
            return null;
        }
        for (StubData.Category subject : StubServer.data().children(CourseApi.examOf(user, goodsId))) {
            if (CourseStudyApi.productId(goodsId, subject) == productId) {
                return subject;
            }
        }
        return null;
    }

    /** The subject's documents: {resourceId, pack, name, size}. */
    private static List<Object[]> documents(StubData.Category subject) {
        List<Object[]> list = new ArrayList<>();
        for (StubData.MaterialPack pack : StubServer.data().materialPacks.values()) {
            if (pack.secondCategoryId == subject.parentId && pack.name.startsWith(subject.name)) {
                int n = 1;
                for (Map.Entry<String, Long> doc : pack.documents.entrySet()) {
                    list.add(new Object[]{pack.id * 100 + n++, pack, doc.getKey(), doc.getValue()});
                }
            }
        }
        return list;
    }

    /** The material files of the product (a subject) of the owned course, those of the packs pathIds names when given. */
    private static Object materialFiles(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        StubData.Category subject = subject(user, call.getLong(0, "productId"));
        if (subject == null || call.getLong(0, "goodsId") != call.getLong(0, "productId") / 100) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        String pathIds = call.get("pathIds");
        List<String> paths = pathIds == null || pathIds.isEmpty() ? null : Arrays.asList(pathIds.split(","));
        List<Object> list = new ArrayList<>();
        for (Object[] doc : documents(subject)) {
            StubData.MaterialPack pack = (StubData.MaterialPack) doc[1];
            if (paths == null || paths.contains(String.valueOf(pack.id))) {
                list.add(obj("pathId", pack.id, "resourceId", doc[0], "resourceType", 2, "objId", pack.id,
                        "objName", pack.name, "fileName", doc[2], "fileSize", doc[3]));
            }
        }
        return ok(list);
    }

    /** The download addresses of the resources id (comma separated, with their types) of the subject categoryId. */
    private static Object resourceBatch(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        StubData.Category subject = subject(user, call.getLong(0, "productId"));
        if (subject == null || subject.id != call.getLong(0, "categoryId")) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        List<String> ids = Arrays.asList(String.valueOf(call.get("id")).split(","));
        List<Object> list = new ArrayList<>();
        for (Object[] doc : documents(subject)) {
            if (ids.contains(String.valueOf(doc[0]))) {
                list.add(obj("resourceId", doc[0], "name", doc[2],
                        "pakurl", PopupApi.onThisHost(call, "http://127.0.0.1/al/resource/file?resourceId=" + doc[0])));
            }
        }
        return list.isEmpty() ? fail(Api.BAD_REQUEST, "资源不存在") : ok(list);
    }

    /** The document resourceId's file: a PDF of the document's size. */
    private static Object file(StubServer.Call call) {
        long id = call.getLong(0, "resourceId");
        StubData.MaterialPack pack = StubServer.data().materialPacks.get(id / 100);
        int n = (int) (id % 100);
        if (pack == null || n < 1 || n > pack.documents.size()) {
            return fail(Api.BAD_REQUEST, "资源不存在");
        }
        long size = new ArrayList<>(pack.documents.values()).get(n - 1);
        byte[] body = new byte[(int) size];
        byte[] head = "%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, body, 0, head.length);
        return body;
    }
}
