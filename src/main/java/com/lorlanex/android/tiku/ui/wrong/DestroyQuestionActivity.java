/*
 * Shows the total and the chapter and knowledge tree of eliminated wrong questions for one
 * question box, and opens the matching questions when a row is tapped. Startup runs loadMaterials,
 * which picks the material whose category equals categoryId, falling back to stored materials when
 * offline. loadChapters then fetches that material's chapters and keeps those with questions, and
 * BuildTreeTask builds the tree models off the main thread before filling the adapter and header
 * total. Taps on a node or the header title fetch question ids and open CollectionActivityV2. A
 * removal event sets needRefresh so the next onResume rebuilds the tree with a reset.
 */
package com.lorlanex.android.tiku.ui.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.adapter.KnowledgeCountAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeId;
import com.lorlanex.android.tiku.dataconverter.DataConverter;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.TotalQuestionIds;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.storage.MaterialStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.Logger;

import callback.DataCallback;
import callback.DataError;
import de.greenrobot.event.EventBus;
import event.HomeworkEvent;
import event.PaymentEvent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 已消灭的错题
 */
public class DestroyQuestionActivity extends AppBaseActivity implements View.OnClickListener {

    private static final String TAG = DestroyQuestionActivity.class.getName();
    /*标题*/
    private TextView arrowTitleView;
    /*错误页*/
    private CryErrorPage errorPage;
    private TextView middleTitleView;
    private ListView treeListView;
    /**
     * 已消灭错题的总数
     */
    TextView totalCountView;
    /**
     * Header row whose click requests every eliminated question of the material; hidden when no
     * chapter has questions.
     */
    LinearLayout titleContainer;

    private KnowledgeCountAdapter adapter;
    private String title;
    /**
     * Written by BuildTreeTask on its worker thread and read by refreshAdapter on the main thread
     * after the task finishes.
     */
    private List<ExerciseTreeModel> treeModels;
    /**
     * Reset to 0 by loadChapters and summed in onPostExecute from top-level chapters only:
     * top-level totals of 4 and 6 with a child chapter of 3 give 10.
     */
    private int totalCount;
    /**
     * Holds only chapters whose question total is above zero; cleared and refilled on each load
     * and read by the background task.
     */
    private List<Chapter> chapters = new ArrayList<>();
    private int categoryId;
    /**
     * Comes from the "extra_box_id" extra, which start fills from its questionId argument.
     */
    private String boxId;
    /**
     * Set to the id of the chosen material, not a chapter, and sent as the parent id in every
     * chapter and question-id request.
     */
    private long chapterId;
    private List<Materiale> materials;
    /**
     * Kept so onDestroy can cancel a build that is still running.
     */
    private AsyncTask<String, Void, Boolean> buildTask;
    /**
     * Set by a removal event and consumed in onResume, so the reload waits until the screen is
     * visible again.
     */
    private boolean needRefresh = false;

    /**
     * The questionId argument is stored as the box id extra, and the category id selects which
     * material is loaded.
     */
    public static void start(Context context, String questionId, int categoryId) {
        Intent intent = new Intent(context, DestroyQuestionActivity.class);
        intent.putExtra("extra_box_id", questionId);
        intent.putExtra("extra_category_id", categoryId);
        context.startActivity(intent);
    }

    /**
     * Looks up views in the window's decor view, so it must run after setContentView; the header
     * views are bound separately in initHeaderView.
     */
    private void bindViews(View view) {
        arrowTitleView = view.findViewById(R.id.tv_arrow_title);
        errorPage = view.findViewById(R.id.error_page);
        middleTitleView = view.findViewById(R.id.tv_middle_title);
        treeListView = view.findViewById(R.id.tnv_tree);
    }

    /**
     * Holds the activity through a weak reference so a pending build does not keep a destroyed
     * screen alive; the callback receives DATA_FAIL if the adapter cannot be filled.
     */
    private static class BuildTreeTask extends AsyncTask<String, Void, Boolean> {
        private WeakReference<DestroyQuestionActivity> activityRef;
        private boolean refresh;
        private DataCallback callback;

