/*
 * Shows an answer report: a header with answer-count, accuracy, ranking and defeat-percent figures
 * plus a two-page trend pager, above a list of chapters and knowledge points. On first visibility
 * it resolves the box id, loads the books of categoryId, and picks the first matching book. It
 * then loads the report detail, the trend data and the chapter tree; the chapter list comes from a
 * callback, and the knowledge points are fetched in a background AsyncTask. The fields
 * reportDetail, trendDetail and treeModels are filled by those callbacks and re-applied to the
 * views whenever the page becomes visible again while not cached. Tapping a knowledge node opens a
 * dialog whose first option fetches wrong-question ids and starts the collection screen.
 */
package com.lorlanex.android.tiku.ui.report;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.BitmapUtils2;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.tiku.AppConstants;
import com.lorlanex.android.tiku.activity.CollectionActivityV2;
import com.lorlanex.android.tiku.activity.brushquestion.WXApi;
import com.lorlanex.android.tiku.adapter.WelsaNexTreeAdapter;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.dataconverter.DataConverter;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.AnswerReportDetail;
import com.lorlanex.android.tiku.model.AnswerTrendDetail;
import com.lorlanex.android.tiku.model.TotalQuestionIds;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.storage.MaterialStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.TimeStringUtil;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.Utils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.lorlanex.android.tiku.widgets.ReportInfoView;
import com.lorlanex.android.tiku.widgets.tablayout.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.Logger;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import callback.DataCallback;
import callback.DataError;

@Deprecated
public class ReportFragment extends ViewPagerBaseFragment implements View.OnClickListener {

    private static final String TAG = "ReportFragment";

    View rootView2;

    /**
     * Set through setCategoryId before the first visibility; selects the book in selectMaterial
     * and keys the offline book lookup.
     */
    private int categoryId;

    /**
     * Id of the selected book; stays 0 until selectMaterial finds a match and is sent with every
     * report, tree, wrong-question and share request.
     */
    private long teachBookId;
    /**
     * May be injected through setBoxId; ensureBoxId reads the stored value only when this is still
     * empty.
     */
    private String boxId;
    private List<Materiale> materials;
    /**
     * Written by the chapter callback and then read both on the background thread and in
     * onPostExecute.
     */
    private List<Chapter> chapters;

    private WelsaNexTreeAdapter treeAdapter;
    /**
     * Starts empty so that updateTree, called from onVisibleChanged before any load, hands the
     * adapter an empty list; replaced whole on the background thread.
     */
    private List<ExerciseTreeModel> treeModels = new ArrayList<>();

    LoadingLayout loadingLayout;

    ListView listView;

    /**
     * Null until its request succeeds; showReportDetail then falls back to zeros, and the trend
     * pages receive null.
     */
    AnswerReportDetail reportDetail;
    AnswerTrendDetail trendDetail;

    /**
     * Sum of getErrTotal over root chapters, added to in each onPostExecute.
     */
    private int totalErrCount;
    //头部的界面元素

    View shotView;
    ReportInfoView questionCountView;
    ReportInfoView rightPercentView;
    ReportInfoView topQuestionCountView;
    ReportInfoView rankingView;
    ReportInfoView defeatPercentView;
    TabLayout tabLayout;
    ViewPager viewPager;
    ReportPagerAdapter pagerAdapter;
    /**
     * Placeholder image inside the list header, made visible by showEmptyView.
     */
    ImageView noKnowledgeView;

    /**
     * 章页面数据加载
     */
    private AsyncTask<String, Void, Boolean> loadTask;

