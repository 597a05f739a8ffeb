/* Stand-in for the app's backend (part of the loopback server stand-in): the study centre's audio lessons. An
 * audio product is a question box of the data set read aloud: each chapter a lesson (its id the chapter's plus AUDIO), read by each of the
 * server's voices (teachers). Only a user who owns the goods (a test's own CourseApi.giveCourse) gets its lessons.
 * The listening logs the app sends are kept for the running data set; a lesson's listener count, the user's last
 * record and progress, and the right to comment (a listener of the product) are computed from them. */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class AudioLessonApi {
    private AudioLessonApi() {
    }

    /** An audio lesson's id is its chapter's plus this, apart from the chapter's recorded lesson (CombineCourseApi). */
    static final long AUDIO = 100000;

    /** The voices every lesson is read in: teacher id and name. */
    private static final String[] TEACHERS = {"1:李老师", "2:王老师"};

    /** One listening log the app sent. */
    private static final class Log {
        final long userId;
        final long productId;
        final long lessonId;
        final long resourceId;
        final long positionMs;
        final boolean finished;
        final long time;

        Log(long userId, long productId, long lessonId, long resourceId, long positionMs, boolean finished, long time) {
            this.userId = userId;
            this.productId = productId;
            this.lessonId = lessonId;
            this.resourceId = resourceId;
            this.positionMs = positionMs;
            this.finished = finished;
            this.time = time;
        }
    }

    private static final Map<StubData, List<Log>> LOGS = new WeakHashMap<>();

    private static List<Log> logs() {
        synchronized (LOGS) {
            return new ArrayList<>(LOGS.computeIfAbsent(StubServer.data(), d -> new ArrayList<>()));
        }
    }

    static void register() {
        StubServer.route(AudioLessonApi::lessonList, "/uc/getUserAudioLessonList");
        StubServer.route(AudioLessonApi::saveLog, "/uc/v2/study/audioLog/save");
        StubServer.route(AudioLessonApi::lastLog, "/uc/v2/study/audioLog/getLastLog");
        StubServer.route(AudioLessonApi::studyUserCount, "/uc/v2/study/audioLog/studyUserCount");
        StubServer.route(AudioLessonApi::canComment, "/uc/v2/study/audio/canComment");
        StubServer.route(AudioLessonApi::draft, "/uc/v2/study/audio/draft");
    }

    private static Set<Long> listeners(long lessonId) {
        Set<Long> users = new HashSet<>();
        for (Log log : logs()) {
            if (log.lessonId == lessonId) {
                users.add(log.userId);
            }
        }
        return users;
    }

    /** The product's lessons with each voice's audio, the listener counts and the user's finished lessons. */
    private static Object lessonList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "productId"));
        if (box == null || !CourseApi.owns(user, goodsId)) {
            return fail(Api.BAD_REQUEST, box == null ? "课程不存在" : "未购买该课程");
        }
        return ok(lessons(user, box));
    }

    /** Whether the goods has audio lessons: an audio course (音频课), as the name of the user's course of it says. */
    static boolean hasAudio(StubData.User user, long goodsId) {
        String name = CourseApi.goodsName(user, goodsId);
        return name != null && name.contains("音频");
    }

    /** The box's chapters as audio lessons (type 6) of the user, each read in every voice (its first voice's resource). */
    static List<Map<String, Object>> lessons(StubData.User user, StubData.Box box) {
        List<Log> logs = logs();
        List<Map<String, Object>> lessons = new ArrayList<>();
        for (StubData.Chapter chapter : box.chapters) {
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (String teacher : TEACHERS) {
                long teacherId = Long.parseLong(teacher.substring(0, teacher.indexOf(':')));
                String name = teacher.substring(teacher.indexOf(':') + 1);
                teachers.add(obj("teacherId", teacherId, "teacherName", name, "resourceId", chapter.id * 10 + teacherId,
                        "audioUrl", "http://127.0.0.1/audio/" + box.id + "/" + chapter.id + "-" + teacherId + ".mp3",
                        "fileName", chapter.name + "（" + name + "）",
                        "duration", 60000L * (chapter.questions.size() + 1)));
            }
            boolean finished = false;
            for (Log log : logs) {
                finished |= log.userId == user.id && log.lessonId == AUDIO + chapter.id && log.finished;
            }
            lessons.add(obj("lesson", obj("id", AUDIO + chapter.id, "name", chapter.name, "type", 6,
                            "resourceId", teachers.get(0).get("resourceId"), "audioTeacherList", teachers),
                    "courseId", box.id, "categoryId", box.categoryId, "studyCount", listeners(AUDIO + chapter.id).size(),
                    "studyProgress", finished ? 1 : 0));
        }
        return lessons;
    }

    /** Keeps a listening log: the lesson, resource, position (ms) and whether it was heard to the end (type 1). */
    private static Object saveLog(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long lessonId = call.getLong(0, "lid");
        if (StubServer.data().chapter(lessonId - AUDIO) == null) {
            return fail(Api.BAD_REQUEST, "课节不存在");
        }
        Log log = new Log(user.id, call.getLong(0, "productId"), lessonId, call.getLong(0, "resourceId"),
                call.getLong(0, "position"), call.getLong(0, "type") == 1, System.currentTimeMillis());
        synchronized (LOGS) {
            LOGS.computeIfAbsent(StubServer.data(), d -> new ArrayList<>()).add(log);
        }
        return ok(true);
    }

    /** The user's last log of the lesson's resource: position in seconds, its time, whether it was finished. */
    private static Object lastLog(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long lessonId = call.getLong(0, "lessonId");
        long resourceId = call.getLong(0, "resourceId");
        Log last = null;
        for (Log log : logs()) {
            if (log.userId == user.id && log.lessonId == lessonId && log.resourceId == resourceId) {
                last = log;
            }
        }
        return ok(last == null ? null : obj("lessonId", last.lessonId, "resourceId", last.resourceId,
                "audioPosition", last.positionMs / 1000, "updateDate", last.time, "isStudyFinish", last.finished));
    }

    private static Object studyUserCount(StubServer.Call call) {
        if (StubServer.data().chapter(call.getLong(0, "lessonId") - AUDIO) == null) {
            return fail(Api.BAD_REQUEST, "课节不存在");
        }
        return ok(listeners(call.getLong(0, "lessonId")).size());
    }

    /** Only a user who has listened to the product may comment on it. */
    private static Object canComment(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long productId = call.getLong(0, "productId");
        boolean listened = false;
        for (Log log : logs()) {
            listened |= log.userId == user.id && log.productId == productId;
        }
        return ok(listened);
    }

    /** The lesson's draft: the chapter's questions, one a paragraph. */
    private static Object draft(StubServer.Call call) {
        StubData.Chapter chapter = StubServer.data().chapter(call.getLong(0, "lessonId") - AUDIO);
        if (chapter == null) {
            return fail(Api.BAD_REQUEST, "课节不存在");
        }
        StringBuilder text = new StringBuilder(chapter.name);
        for (StubData.Question question : chapter.questions) {
            text.append("\n\n").append(question.content);
        }
        return ok(text.toString());
    }
}
