/*
 * Shows the user's wrong-answer questions as a list of chapters and knowledge points for one
 * textbook, with two header rows on top. On first visibility it reads the arguments and calls
 * loadMaterials, which fetches the category's textbooks (falling back to stored ones when there is
 * no network). findMaterialAndLoad then picks the matching textbook and starts loadTotalCount and
 * loadChapters, and a non-empty chapter list starts ChapterLoadTask, which builds tree models off
 * the main thread and fills the adapter. Tapping a row or the title header opens a dialog that
 * starts either the elimination flow or the wrong-question viewer. The cached flag is set true
 * when a load starts and false when it ends, and onVisibleChanged uses it to show loading again or
 * to refresh the list.
 */
package com.lorlanex.android.tiku.ui.wrong;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.model.DialogItem;
import com.lorlanex.android.platform.model.DialogStyle;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.activity.select.SelectQueNumForWrongQuestionActivity;
import com.lorlanex.android.tiku.adapter.WrongQuestionChapterAdapter;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.dataconverter.DataConverter;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.TotalQuestionIds;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.storage.MaterialStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import event.HomeworkEvent;
import event.PaymentEvent;
import callback.DataCallback;
import callback.DataError;

public class WrongQuestionChapterFragment extends ViewPagerBaseFragment implements View.OnClickListener {

    private static final String CLASS_NAME = WrongQuestionChapterFragment.class.getName();

    private CryErrorPage errorPage;
    private TreeViewAdapter treeViewAdapter;
    /**
     * Created in onCreate and detached in onDestroyView; updateChapters uses it only while the
     * fragment is active.
     */
    private UncategorizedQuestionContract.UncategorizedPresenter<UncategorizedQuestionContract.UncategorizedView> presenter;
    private ListView listView;
    private View emptyView;
    private TextView goToHomeView;
    private TextView emptyTipsView;
    /**
     * Textbook list from the server or from MaterialStorage; findMaterialAndLoad searches it by
     * category.
     */
    private List<Materiale> materials;
    /**
     * Id of the textbook chosen by findMaterialAndLoad. It stays 0 until a match is found, and
     * both dialogs refuse to start elimination while it is 0.
     */
    private long materialId;
    /**
     * Holds the long box id argument as a string; the dialogs parse it back to a long before
     * starting the selection activity.
     */
    private String boxId;
    private int categoryId;
    /**
     * Latest chapter list from loadWrongChapters. ChapterLoadTask reads it on its background
     * thread and again in onPostExecute.
     */
    private List<Chapter> chapters;
    /**
     * Tree models that ChapterLoadTask builds in the background and updateTreeAdapter hands to the
     * adapter.
     */
    private List<ExerciseTreeModel> exerciseTreeModels;
    private WrongQuestionChapterAdapter adapter;
    /**
     * These header views come from addHeaderViews, not bindViews, so they are null until initViews
     * has run.
     */
    TextView resolveTotalCountView;
    View destroyQuestionView;
    private String arrowTitle;
    TextView totalErrorCountView;
    LinearLayout titleContainer;
    /**
     * Starts from the argument and is then replaced in onPostExecute by the sum over root
     * chapters; the title dialog passes it on as the question count.
     */
    private int totalErrorCount;
    /**
     * Kept so that onDetach can cancel a load that is still running.
     */
    private AsyncTask<String, Void, Boolean> chapterLoadTask;

    /**
     * Looks up views in the inflated layout. It must run before initViews, which sets listeners
     * and text on errorPage, goToHomeView, emptyTipsView and listView.
     */
    private void bindViews(View rootView) {
        errorPage = rootView.findViewById(R.id.error_page);
        listView = rootView.findViewById(R.id.tnv_tree);
        emptyView = rootView.findViewById(R.id.empty_view);
        goToHomeView = (TextView)rootView.findViewById(R.id.go_to_home);
        emptyTipsView = (TextView)rootView.findViewById(R.id.text_empty_tips);
    }



