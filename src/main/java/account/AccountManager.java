package account;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.velrono.data.AppConfig;
import com.velrono.data.ServerConfig;
import com.lorlanex.android.account.AccountModule;
import com.lorlanex.android.account.ModuleConfig;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.SharedPrefsHelper;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * What the modules ask of the app about the account: who is signed in and their tokens, the
 * chosen exam, the app's settings, and opening pages. The service accessors all answer with the
 * one instance.
 */
public class AccountManager {

    private static final String TAG = "AccountManager";
    private static final String LOGIN_PAGE = "com.lorlanex.android.account.ui.activity.PhoneLoginActivity";
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public static AccountManager instance() {
        return INSTANCE;
    }

    public static AccountManager getAccountService() {
        return INSTANCE;
    }

    public static AccountManager appService() {
        return INSTANCE;
    }

    public static AccountManager getAppService() {
        return INSTANCE;
    }

    public static AccountManager getAssistantLauncher() {
        return INSTANCE;
    }

    public static AccountManager getRenewService() {
        return INSTANCE;
    }

    public static AccountManager getUser() {
        return INSTANCE;
    }

    public static AccountManager getAccount() {
        return INSTANCE;
    }

    public static AccountManager getUserInfo() {
        return INSTANCE;
    }

    public static AccountManager getAppConfig() {
        return INSTANCE;
    }

    public static AccountManager getConfig() {
        return INSTANCE;
    }

    public static AccountManager getAppInfo() {
        return INSTANCE;
    }

    public static AccountManager getUserSettings() {
        return INSTANCE;
    }

    public static AccountManager getCategoryService() {
        return INSTANCE;
    }

    public static AccountManager getRouter() {
        return INSTANCE;
    }

    public static AccountManager getUrlHandler() {
        return INSTANCE;
    }

    public static AccountManager getHomeworkNavigator() {
        return INSTANCE;
    }

    public static AccountManager getLoginService() {
        return INSTANCE;
    }

    private static final DownloadTaskManager DOWNLOAD_TASK_MANAGER = new DownloadTaskManager();

    public static DownloadTaskManager downloadTaskManager() {
        return DOWNLOAD_TASK_MANAGER;
    }

    public static CategoryProvider getCategoryProvider() {
        return CategoryProvider.INSTANCE;
    }

    // ---- the signed-in user ----

    public boolean isLogin() {
        return UserHelper.isLogined();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean getNeedLogin() {
        return !isLogin();
    }

    /** Opens the sign-in page. */
    public void login(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_PAGE);
        start(context, intent);
    }

