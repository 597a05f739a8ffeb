/* Stand-in for the app's backend (part of the loopback server stand-in): the free live classes of each exam (a
 * small timetable laid around the time of the request), listed for the home feed and the live-class list by exam and
 * subject, for the home's live-class check and its current class; the web pages of a coupon activity (the coupon
 * handed out under that id, with the link to its goods) and of a course's promotion (its goods, price and order page). */
package stubserver;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MineExtraApi {
    private MineExtraApi() {
    }

    private static final long HOUR = 3600_000L;

    /** A free live class: its exam and subject, title, teacher, and its start and length in hours from the
     *  request's hour (a class started before it and not yet ended is live). */
    private static final class LiveClass {
        final int id;
        final long exam;
        final long subject;
        final String title;
        final String teacher;
        final int startHours;
        final int hours;

        LiveClass(int id, long exam, long subject, String title, String teacher, int startHours, int hours) {
            this.id = id;
            this.exam = exam;
            this.subject = subject;
            this.title = title;
            this.teacher = teacher;
            this.startHours = startHours;
            this.hours = hours;
        }

        long start(long hour) {
            return hour + startHours * HOUR;
        }

        long end(long hour) {
            return start(hour) + hours * HOUR;
        }
    }

    private static final LiveClass[] LIVE_CLASSES = {
            new LiveClass(7301, 101, 10101, "会计要素与会计等式精讲", "张老师", -26, 2),
            new LiveClass(7302, 101, 10101, "资产类科目的账务处理", "张老师", 0, 2),
            new LiveClass(7303, 101, 10102, "经济法基础：合同法要点", "刘老师", 24, 2),
            new LiveClass(7304, 201, 20101, "建设工程经济：资金时间价值", "王老师", 48, 2),
    };

    static void register() {
        StubServer.route(MineExtraApi::liveList, "/app/live/v1/getLive");
        StubServer.route(MineExtraApi::freeClassList, "/zhibo/api/freeClassList");
        StubServer.route(MineExtraApi::liveQuestion, "/tiku/getLiveQuestion");
        StubServer.route(MineExtraApi::couponActivity, "/qbox/active/get_coupons");
        StubServer.route(MineExtraApi::coursePromotion, "/qbox/active/new_promotion");
        StubServer.route(MineExtraApi::courseLives, "/uc/study/getCourseLive");
        StubServer.route(MineExtraApi::courseTeachers, "/uc/study/getTeacherListByUserGoods");
    }

    /** For each of goodsIds the user owns, the live classes of its exam not yet ended, the one on air or next first. */
    private static Object courseLives(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long hour = hourOfNow();
        Map<String, Object> byGoods = obj();
        for (String id : String.valueOf(call.get("goodsIds")).split(",")) {
            long exam = id.matches("\\d+") ? CourseApi.examOf(user, Long.parseLong(id)) : 0;
            List<Object> lives = new ArrayList<>();
            for (LiveClass live : LIVE_CLASSES) {
                if (live.exam == exam && live.end(hour) > System.currentTimeMillis()) {
                    lives.add(obj("liveId", live.id, "title", live.title, "teacherName", live.teacher,
                            "startTime", live.start(hour), "endTime", live.end(hour),
                            "liveStatus", live.start(hour) <= System.currentTimeMillis() ? 1 : 0));
                }
            }
            if (!lives.isEmpty()) {
                byGoods.put(id, lives);
            }
        }
        return ok(byGoods);
    }

    /** For each of goodsIds the user owns, the teachers of its exam's live classes. */
    private static Object courseTeachers(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<String, Object> byGoods = obj();
        for (String id : String.valueOf(call.get("goodsIds")).split(",")) {
            long exam = id.matches("\\d+") ? CourseApi.examOf(user, Long.parseLong(id)) : 0;
            List<Object> teachers = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (LiveClass live : LIVE_CLASSES) {
                if (live.exam == exam && !names.contains(live.teacher)) {
                    names.add(live.teacher);
                    teachers.add(obj("id", names.size(), "name", live.teacher, "pic", ""));
                }
            }
            if (!teachers.isEmpty()) {
                byGoods.put(id, teachers);
            }
        }
        return ok(byGoods);
    }

    private static WebPages.Page page(int status, String title, String body) {
        return new WebPages.Page(status, "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>");
    }

    /** A coupon activity's page: the coupon handed out under the activity's id, its terms and the goods it is for. */
    private static Object couponActivity(StubServer.Call call) {
        long id = call.getLong(-1, "activity_id");
        StubData.Coupon coupon = StubServer.data().coupons.get(id);
        List<Long> goods = StubServer.data().couponGoods.get(id);
        if (coupon == null || goods == null) {
            return page(404, "活动不存在", "<p>该活动已结束</p>");
        }
        StringBuilder body = new StringBuilder("<p>").append(coupon.name).append("</p><p>").append(coupon.description)
                .append("</p><p>可用课程：");
        for (int i = 0; i < goods.size(); i++) {
            StubData.CourseGoods course = StubServer.data().courseGoods.get(goods.get(i));
            body.append(i == 0 ? "" : "、").append(course == null ? "" : course.name);
        }
        body.append("</p><p><a href=\"app://category/coupon?id=").append(id).append("\">查看可用课程</a></p>");
        return page(200, "领券中心", body.toString());
    }

    /** A course's promotion page: the goods, its price and sale price, its selling points, its detail and its order page. */
    private static Object coursePromotion(StubServer.Call call) {
        StubData.CourseGoods course = StubServer.data().courseGoods.get(call.getLong(-1, "course_id"));
        if (course == null) {
            return page(404, "课程不存在", "<p>该课程已下架</p>");
        }
        StringBuilder body = new StringBuilder("<p>").append(course.name).append("</p><p>原价 ¥").append(course.price)
                .append("，活动价 ¥").append(course.salePrice).append("</p>");
        for (String point : course.sellPoints) {
            body.append("<p>").append(point).append("</p>");
        }
        body.append("<p><a href=\"app://activity/course?id=").append(course.id).append("\">课程详情</a></p>");
        body.append("<p><a href=\"http://m.courses.example/order/confirm?goodsId=").append(course.id)
                .append("&token=").append(call.get("zaltenex_token", "token")).append("\">立即报名</a></p>");
        return page(200, "课程活动", body.toString());
    }

    /** The hour the request came in: the timetable is laid around it. */
    private static long hourOfNow() {
        long now = System.currentTimeMillis();
        return now - now % HOUR;
    }

    private static Map<String, Object> liveJson(LiveClass live, long hour) {
        StubData.Category subject = StubServer.data().categories.get(live.subject);
        StubData.Category exam = StubServer.data().categories.get(live.exam);
        return obj("id", live.id, "title", live.title, "liveTheme", live.title, "liveLessonName", live.title,
                "teacherName", live.teacher, "startTime", live.start(hour), "endTime", live.end(hour),
                "secondCategoryId", live.exam, "secondCategoryName", exam == null ? "" : exam.name,
                "categoryId", live.subject, "categoryName", subject == null ? "" : subject.name,
                "isFree", true, "isSubscribe", 0, "total", 0);
    }

    /** The exam's live classes (of one subject when category names one), by start, a page of rows from from. */
    private static Object liveList(StubServer.Call call) {
        long exam = call.getLong(0, "secondCategory");
        long subject = call.getLong(0, "category");
        long from = call.getLong(0, "from");
        long rows = call.getLong(10, "rows");
        long hour = hourOfNow();
        List<Object> list = new ArrayList<>();
        int index = 0;
        for (LiveClass live : LIVE_CLASSES) {
            if (live.exam != exam || (subject != 0 && live.subject != subject)) {
                continue;
            }
            if (index >= from && list.size() < rows) {
                list.add(liveJson(live, hour));
            }
            index++;
        }
        return ok(obj("list", list));
    }

    /** The exam's free live classes for the home screen's check of classes live today (times in seconds). */
    private static Object freeClassList(StubServer.Call call) {
        StubServer.data().freeClassExams.add(call.get("examId"));
        long exam = call.getLong(-1, "examId");
        if (!StubServer.data().categories.containsKey(exam)) {
            return obj("status", Api.BAD_REQUEST, "message", "考试不存在");
        }
        long hour = hourOfNow();
        List<Object> list = new ArrayList<>();
        for (LiveClass live : LIVE_CLASSES) {
            if (live.exam == exam) {
                list.add(obj("sectionId", live.id, "overview", live.title, "teacherName", live.teacher,
                        "startTime", live.start(hour) / 1000, "endTime", live.end(hour) / 1000, "isBook", "0"));
            }
        }
        return obj("status", 0, "data", list);
    }

    /** The exam's first live class (by start), its id; "" when the exam has none. */
    static String firstLive(long exam) {
        LiveClass first = null;
        for (LiveClass live : LIVE_CLASSES) {
            first = live.exam == exam && (first == null || live.startHours < first.startHours) ? live : first;
        }
        return first == null ? "" : String.valueOf(first.id);
    }

    /** The live classes of the ids given (comma-separated), in that order. */
    static List<Object> livesByIds(String ids) {
        long hour = hourOfNow();
        List<Object> list = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            for (LiveClass live : LIVE_CLASSES) {
                if (String.valueOf(live.id).equals(id.trim())) {
                    list.add(liveJson(live, hour));
                }
            }
        }
        return list;
    }

    /** The exam's live classes not yet ended, the one on air or next first; a failure when there is none. */
    private static Object liveQuestion(StubServer.Call call) {
        long exam = call.getLong(-1, "secondCategoryId");
        long hour = hourOfNow();
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (LiveClass live : LIVE_CLASSES) {
            if (live.exam == exam && live.end(hour) > now) {
                list.add(liveJson(live, hour));
            }
        }
        return list.isEmpty() ? fail(Api.BAD_REQUEST, "暂无直播") : ok(list);
    }
}