    /**
     * 根据知识点id和回退到Activity查询错题.
     */
    private void openWrongQuestions(String boxId, String catagory, String knowledgeId,
                                          String materialId, String chapterId, String totalCount, String arrowTitle) {
        // Asks DataLoader for the ids of wrong questions that match the filter. A non-empty result
        // opens CollectionActivityV2 in mode 2, and an empty or failed result shows a toast. The
        // box and textbook ids passed to the activity come from the fields, not from the
        // parameters, while the title comes from the arrowTitle parameter.
        DataLoader.getInstance().loadWrongQuestionIds(getContext(), this, boxId,
                catagory,
                knowledgeId, materialId, chapterId, totalCount, new DataCallback<TotalQuestionIds>() {
                    @Override
                    public void onDataBack(TotalQuestionIds totalQuestionIds) {
                        if (totalQuestionIds != null && totalQuestionIds.question_ids != null &&
                                totalQuestionIds.question_ids.length > 0) {
                            // Copies the returned ids one by one into a new long array for the
                            // activity.
                            long[] ids = new long[totalQuestionIds.question_ids.length];
                            for (int i = 0; i < totalQuestionIds.question_ids.length; i++) {
                                ids[i] = (totalQuestionIds.question_ids[i]);
                            }
                            // The callback can arrive after the fragment has left its activity, so
                            // nothing is started in that case.
                            if (getActivity() != null) {
                                CollectionActivityV2.startWithTitle(getActivity(), ids,
                                        2,
                                        WrongQuestionChapterFragment.this.boxId,
                                        WrongQuestionChapterFragment.this.materialId, categoryId, arrowTitle);
                            }
                        } else {
                            ToastUtils2.show(getContext(), "暂无错题");
                        }
                    }

                    @Override
                    public void onDataFail(DataError dataError) {
                        ToastUtils2.show(getContext(), "暂无错题");
                    }
                });
    }



    //////////////////////////////// 加载后台数据  开始   ////////////////////////////////////

    /**
     * 加载章节及知识点信息.
     */
    private void loadChapters(String selectMaterial, final boolean selected) {
        // Stores the result in the chapters field. A non-empty list shows the title header and
        // starts the background tree build. An empty list hides the header and goes through
        // onDataFail with DATA_EMPTY, so empty and error results share one display path.
        DataLoader.getInstance().loadWrongChapters(boxId, selectMaterial, "1", getContext(),
                this, new DataCallback<List<Chapter>>() {
                    @Override
                    public void onDataBack(List<Chapter> myChapters) {
                        WrongQuestionChapterFragment.this.chapters = myChapters;
                        if (chapters != null && chapters.size() > 0) {
                            titleContainer.setVisibility(View.VISIBLE);
                            chapterLoadTask = new ChapterLoadTask(WrongQuestionChapterFragment.this);
                            chapterLoadTask.execute();
                        } else {
                            titleContainer.setVisibility(View.GONE);
                            onDataFail(DataError.DATA_EMPTY);
                        }
                    }

                    @Override
                    public void onDataFail(DataError dataError) {
                        // Hides the list, ends loading and clears the cached flag, then shows the
                        // empty view or the error page depending on the error kind. Error values
                        // without a case leave both views as they are.
                        listView.setVisibility(View.GONE);
                        dismissLoading();
                        setCached(false);
                        switch (dataError) {
                            case DATA_EMPTY:
                                emptyView.setVisibility(View.VISIBLE);
                                break;
                            case DATA_FAIL:
                                emptyView.setVisibility(View.GONE);
                                errorPage.setErrorDest(getResources().getString(R.string.common_unknown_error))
                                        .show(true);
                                break;
                            case DATA_NO_NET:
                                emptyView.setVisibility(View.GONE);
                                errorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
                                break;
                        }
                    }
                });
    }

    /**
     * Static, and holding only a weak reference, so a pending task does not keep a destroyed
     * fragment reachable.
     */
    private static class ChapterLoadTask extends AsyncTask<String, Void, Boolean> {

        private WeakReference<WrongQuestionChapterFragment> fragmentRef;
        public ChapterLoadTask(WrongQuestionChapterFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // If the fragment has been collected, it returns false, and onPostExecute then does
            // nothing.
            WrongQuestionChapterFragment fragment = fragmentRef.get();
            if (fragment != null) {
                List<Chapter> chapters = fragment.chapters;
                // Loads the knowledge points of every chapter synchronously on this background
                // thread and returns them keyed by chapter.
                Map<Chapter, List<Knowledge>> chapterOrKnowledge = DataLoader
                        .getInstance().loadChapterKnowledges(chapters,
                                        UserHelper.getUserPassport(fragment.getContext()),
                                        fragment.boxId, String.valueOf(fragment.materialId),
                                "1", fragment);
                // Merges chapters and their knowledge points into the tree models that
                // updateTreeAdapter reads later.
                fragment.exerciseTreeModels = DataConverter
                        .toExerciseTreeModels(chapters, chapterOrKnowledge);

                return true;
            } else {

                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread once the background work finishes.
            super.onPostExecute(result);
            if (result) {
                WrongQuestionChapterFragment fragment = fragmentRef.get();
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.totalErrorCount = 0;
                // Only chapters whose parent id is null or 0 are counted. For example, root A with
                // 5 errors, child B of A with 3, and root C with 2 give a total of 7.
                for (Chapter chapter : fragment.chapters) {
                    if (chapter.getParentId() == null || chapter.getParentId() == 0) {
                        fragment.totalErrorCount += chapter.getErrTotal();
                    }
                }
                fragment.totalErrorCountView.setText(String.valueOf(fragment.totalErrorCount));
                fragment.updateTreeAdapter();
            }
        }
    }

