package router;

import android.app.Application;
import android.util.Log;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.IRouterInterceptor;
import com.didi.drouter.store.RouterKey;
import com.didi.drouter.store.RouterStore;

import java.util.Arrays;
import java.util.List;

/**
 * Sets up the app's router: DRouter itself, the route table of every @Router page (each page's
 * path is read from its annotation, and the annotation's interceptors run when it opens), and the
 * interceptors TikuApp adds for paths without a page of their own.
 */
public final class RouterHelper {

    private static final String TAG = "RouterHelper";

    /** The pages that carry @Router, by class name (the 35 of the tree, the WeChat adviser page and the new-user gift page). */
    static final String[] ROUTE_TABLE = {
            "com.lorlanex.android.playercontroller.simple.SimpleVideoPlayActivity",
            "com.lorlanex.android.socialcircle.mall.MallCircleIntroduceActivity",
            "com.lorlanex.android.socialcircle.mall.MallCircleSaleDetailActivity",
            "com.lorlanex.android.socialcircle.post.detail.PostDetailActivity",
            "com.lorlanex.android.socialcircle.post.publish.PostPublishActivity",
            "com.lorlanex.android.socialcircle.post.publish.QuestionEditorActivity",
            "com.lorlanex.android.studycenter.assistant.free.AssistantFreeCategoryActivity",
            "com.lorlanex.android.studycenter.assistant.ui.AssistantActivity",
            "com.lorlanex.android.studycenter.assistant.ui.widget.AssistantDialog",
            "com.lorlanex.android.tiku.activity.CouponBrowseActivity",
            "com.lorlanex.android.wechatsale.AddChatRecommendActivity",
            "com.lorlanex.android.tiku.activity.ExcellentRecommendCourseActivity",
            "com.lorlanex.android.tiku.activity.HistoryTestExamActivity",
            "com.lorlanex.android.tiku.activity.PaperBriefActivity",
            "com.lorlanex.android.tiku.activity.TenThousandSimExamActivity",
            "com.lorlanex.android.tiku.activity.VideoPlayerActivity",
            "com.lorlanex.android.tiku.question.player.TikuQuestionFullPlayActivity",
            "com.lorlanex.android.tiku.ui.browse.BrowseActivity",
            "com.lorlanex.android.tiku.ui.feedback.FeedBackActivity",
            "com.lorlanex.android.tiku.ui.home.HomeActivity",
            "com.lorlanex.android.tiku.ui.mall.RecommendCourseListActivity",
            "com.lorlanex.android.tiku.newgift.NewGiftActivity",
            "com.lorlanex.android.tiku.ui.privacyinfo.AppInfoActivity",
            "com.lorlanex.android.tiku.ui.privacyinfo.DeviceInfoActivity",
            "com.lorlanex.android.tiku.ui.privacyinfo.PersonalInfoActivity",
            "com.lorlanex.android.tiku.ui.privacyinfo.PrivacyInfoActivity",
            "com.lorlanex.android.tiku.ui.protocol.MyProtocolActivity",
            "com.lorlanex.android.tiku.ui.protocol.ProtocolDetailSignedActivity",
            "com.lorlanex.android.tiku.ui.protocol.ProtocolGoodsSignListActivity",
            "com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity",
            "com.lorlanex.android.tiku.ui.selectedgoodquestions.SelectedGoodQuestionsActivity",
            "com.lorlanex.android.tiku.ui.welsanex.CategoryWelsaNexActivity",
            "com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity",
            "com.zaltenex.newclass.cspro.category.CSProCategoryCourseNoteActivity",
            "com.zaltenex.newclass.cspro.v2.studyplan.CSProV7StudySettingActivity",
            "com.zaltenex.newclass.faq.FaqListActivity",
            "com.zaltenex.newclass.studycenter.audiolesson.AudioLessonDetailActivity",
            "com.zaltenex.newclass.studycenter.coursedetail.CourseCombineDetailActivity",
            "com.zaltenex.newclass.studycenter.homework.activity.commitBug.CommitQuestionBugActivity",
    };

    /**
     * The link parameters that the route pages read as numbers (getIntExtra, getLongExtra, a Long
     * extra); a link's other parameters reach the page as text, as the pages read them.
     */
    public static final List<String> INT_PARAMS = Arrays.asList("activityId", "categoryIndex", "category_id",
            "circleId", "courseType", "extra_buy_type", "extra_goods_id", "extra_goods_type", "extra_order_from_page",
            "extra_scheduleType", "extra_second_category_id", "extra_source_type", "extra_tab", "extra_tab_type", "id",
            "index", "lessonId", "lid", "scheduleType", "screenOrientation", "start_position", "type");
    public static final List<String> LONG_PARAMS = Arrays.asList("examId", "extra_buy_order_id", "extra_end_time",
            "extra_order_id", "extra_questionId", "extra_source_id", "goodsGroupId", "position", "post_id", "resourceId");

    private RouterHelper() {
    }

    /**
     * A page class that can't be found is left out of the table and logged; routing to its path then
     * finds no page.
     */
    public static void init(Application application) {
        DRouter.init(application);
        for (String className : ROUTE_TABLE) {
            try {
                Class<?> target = Class.forName(className, false, RouterHelper.class.getClassLoader());
                Router router = target.getAnnotation(Router.class);
                if (router != null) {
                    RouterStore.register(router.path(), target);
                }
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "route page not found: " + className);
            }
        }
    }

    /** Runs the interceptor on every route to the key's path, before the page's own ones. */
    public static void addInterceptor(RouterKey key, IRouterInterceptor interceptor) {
        RouterStore.addInterceptor(key, interceptor);
    }
}
