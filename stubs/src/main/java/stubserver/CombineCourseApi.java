/* Stand-in for the app's backend (part of the loopback server stand-in): the lessons of a combined course. A
 * combined product is a question box of the data set: each chapter a recorded lesson with its video (one resource
 * a chapter), then, for goods that have audio lessons, each chapter read aloud, an audio lesson (AudioLessonApi). Only a user who owns the goods (a test's own CourseApi.giveCourse) gets its lessons; every lesson of
 * owned goods can be watched. The server keeps no watching record, so no lesson counts as studied yet. A lesson's
 * pre-class exercise is homework of its chapter's questions, answered once the user handed in the lesson's homework
 * of the goods and course (/uc/study/submitHomeWork), with that hand-in's answer id. A lesson's video is downloaded
 * from /video/<product>-<lesson>.mp4: 100 KiB for each question of its chapter (one at least). */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class CombineCourseApi {
    private CombineCourseApi() {
    }

    static void register() {
        StubServer.route(CombineCourseApi::lessonList, "/al/combine/lessonList");
        StubServer.route(CombineCourseApi::downloadList, "/uc/study/getCourseDownloadList");
        StubServer.route(CombineCourseApi::video, "/video/*");
    }

    private static long videoSize(StubData.Chapter chapter) {
        return 102400L * Math.max(1, chapter.questions.size());
    }

    /** A lesson's video file of its download link: an MP4 of the listed size, its media data opening with the lesson's
     *  name; an unknown product or lesson is not found. */
    private static Object video(StubServer.Call call) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/video/(\\d+)-(\\d+)\\.mp4").matcher(call.path);
        StubData.Chapter chapter = m.matches() ? StubServer.data().chapter(Long.parseLong(m.group(2))) : null;
        if (chapter == null || chapter.boxId != Long.parseLong(m.group(1))) {
            return new WebPages.Page(404, "<html><head><title>Not Found</title></head><body><p>视频不存在</p></body></html>");
        }
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate((int) videoSize(chapter));
        mp4.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        mp4.putInt(mp4.capacity() - 24).put("mdat".getBytes()).put(chapter.name.getBytes(StandardCharsets.UTF_8));
        return mp4.array();
    }

    /** The lesson videos (type 1) of the subject firstCategoryId's product, for a user owning (or having bought) a course of the exam
     *  secondCategoryId: each chapter's video, as the lesson list gives it. This product has no teaching files. */
    private static Object downloadList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long exam = call.getLong(0, "secondCategoryId");
        boolean owner = false;
        for (long goodsId : CourseApi.ownedGoods(user)) {
            owner |= exam > 0 && CourseApi.examOf(user, goodsId) == exam;
        }
        for (StubData.CourseGoods goods : StubServer.data().courseGoods.values()) {
            owner |= exam > 0 && goods.secondCategoryId == exam && GoodsStudyApi.bought(user, goods.id) != null;
        }
        StubData.Box box = null;
        for (StubData.Box b : StubServer.data().boxes.values()) {
            box = b.categoryId == call.getLong(0, "firstCategoryId") && b.secondCategoryId == exam ? b : box;
        }
        if (box == null || !owner || call.getLong(0, "type") != 1) {
            return fail(Api.BAD_REQUEST, box == null ? "课程不存在" : !owner ? "未购买该课程" : "暂无讲义");
        }
        List<Map<String, Object>> videos = new ArrayList<>();
        for (StubData.Chapter chapter : box.chapters) {
            videos.add(obj("id", chapter.id * 10, "lessonId", chapter.id, "categoryId", box.categoryId, "groupId", box.id,
                    "useType", 1, "showVideoName", chapter.name, "size", videoSize(chapter), "downloadUrl",
                    PopupApi.onThisHost(call, "http://127.0.0.1/video/" + box.id + "-" + chapter.id + ".mp4")));
        }
        return ok(obj("productId", box.id, "productName", box.name, "videoResources", videos));
    }

    /** The product's chapters as recorded lessons, in order, with their videos; a product of bought goods is its subject's box. */
    private static Object lessonList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "productId"));
        StubData.CourseGoods goods = GoodsStudyApi.bought(user, goodsId);
        for (StubData.Category subject : goods == null ? List.<StubData.Category>of() : StubServer.data().children(goods.secondCategoryId)) {
            // A product of bought goods (goods * 100 + the subject's place): its subject's box.
            box = CourseStudyApi.productId(goodsId, subject) == call.getLong(0, "productId") ? StubServer.data().boxesOf(subject.id).stream().findFirst().orElse(box) : box;
        }
        if (box == null || !CourseApi.owns(user, goodsId) && goods == null) {
            return fail(Api.BAD_REQUEST, box == null ? "课程不存在" : "未购买该课程");
        }
        List<Map<String, Object>> lessons = new ArrayList<>();
        for (StubData.Chapter chapter : box.chapters) {
            String video = "http://127.0.0.1/video/" + box.id + "/" + chapter.id + ".mp4";
            List<Long> questionIds = new ArrayList<>();
            for (StubData.Question q : chapter.questions) {
                questionIds.add(q.id);
            }
            String answerId = QuestionSetApi.lessonAnswerId(user.id, goodsId, box.id, chapter.id);
            lessons.add(obj("lesson", obj("id", chapter.id, "name", chapter.name, "type", 0,
                            "resourceId", chapter.id * 10, "hdUrl", video),
                    "courseId", box.id, "categoryId", box.categoryId, "studyCount", 0,
                    "studyProgress", 0, "enableStatus", 1,
                    "csProPreClassExerciseInfo", questionIds.isEmpty() ? null : obj("preClassExerciseId", chapter.id,
                            "isHomeWorkType", true, "isPaperType", false, "isAnswered", answerId != null,
                            "preClassAnswerId", answerId, "preClassHomeworkAnswerId", answerId,
                            "preClassQuestionIdList", questionIds)));
        }
        // After the recorded lessons, the chapters read aloud: the product's audio lessons (AudioLessonApi), for goods that have them.
        if (AudioLessonApi.hasAudio(user, goodsId)) {
            lessons.addAll(AudioLessonApi.lessons(user, box));
        }
        return ok(lessons);
    }
}
