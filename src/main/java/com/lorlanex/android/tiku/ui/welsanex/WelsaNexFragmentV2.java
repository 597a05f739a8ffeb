/*
 * Shows a course's chapter exercise tree in a list, loading it in stages. The first visible pass
 * reads arguments, fetches the course's materials, takes the one at selectedIndex as materialId
 * and then requests its chapters. A background LoadChapterTask turns those chapters into tree
 * models and hands them to renderTree on the main thread. Any failure shows the error page with a
 * message chosen by error kind, and tapping that page restarts from loadMaterials. A local
 * broadcast moves the adapter's current chapter to the stored homework record, and payment events
 * set permission to 1.
 */
package com.lorlanex.android.tiku.ui.welsanex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.lorlanex.android.tiku.AppConstants;
import com.lorlanex.android.tiku.adapter.WelsaNexTreeAdapter;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeId;
import com.lorlanex.android.tiku.dataconverter.DataConverter;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.storage.MaterialStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.TkBannerUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import event.HomeworkEvent;
import event.PaymentEvent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import callback.DataCallback;
import callback.DataError;

/**
 * Description: 章节练习
 */
public class WelsaNexFragmentV2 extends ViewPagerBaseFragment implements WelsaNexTreeAdapter.OnChapterClickListener {
    private String courseKey;
    private String courseId;
    private String materialId;
    private String chapterId;
    private String title;
    private ChapterHomeworkRecord homeworkRecord;
    /**
     * Fixed at 0 in this class, so the first material in the loaded list is always the one used.
     */
    private int selectedIndex = 0;
    private List<Materiale> materials;
    private List<ExerciseTreeModel> treeModels;
    private List<Chapter> chapters;
    //记录所选课程是否已开通,0或者1代表开通
    private int permission;
    private WelsaNexTreeAdapter adapter;