    /**
     * listView must be assigned before initViews, because initHeader adds the header to it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_report, container, false);
        rootView2 = rootView.findViewById(R.id.root_view);
        listView = (ListView) rootView.findViewById(R.id.recycler_view);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);

        initViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) interrupts the fetch and makes AsyncTask skip onPostExecute, so no result
        // reaches views that no longer exist.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    private void initViews() {
        // The reload callback is empty, so a reload tap on the loading layout starts no request
        // here.
        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onReload(LoadingLayout loadingLayout) {
            }
        });
        // The header is added before initList sets the adapter, which older ListView versions
        // require for addHeaderView.
        initHeader();
        initList();
    }

    /**
     * Large count text for the two headline figures, answer count and accuracy.
     */
    private void styleMainInfoView(ReportInfoView view) {
        view.setCountTextStyle(Color.parseColor("#565d6a"), 33f);
        view.enableImpactText();
    }

    /**
     * Smaller bold count text, with the tip text pushed down 3dp after conversion to pixels.
     */
    private void styleSubInfoView(ReportInfoView view) {
        view.setCountTextStyle(Color.parseColor("#444444"), 13f);
        view.setTipsTextMarginTop(DisplayUtils.dp2px(getContext(), 3f));
        view.enableCountTextBold();
    }

    private void initList() {
        // The adapter is reused when the view is recreated while the fragment instance survives,
        // so its nodes remain.
        if (treeAdapter == null) {
            treeAdapter = new WelsaNexTreeAdapter(getContext(), 0);
        }
        treeAdapter.setShowRightCount(true);
        treeAdapter.setShowArrow(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // ListView positions include header rows; with one header, a tap at position 3
                // maps to adapter item 2, and a tap on the header maps to -1 and is ignored.
                int itemPosition = position - listView.getHeaderViewsCount();
                if (itemPosition < 0) {
                    return;
                }
                Node node = treeAdapter.getItem(itemPosition);
                ExerciseTreeModel.ChapterOrKnowledge chaOrKnow = (ExerciseTreeModel.ChapterOrKnowledge) node.getObj();
                onTreeItemClick(node, itemPosition);
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        listView.setAdapter(treeAdapter);
    }

    private void initHeader() {
        // Inflated without a parent because ListView owns the header's layout params.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_answer_report_detail, null);


        shotView = headerView.findViewById(R.id.shot_view);

        //顶部信息图
        questionCountView = (ReportInfoView) headerView.findViewById(R.id.text_question_count);
        rightPercentView = (ReportInfoView) headerView.findViewById(R.id.text_right_percent);
        topQuestionCountView = (ReportInfoView) headerView.findViewById(R.id.text_top_question_count);
        rankingView = (ReportInfoView) headerView.findViewById(R.id.text_ranking);
        defeatPercentView = (ReportInfoView) headerView.findViewById(R.id.text_defeat_percent);
        styleMainInfoView(questionCountView);
        styleMainInfoView(rightPercentView);

        styleSubInfoView(topQuestionCountView);
        styleSubInfoView(rankingView);
        styleSubInfoView(defeatPercentView);

        questionCountView.setTipsText("答题量（道）");
        rightPercentView.setTipsText("正确率（%）");
        topQuestionCountView.setTipsText("全站最高答题");
        rankingView.setTipsText("排名");
        defeatPercentView.setTipsText("已击败");

        // Shows zeros on first creation, or the last loaded reportDetail when the view is
        // recreated.
        showReportDetail();

        tabLayout = (TabLayout) headerView.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) headerView.findViewById(R.id.pager);
        pagerAdapter = new ReportPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both alive, so updateTrendFragments can find
        // both by tag.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setIndicatorMarginLeft(DpUtils.dp2px(getContext(), 22f));
        tabLayout.setIndicatorMarginRight(DpUtils.dp2px(getContext(), 22f));

        listView.addHeaderView(headerView);

        noKnowledgeView = (ImageView) headerView.findViewById(R.id.view_no_knowledge);
    }


    private void ensureBoxId() {
        if (TextUtils.isEmpty(boxId)) {
            boxId = SpStorage.getInstance().getBoxId(getContext());
        }
    }