        public BuildTreeTask(DestroyQuestionActivity activity, boolean refresh, DataCallback callback) {
            this.activityRef = new WeakReference<DestroyQuestionActivity>(activity);
            this.refresh = refresh;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // A collected activity makes the task return false, and onPostExecute then does
            // nothing.
            DestroyQuestionActivity activity = activityRef.get();
            if (activity == null) {
                return false;
            }

            DataLoader dataLoader = DataLoader.getInstance();
            // Fetches the knowledge points of every kept chapter synchronously on the worker
            // thread, using the same box, parent id and type "3" as loadChapters.
            Map<Chapter, List<Knowledge>> chapterKnowledgeMap = dataLoader.fetchKnowledgeOfChapters(activity.chapters, UserHelper.getUserPassport(activity), activity.boxId, String.valueOf(activity.chapterId), "3", activity);
            activity.treeModels = DataConverter.buildTreeModels(activity.chapters, chapterKnowledgeMap);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                DestroyQuestionActivity activity = activityRef.get();
                activity.treeListView.setVisibility(View.VISIBLE);
                for (Chapter chapter : activity.chapters) {
                    // Adds to a total that loadChapters reset to 0, so each load shows a fresh sum
                    // rather than an accumulated one.
                    if (chapter.getSafeParent_id() == 0) activity.totalCount += chapter.getQuestionTotal();
                }
                activity.totalCountView.setText(String.valueOf(activity.totalCount));
                // If filling the adapter throws while it holds no rows, the failure is reported
                // through the callback's error page; with rows already showing it is only logged.
                try {
                    activity.refreshAdapter(refresh);
                } catch (Exception e) {
                    Logger.logError(this, e);
                    if (activity.adapter != null && activity.adapter.getCount() <= 0) {
                        callback.onDataFail(DataError.DATA_FAIL);
                        activity.dismissLoading();
                    }
                }
            }
        }
    }

    /**
     * 刷新treeview
     *
     * @param refresh 是否强制更新整个treeview(强制会使treeview回到第一项)
     */
    private void refreshAdapter(boolean refresh) {
        // Hides the loading indicator first, so it disappears whether the update succeeds or
        // fails.
        dismissLoading();
        try {
            // A reset rebuilds the whole tree and returns it to the first row, while an update
            // keeps the current tree state.
            if (refresh) {
                adapter.resetData(treeModels);
            } else {
                adapter.updateData(treeModels);
            }
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
            dismissLoading();
            errorPage.setErrorDest("未知的错误").show(true);
        }
    }


    /**
     * 加载默认教材
     */
    private void loadFirstChapter() {
        // Uses the first material whose category matches categoryId; if none matches, no chapters
        // are requested.
        for (int i = 0; i < materials.size(); i++) {
            if (materials.get(i).getSafeCategory_id() == categoryId) {
                chapterId = materials.get(i).getId();
                loadChapters(String.valueOf(chapterId), false);
                break;
            }
        }
    }

    /**
     * 按带 TreeNodeId 注解的字段排序
     *
     * @param ascending 是否升序
     */
    private void sortTreeModels(List<ExerciseTreeModel> list, final boolean ascending) {
        // Each model's sort key is the int field marked with TreeNodeId, read by reflection; with
        // several marked fields the last wins, and an access failure leaves the key at 0.
        Collections.sort(list, new Comparator<ExerciseTreeModel>() {
            @Override
            public int compare(ExerciseTreeModel left, ExerciseTreeModel right) {
                int leftId = 0;
                int rightId = 0;
                try {
                    for (Field field : left.getClass().getDeclaredFields()) {
                        if (field.getAnnotation(TreeNodeId.class) != null) {
                            leftId = field.getInt(left);
                        }
                    }
                    for (Field field : right.getClass().getDeclaredFields()) {
                        if (field.getAnnotation(TreeNodeId.class) != null) {
                            rightId = field.getInt(right);
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Ascending order with keys 3 and 7 returns -4, so 3 comes first; descending
                // returns 4.
                return ascending ? leftId - rightId : rightId - leftId;
            }
        });
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_layout_wrong_question_title, null);
        totalCountView = headerView.findViewById(R.id.total_error_count);
        titleContainer = headerView.findViewById(R.id.ll_title_container);
        titleContainer.setOnClickListener(this);
        // Runs before setupAdapter calls setAdapter, and the header occupies list position 0,
        // which onItemClick subtracts.
        treeListView.addHeaderView(headerView);
    }

    private void initParams() {
        // Runs after initViews but before loadMaterials, which needs categoryId.
        boxId = getIntent().getStringExtra("extra_box_id");
        categoryId = getIntent().getIntExtra("extra_category_id", 0);
    }

    private void initViews() {
        middleTitleView.setText("已消灭的错题");
        arrowTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retrying restarts the whole chain from loading materials.
                errorPage.show(false);
                showLoading();
                loadMaterials();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        initHeaderView();

        setupAdapter();
        // Invisible until BuildTreeTask shows it, so an empty list is not drawn during loading.
        treeListView.setVisibility(View.INVISIBLE);
    }


    /**
     * 加载章节的错题
     *
     * @param chapterId 章节id
     * @param refresh   是否强制更新整个treeview
     */
    private void loadChapters(String chapterId, final boolean refresh) {
        //总数 & 文件夹 & 前端显示
        totalCount = 0;
        DataLoader loader = DataLoader.getInstance();
        loader.loadChapters(boxId, chapterId, "3", this, this, new DataCallback() {

            @Override
            public void onDataBack(Object response) {
                List<Chapter> rawChapters = (List<Chapter>) response;
                // Cleared before filtering so repeated loads do not pile up chapters.
                chapters.clear();

                if (rawChapters != null) {
                    for (Chapter chapter : rawChapters) {
                        // Chapters with a null or zero question total are dropped, so they never
                        // appear in the tree or the total.
                        if (chapter.getQuestionTotal() != null && chapter.getQuestionTotal() > 0) {
                            chapters.add(chapter);
                        }
                    }
                }

                // With no chapters left, the header title is hidden and the empty-content error
                // page is shown.
                if (chapters == null || chapters.size() <= 0) {
                    titleContainer.setVisibility(View.GONE);
                    onDataFail(DataError.DATA_EMPTY);

                } else {
                    // Passes this callback to the task, so a failure while filling the adapter
                    // ends in the same onDataFail handling.
                    buildTask = new BuildTreeTask(DestroyQuestionActivity.this, refresh, this);
                    buildTask.execute();
                }
            }

            @Override
            public void onDataFail(DataError error) {
                // Any failure hides the list, leaving the error page as the only content.
                treeListView.setVisibility(View.GONE);
                dismissLoading();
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
        });
    }

    private void setupAdapter() {
        adapter = new KnowledgeCountAdapter(this, 0);
        treeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are subtracted so the index matches the adapter; an out-of-range
                // index that throws ArrayIndexOutOfBoundsException is logged instead of crashing.
                int index = position - treeListView.getHeaderViewsCount();
                try {
                    Node node = adapter.getItem(index);
                    onNodeClick(node, index);
                } catch (ArrayIndexOutOfBoundsException e) {
                    Logger.e(this, "onItemClick: ", e);
                }
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            }
        });
        treeListView.setAdapter(adapter);
    }

    /**
     * 点击知识点条目跳转
     */
    public void onNodeClick(Node node, int position) {
        ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge = (ExerciseTreeModel.ChapterOrKnowledge) node.getObj();
        int rootChapterId = chapterOrKnowledge.id;
        String rootChapterName = chapterOrKnowledge.name;

        MobclickAgent.onEvent(this, "Wrong_topic_to_view");
        HiidoUtil.onEvent(this, "Wrong_topic_to_view");
        // Search type 2 is sent for a knowledge point and 1 for a chapter, with the node's id, the
        // material id as parent and the node name as the later title.
        requestWrongQuestionIds(categoryId, boxId, String.valueOf(chapterOrKnowledge.isKnowledge() ? 2 : 1), rootChapterId, String.valueOf(chapterId), rootChapterName);
    }

    public void reloadChapters() {
        // Passes refresh true, so the tree is reset to its first row rather than updated in place.
        loadChapters(String.valueOf(chapterId), true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ll_title_container) {
            // Requests with search type 1 and node id -1 to cover the whole material instead of a
            // single chapter.
            requestWrongQuestionIds(categoryId, boxId, String.valueOf(1), -1, String.valueOf(chapterId), title);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 请求已消灭的错题
     *
     * @param searchChapter 1- 查询章节 2-查询知识点
     * @param nodeId        章节或知识点Id
     */
    private void requestWrongQuestionIds(int categoryId, String chapterId, String searchChapter, int nodeId, String parentId, final String name) {

        // The parameter named chapterId receives the box id from both callers, and parentId
        // receives the material id.
        DataLoader.getInstance().loadTotalQuestionIds(UserHelper.getUserPassport(this), categoryId, chapterId, parentId, searchChapter, nodeId, this, this, new DataCallback() {
            @Override
            public void onDataBack(Object response) {
                TotalQuestionIds totalQuestionIds = (TotalQuestionIds) response;
                // A null response or an empty id array only shows a toast, and no screen is
                // opened.
                if (totalQuestionIds == null || totalQuestionIds.question_ids == null || totalQuestionIds.question_ids.length <= 0) {
                    ToastUtils2.show(DestroyQuestionActivity.this, "暂无错题");
                    return;
                }
                // Copies the ids element by element into a long array, the form
                // CollectionActivityV2.startWithTitle takes.
                long[] questionIds = new long[totalQuestionIds.question_ids.length];
                for (int i = 0; i < totalQuestionIds.question_ids.length; i++) {
                    questionIds[i] = totalQuestionIds.question_ids[i];
                }
                CollectionActivityV2.startWithTitle(DestroyQuestionActivity.this
                        , questionIds
                        , 3
                        , boxId
                        , DestroyQuestionActivity.this.chapterId
                        , DestroyQuestionActivity.this.categoryId
                        , name
                );
            }

            @Override
            public void onDataFail(DataError error) {
                // Every failure type shows the same toast as an empty result.
                ToastUtils2.show(DestroyQuestionActivity.this, "暂无错题");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_destroy_question);
        bindViews(getWindow().getDecorView());

        // Registration makes the onEventMainThread handlers live; onDestroy unregisters.
        EventBus.getDefault().register(this);

        initViews();
        initParams();

        // The loading indicator stays until refreshAdapter or an error path dismisses it.
        showLoading();
        loadMaterials();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so no views are touched
        // after destruction.
        if (buildTask != null && !buildTask.isCancelled()) {
            buildTask.cancel(true);
        }
    }

    /**
     * 已消灭的错题被移除后标记需要刷新
     */
    public void onEventMainThread(HomeworkEvent msg) {
        LogUtils.d(this, "onEventMainThread msg=" + msg.type);
        // Only removal of an eliminated wrong question marks the tree stale, and the reload is
        // deferred to onResume.
        if (msg.type == HomeworkEvent.Type.ON_REMOVE_DONE_WRONG_QUESTION) {
            this.needRefresh = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            reloadChapters();
            this.needRefresh = false;
        }
    }

    public void loadMaterials() {
        DataLoader.getInstance().loadMaterials(this, this, String.valueOf(categoryId), new DataCallback() {
            @Override
            public void onDataBack(Object response) {
                materials = (List<Materiale>) response;
                // Received materials are saved to MaterialStorage so the no-network branch can
                // reuse them later.
                if (materials != null && materials.size() > 0) {
                    LocalLog.d(this, "book got. size=" + materials.size());
                    MaterialStorage storage = MaterialStorage.getInstance();
                    storage.saveMaterials(materials);
                    loadFirstChapter();
                } else {
                    dismissLoading();
                    if (errorPage != null) {
                        errorPage.setErrorDest("没有对应教材").show(true);
                    }
                }
            }

            @Override
            public void onDataFail(DataError error) {
                LocalLog.e(this, "book got fail." + error.getDesc());
                dismissLoading();
                switch (error) {
                    case DATA_FAIL:
                        errorPage.setErrorDest(getResources().getString(R.string.common_unknown_error)).show(true);
                        break;
                    case DATA_EMPTY:
                        errorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                        break;
                    case DATA_NO_NET:
                        // Without network, falls back to the materials last saved for this
                        // category before reporting that none exist.
                        materials = MaterialStorage.getInstance().getMaterials(String.valueOf(categoryId));
                        if (materials != null && materials.size() > 0) {
                            loadFirstChapter();
                        } else {
                            dismissLoading();
                            errorPage.setErrorDest("没有对应教材").show(true);
                        }
                        break;
                }
            }
        });
    }


    public void onEventMainThread(PaymentEvent msg) {
        msg.type.ordinal();
    }
}
