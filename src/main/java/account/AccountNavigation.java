package account;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.yy.android.educommon.log.Logger;

import app.router.RouteNavigator;

import java.io.File;

/**
 * Navigation shared across modules: sign-in, home, goods, live, agreements and the WeChat sale
 * pages. Routed pages go through the router; the others are started by class name. page and seat
 * name where the user tapped, for the target's statistics.
 */
public class AccountNavigation {

    private static final String TAG = "AccountNavigation";

    private static final String GOODS_DETAIL = "com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity";
    private static final String LIVE_DETAIL = "com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity";
    private static final String COUPON_LIST = "com.zaltenex.newclass.coupon.CouponListActivity";
    private static final String PHONE_LOGIN = "com.lorlanex.android.account.ui.activity.PhoneLoginActivity";
    private static final String ACCOUNT_SECURITY = "com.lorlanex.android.account.ui.security.AccountSecurityActivity";
    private static final String COURSE_DETAIL = "com.lorlanex.android.tiku.activity.ExcellentCourseDetailActivity";

    private static void open(Context context, String className, Bundle extras) {
        ActUtils.open(context, className, extras, false);
    }

    // ---- sign-in ----

    /** The account flow's entry: the sign-in page. */
    public static void start(Context context) {
        startLogin(context);
    }

    public static void startLogin(Context context) {
        open(context, PHONE_LOGIN, null);
    }

    public static void toLogin(Context context) {
        startLogin(context);
    }

    /** from: where sign-in was asked for. */
    public static void openLogin(Context context, int from) {
        startLogin(context);
    }

    public static void startAccountSecurity(Context context) {
        open(context, ACCOUNT_SECURITY, null);
    }

    /** Changing the bound phone number happens on the account security page. */
    public static class ModifyPhoneNavigator {
        public static void start(Context context) {
            startAccountSecurity(context);
        }
    }

    // ---- home ----

    /** switchCourseTab opens home on the course tab. */
    public static void startHome(Activity activity, boolean switchCourseTab) {
        RouteNavigator.build("/home")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("extra_switch_course_tab", switchCourseTab)
                .start(activity);
    }

    public static void goHome(Activity activity, boolean switchCourseTab) {
        startHome(activity, switchCourseTab);
    }

    public static void navigationHome(Activity activity, boolean switchCourseTab) {
        startHome(activity, switchCourseTab);
    }

    public static void startHomeActivity(Activity activity, boolean switchCourseTab) {
        startHome(activity, switchCourseTab);
    }

    /** Ends the new-user guide: home opens and the guide page closes. */
    public static void finishGuide(Activity activity, boolean switchCourseTab) {
        startHome(activity, switchCourseTab);
        activity.finish();
    }

    /** Opens what the link names (route, in-app link or web page). */
    public static void navigate(Context context, String url) {
        AppRedirecter.redirect(context, url, null, null, null, null);
    }

    // ---- goods, courses, live ----

    public static void openGoodsDetail(Context context, int goodsGroupId) {
        openGoodsDetail(context, goodsGroupId, null, null);
    }

    public static void openGoodsDetail(Context context, int goodsGroupId, String page, String seat) {
        Bundle extras = new Bundle();
        extras.putInt("extra_goods_group_id", goodsGroupId);
        extras.putString("extra_belong_page", page);
        extras.putString("extra_belong_seat", seat);
        open(context, GOODS_DETAIL, extras);
    }

    public static void openGoodsDetail(Context context, long goodsGroupId, String page, String seat) {
        openGoodsDetail(context, (int) goodsGroupId, page, seat);
    }

    /** courseType and content describe the goods the tap came from. */
    public static void openGoodsDetail(Context context, long goodsGroupId, int courseType, String content,
                                       String page, String seat) {
        openGoodsDetail(context, goodsGroupId, page, seat);
    }

    public static void startGoodsDetail(Context context, int goodsGroupId, String page, String seat) {
        openGoodsDetail(context, goodsGroupId, page, seat);
    }

    /** strategyId and strategyName: the sale strategy the tap came from, when known. */
    public static void startGoodsDetail(Context context, int goodsGroupId, String page, String seat,
                                        String strategyName) {
        openGoodsDetail(context, goodsGroupId, page, seat);
    }