    ImageView bannerView;
    ListView treeListView;
    CryErrorPage errorPage;
    private LoadChapterTask loadTask;
    /**
     * Starts true and is set false by the background task once it has requested the answer report;
     * nothing here sets it back to true, so the follow-up refresh after the first render happens
     * at most once.
     */
    boolean needsRefresh = true;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives broadcasts while
     * the fragment exists.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.equals(intent.getAction(), "com.android.tiku.action.UPDATE_CHAPTER_LIST")) {
                // An empty materialId means no material has been chosen yet, so there is no tree
                // to re-mark.
                if (TextUtils.isEmpty(materialId)) {
                    return;
                }
                // Long.valueOf needs chapterId to be a numeric string; it throws
                // NumberFormatException on null or other text.
                homeworkRecord = SpStorage.getChapterHomeworkRecord(getContext(), Long.valueOf(chapterId));
                // With no stored record the current id drops to 0; otherwise the adapter marks the
                // recorded chapter.
                if (homeworkRecord == null) {
                    adapter.setCurrentId(0);
                } else {
                    adapter.setCurrentId(homeworkRecord.chapterId);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    private void resetState2() {
    }

    private void loadBanner() {
        int kind = 1;
        String category = SpStorage.getInstance().getChannelCode(getContext());
        //加载banner信息
        DataLoader.getInstance().loadBanners(getContext(), this, String.valueOf(kind), category, "2", new DataCallback() {
            @Override
            public void onDataBack(Object data) {
                if (data != null) {
                    List<Banner> list = (List<Banner>) data;
                    if (list.size() > 0) {
                        Banner banner = list.get(0);
                        showBanner(banner);
                    }
                }
            }

            @Override
            public void onDataFail(DataError error) {
                LogUtils.w("No banner with current category=" + SpStorage.getInstance().getCategory(getContext()));
            }
        });
    }

    @Nullable
    private ExerciseTreeModel findParentModel(List<ExerciseTreeModel> treeModels, ExerciseTreeModel treeView) {
        int pid = treeView.parentId;
        for (int i = 0; i < treeModels.size(); i++) {
            if (treeModels.get(i).id == pid) {
                return treeModels.get(i);
            }
        }
        return null;
    }

    /**
     * True only when a homework record was loaded and it belongs to exactly this chapter id; a
     * null record always gives false.
     */
    private boolean isChapterRecorded(int id) {
        boolean recorded = homeworkRecord != null
                && homeworkRecord.chapterId == id;
        return recorded;
    }

    private void showBanner(final Banner banner) {
        if (!banner.isAvailable() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (bannerView == null) {
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(banner.path)
                .into(bannerView);
        bannerView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                TkBannerUtils.jumpByBanner(getActivity(), banner, "试题解析", "试题解析", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Runs on the first visible pass, before loading starts, so permission, title and chapterId
     * are in place for the requests that follow.
     */
    private void readArguments() {
        Bundle args = getArguments();
        // The bundle is cleared after reading, so the containsKey check fails on later calls and
        // values changed since then, such as permission after a payment, are not overwritten.
        if (args != null && args.containsKey("arg_permission")) {
            permission = args.getInt("arg_permission", 0);
            title = args.getString("arg_title");
            args.clear();
        }

        // A chapterId passed through setChapterId takes precedence; otherwise the last chapter id
        // saved in SpStorage is used.
        if (TextUtils.isEmpty(chapterId)) {
            chapterId = SpStorage.getInstance().getLastChapterId(getContext());
        }
        // Long.valueOf throws if chapterId is still empty or not a number at this point.
        homeworkRecord = SpStorage.getChapterHomeworkRecord(getContext(), Long.valueOf(chapterId));
        // The adapter may not exist yet; when it does, it is pointed at the recorded chapter
        // straight away.
        if (homeworkRecord != null && adapter != null) {
            adapter.setCurrentId(homeworkRecord.chapterId);
        }
    }

    private boolean isPermitted() {
        return permission == 0
                || permission == 1;
    }

    /**
     * The chapterId parameter holds the material id passed by callers and shadows the field; the
     * field value goes first and the material id second to loadChapters.
     */
    private void loadExerciseTree(String chapterId, boolean needShowLoading, boolean fromLocal) {
        DataLoader.getInstance().loadChapters(this.chapterId, chapterId, "0", getContext(), this, new DataCallback() {
            @Override
            public void onDataBack(Object data) {
                // The callback can arrive after the fragment is detached, and touching resources
                // or views then would fail.
                if (!isAdded()) {
                    return;
                }
                chapters = (List<Chapter>) data;
                if (chapters != null) {
                    // An empty chapter list is reported as DATA_FAIL, so it shows the
                    // unknown-error message rather than an empty tree.
                    if (chapters.size() > 0) {
                        try {
                            // A new task is built for every successful load, and its handle is
                            // kept so onDestroy can cancel it.
                            loadTask = new LoadChapterTask(WelsaNexFragmentV2.this, fromLocal);
                            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onDataFail(DataError.DATA_FAIL);
                        }
                    } else {
                        onDataFail(DataError.DATA_FAIL);
                    }
                }
            }

            @Override
            public void onDataFail(DataError error) {
                if (getContext() == null) {
                    return;
                }
                // Only loads that showed a spinner report errors; a background refresh
                // (needShowLoading false) fails silently and keeps the tree already shown.
                if (needShowLoading) {
                    dismissLoading();
                    setCached(false);
                    switch (error) {
                        case DATA_FAIL:
                            errorPage.setErrorDest(getResources().getString(R.string.common_unknown_error)).show(true);
                            break;
                        case DATA_EMPTY:
                            errorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                            break;
                        case DATA_NO_NET:
                            errorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
                            break;
                    }
                }
            }
        });
    }


    /**
     * Static and holding the fragment only through a WeakReference, so a running task does not
     * keep a destroyed fragment in memory. It writes needsRefresh and treeModels from a pool
     * thread, and onPostExecute reads them on the main thread.
     */
    private static class LoadChapterTask extends AsyncTask<String, Void, Boolean> {

        private WeakReference<WelsaNexFragmentV2> fragmentRef;
        private boolean fromLocal;

        public LoadChapterTask(WelsaNexFragmentV2 fragment, boolean fromLocal) {
            fragmentRef = new WeakReference<>(fragment);
            this.fromLocal = fromLocal;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            WelsaNexFragmentV2 fragment = fragmentRef.get();
            if (fragment == null) {
                // Returning false makes onPostExecute skip rendering.
                return false;
            }
            StringBuilder toastStr = new StringBuilder();
            // With fromLocal, record text already held in the loaded chapters is tried first; an
            // empty result means no local records.
            if (fromLocal) {
                toastStr.append(DataConverter.getRecordsText(fragment.chapters));
            }
            //重请求
            if (toastStr.length() == 0) {
                fragment.needsRefresh = false;
                DataLoader.loadAnswerReportDetail(fragment.chapters, UserHelper.getUserPassport(fragment.getContext()), fragment.chapterId, fragment.materialId, fragment.courseId, "0", fragment);
                toastStr.append(DataConverter.getRecordsText(fragment.chapters));
            }
            // Still no record text after the request means a plain tree; otherwise a tree built
            // from the records is used.
            if (toastStr.length() == 0) {
                fragment.treeModels =  DataConverter.buildTreeModels(fragment.chapters, false);
            } else {
                fragment.treeModels =  DataConverter.buildRecordTreeModels(fragment.chapters);
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                WelsaNexFragmentV2 fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.renderTree();
                    // On the first load needsRefresh is still true only when local records were
                    // found, so one refresh follows and fetches the report. That refresh runs with
                    // fromLocal false, sets needsRefresh false, and so stops the chain.
                    if (fragment.needsRefresh) {
                        fragment.refreshCurrentTree();
                    }
                }
            }
        }
    }

    private void setupListView() {
        // Reuses an existing adapter, so its data and current id survive when the view is created
        // again.
        if (adapter == null) {
            adapter = new WelsaNexTreeAdapter(getContext(), 0);
        }
        adapter.setListener(this);
        treeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions include header rows, so the header count is subtracted to get
                // the adapter index. For example, with one header, position 3 is adapter item 2.
                int index = position - treeListView.getHeaderViewsCount();
                Node node = adapter.getItem(index);
                ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge = (ExerciseTreeModel.ChapterOrKnowledge) node.getObj();
                onChapterClick(((ExerciseTreeModel.ChapterOrKnowledge) node.getObj()), index);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        treeListView.setAdapter(adapter);

    }

    private void initViews(View rootView) {
        dismissLoading();
        // A tap on the error page hides it and starts the whole chain again from the materials
        // request.
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                errorPage.show(false);
                showLoading();
                loadMaterials();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setupListView();
    }

    //加载相应的学科下的所有试题目录
    private void loadMaterials() {
        // Marks a load in flight; onVisibleChanged reads this flag to choose between showing the
        // spinner and re-rendering.
        setCached(true);
        DataLoader.getInstance().loadMaterialsByChapter(getContext(), this, courseId, new DataCallback() {
            @Override
            public void onDataBack(Object data) {
                materials = (List<Materiale>) data;
                if (materials != null && materials.size() > 0) {
                    // Materials that load successfully are stored, so the no-network case below
                    // can fall back to them.
                    MaterialStorage.getInstance().saveMaterials(materials);
                    loadSelectedMaterial();
                } else {
                    dismissLoading();
                    setCached(false);
                    if (errorPage != null) {
                        errorPage.setErrorDest("没有对应教材").show(true);
                    }
                }
            }

            @Override
            public void onDataFail(DataError error) {
                if (getContext() == null) {
                    return;
                }
                dismissLoading();
                setCached(false);
                switch (error) {
                    case DATA_FAIL:
                        errorPage.setErrorDest(getResources().getString(R.string.common_unknown_error)).show(true);
                        break;
                    case DATA_EMPTY:
                        errorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                        break;
                    // Without network, materials saved earlier for this courseId are used and
                    // loading continues from them; if none are stored, the page reports that there
                    // is no matching material.
                    case DATA_NO_NET:
                        materials = MaterialStorage.getInstance().getMaterials(courseId);
                        if (materials != null && materials.size() > 0) {
                            loadSelectedMaterial();
                        } else {
                            errorPage.setErrorDest("没有对应教材").show(true);
                        }
                        break;
                }
            }
        });
    }

    private boolean shouldBlockSelection(ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge, int position) {
        return false;
    }

    /**
     * Puts permission and title under the keys that readArguments looks for.
     */
    public static WelsaNexFragmentV2 newInstance(int permission, String title) {
        Bundle args = new Bundle();
        args.putInt("arg_permission", permission);
        args.putString("arg_title", title);
        WelsaNexFragmentV2 fragment = new WelsaNexFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the spinner and the in-flight flag before showing data. An empty adapter gets the
     * full tree through setData, and one that already has nodes gets updateNodes instead.
     */
    private void renderTree() {
        dismissLoading();
        setCached(false);
        try {
            if (adapter.getCount() == 0) {
                adapter.setData(treeModels);
            } else {
                adapter.updateNodes(treeModels);
            }
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
            errorPage.setErrorDest("未知的错误").show(true);
        }
    }

    private void loadSelectedMaterial() {
        // Callers reach here only with a non-empty list, and selectedIndex 0 is always within
        // range then.
        if (materials.size() > 0) {
            materialId = String.valueOf(materials.get(selectedIndex).getId());
        }
        // The first load shows the spinner and reports errors, and it allows records already
        // present to be used.
        loadExerciseTree(materialId, true, true);
    }

    private void sortByTreeNodeId(List<ExerciseTreeModel> treeModels, final boolean isAsc) {
        Collections.sort(treeModels, new Comparator<ExerciseTreeModel>() {
            @Override
            public int compare(ExerciseTreeModel treeModel1, ExerciseTreeModel treeModel2) {
                int treeNodeId1 = 0;
                int treeNodeId2 = 0;
                try {
                    Field[] fields = treeModel1.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        if (field.getAnnotation(TreeNodeId.class) != null) {
                            treeNodeId1 = field.getInt(treeModel1);
                        }
                    }
                    Field[] fields2 = treeModel2.getClass().getDeclaredFields();
                    for (Field field : fields2) {
                        if (field.getAnnotation(TreeNodeId.class) != null) {
                            treeNodeId2 = field.getInt(treeModel2);
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return isAsc ? (treeNodeId1 - treeNodeId2) : (treeNodeId2 - treeNodeId1);
            }
        });
    }

    private void refreshCurrentTree() {
        refreshData();
    }

    /**
     * Called once, on the first time the page becomes visible, so the initial requests are not
     * made for pages that are never viewed.
     */
    @Override
    protected void onFirstVisible() {
        readArguments();
        showLoading();
        loadMaterials();
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        if (visible) {
            // While a load is in flight, the spinner is shown again; otherwise the tree already
            // built is re-rendered.
            if (isCached()) {
                showLoading();
            } else {
                renderTree();
            }
        } else {
            dismissLoading();
        }
    }


    // region: 生命周期管理
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matches the action the receiver checks, and pairs with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver,
                new IntentFilter("com.android.tiku.action.UPDATE_CHAPTER_LIST"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_chapter_exercise_v2, container, false);
        errorPage = view.findViewById(R.id.error_page);
        treeListView = view.findViewById(R.id.tnv_tree);
        bannerView = view.findViewById(R.id.iv_ad);
        initViews(view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
        // Cancelling with interruption stops the background task from rendering into a destroyed
        // fragment; AsyncTask skips onPostExecute for a cancelled task.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    // endregion

    public void onEventMainThread(HomeworkEvent msg) {
        LogUtils.d(this, "onEventMainThread msg=" + msg.type);
    }


    /**
     * Reloads chapters for the current material without a spinner and without local records. The
     * task therefore always requests the answer report, and any failure is ignored.
     */
    public void refreshData() {
        loadExerciseTree(materialId, false, false);
    }

    public void onEventMainThread(PaymentEvent msg) {
        switch (msg.type) {
            case PAY_SUCCESS:
            case WX_PAY_SUCCESS:
                // Both successful payment types set permission to 1, which isPermitted counts as
                // opened; other event types leave it unchanged.
                permission = 1;
                break;
        }
    }

    /**
     * 显示激活提示
     */
    private void showActivatePrompt() {
        GlobalUtils.onEventProxy(getContext(), "Other_BUY_Active");
        DialogUtil.showAlertDialog(getContext(), "提示", "该题库未激活,确定激活吗？", "确定", "取消", new Runnable() {
            @Override
            public void run() {
                ActUtils.toPayWebAct(getActivity(), false);
                GlobalUtils.onEventProxy(getContext(), "POP_BUY_Activate");
            }
        }, new Runnable() {
            @Override
            public void run() {
                GlobalUtils.onEventProxy(getContext(), "POP_BUY_Cancel");
            }
        });
    }

    @Override
    public void onChapterClick(ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge, int position) {
        if (shouldBlockSelection((ExerciseTreeModel.ChapterOrKnowledge) chapterOrKnowledge, position) && !isPermitted()) {
            showActivatePrompt();
            return;
        }
        //是否需要强制选择题数0不需要选择，1强制选择开关
        String needSelectQNumStr = PropertiesUtils.getInstance().getProperties(getContext(), AppConstants.sCurrentCourseId)
                .getProperty("NeedSelectQNum", "0");
        int id = chapterOrKnowledge.id;
        boolean isKnowledge = chapterOrKnowledge.isKnowledge();
        int questionCount = 0;
        int totalCount = 0;
        if (isChapterRecorded(id)) {
            questionCount = chapterOrKnowledge.done_total;
            totalCount = chapterOrKnowledge.question_total;

        } else {
            questionCount = chapterOrKnowledge.done_total;
            totalCount = chapterOrKnowledge.question_total;
            if (needSelectQNumStr.equals("1")) {

            }
        }
    }

    public long getChapterId() {
        // Throws NumberFormatException if chapterId is null or not numeric.
        return Long.parseLong(chapterId);
    }

    public String getCourseId() {
        return courseId;
    }

    public String getMaterialId() {
        // Returns "0" until a material has been chosen, so callers never get null or empty.
        return TextUtils.isEmpty(materialId) ? "0" : materialId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseKey(String courseKey) {
        this.courseKey = courseKey;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }


}
