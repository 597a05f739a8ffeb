/* Stand-in for the app's backend (part of the loopback server stand-in): the chapter-practice tab —
 * the teaching books of a subject (one per question box), a book's chapters with their question
 * counts and a chapter's knowledge points. Answers are computed from StubData and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class PracticeApi {
    private PracticeApi() {
    }

    static void register() {
        StubServer.route(PracticeApi::teachingBooks, "/tiku/home/getTeachingBookItemList");
        StubServer.route(PracticeApi::chapterItems, "/tiku/practice/getChapterItemList");
        StubServer.route(PracticeApi::userQuestionNum, "/tiku/practice/getUserQuestionNum");
        StubServer.route(PracticeApi::chapterKnowledge, "/tiku/practice/getKnowledgeByChapterId");
    }

    /** The books of the subject (of an exam, its subjects'): each question box is one book, under the box's id. */
    private static Object teachingBooks(StubServer.Call call) {
        long categoryId = call.getLong(0, "categoryId");
        List<Object> list = new ArrayList<>();
        List<StubData.Box> boxes = new ArrayList<>(StubServer.data().boxesOf(categoryId));
        for (StubData.Category subject : StubServer.data().children(categoryId)) {
            boxes.addAll(StubServer.data().boxesOf(subject.id)); // an exam's books are its subjects'
        }
        for (StubData.Box box : boxes) {
            list.add(obj("id", box.id, "categoryId", box.categoryId, "name", box.name));
        }
        return ok(list);
    }

    /**
     * The chapters of the book, in order, each with its question count, how many the user answered, the right percent;
     * the wrong book's chapters (mode 1, and 3 the mastered ones') count its mastered questions as questionTotal.
     */
    private static Object chapterItems(StubServer.Call call) {
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "bookId"));
        List<Object> list = new ArrayList<>();
        if (box != null && box.categoryId == call.getLong(box.categoryId, "categoryId")) {
            int sort = 1;
            long mode = call.getLong(0, "mode");
            for (StubData.Chapter c : box.chapters) {
                list.add(obj("id", c.id, "name", c.name, "parentId", 0, "sort", sort++,
                        "questionTotal", mode == 1 || mode == 3 ? WrongBookApi.inChapter(call.user(), c, true).size()
                                : c.questions.size(), "doneTotal", answered(call.user(), c), "errTotal", WrongBookApi.inChapter(call.user(), c, false).size(), "rightPercent", rightPercent(call.user(), c)));
            }
        }
        return ok(list);
    }

    /** The knowledge points of the book's chapter (chapterId): the chapter is its questions' one point, counted as it. */
    private static Object chapterKnowledge(StubServer.Call call) {
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "bookId"));
        StubData.Chapter c = ChapterPracticeApi.chapter(box, call.getLong(0, "chapterId"));
        List<Object> list = new ArrayList<>();
        if (c != null) {
            list.add(obj("id", c.id, "name", c.name, "chapterId", c.id, "categoryId", box.categoryId,
                    "boxId", String.valueOf(box.id),
                    "questionTotal", c.questions.size(), "doneTotal", answered(call.user(), c),
                    "errTotal", WrongBookApi.inChapter(call.user(), c, false).size(), "rightPercent", rightPercent(call.user(), c)));
        }
        return ok(list);
    }

    private static int answered(StubData.User user, StubData.Chapter chapter) {
        int n = 0;
        for (StubData.Question q : chapter.questions) {
            n += ChapterPracticeApi.done(user).contains(q.id) ? 1 : 0;
        }
        return n;
    }

    /** The percent of the chapter's questions the user answered whose last kept answer is right (else: mastered, not wrong). */
    private static int rightPercent(StubData.User user, StubData.Chapter chapter) {
        Map<Long, List<String>> last = new HashMap<>();
        if (user != null) {
            ReportApi.submitsOf(user.id).values().forEach(s -> last.putAll(s.answers));
        }
        List<Long> wrongIds = WrongBookApi.inChapter(user, chapter, false);
        List<Long> masteredIds = WrongBookApi.inChapter(user, chapter, true);
        int done = 0;
        int right = 0;
        for (StubData.Question q : chapter.questions) {
            List<String> given = last.get(q.id);
            boolean wrong = wrongIds.contains(q.id);
            boolean booked = wrong || masteredIds.contains(q.id);
            done += given == null && !booked ? 0 : 1;
            right += given != null ? (String.join("", given).equals(q.answer) ? 1 : 0) : (booked && !wrong ? 1 : 0);
        }
        return done == 0 ? 0 : right * 100 / done;
    }

    /**
     * How many questions the chapter (objId) of the book has, and how many of them the filter keeps (mode 0 未做,
     * 1 错题, 6 已做, else 全部; QTypes -1 every type), as the practice built from them would hold.
     */
    private static Object userQuestionNum(StubServer.Call call) {
        StubData.Chapter chapter = ChapterPracticeApi.chapter(StubServer.data().boxes.get(call.getLong(0, "bookId")),
                call.getLong(0, "objId"));
        int total = 0;
        int filtered = 0;
        if (chapter != null) {
            total = chapter.questions.size();
            for (StubData.Question q : chapter.questions) {
                filtered += ChapterPracticeApi.keeps(call.user(), q, call.getLong(2, "mode"), call.get("QTypes")) ? 1 : 0;
            }
        }
        return ok(obj("total", total, "filterNum", filtered));
    }
}
