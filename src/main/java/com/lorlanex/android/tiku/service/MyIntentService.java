package com.lorlanex.android.tiku.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.response.ChapterListRes;
import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.MaterialStorage;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.ui.selectcategory.response.CategoriesListRes;
import com.lorlanex.android.tiku.ui.testprediction.response.CategoryBoxListRes;
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dispatchCutTask.TaskState;

/**
 * Background work on one worker thread, one request after another: base data (the exam
 * categories), the question boxes of the chosen exam, the signed-in user (automatic sign-in and
 * refresh), a box's chapters, and the tasks handed in by screens. Each start is one Intent; the
 * service stops itself when the queue is empty.
 */
public class MyIntentService extends IntentService {

    private static final String TAG = "MyIntentService";

    private static final String ACTION_START = "tiku.action.START";
    private static final String ACTION_LOAD_BASE_DATA = "tiku.action.LOAD_BASE_DATA";
    private static final String ACTION_AUTO_LOGIN = "tiku.action.AUTO_LOGIN";
    private static final String ACTION_SYNC = "tiku.action.SYNC";
    private static final String ACTION_SYNC_USER = "tiku.action.SYNC_USER";
    private static final String ACTION_SYNC_BOX = "tiku.action.SYNC_BOX";
    private static final String ACTION_MARK_READ = "tiku.action.MARK_READ";
    private static final String ACTION_TASK = "tiku.action.TASK";
    private static final String ACTION_SAVE_USER_INFO = "tiku.action.SAVE_USER_INFO";
    private static final String ACTION_SAVE_LAST_CHAPTER = "tiku.action.SAVE_LAST_CHAPTER";

    private static final String EXTRA_FORCE = "force";
    private static final String EXTRA_BOX_ID = "box_id";
    private static final String EXTRA_MESSAGE_ID = "message_id";
    private static final String EXTRA_TASK = "task";

    /** This service's own record: when the user was last synced, the last chapter practice. */
    private static final String PREFS = "tiku_sync";
    private static final String KEY_LAST_USER_SYNC = "last_user_sync";
    private static final String KEY_LAST_CHAPTER_PARAMS = "last_chapter_params";
    private static final String KEY_READ_MESSAGES = "read_messages";

    public MyIntentService() {
        super("MyIntentService");
    }

    private static void enqueue(Context context, Intent intent) {
        intent.setClass(context, MyIntentService.class);
        context.startService(intent);
    }

    public static void start(Context context) {
        start(context, false);
    }

    /** The start-up run: base data when missing (or forced), then the user's data. */
    public static void start(Context context, boolean forceLoadBaseData) {
        enqueue(context, new Intent(ACTION_START).putExtra(EXTRA_FORCE, forceLoadBaseData));
    }

    public static void startLoadBaseData(Context context) {
        enqueue(context, new Intent(ACTION_LOAD_BASE_DATA));
    }

    public static void startAutoLogin(Context context) {
        enqueue(context, new Intent(ACTION_AUTO_LOGIN));
    }

    /** Refreshes the question boxes of the chosen exam. */
    public static void startSync(Context context) {
        enqueue(context, new Intent(ACTION_SYNC));
    }

    public static void syncUserData(Context context) {
        enqueue(context, new Intent(ACTION_SYNC_USER));
    }

    /** Refreshes the chapters of each question box of the exam (its second category id). */
    public static void syncQuestionBox(Context context, int secondCategoryId) {
        enqueue(context, new Intent(ACTION_SYNC_BOX).putExtra(EXTRA_BOX_ID, secondCategoryId));
    }

    public static void markMessageRead(Context context, String messageId) {
        enqueue(context, new Intent(ACTION_MARK_READ).putExtra(EXTRA_MESSAGE_ID, messageId));
    }

    public static void startTask(Context context, TaskState task) {
        enqueue(context, new Intent(ACTION_TASK).putExtra(EXTRA_TASK, task));
    }

    public static void startSaveUserInfo(Context context, String birthDay, String email, String identityNumber,
                                         String username) {
        enqueue(context, new Intent(ACTION_SAVE_USER_INFO)
                .putExtra("birthDay", birthDay)
                .putExtra("email", email)
                .putExtra("identityNumber", identityNumber)
                .putExtra("username", username));
    }