    /**
     * Inflates two headers and adds them in this order: first the elimination row, then the title
     * row. initViews calls it before setupListView sets the adapter, and the item-click handler
     * subtracts these two headers from the position.
     */
    private void addHeaderViews() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_layout_destroy_question, null);
        resolveTotalCountView = view.findViewById(R.id.resolve_total_count);
        destroyQuestionView = view.findViewById(R.id.destroy_question_view);
        // The header rows handle their own clicks in onClick instead of through the list's item
        // listener.
        destroyQuestionView.setOnClickListener(this);
        listView.addHeaderView(view);

        view = LayoutInflater.from(getActivity()).inflate(R.layout.header_layout_wrong_question_title, null);
        totalErrorCountView = view.findViewById(R.id.total_error_count);
        titleContainer = view.findViewById(R.id.ll_title_container);
        titleContainer.setOnClickListener(this);
        listView.addHeaderView(view);
    }

    /**
     * Fields are read only when the bundle holds "arrow_title", which newInstance always puts. A
     * missing box id becomes the string "0", and newInstance does not put "total_error_count", so
     * the count then starts at 0.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("arrow_title")) {
                arrowTitle = arguments.getString("arrow_title");
                boxId = String.valueOf(arguments.getLong("extra_box_id", 0l));
                categoryId = arguments.getInt("extra_category_id", 0);
                totalErrorCount = arguments.getInt("total_error_count", 0);

                // The arguments are kept after reading, so a recreated fragment reads the same
                // values again.
            }
        }
    }

    /**
     * Requests the total for the current category, box and textbook and shows it in the
     * elimination header. It needs materialId to be set first: findMaterialAndLoad assigns it just
     * before calling here, and refreshData reuses it. A failure is ignored and leaves the previous
     * text.
     */
    private void loadTotalCount() {
        DataLoader.getInstance().loadWrongQuestionTotal(UserHelper.getUserPassport(getContext()),
                categoryId, boxId,
                String.valueOf(materialId), "1", -1, getContext(),
                this, new DataCallback<TotalQuestionIds>() {
                    @Override
                    public void onDataBack(TotalQuestionIds totalQuestionIds) {
                        resolveTotalCountView.setText(String.valueOf(totalQuestionIds.total));
                    }

                    @Override
                    public void onDataFail(DataError dataError) {

                    }
                });

    }

    /**
     * Creates the adapter only once, so a recreated view keeps the existing tree data.
     */
    private void setupListView() {
        if (adapter == null) {
            adapter = new WrongQuestionChapterAdapter(getContext(), 0);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions include the headers. With two headers, position 2 maps to
                // adapter item 0, and positions 0 and 1 give negative values and are ignored.
                int realPosition = position - listView.getHeaderViewsCount();
                if (realPosition >= 0) {
                    Node treeNode = adapter.getItem(realPosition);
                    final ExerciseTreeModel.ChapterOrKnowledge item = (ExerciseTreeModel.ChapterOrKnowledge) treeNode.getObj();
                    showChapterDialog(treeNode, realPosition);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * The bundle keys must match the ones readArguments looks for.
     */
    public static WrongQuestionChapterFragment newInstance(long boxId, int categoryId, String arrowTitle) {
        Bundle args = new Bundle();
        args.putLong("extra_box_id", boxId);
        args.putInt("extra_category_id", categoryId);
        args.putString("arrow_title", arrowTitle);
        WrongQuestionChapterFragment fragment = new WrongQuestionChapterFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Ends loading and clears the cached flag. The first fill of an empty adapter goes through
     * setData, and later fills go through updateNodes. A NullPointerException during the update is
     * shown on the error page instead of crashing.
     */
    private void updateTreeAdapter() {
        dismissLoading();
        setCached(false);
        try {
            if (adapter.getCount() ==0) {
                adapter.setData(exerciseTreeModels);
            } else {
                adapter.updateNodes(exerciseTreeModels);
            }
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
            dismissLoading();
            errorPage.setErrorDest("未知的错误").show(true);
        }

    }

    /**
     * Takes the first textbook, in list order, whose category equals categoryId, starts the total
     * and chapter loads for it, and returns. If none matches, loading ends with the error page.
     */
    private void findMaterialAndLoad() {
        for (int i = 0; i < materials.size(); i ++) {
            if (materials.get(i).getCategoryId() == categoryId) {
                materialId = materials.get(i).getId();
                loadTotalCount();
                loadChapters(String.valueOf(materialId), true);
                return;
            }
        }
        dismissLoading();
        setCached(false);
        errorPage.setErrorDest("没有对应教材").show(true);
    }

    /**
     * The list is made INVISIBLE, not GONE, while textbooks load.
     */
    public void loadMaterials() {

        listView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.GONE);


        DataLoader.getInstance().loadMaterials(getContext(), this, String.valueOf(categoryId), new DataCallback<List<Materiale>>() {
            @Override
            public void onDataBack(List<Materiale> materiales) {
                materials = materiales;
                if (materials != null && materials.size() > 0) {
                    LocalLog.d(this, "book got. size=" + materials.size());
                    // 本地只要有数据就进行保存
                    MaterialStorage.getInstance().saveMaterials(materials);
                    findMaterialAndLoad();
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
                LocalLog.e(this, "book got fail." + error.getDesc());
                dismissLoading();
                setCached(false);
                // On DATA_NO_NET it reads the stored textbooks for the category and goes on with
                // them if there are any. It fails with the error page only when storage is empty
                // too.
                switch (error) {
                    case DATA_EMPTY:
                        errorPage.show(false);
                        emptyView.setVisibility(View.VISIBLE);

                        break;
                    case DATA_FAIL:
                        errorPage.setErrorDest(getResources().getString(R.string.common_unknown_error))
                                .show(true);
                        emptyView.setVisibility(View.GONE);
                        break;
                    case DATA_NO_NET:
                        emptyView.setVisibility(View.GONE);
                        // 获取本地数据库教材数据
                        materials = MaterialStorage.getInstance().getMaterials(String.valueOf(categoryId));
                        if (materials != null && materials.size() > 0) {
                            findMaterialAndLoad();
                        } else {
                            dismissLoading();
                            errorPage.setErrorDest("没有对应教材").show(true);
                        }

                        break;
                }
            }
        });
    }

    //////////////////////////////// 加载后台数据  结束   ////////////////////////////////////



    //////////////////////////////// UI列表操作  开始   ////////////////////////////////////
    public void showChapterDialog(Node node, final int position) {
        // The row's node carries the chapter-or-knowledge item. Knowledge points are passed as
        // type 2 and chapters as type 1, both to the selection activity and to openWrongQuestions.
        // The cancel option has no case and starts nothing.
        final ExerciseTreeModel.ChapterOrKnowledge item = (ExerciseTreeModel.ChapterOrKnowledge) node.getObj();
        CommonListDialog<DialogItem> dialog = new CommonListDialog<DialogItem>(getActivity())
                .setDialogTitle("请选择")
                .setData(new DialogItem[]{new DialogItem("消灭错题", DialogStyle.TYPE_NEUTRAL),
                        new DialogItem("查看错题", DialogStyle.TYPE_NEUTRAL),
                        new DialogItem("取消")
                })
                .setOnItemClickListener(new CommonListDialog.ItemClickListener<DialogItem>() {
                    @Override
                    public void onItemClick(DialogItem dialogItem, int position) {
                        // This position is the dialog option index. It shadows the row position
                        // passed to the method.
                        switch (position) {
                            case 0:
                                //消灭错题
                                if (TextUtils.isEmpty(boxId) || materialId == 0) {
                                    return;
                                }
                                SelectQueNumForWrongQuestionActivity.start(getActivity(),
                                        categoryId,
                                        Long.valueOf(boxId),
                                        materialId,
                                        item.id,
                                        item.isKnowledge() ? 2 : 1,
                                        5,
                                        item.name,
                                        item.err_total,
                                        -1);
                                break;
                            case 1:
                                // 查看知识点下的所有错题
                                MobclickAgent.onEvent(getContext(), "Wrong_topic_to_view");
                                HiidoUtil.onEvent(getContext(), "Wrong_topic_to_view");
                                // The item's id is sent as the knowledge id, and the chapter id is
                                // always "0", for chapters and knowledge points alike.
                                openWrongQuestions(boxId,
                                        String.valueOf(item.isKnowledge() ? 2 : 1),
                                        String.valueOf(item.id),
                                        String.valueOf(materialId),
                                        String.valueOf(0), String.valueOf(item.err_total), item.name);
                                break;
                        }
                    }
                });
        dialog.showAtCenter();
    }

    //////////////////////////////// UI列表操作  结束   ////////////////////////////////////

    public void updateChapters(List<Chapter> chapters) {
        // Always stores the list, but hands it to the presenter only while isActive reports true.
        this.chapters = chapters;
        if (isActive()) {
            presenter.showChapterList(chapters, null);
        }
    }

    @Override
    protected void onFirstVisible() {
        // Arguments must be read first, because loadMaterials and findMaterialAndLoad depend on
        // categoryId.
        readArguments();
        showLoading();
        setCached(true);
        // 获取后台教材章节， 如果网络异常。则读取本地数据库数据
        loadMaterials();
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        // When the page becomes visible while a load is pending, loading is shown again; otherwise
        // the list is refreshed from the models already built. Hiding the page only removes the
        // indicator and does not stop any request.
        if (visible) {
            if (isCached()) {
                showLoading();
            } else {
                updateTreeAdapter();
            }
        } else {
            dismissLoading();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Handles only the two header rows set up in addHeaderViews.
        int id = v.getId();
        if (id == R.id.destroy_question_view) {
            DestroyQuestionActivity.start(getActivity(), boxId, categoryId);
            MobclickAgent.onEvent(getActivity(), "click_mistakes_havetoeliminate");
            HiidoUtil.onEvent(getActivity(), "click_mistakes_havetoeliminate");
        } else if (id == R.id.ll_title_container) {
            // Same choices as showChapterDialog, but for the whole textbook: ids and type are
            // passed as 0, with the page title and the summed error count.
            CommonListDialog<DialogItem> dialog = new CommonListDialog<DialogItem>(getActivity())
                    .setDialogTitle("请选择")
                    .setData(new DialogItem[]{new DialogItem("消灭错题", DialogStyle.TYPE_NEUTRAL),
                            new DialogItem("查看错题", DialogStyle.TYPE_NEUTRAL),
                            new DialogItem("取消")
                    })
                    .setOnItemClickListener(new CommonListDialog.ItemClickListener<DialogItem>() {
                        @Override
                        public void onItemClick(DialogItem dialogItem, int position) {
                            switch (position) {
                                case 0:
                                    //消灭错题
                                    if (TextUtils.isEmpty(boxId) || materialId == 0) {
                                        return;
                                    }
                                    SelectQueNumForWrongQuestionActivity.start(getActivity(),
                                            categoryId,
                                            Long.parseLong(boxId),
                                            materialId,
                                            0,
                                            0,
                                            5,
                                            arrowTitle,
                                            totalErrorCount,
                                            -1);
                                    break;
                                case 1:
                                    // 查看知识点下的所有错题
                                    MobclickAgent.onEvent(getContext(), "Wrong_topic_to_view");
                                    HiidoUtil.onEvent(getContext(), "Wrong_topic_to_view");
                                    openWrongQuestions(boxId,
                                            String.valueOf(0),
                                            String.valueOf(0),
                                            String.valueOf(materialId),
                                            String.valueOf(0),
                                            String.valueOf(totalErrorCount),
                                            arrowTitle);
                                    break;
                            }
                        }
                    });
            dialog.showAtCenter();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter gets the two API instances from ApiFactory.
        presenter = new WrongQuestionPresenter<>(ApiFactory.getInstance().getJApi(), ApiFactory.getInstance().getTikuApi());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the ViewPager adds the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.frag_problem_chapter, container, false);
        bindViews(rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        // Tapping the error page hides it and restarts the whole chain from loadMaterials.
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorPage.show(false);
                showLoading();
                setCached(true);
                loadMaterials();
            }
        });

        addHeaderViews();
        setupListView();

        // Home button in the empty view; ActUtils.startHomeAct receives 0.
        goToHomeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActUtils.startHomeAct(getActivity(), 0);
            }
        });
        emptyTipsView.setText("暂无错题，继续练习吧");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the view goes away, so it does not update views that no
        // longer exist.
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling an AsyncTask makes it skip onPostExecute, so a finished background build does
        // not touch a detached fragment.
        if (chapterLoadTask != null
                && !chapterLoadTask.isCancelled())
            chapterLoadTask.cancel(true);
    }

    /**
     * Only logs the event type.
     */
    public void onEventMainThread(HomeworkEvent msg){
        LogUtils.d(this, "onEventMainThread msg="+msg.type);

    }

    /**
     * Reloads the total and the chapters for the textbook already chosen, without fetching
     * textbooks again. It relies on an earlier load having set materialId.
     */
    public void refreshData() {
        loadTotalCount();
        loadChapters(String.valueOf(materialId), false);
    }

    public void onEventMainThread(PaymentEvent event) {
        // no payment event type is handled here
        event.type.ordinal();
    }
}