    /**
     * A course of the recommendation activity's page (its app://activity/course link): the course's detail, which
     * asks the user to share it before buying until the course has been shared.
     */
    public static void startCourseDetail(Context context, int courseId, String page, String seat) {
        Bundle extras = new Bundle();
        extras.putInt("extra_course_id", courseId);
        extras.putBoolean("isFromRecommendActivity", true);
        open(context, COURSE_DETAIL, extras);
    }

    public static void openCourseDetail(Context context, int courseId, String page, String seat, String extra) {
        openGoodsDetail(context, courseId, page, seat);
    }

    public static void toGoodsLiveDetail(Context context, long liveId) {
        Bundle extras = new Bundle();
        extras.putLong("extra_live_id", liveId);
        open(context, LIVE_DETAIL, extras);
    }

    public static void toGoodsLiveDetail(Context context, int liveId) {
        toGoodsLiveDetail(context, (long) liveId);
    }

    public static void openLiveDetail(Context context, long liveId) {
        toGoodsLiveDetail(context, liveId);
    }

    public static void openLiveDetail(Context context, int liveId) {
        toGoodsLiveDetail(context, (long) liveId);
    }

    public static void startLiveDetail(Context context, long liveId) {
        toGoodsLiveDetail(context, liveId);
    }

    public static void startLiveDetail(Context context, int liveId) {
        toGoodsLiveDetail(context, (long) liveId);
    }

    /** The live room opens from its detail page, which checks the user's access first. */
    public static void enterLiveRoom(Context context, long liveId) {
        toGoodsLiveDetail(context, liveId);
    }

    public static void enterLiveRoom(Context context, int liveId) {
        toGoodsLiveDetail(context, (long) liveId);
    }

    public static void startCouponList(Context context, int couponId) {
        Bundle extras = new Bundle();
        extras.putInt("extra_coupon_id", couponId);
        open(context, COUPON_LIST, extras);
    }

    public static void playVideo(Context context, String videoUrl, String title, int startPosition, int id,
                                 int screenOrientation) {
        RouteNavigator.build("/SimpleVideoPlay")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putString("videoUrl", videoUrl)
                .putString("title", title)
                .putInt("start_position", startPosition)
                .putInt("id", id)
                .putInt("screenOrientation", screenOrientation)
                .start(context);
    }

    // ---- agreements ----

    public static void openMyProtocol(Context context) {
        RouteNavigator.build("/myProtocol").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
    }

    public static void toAgreementList(Activity activity) {
        openMyProtocol(activity);
    }

    public static void toAgreementSign(Activity activity, long goodsId, long orderId, int buyType, long parentKcId,
                                       int from) {
        RouteNavigator.build("/UnSignProtocol")
                .putExtra("extra_goods_id", (int) goodsId)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_buy_type", buyType)
                .putExtra("extra_parent_kc_id", parentKcId)
                .putExtra("extra_from", from)
                .start(activity);
    }

    // ---- WeChat sale ----

    /** The page that adds the course adviser's WeChat, described by the sale JSON. */
    public static void showWechatSale(Context context, String saleJson, String page) {
        RouteNavigator.build("/addChatRecommendAct")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("extra_consult_teacher_json", saleJson)
                .withString("extra_belongPage", page)
                .navigation(context);
    }

    public static void openWechatSale(Context context, String saleJson, String page) {
        showWechatSale(context, saleJson, page);
    }

    public static void startWechatSale(Context context, String saleJson, String page) {
        showWechatSale(context, saleJson, page);
    }

    public static void showCrmSaleCodeDialog(Activity activity, String saleJson, String page) {
        showWechatSale(activity, saleJson, page);
    }

    /** officialJson describes the official account offered with the adviser. */
    public static void showOfficialAccountDialog(Activity activity, String saleJson, String page, String officialJson) {
        showWechatSale(activity, saleJson, page);
    }

    /** Opens a saved file with an app that can show it. */
    public static void openFile(Activity activity, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A path is handed on through the app's file provider: a plain file address is refused from Android 7 on.
        intent.setData(filePath.startsWith("/")
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(filePath))
                : Uri.parse(filePath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | android.os.FileUriExposedException e) {
            Logger.error(TAG, "no app opens " + filePath, e);
        }
    }
}