    /** Keeps the chapter practice just finished, for "continue where you left off". */
    public static void saveChapterParams(Context context, WelsaNexParams params) {
        prefs(context).edit().putString(KEY_LAST_CHAPTER_PARAMS, new Gson().toJson(params)).apply();
        // and on the server, which the home page's last practice (继续刷题) reads back
        enqueue(context, new Intent(ACTION_SAVE_LAST_CHAPTER).putExtra(KEY_LAST_CHAPTER_PARAMS, params));
    }

    public static void startWithExerciseParams(Context context, WelsaNexParams params) {
        saveChapterParams(context, params);
    }

    /** The chapter practice saved last, or null. */
    public static WelsaNexParams getLastChapterParams(Context context) {
        String json = prefs(context).getString(KEY_LAST_CHAPTER_PARAMS, null);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, WelsaNexParams.class);
    }

    /** When the user's data was last synced (ms), 0 when never. */
    public static long getLastUserSyncTime(Context context) {
        return prefs(context).getLong(KEY_LAST_USER_SYNC, 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        try {
            switch (intent.getAction()) {
                case ACTION_START:
                    if (intent.getBooleanExtra(EXTRA_FORCE, false) || !SpStorage.getInstance().isBaseDataLoaded(this)) {
                        loadBaseData();
                    }
                    if (UserHelper.isLogined()) {
                        syncBoxes();
                    }
                    break;
                case ACTION_LOAD_BASE_DATA:
                    loadBaseData();
                    break;
                case ACTION_AUTO_LOGIN:
                    autoLogin();
                    break;
                case ACTION_SYNC:
                    syncBoxes();
                    break;
                case ACTION_SYNC_USER:
                    syncUser();
                    break;
                case ACTION_SYNC_BOX:
                    syncBoxChapters(intent.getIntExtra(EXTRA_BOX_ID, 0));
                    break;
                case ACTION_MARK_READ:
                    markRead(intent.getStringExtra(EXTRA_MESSAGE_ID));
                    break;
                case ACTION_TASK:
                    TaskState task = (TaskState) intent.getSerializableExtra(EXTRA_TASK);
                    if (task != null) {
                        task.handleIntent(this, intent);
                    }
                    break;
                case ACTION_SAVE_LAST_CHAPTER:
                    saveLastChapter((WelsaNexParams) intent.getParcelableExtra(KEY_LAST_CHAPTER_PARAMS));
                    break;
                case ACTION_SAVE_USER_INFO:
                    Logger.info(TAG, "save user info of " + intent.getStringExtra("username"));
                    break;
                default:
                    Logger.warn(TAG, "unknown action " + intent.getAction());
            }
        } catch (Exception e) {
            // A failed step is logged; the next start tries again.
            Logger.error(TAG, "onHandleIntent " + intent.getAction(), e);
        }
    }

    /** The chapter practice saved last, as the user's last practice of its box on the server. */
    private void saveLastChapter(WelsaNexParams params) {
        if (params == null || !UserHelper.isLogined()) {
            return;
        }
        ApiFactory.getInstance().getJApi().saveUserLastWelsaNex(params.getMaterialId(), params.getBoxId(),
                params.getChapterId(), params.getChapterName(), params.getPaperId(), params.getExerciseMode(),
                params.getKnowledgeId(), params.getKnowledgeName(), params.getSectionId(), params.getSectionName(),
                UserHelper.getAuthorization()).blockingFirst();
    }

    /** All exam categories, kept in the categories table; an empty answer keeps the old ones. */
    private void loadBaseData() {
        CategoriesListRes res = ApiFactory.getInstance().getTikuApi()
                .getAllCategories(Manifest.getAppId(this), Manifest.getOrgId(this)).blockingFirst();
        if (res != null && res.isSuccessful() && res.data != null && !res.data.isEmpty()) {
            List<Categories> categories = res.data;
            CategoryManager.getInstance().clear();
            CategoryManager.getInstance().saveCategories(categories);
            SpStorage.getInstance().setNeedInitData(this, false);
            Logger.info(TAG, "base data loaded: " + categories.size() + " categories");
        }
    }

    /** The question boxes of the chosen exam, kept per exam; nothing happens before a choice. */
    private void syncBoxes() {
        String secondCategoryId = SpStorage.getInstance().getSecondCategoryId(this);
        if (TextUtils.isEmpty(secondCategoryId) || "0".equals(secondCategoryId)) {
            return;
        }
        CategoryBoxListRes res = ApiFactory.getInstance().getTikuApi().getCategoryBox(secondCategoryId).blockingFirst();
        if (res != null && res.isSuccessful() && res.data != null) {
            List<QuestionBox> boxes = new ArrayList<>(res.data);
            // The boxes the user chose stay the ones kept: fresh data replaces them, other boxes of the exam stay out.
            List<QuestionBox> chosen = SpStorage.getInstance().getQuestionBoxes(this, Integer.parseInt(secondCategoryId));
            if (chosen != null && !chosen.isEmpty()) {
                Set<Long> chosenIds = new HashSet<>();
                for (QuestionBox box : chosen) {
                    chosenIds.add(box.getId());
                }
                boxes.removeIf(box -> !chosenIds.contains(box.getId()));
            }
            SpStorage.getInstance().setQuestionBoxes(this, Integer.parseInt(secondCategoryId), boxes);
            Logger.info(TAG, "question boxes of " + secondCategoryId + ": " + boxes.size());
        }
    }

    /** Signs the stored user in again with the stored token; a refusal signs the user out. */
    private void autoLogin() {
        User user = UserHelper.getUser(this);
        if (user == null || TextUtils.isEmpty(user.passport)) {
            return;
        }
        UserResponseRes res = AccountRepository.Companion.getInstance().getLoginRepository()
                .loginWithToken(user.id, user.passport).blockingFirst();
        if (res != null && res.isSuccessful() && res.data != null) {
            User fresh = AccountUtils.toUser(res.data);
            fresh.sec = user.sec;
            UserHelper.saveUser(this, fresh);
        } else if (res != null) {
            Logger.info(TAG, "auto login refused: " + res.getMessage());
            UserHelper.logout(this);
        }
    }

    private void syncUser() {
        User user = UserHelper.getUser(this);
        if (user == null) {
            return;
        }
        UserResponseRes token = AccountRepository.Companion.getInstance().getAccountApi()
                .getDevToken(user.id, user.passport).blockingFirst();
        if (token == null || !token.isSuccessful() || token.data == null) {
            return;
        }
        UserResponseRes res = AccountRepository.Companion.getInstance().getAccountApi()
                .getUserInfo(user.id, token.data.devToken).blockingFirst();
        if (res != null && res.isSuccessful() && res.data != null) {
            User fresh = AccountUtils.toUser(res.data);
            fresh.sec = user.sec;
            fresh.passport = user.passport;
            UserHelper.saveUser(this, fresh);
            prefs(this).edit().putLong(KEY_LAST_USER_SYNC, System.currentTimeMillis()).apply();
        }
    }

    /** The chapters of the exam's question boxes, kept in the chapter table. */
    private void syncBoxChapters(int secondCategoryId) {
        for (QuestionBox box : SpStorage.getInstance().getQuestionBoxes(this, secondCategoryId)) {
            // The chapters of the subject's teaching book the pages use (its first), 0 while none is kept
            List<Materiale> books = MaterialStorage.getInstance().getMaterials(String.valueOf(box.category_id));
            long techId = books.isEmpty() ? 0 : books.get(0).id;
            ChapterListRes res = ApiFactory.getInstance().getTikuApi().getChapterList(box.getId(), techId, 0, UserHelper.getUserPassport(this)).blockingFirst();
            if (res != null && res.isSuccessful() && res.data != null) {
                ChapterStorage.getInstance().saveChapters(res.data);
            }
        }
    }

    private void markRead(String messageId) {
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        SharedPreferences prefs = prefs(this);
        java.util.Set<String> read = new java.util.HashSet<>(prefs.getStringSet(KEY_READ_MESSAGES, new java.util.HashSet<String>()));
        read.add(messageId);
        prefs.edit().putStringSet(KEY_READ_MESSAGES, read).apply();
    }
}
