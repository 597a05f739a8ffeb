/*
 * Builds, once and on demand, the list of in-app link handlers from the class names in HANDLERS,
 * and offers each link to them in that order. Each class is loaded by reflection and built with
 * its no-argument constructor; one that can't be loaded or built is logged and skipped, and the
 * rest still load. The list is cached and never rebuilt, so a handler skipped on the first call
 * stays out for the life of the process.
 */
package urlhandler;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's registry of in-app link handlers: every UrlHandler, asked in this order until one
 * claims the link. A handler whose class can't be loaded is left out (and logged).
 */
public final class UrlHandlerRegistry {

    private static final String TAG = "UrlHandlerRegistry";

    /**
     * The order here is the order in which handlers are asked, so an earlier handler that claims a
     * link hides any later one that would also claim it.
     */
    static final String[] HANDLERS = {
            "app.account.route.ModifyPasswordUrlHandler",
            "app.account.route.ModifyPhoneUrlHandler",
            "app.account.route.MyInfoUrlHandler",
            "app.route.coupon.CouponRouteHandler",
            "app.route.study.StudyCenterRouteHandler",
            "com.lorlanex.android.tiku.ui.mall.RecommendCourseUrlHandler",
            "com.zaltenex.newclass.cspro.activity.CSProHomeUrlHandler",
            "deeplink.ClockInUrlHandler",
            "deeplink.CommentUrlHandler",
            "deeplink.EstimateCategoryUrlHandler",
            "deeplink.MarketUrlHandler",
            "deeplink.MonthlyExamUrlHandler",
            "deeplink.QuestionDetailUrlHandler",
            "deeplink.QuestionSearchCameraUrlHandler",
            "deeplink.WeeklyTestUrlHandler",
            "router.MyCourseUrlHandler",
    };

    private static List<UrlHandler> sHandlers;

    private UrlHandlerRegistry() {
    }

    /**
     * synchronized, so two threads asking at once build the list only once.
     */
    public static synchronized List<UrlHandler> getHandlers() {
        if (sHandlers == null) {
            List<UrlHandler> list = new ArrayList<>();
            for (String name : HANDLERS) {
                try {
                    // A class that isn't found or has no accessible no-argument constructor throws
                    // a ReflectiveOperationException and is skipped below.
                    list.add((UrlHandler) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException | LinkageError e) {
                    Log.w(TAG, "link handler not loaded: " + name);
                }
            }
            // Stored even when some handlers were skipped, and wrapped so callers can't change the
            // shared list.
            sHandlers = Collections.unmodifiableList(list);
        }
        return sHandlers;
    }

    /** True when a handler opened the link. */
    public static boolean handle(Context context, String url) {
        // A null link is never offered to a handler.
        if (url == null) {
            return false;
        }
        for (UrlHandler handler : getHandlers()) {
            // The first handler that returns true ends the search.
            if (handler.handle(context, url)) {
                return true;
            }
        }
        return false;
    }
}
