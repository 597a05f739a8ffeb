/* Stand-in for the app's backend (part of the loopback server stand-in): chapter practice — the user's energy in
 * an exam (a newly registered user is given NEW_USER_ENERGY free energy, 小李 has none left), which a handed-in
 * practice uses up by its question count, unlimited (infinite) while the user's Plus card of the exam is open; a
 * chapter's practice drawn from its questions by the filter (未做, 错题, 已做, 全部), the question types and the count,
 * kept for its report and its energy (the wrong book's 消灭错题 the
 * same way, from the user's wrong questions); and whether the user has
 * answered a given number of the boxes' questions. Answers are computed from StubData, the user's handed-in
 * answers and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class ChapterPracticeApi {
    private ChapterPracticeApi() {
    }

    /** The free energy a user registered here starts with. */
    static final int NEW_USER_ENERGY = 3;

    /** A practice built for a user: of which box and chapter, its questions in order. */
    static final class Practice {
        final long id;
        final long uid;
        final long boxId;
        final StubData.Chapter chapter;
        final List<StubData.Question> questions;

        Practice(long id, long uid, long boxId, StubData.Chapter chapter, List<StubData.Question> questions) {
            this.id = id;
            this.uid = uid;
            this.boxId = boxId;
            this.chapter = chapter;
            this.questions = questions;
        }
    }

    private static final Map<Long, Practice> practices = new LinkedHashMap<>();
    /** "user:exam" -> {free energy left, other energy left}. */
    private static final Map<String, int[]> energies = new HashMap<>();
    /** The practices whose energy was already used. */
    private static final Set<Long> consumed = new HashSet<>();
    /** The practices built by 消灭错题 from the user's wrong questions. */
    private static final Set<Long> destroying = new HashSet<>();
    private static long nextPracticeId = 800001;

    static void register() {
        StubServer.route(ChapterPracticeApi::energyInfo, "/op/energy/getEnergyInfo");
        StubServer.route(ChapterPracticeApi::consumeEnergy, "/op/energy/consumeEnergy");
        StubServer.route(ChapterPracticeApi::buildHomework, "/tiku/practice/buildHomework");
        StubServer.route(ChapterPracticeApi::destroyErrorQuestions, "/tiku/errorRecord/destroyErrorQuestions");
        StubServer.route(ChapterPracticeApi::checkCount, "/tiku/practice/checkPracticeQuestionCount");
        StubServer.route(ChapterPracticeApi::saveLast, "/tiku/saveUserLastWelsaNex");
    }

    static synchronized Practice practice(long id) {
        return practices.get(id);
    }

    /** The exam of the request: secondCategoryId, else the parent of the subject (categoryId). */
    private static long exam(StubServer.Call call) {
        long exam = call.getLong(0, "secondCategoryId");
        if (exam == 0) {
            StubData.Category subject = StubServer.data().categories.get(call.getLong(0, "categoryId"));
            exam = subject == null ? 0 : subject.parentId;
        }
        return exam;
    }

    private static synchronized int[] energy(StubData.User user, long exam) {
        return energies.computeIfAbsent(user.id + ":" + exam, k -> new int[]{user.registeredHere ? NEW_USER_ENERGY : 0, 0});
    }

    private static synchronized Map<String, Object> energyJson(StubData.User user, long exam) {
        int[] e = energy(user, exam);
        return obj("id", exam, "infinite", HomeApi.cardOpen(user, exam), "energy", e[0] + e[1], "freeEnergy", e[0]);
    }

    private static Object energyInfo(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return ok(energyJson(user, exam(call)));
    }

    /** A handed-in practice (homeworkId) uses one energy a question, the free energy first; once a practice. */
    private static Object consumeEnergy(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Practice practice = practice(call.getLong(0, "homeworkId"));
        if (practice == null || practice.uid != user.id) {
            return fail(Api.BAD_REQUEST, "练习不存在");
        }
        long exam = exam(call);
        synchronized (ChapterPracticeApi.class) {
            if (consumed.add(practice.id)) {
                int[] e = energy(user, exam);
                int use = practice.questions.size();
                int fromFree = Math.min(use, e[0]);
                e[0] -= fromFree;
                e[1] = Math.max(0, e[1] - (use - fromFree));
            }
        }
        return ok(energyJson(user, exam));
    }

    /** The questions the user answered in practices handed in here, and those of the wrong book (wrong or mastered). */
    static Set<Long> done(StubData.User user) {
        if (user == null) {
            return Set.of();
        }
        Set<Long> done = new java.util.HashSet<>(ReportApi.answered(user.id));
        done.addAll(StubServer.data().wrongQuestions.getOrDefault(user.id, Set.of()));
        done.addAll(StubServer.data().destroyedQuestions.getOrDefault(user.id, Set.of()));
        return done;
    }

    /**
     * Whether the filter keeps the question: mode 0 未做 (not answered), 1 错题 (in the user's wrong book), 6 已做
     * (answered), any other 全部; types "-1", "全部题型" (or none) every type, else the listed ones (the bank's
     * questions are single choice, type 0).
     */
    static boolean keeps(StubData.User user, StubData.Question q, long mode, String types) {
        boolean typeKept = types == null || types.isEmpty();
        if (!typeKept) {
            for (String t : types.split(",")) {
                typeKept |= "-1".equals(t.trim()) || "0".equals(t.trim()) || t.trim().startsWith("全部");
            }
        }
        if (!typeKept) {
            return false;
        }
        if (mode == 0 || mode == 6) {
            return done(user).contains(q.id) == (mode == 6);
        }
        if (mode == 1) {
            return user != null && StubServer.data().wrongQuestions.getOrDefault(user.id, Set.of()).contains(q.id);
        }
        return true;
    }

    /** The chapter (objId) of the box, or null. */
    static StubData.Chapter chapter(StubData.Box box, long chapterId) {
        if (box != null) {
            for (StubData.Chapter c : box.chapters) {
                if (c.id == chapterId) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The chapter's questions the filter keeps (mode, questionTypes), up to num, kept as a practice for the user. */
    private static Object buildHomework(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Box box = ExerciseApi.box(call.getLong(0, "categoryId"), call.getLong(0, "techId"));
        StubData.Chapter chapter = chapter(box, call.getLong(0, "objId"));
        StubData.Chapter asked = StubServer.data().chapter(call.getLong(0, "objId"));
        if (chapter == null && asked != null && StubServer.data().boxes.get(asked.boxId).secondCategoryId == call.getLong(0, "categoryId")) {
            box = StubServer.data().boxes.get(asked.boxId); // an exam's practice: the chapter in any of its books
            chapter = asked;
        }
        if (chapter == null) {
            return fail(40004, "暂无题目");
        }
        long mode = call.getLong(2, "mode");
        long num = call.getLong(0, "num");
        List<StubData.Question> picked = new ArrayList<>();
        for (StubData.Question q : chapter.questions) {
            if ((num <= 0 || picked.size() < num) && keeps(user, q, mode, call.get("questionTypes"))) {
                picked.add(q);
            }
        }
        if (picked.isEmpty()) {
            return fail(40004, "暂无题目");
        }
        Practice practice;
        synchronized (ChapterPracticeApi.class) {
            practice = new Practice(nextPracticeId++, user.id, box.id, chapter, picked);
            practices.put(practice.id, practice);
        }
        return ok(homeInfo(practice));
    }

    /**
     * 消灭错题: the user's wrong questions of the book (techId) in chapter objId (objType 1, or 2 for its knowledge
     * point, the same chapter here; objId 0: every chapter), by questionTypes, up to num, kept as a practice.
     */
    private static Object destroyErrorQuestions(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Box box = ExerciseApi.box(call.getLong(0, "categoryId"), call.getLong(0, "techId"));
        long objId = call.getLong(0, "objId");
        long num = call.getLong(0, "num");
        StubData.Chapter named = box == null ? null : objId == 0 ? new StubData.Chapter(0, box.id, box.name) : chapter(box, objId);
        List<StubData.Question> picked = new ArrayList<>();
        for (StubData.Chapter c : named == null ? List.<StubData.Chapter>of() : box.chapters) {
            for (StubData.Question q : c.questions) {
                if ((objId == 0 || c.id == objId) && (num <= 0 || picked.size() < num) && keeps(user, q, 1, call.get("questionTypes"))) {
                    picked.add(q);
                }
            }
        }
        if (picked.isEmpty()) {
            return fail(40004, "暂无题目");
        }
        Practice practice;
        synchronized (ChapterPracticeApi.class) {
            practice = new Practice(nextPracticeId++, user.id, box.id, named, picked);
            practices.put(practice.id, practice);
            destroying.add(practice.id);
        }
        return ok(homeInfo(practice));
    }

    /** Whether the practice was built by 消灭错题. */
    static synchronized boolean destroys(long practiceId) {
        return destroying.contains(practiceId);
    }

    /** The practice as the exercise pages read it: its id and name, its questions. */
    static Map<String, Object> homeInfo(Practice practice) {
        List<Object> questions = new ArrayList<>();
        for (StubData.Question q : practice.questions) {
            questions.add(ExerciseApi.questionJson(q, practice.chapter));
        }
        return obj("exerciseInfo", obj("id", practice.id, "name", practice.chapter.name), "questionList", questions);
    }

    /** Success when the user has answered at least count questions of the boxes (boxIdList, comma separated). */
    private static Object checkCount(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Set<Long> done = done(user);
        int answered = 0;
        String boxes = call.get("boxIdList");
        for (String id : boxes == null ? new String[0] : boxes.split(",")) {
            StubData.Box box = id.trim().isEmpty() ? null : StubServer.data().boxes.get(Long.parseLong(id.trim()));
            for (StubData.Chapter c : box == null ? List.<StubData.Chapter>of() : box.chapters) {
                for (StubData.Question q : c.questions) {
                    answered += done.contains(q.id) ? 1 : 0;
                }
            }
        }
        return answered >= call.getLong(0, "count") ? ok(true) : fail(Api.BAD_REQUEST, "练习题数不足");
    }

    /** Keeps the practice as the user's last one of its box. */
    private static Object saveLast(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<String, Object> last = new LinkedHashMap<>();
        for (String name : new String[]{"bookId", "boxId", "chapterId", "objId", "objType", "sectionId", "knowledgeId"}) {
            last.put(name, call.getLong(0, name));
        }
        for (String name : new String[]{"chapterName", "sectionName", "knowledgeName"}) {
            last.put(name, call.get(name));
        }
        StubServer.data().lastPractices.put(user.id + ":" + last.get("boxId"), last);
        return ok(true);
    }

    /** The user's last practice of the box and its chapter's progress (answered, right rate), or nothing. */
    static Map<String, Object> lastPractice(StubData.User user, StubData.Box box) {
        Map<String, Object> last = StubServer.data().lastPractices.get(user.id + ":" + box.id);
        StubData.Chapter chapter = last == null ? null : chapter(box, ((Number) last.get("chapterId")).longValue());
        if (chapter == null) {
            return Map.of();
        }
        Set<Long> done = done(user);
        Set<Long> wrong = StubServer.data().wrongQuestions.getOrDefault(user.id, Set.of());
        int answered = 0;
        int right = 0;
        for (StubData.Question q : chapter.questions) {
            if (done.contains(q.id)) {
                answered++;
                right += wrong.contains(q.id) ? 0 : 1;
            }
        }
        return obj("tikuLastWelsaNex", last, "lastPracticeTitle", chapter.name, "lastPracticeChapterId", chapter.id,
                "lastPracticeDoneTotal", answered, "lastPracticeQuestionTotal", chapter.questions.size(),
                "lastPracticeRightRate", answered == 0 ? 0 : right * 100 / answered, "lastPracticeUseMinuteTime", 0);
    }
}
