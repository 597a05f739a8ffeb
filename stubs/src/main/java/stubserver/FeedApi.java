/* Stand-in for the app's backend (part of the loopback server stand-in): the home feed's exam-card group — the
 * subject's monthly exam (open this month) and weekly test (open this week) of its first question box, with how
 * many users handed each in and whether the user did. */
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class FeedApi {
    private FeedApi() {
    }

    static void register() {
        StubServer.route(FeedApi::homeExamCards, "/tiku/home/getHomeExamCard");
    }

    /** Card types the feed reads: 1 monthly exam (paper type 8), 2 weekly test (paper type 10), 0 the mock contest. */
    private static Object homeExamCards(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long subject = call.getLong(0, "categoryId");
        List<Object> cards = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxesOf(subject)) {
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = LocalDate.now();
            LocalDate month = today.withDayOfMonth(1);
            LocalDate week = today.with(DayOfWeek.MONDAY);
            cards.add(card(box.id * 100 + 8, 1, user, month.atStartOfDay(zone).toInstant().toEpochMilli(),
                    month.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1000));
            cards.add(card(box.id * 100 + 10, 2, user, week.atStartOfDay(zone).toInstant().toEpochMilli(),
                    week.plusWeeks(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1000));
            cards.add(ExamExtraApi.mockCard(user, box));
            break;
        }
        return ok(cards);
    }

    private static Map<String, Object> card(long paperId, int type, StubData.User user, long start, long end) {
        Map<String, Object> paper = ExamApi.paperInfo(paperId, user);
        long now = System.currentTimeMillis();
        return obj("id", paperId, "type", type, "paperType", paper.get("type"), "name", paper.get("title"),
                "num", paper.get("realPeopleNum"), "examStatus", Boolean.TRUE.equals(paper.get("isDoneStatus")) ? 1 : 0,
                "startTime", start, "endTime", end, "isNotStart", now < start, "reservationNum", 0);
    }
}