    /** Opens the sign-in page (the homework navigator's way in). */
    public void openLoginPage(Context context) {
        login(context);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no page for " + intent, e);
        }
    }

    public long getUid() {
        return UserHelper.getUserId();
    }

    public long getUserId() {
        return UserHelper.getUserId();
    }

    /** The session token the API takes as zaltenex_token / passport. */
    public String getPassport() {
        return UserHelper.getAuthorization();
    }

    public String getToken() {
        return UserHelper.getAuthorization();
    }

    public String getHqToken() {
        return UserHelper.getAuthorization();
    }

    public String getUserToken() {
        return UserHelper.getAuthorization();
    }

    public String getAuthToken() {
        return UserHelper.getAuthorization();
    }

    /** The secure session token fetched after sign-in; empty before. */
    public String getSessionId() {
        String token = UserHelper.getUserSecToken();
        return token == null ? "" : token;
    }

    public String getNickname() {
        return UserHelper.getNickname();
    }

    public String getNickName() {
        return UserHelper.getNickname();
    }

    public String getName() {
        return UserHelper.getUsername();
    }

    public String getAvatarUrl() {
        User user = UserHelper.getUser();
        return user == null ? null : user.face;
    }

    /** Device facts sent with a third-party sign-in. */
    public Map<String, String> getLoginParam(Context context) {
        Map<String, String> params = new HashMap<>();
        ModuleConfig config = AccountModule.getConfig();
        if (config != null) {
            put(params, "appid", config.appId);
            put(params, "deviceId", config.deviceId);
            put(params, "deviceInfo", config.deviceInfo);
            put(params, "deviceModel", config.deviceModel);
            put(params, "channel", config.channel);
            params.put("orgId", String.valueOf(config.orgId));
        }
        return params;
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    // ---- the chosen exam ----

    /** The chosen exam (second-level category) id, "0" when none. */
    public String getExamId(Context context) {
        return SpStorage.getInstance().getCategoryId(context);
    }

    public String getIntentIdString(Context context) {
        return getExamId(context);
    }

    /** The class (second-level category) the user studies now, 0 when none is chosen. */
    public int getCmClassId() {
        String id = SpStorage.getInstance().getSecondCategoryId(SharedPrefsHelper.appContext());
        return TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id) ? 0 : Integer.parseInt(id);
    }

    public void saveSecondCategoryId(long secondCategoryId) {
        SpStorage.getInstance().setSecondCategoryId(SharedPrefsHelper.appContext(), String.valueOf(secondCategoryId));
    }

    public String getExamName(String examId) {
        return TextUtils.isEmpty(examId) ? "" : getCategoryName(Long.parseLong(examId));
    }

    /** The name of the category whose id is given as text; empty for none. */
    public String getCategoryName(String categoryId) {
        return getExamName(categoryId);
    }

    public String getCategoryName(long categoryId) {
        return CategoryManager.getInstance().getCategoryName(categoryId);
    }

    public String getCategoryName(int categoryId) {
        return getCategoryName((long) categoryId);
    }

    /**
     * The exam class a category belongs to, which share posters and mini-program pages are keyed
     * on: its first-level category, or itself when it is one; 0 when it is not known.
     */
    public long getEmclassId(int categoryId) {
        Categories category = CategoryManager.getInstance().getCategory(categoryId);
        if (category == null) {
            return 0;
        }
        return category.parent_id > 0 ? category.parent_id : categoryId;
    }

    public String getSecondCategoryName(long categoryId) {
        return getCategoryName(categoryId);
    }

    public String getSecondCategoryName(int categoryId) {
        return getCategoryName((long) categoryId);
    }

    /** The name of the second category whose id is given as text; empty for none. */
    public String getSecondCategoryName(String categoryId) {
        return getCategoryName(categoryId);
    }

    /** The category's alias, or its name when it has none. */
    public String getCategoryAlias(int categoryId) {
        Categories category = CategoryManager.getInstance().getCategory(categoryId);
        if (category == null) {
            return "";
        }
        return TextUtils.isEmpty(category.alias) ? category.name : category.alias;
    }

    public String getCategoryAlias(String categoryId) {
        return TextUtils.isEmpty(categoryId) ? "" : getCategoryAlias(Integer.parseInt(categoryId));
    }

    // ---- the app ----

    public String getAppId() {
        return AppConfig.getInstance().getAppId();
    }

    /** The app's business code (its business type), as text. */
    public String getBusinessCode(Context context) {
        return String.valueOf(AppConfig.getInstance().getBusinessType());
    }

    /** Opens the AI assistant page with the params. */
    public void openAssistant(Context context, com.lorlanex.android.service.assistant.AssistantParams params) {
        com.lorlanex.android.service.assistant.AssistantLauncher.launch(context, params);
    }

    // ---- course renewal ----

    /** The user's course renewal, or null when the user renewed none. */
    public String getRenewInfo() {
        return null;
    }

    public boolean isRenewUser() {
        return getRenewInfo() != null;
    }

    /** A renewal that has run out; none without a renewal. */
    public boolean isRenewExpired() {
        return false;
    }

    public void showRenewExpired(Context context) {
        android.widget.Toast.makeText(context, "续费已到期，请续费后使用", android.widget.Toast.LENGTH_SHORT).show();
    }

    /** The terminal the app reports itself as: 2 for the question-bank app, 3 for the others. */
    public int getPlatformId() {
        return TextUtils.equals(getAppId(), "tikuapp") ? 2 : 3;
    }

    /** The WeChat mini program of the mall that shared pages open. */
    public String getWeChatMallMiniProgramID(Context context) {
        return config.AppConfig.miniProgramId;
    }

    public boolean isDebug() {
        return AppConfig.getInstance().isDebug();
    }

    public String getShareWebUrl() {
        return ServerConfig.sBaseUrl;
    }

    public String getShareWebpageUrl() {
        return ServerConfig.sBaseUrl;
    }

    /**
     * AI analysis shows for the exams whose questions the AI answers: the server's list pairs each exam with its
     * first-level category.
     */
    public boolean isAiAnalysisEnabled() {
        Context context = SharedPrefsHelper.appContext();
        String secondCategoryId = SpStorage.getInstance().getSecondCategoryId(context);
        if (TextUtils.isEmpty(secondCategoryId) || !TextUtils.isDigitsOnly(secondCategoryId)) {
            return false;
        }
        int exam = Integer.parseInt(secondCategoryId);
        return com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager.Companion.getInstance()
                .isIntelligentQaCategory((int) getEmclassId(exam), exam);
    }

    public boolean isAiAnalysisLocked() {
        return !isAnalyzeUnlocked();
    }

    /** Unlocked by the user's Plus card (the unlock entry offers to open it), as the server reports the card. */
    public boolean isAnalyzeUnlocked() {
        return com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager.Companion.getInstance().isOpenedEquityCard();
    }

    public boolean isEntryEnabled() {
        return false;
    }

    public boolean isWechatSaleEnabled() {
        return false;
    }

    public boolean isInterceptEnabled() {
        return false;
    }

    /**
     * Opens the questions in the host's own answer screen when it intercepts them (isInterceptEnabled);
     * otherwise the screens open their own.
     */
    public void openQuestions(Context context, int openType, java.util.ArrayList<Long> questionIds, int sourceType, Integer errorType) {
        Log.i(TAG, "openQuestions without interception: openType=" + openType + " sourceType=" + sourceType);
    }

    /** The stored flag of whether the user added the sales adviser on WeChat, or null. */
    public String getWechatAddFlag(Context context) {
        return null;
    }

    // ---- pages ----

    /** Opens the Plus card's purchase: the home screen on its Plus card tab (tab type 2). */
    public void openPurchase(Context context) {
        app.router.RouteNavigator.build("/home")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_tab_type", 2)
                .start(context);
    }

    /** Opens the link in the app: its own routes and schemes, or the in-app browser for web pages. */
    public void openUrl(Context context, String url, String page, String seat, String index) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(context.getPackageName());
            start(context, intent);
        }
    }

    public void openUrl(Context context, String url, String page, String seat, int index) {
        openUrl(context, url, page, seat, String.valueOf(index));
    }

    /** Opens the page a link names; one that needs sign-in opens the sign-in page while nobody is signed in. */
    public void openPage(Context context, String url, String page, String seat, String index, boolean needLogin) {
        if (needLogin && !isLogin()) {
            AccountNavigation.startLogin(context);
            return;
        }
        openUrl(context, url, page, seat, index);
    }

    /** A link a web page opens: true when one of the app's link handlers took it, else the page loads it. */
    public boolean handleUrl(Context context, android.webkit.WebView webView, String url) {
        return url != null && urlhandler.UrlHandlerRegistry.handle(context, url);
    }

    public void handleBannerClick(Context context, String url, String urlAim, String path, Object extra,
                                  String page, String seat, Object params) {
        openUrl(context, TextUtils.isEmpty(url) ? path : url, page, seat, "0");
    }

    /** A tap on a page's button, sent to the analytics as the other click events are (clickButton: page and seat). */
    public void recordEvent(Context context, String page, String event) {
        org.json.JSONObject properties = new org.json.JSONObject();
        try {
            properties.put("belongPage", page);
            properties.put("belongSeat", event);
        } catch (org.json.JSONException e) {
            return;
        }
        com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().track("clickButton", properties);
    }

    public void trackClick(Context context, String page, String button) {
        recordEvent(context, page, button);
    }
}