    /**
     * Fetches the chapter list; on success a background task fetches the knowledge points of each
     * chapter, builds treeModels, then sums error counts and renders on the main thread. Failures
     * map to the error, empty or no-network views.
     */
    private void loadExerciseTree(String baseId, final boolean needChangeCacheFlag) {
        DataLoader.getInstance().loadChapters(boxId, baseId, "2", getContext(), this, new DataCallback() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onDataBack(final Object data) {
                chapters = (List<Chapter>) data;
                // A null or empty chapter list shows the empty view without starting a task.
                if (chapters != null && chapters.size() > 0) {
                    loadTask = new AsyncTask<String, Void, Boolean>() {

                        @Override
                        protected Boolean doInBackground(String... params) {
                            /* 填充章节、知识点的树结构 */
                            DataLoader loader = DataLoader.getInstance();
                            // Runs off the main thread; the user passport, boxId and teachBookId
                            // identify whose counts are loaded.
                            Map<Chapter, List<Knowledge>> map = loader.fetchKnowledgeOfChapters(
                                    chapters, UserHelper.getUserPassport(getContext()), boxId,
                                    String.valueOf(teachBookId), "2", ReportFragment.this);
                            treeModels = DataConverter.buildTreeModels(chapters, map);
                            return true;
                        }

                        @Override
                        protected void onPostExecute(Boolean aBoolean) {
                            super.onPostExecute(aBoolean);
                            // Only root chapters (parent id null or 0) are summed; roots with
                            // errTotal 3 and 5 plus a child with 2 add 8.
                            for (Chapter chapter : chapters) {
                                if (chapter.getParentId() == null || chapter.getParentId() == 0) {
                                    totalErrCount += chapter.getErrTotal();
                                }
                            }
                            if (treeModels == null || treeModels.size() == 0 ) {
                                showEmptyView();
                                return;
                            }

                            // A failed render is logged; only when the adapter still has no rows
                            // is it surfaced through the callback's onDataFail(DATA_FAIL), which
                            // shows the error view. Otherwise the previous tree stays shown.
                            try{
                                updateTree();
                            }catch (Exception e){
                                Logger.error(this,e);
                                if (treeAdapter != null && treeAdapter.getCount() <= 0){
                                    onDataFail(DataError.DATA_FAIL);
                                }
                            }


                        }
                    };
                    loadTask.execute();
                } else {
                    showEmptyView();
                }

            }

            @Override
            public void onDataFail(DataError error) {
                // Clearing the cached flag makes the next onVisibleChanged re-render instead of
                // showing the loading view.
                setCached(false);
                switch (error) {
                    case DATA_FAIL:
                        showErrorView();
                        break;
                    case DATA_EMPTY:
                        //没数据
                        showEmptyView();
                        break;
                    case DATA_NO_NET:
                        showNoNetView();
                        break;
                }
            }
        });

    }

    /**
     * Two independent requests: one for the header figures and one for the trend pages. Each
     * re-renders its part even on failure, using whatever was last loaded, or zeros and null.
     */
    private void loadReportData() {
        DataLoader.getInstance().loadAnswerReportDetail(getContext(), this,
                UserHelper.getUserPassport(getContext()), boxId,
                String.valueOf(teachBookId), new DataCallback() {
                    @Override
                    public void onDataBack(Object data) {
                        reportDetail = (AnswerReportDetail) data;
                        showReportDetail();
                    }

                    @Override
                    public void onDataFail(DataError error) {
                        showReportDetail();
                    }
                });

        DataLoader.getInstance().loadAnswerTrend(getContext(), this,
                UserHelper.getUserPassport(getContext()), boxId,
                String.valueOf(teachBookId), new DataCallback() {
                    @Override
                    public void onDataBack(Object data) {
                        trendDetail = (AnswerTrendDetail) data;
                        updateTrendFragments();
                    }

                    @Override
                    public void onDataFail(DataError error) {
                        updateTrendFragments();
                    }
                });

    }


    /**
     * Shows the list and clears the cached flag. An empty adapter is filled with setData; later
     * loads go through updateNodes. A NullPointerException while binding switches to the error
     * view.
     */
    private void updateTree() {
        showListView();
        setCached(false);
        try{
            if (treeAdapter.getCount() == 0) {
                treeAdapter.setData(treeModels);
            } else {
                treeAdapter.updateNodes(treeModels);
            }
            treeAdapter.notifyDataSetChanged();
        }catch (NullPointerException e){
            Logger.error(TAG,e);
            showErrorView();
        }

    }

    public static ReportFragment newInstance() {
        ReportFragment fragment = new ReportFragment();
        return fragment;
    }

    /**
     * The accuracy is multiplied by 100 and formatted with grouping and no decimals (0.8567
     * becomes "86"). The defeat value is truncated by the int cast (0.8567 becomes "85%"). The
     * ranking reads like "12 / 3400".
     */
    private void showReportDetail() {
        if (reportDetail != null) {
            questionCountView.setCountText("" + reportDetail.answer_num);
            NumberFormat format = new DecimalFormat("###,###,##0");
            rightPercentView.setCountText(format.format(reportDetail.accuracy * 100));
            topQuestionCountView.setCountText("" + reportDetail.max_answer_num + "道");
            rankingView.setCountText("" + reportDetail.ranking + " / " + reportDetail.total_head_count);
            if (reportDetail.defeat != null) {
                defeatPercentView.setCountText(((int) (reportDetail.defeat * 100)) + "%");
            } else {
                defeatPercentView.setCountText("0%");
            }
        } else {
            questionCountView.setCountText("" + 0);
            rightPercentView.setCountText("" + 0);
            topQuestionCountView.setCountText("" + 0 + "道");
            rankingView.setCountText("0 / 0" );
            defeatPercentView.setCountText("" + 0 + "%");
        }


    }

    /**
     * Pages that have not been created yet are skipped here and receive trendDetail from getItem
     * when they are built.
     */
    private void updateTrendFragments() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TrendFragment trendFragment = (TrendFragment) pagerAdapter.getFragmentAt(i);
            if (trendFragment != null) {
                trendFragment.setTrendDetail(trendDetail);
            }
        }
    }


    /**
     * Picks the first book whose category equals categoryId and starts the report and tree loads
     * for it; if none matches, the method starts no request.
     */
    private void selectMaterial() {
        //选择第一个符合分类的教材
        for (int i = 0; i < materials.size(); i++) {
            if (materials.get(i).getCategoryId() == categoryId) {
                teachBookId = materials.get(i).getId();
                loadReportData();
                loadExerciseTree(teachBookId + "", false);
                break;
            }
        }
    }

    /**
     * 获取分类下的教材
     */
    public void loadMaterials() {
        // Loads the books of categoryId. On success they are saved and one is selected; with no
        // network, the saved books of the same category are used instead.
        DataLoader.getInstance().loadBooksByCategory(getContext(), this, categoryId + "", new DataCallback() {
            @Override
            public void onDataBack(Object data) {
                materials = (List<Materiale>) data;
                if (materials != null && materials.size() > 0) {
                    LocalLog.d(this, "book got. size=" + materials.size());
                    // Saved so that the DATA_NO_NET branch below can pick a book offline.
                    MaterialStorage.getInstance().saveMaterials(materials);
                    selectMaterial();
                } else {
                    setCached(false);
                    ToastUtils.showMessage(getContext(), "没有对应的教材");
                    Logger.warn(TAG, "没有对应的教材 : " + boxId);
                    showReportDetail();
                    updateTrendFragments();
                    showEmptyView();

                }
            }

            @Override
            public void onDataFail(DataError error) {
                LocalLog.e(this, "book got fail." + error.getDesc());
                setCached(false);
                switch (error) {
                    case DATA_FAIL:
                        showErrorView();
                        break;
                    case DATA_EMPTY:
                        //没数据
                        showEmptyView();
                        break;
                    case DATA_NO_NET:
                        materials = MaterialStorage.getInstance().getMaterialsByCategory(String.valueOf(categoryId));
                        if (materials == null || materials.size() <= 0) {
                            showEmptyView();
                            Logger.warn(TAG, "没有对应的教材 : " + boxId);
                        } else {
                            selectMaterial();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Requests the wrong-question ids for one chapter or knowledge point and copies them one by
     * one into a long array for the collection screen. The launch passes the fragment's boxId
     * field rather than the parameter of the same name.
     */
    private void openErrorQuestions(final String boxId, final String type, final String typeId,
                                    final String teachbookId,final String name) {
        DataLoader.getInstance().loadTotalQuestionIdsByChapter(getContext(), this, boxId, type, typeId, teachbookId, new DataCallback() {
            @Override
            public void onDataBack(Object data) {
                TotalQuestionIds TotalQuestionIds = (TotalQuestionIds) data;
                if (TotalQuestionIds != null && TotalQuestionIds.question_ids != null && TotalQuestionIds.question_ids.length > 0) {
                    long[] collectionWrongIds = new long[TotalQuestionIds.question_ids.length];
                    for (int i = 0; i < TotalQuestionIds.question_ids.length; i++) {
                        collectionWrongIds[i] = TotalQuestionIds.question_ids[i];
                    }
                    // The reply may arrive after the fragment is detached, when there is no
                    // activity to start from.
                    if (getActivity() != null) {
                        CollectionActivityV2.startWithTitle(getActivity(),
                                collectionWrongIds, 2, ReportFragment.this.boxId, teachBookId, categoryId, name);
                    }

                } else {
                    ToastUtils2.show(getContext(), "暂无错题");
                }
            }

            @Override
            public void onDataFail(DataError err) {
                ToastUtils2.show(getContext(), "暂无错题");
            }
        });
    }

    /**
     * The box id must be resolved first because every later request sends it; loading shows until
     * a result view replaces it.
     */
    @Override
    protected void onFirstVisible() {
        ensureBoxId();
        showLoadingView();
        loadMaterials();
    }

    /**
     * A visible page that is still cached only shows the loading view; otherwise all three parts
     * are re-applied from the fields. Hiding the page dismisses loading.
     */
    @Override
    protected void onVisibleChanged(boolean isVisible) {
        if (isVisible) {
            if (isCached()) {
                showLoadingView();
            } else {
                showReportDetail();
                updateTrendFragments();
                updateTree();
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Reloads with the current teachBookId, which is still 0 if no book was ever selected.
     */
    public void refreshData() {
        loadReportData();
        loadExerciseTree(teachBookId + "", true);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * Shares a page path carrying the book, box and user passport, titled with the interval text
     * for the moment seven days ago, with a snapshot of the header as its image.
     */
    public void shareReport() {
        WXApi api = new WXApi(getActivity(), AppConstants.WECHAT_APP_ID);
        String path = "pages/appAnswerReport/appAnswerReport?teach_book_id=" + teachBookId + "&box_id=" + boxId + "&token=" + UserHelper.getUserPassport(getContext());
        String title = "点击查收你的答题数据报告\n" + TimeStringUtil.getTimeInterval(new Date(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000));
        byte[] bytes = null;
        // The drawing cache gives a bitmap of the header as drawn; it is released after the share
        // call returns.
        shotView.setDrawingCacheEnabled(true);
        shotView.buildDrawingCache();
        Bitmap bitmap = shotView.getDrawingCache();

        if (bitmap != null) {
            int width = bitmap.getWidth() / 2;
            // Half the width, with the height scaled to keep the aspect ratio: 1080x600 becomes
            // 540x300 (integer division).
            int height = bitmap.getHeight() * width / bitmap.getWidth();
            bitmap = BitmapUtils2.scaleBitmap(bitmap, width, height);
            bytes = Utils.bmpToByteArray(bitmap, true);
        }

        api.shareToWebPage("http://m.eduapp.example/", path, bytes, title);

        shotView.destroyDrawingCache();
        shotView.setDrawingCacheEnabled(false);
    }

    /**
     * Only forwards the click to analytics tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Two trend pages, accuracy and answer count, built on demand by the child fragment manager.
     */
    private class ReportPagerAdapter extends FragmentPagerAdapter {

        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Finds an existing page by the tag built from the pager id and the item id. Returns null
         * when the outer fragment is not added or the page has not been created yet.
         */
        public AppScreenAutoBaseFragment getFragmentAt(int position) {
            if (!isAdded()) {
                return null;
            }
            String name = AppScreenAutoBaseFragment.makeFragmentName(viewPager.getId(), getItemId(position));
            return (AppScreenAutoBaseFragment) getChildFragmentManager().findFragmentByTag(name);
        }

        @Override
        public Fragment getItem(int position) {
            // Each new page gets the current trendDetail, so a page created after the trend
            // request still shows its data.
            TrendFragment fragment = TrendFragment.newInstance();
            if (position == 0) {
                fragment.setType(0);
            } else if (position == 1) {
                fragment.setType(1);
            }
            fragment.setPageTitle(pageTitle);
            fragment.setTrendDetail(trendDetail);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "正确率趋势";
            } else {
                return "答题数趋势";
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Reporting every page as moved makes a notifyDataSetChanged run instantiateItem again for
         * each page.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Chapter rows do nothing; knowledge rows open a three-option dialog: view wrong questions, do
     * new questions, cancel.
     */
    public void onTreeItemClick(Node node, final int position) {
        ExerciseTreeModel.ChapterOrKnowledge chaOrKnow = (ExerciseTreeModel.ChapterOrKnowledge) node.getObj();
        if (!chaOrKnow.isKnowledge()) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"查看错题", "去做新题", "取消"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {

                                switch (which) {
                                    case 0:
                                        // 浏览错题
                                        MobclickAgent.onEvent(getContext(), "Wrong_topic_to_view");
                                        HiidoUtil.onEvent(getContext(), "Wrong_topic_to_view");
                                        // Analytics events are sent before the wrong-question ids
                                        // are requested.
                                        openErrorQuestions(boxId, chaOrKnow.isKnowledge() ? "2" : "1", String.valueOf(chaOrKnow.id.intValue()), String.valueOf(teachBookId),chaOrKnow.name);
                                        break;
                                    case 1:
                                        // 去做新题：仅读取数据，暂无跳转
                                        if (!TextUtils.isEmpty(boxId) && teachBookId != 0) {
                                            int chapterOrKnowledgeId = chaOrKnow.id;
                                            boolean isKnowledge = chaOrKnow.isKnowledge();
                                            Properties prop = PropertiesUtils.getInstance().getProperties(getContext(), AppConstants.sCurrentCourseId);
                                            String needSelectQNumValue = prop.getProperty("NeedSelectQNum", "0");
                                            int doneCount = chaOrKnow.done_total;
                                            int questionTotal = chaOrKnow.question_total;
                                            boolean needSelectQNum = needSelectQNumValue.equals("1");
                                        }
                                        break;
                                    case 2:
                                        break;
                                }
                                // The dialog is dismissed after every choice, including cancel.
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .show();
    }

    @Override
    public void showLoadingView() {
        // Overlays the loading layout in its loading state (state 1); showListView hides it again.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setState(1);
    }

    private void showEmptyView() {
        // The list stays visible so the header figures remain on screen, with the no-knowledge
        // image shown inside the header.
        showListView();
        noKnowledgeView.setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        loadingLayout.setVisibility(View.VISIBLE);
        // Same overlay, in the state used for errors (4).
        loadingLayout.setState(4);
    }

    private void showNoNetView() {
        // The overlay uses state 2, and clearing the cached flag makes the next visibility
        // re-render the stored data.
        setCached(false);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setState(2);
    }

    private void showListView() {
        // Hides the overlay so the list and its header show.
        listView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }
}
