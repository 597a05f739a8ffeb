/*
 * Shows the signed-in user's papers in an expandable list, grouped under level-3 categories. The
 * nested presenter first fetches the user's papers and then the categories. It keeps only level-3
 * categories that own at least one paper and reports back through PaperExamCallback. The
 * fragment's callback either builds a fresh adapter with every group expanded, shows the empty
 * view, or shows the error page. The presenter is created and bound in onCreateView, so loading
 * can only start after that: from onFirstSelect or from a tap on the error page. Tapping a paper
 * either resumes its saved exercise or opens its brief screen.
 */
package com.lorlanex.android.tiku.frg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.DownloadEduappActivity;
import com.lorlanex.android.tiku.activity.PaperActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.adapter.PaperExamAdapter;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.CategoryLoader;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.PaperExerciseRecord;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import callback.DataError;

@Deprecated
public class MyPaperExamFragment extends AppScreenAutoBaseFragment {
    private ExpandableListView expandListView;
    private CryErrorPage errorPage;
    private TextView textTips;
    private View emptyView;//空白页
    private TextView goToHomeView;//空白页按钮
    private TextView emptyTipsText;//空白页提示文字

    /**
     * Replaced by a new instance on every successful load; the click listener reads groups and
     * children from whichever adapter is current.
     */
    PaperExamAdapter adapter;
    PaperExamPresenter presenter;

    /**
     * Group position maps to a category and child position to a paper; the same event key goes to
     * both analytics trackers after the paper is opened.
     */
    private PaperExamAdapter.OnPaperClickListener paperClickListener = new PaperExamAdapter.OnPaperClickListener() {

        @Override
        public void onPaperClick(View v, int groupPosition, int childPosition) {
            Categories category = adapter.getGroup(groupPosition);
            PaperInfo paperInfo = adapter.getChild(groupPosition, childPosition);
            openPaper(category.getId(), paperInfo);
            MobclickAgent.onEvent(getContext(), "Tiku_wodekecheng_kaishizuoti");
            HiidoUtil.onEvent(getContext(), "Tiku_wodekecheng_kaishizuoti");
        }
    };

    private PaperExamPresenter.PaperExamCallback paperExamCallback = new PaperExamPresenter.PaperExamCallback() {

        @Override
        public void onPapersLoaded(List<Categories> categories, List<List<PaperInfo>> papers) {
            final Activity activity = getActivity();
            // Results arrive asynchronously, so rendering is skipped once the fragment has lost
            // its activity or the activity is finishing; the adapter needs the activity as its
            // context.
            if(activity == null || activity.isFinishing()){
                return;
            }
            // A new adapter is built on every load rather than updating the old one, so the data
            // passed in replaces the previous list completely.
            adapter = new PaperExamAdapter(getActivity());
            adapter.setOnPaperClickListener(paperClickListener);
            adapter.setData(categories, papers);
            expandListView.setAdapter(adapter);
            // Clearing the group indicator hides the default expand arrow; the loop then expands
            // every group so all papers are visible without tapping headers.
            expandListView.setGroupIndicator(null);
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                expandListView.expandGroup(i);
            }
        }

        @Override
        public void showLoadingDialog() {
            showLoading();
        }

        @Override
        public void dismissLoadingDialog() {
            hideLoading();
        }

        @Override
        public void onNoData() {
            // Hides both the loading state and the error page so that only the empty view remains
            // visible.
            hideLoading();
            errorPage.show(false);
            emptyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError() {
            showError();
        }
    };

    private void initViews(View root) {
        expandListView = root.findViewById(R.id.expandListview);
        errorPage = root.findViewById(R.id.error_page);
        textTips = root.findViewById(R.id.text_tips);
        emptyView = root.findViewById(R.id.empty_view);
        goToHomeView = root.findViewById(R.id.go_to_home);
        emptyTipsText = root.findViewById(R.id.text_empty_tips);
    }

    private void loadPapers() {
        // The fragment itself is passed as the BaseRequest2, which both loader calls receive.
        presenter.loadPapers(this);
    }

    public static MyPaperExamFragment newInstance() {
        return new MyPaperExamFragment();
    }

    /**
     * 查看当前试卷是答卷、还是试卷
     */
    private void openPaper(long categoryId, PaperInfo paperInfo) {
        // Compares the paper id stored with the saved exercise record for this category and type
        // against this paper's id, parsed from its String form; for example, stored 1024 and paper
        // "1024" resume, anything else opens the brief.
        if (SpStorage.getRecordPaperId(getActivity(), categoryId, paperInfo.type) == Long.valueOf(paperInfo.getPaperId()).longValue()) {
            PaperExerciseRecord record = SpStorage.getPaperExerciseRecord(getActivity(), categoryId, paperInfo.type);
            // A category id of zero or less is sent as null; the exercise mode comes from the
            // saved record so the paper reopens in the mode it was left in.
            PaperActivity.startPaper(getActivity(), categoryId > 0 ? String.valueOf(categoryId) : null, Long.parseLong(paperInfo.getPaperId()), paperInfo.type, record.exerciseMode/*获取纪录*/,
                    getPaperType() == 7, true);
        } else {
            // Papers without a matching record open the brief screen, titled by the overridable
            // getPaperBriefTitle.
            PaperBriefActivity.launch(getActivity(), null, paperInfo, getPaperType() == 7, this.getPaperBriefTitle(), false);
        }
    }

    /**
     * Subclasses can override this to change the brief screen's title.
     */
    protected String getPaperBriefTitle() {
        return "试卷详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_my_record_course, container, false);
        // Views must be looked up here before any listener below touches them.
        initViews(view);
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error page first, then runs the same load as the first
                // selection.
                errorPage.show(false);
                loadPapers();
            }
        });

        // Created per view and bound to the callback before any loadPapers call can run, so every
        // result reaches the UI.
        presenter = new PaperExamPresenter(getContext());
        presenter.setCallback(paperExamCallback);
        textTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadEduappActivity.start(getActivity(), "试卷详情");
            }
        });
        goToHomeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen with 0 as its argument; this button sits inside the empty
                // view.
                ActUtils.startHomeAct(getActivity(), 0);
            }
        });
        emptyTipsText.setText("暂无试卷，前去选课吧");
        return view;
    }

    @Override
    protected void onFirstSelect() {
        // Loading waits for the first selection instead of starting in onCreateView.
        loadPapers();
    }

    protected int getPaperType() {
        // Default type 3; openPaper compares this to 7 when launching, so for this class that flag
        // is false unless a subclass overrides it.
        return 3;
    }

    public void showError() {
        hideLoading();
        // Sets the no-network message and shows the page only if it is not already visible, so
        // repeated failures do not re-show it.
        if (!errorPage.isShown()) {
            errorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }
    }

    @Override
    protected String trackPageTitle() {
        return "试卷列表页";
    }

    public static class PaperExamPresenter {
        private Context context;
        private PaperExamCallback callback;

        /**
         * Parallel lists: index i of categoryList is the category whose papers sit at index i of
         * paperGroupList. Both instances are handed to the adapter and cleared at the start of
         * each load.
         */
        private List<Categories> categoryList = new ArrayList<>();
        private List<List<PaperInfo>> paperGroupList = new ArrayList<>();

        /**
         * Flat list from the first request, kept until categories arrive so groupPapers can split
         * it.
         */
        private List<PaperInfo> paperList = new ArrayList<>();

        public PaperExamPresenter(Context context) {
            this.context = context;
        }

        /**
         * Keeps only level-3 categories; an empty result or no level-3 category ends the load with
         * onNoData.
         */
        private void loadCategories(final BaseRequest2 baseRequest) {
            CategoryLoader.getInstance().loadCategories(context, baseRequest, new DataCallback() {
                public void onDataBack(Object o) {
                    List<Categories> categories = (List<Categories>) o;
                    if (categories.size() > 0) {
                        List<Categories> temp = new ArrayList<>();
                        for (Categories category : categories) {
                            if (category.getLevel() == 3)
                                temp.add(category);
                        }
                        if (temp.size() > 0) {
                            groupPapers(temp);
                        } else if (callback != null) {
                            callback.dismissLoadingDialog();
                            callback.onNoData();
                        }
                    } else {
                        if (callback != null) {
                            callback.dismissLoadingDialog();
                            callback.onNoData();
                        }
                    }
                }

                public void onDataFail(DataError error) {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }, "");
        }

        /**
         * Scans every paper for every category, keeping categories with at least one matching
         * category_id. For example, categories 1 and 2 with papers tagged 1, 1 and 3 give one
         * group, category 1 with two papers; category 2 and the paper tagged 3 are dropped.
         */
        private void groupPapers(List<Categories> categories) {
            List<PaperInfo> papers = paperList;
            if (categories != null && categories.size() > 0) {
                paperGroupList.clear();
                for (Categories category : categories) {
                    List<PaperInfo> temp = new ArrayList<>();
                    for (int i = 0; i < papers.size(); i++) {
                        PaperInfo item = papers.get(i);
                        if (category.getId() == item.category_id) {
                            temp.add(item);
                        }
                    }
                    if (temp.size() > 0) {
                        categoryList.add(category);
                        paperGroupList.add(temp);
                    }
                }

                // Categories exist but none owns a paper, which the UI treats the same as having
                // no data.
                if (paperGroupList.size() == 0) {
                    if (callback != null) {
                        callback.dismissLoadingDialog();
                        callback.onNoData();
                    }
                } else {
                    if (callback != null) {
                        // Loading is dismissed before the result is delivered, on every path
                        // through groupPapers.
                        callback.dismissLoadingDialog();
                        callback.onPapersLoaded(categoryList, paperGroupList);
                    }
                }
            } else {
                if (callback != null) {
                    callback.dismissLoadingDialog();
                    callback.onNoData();
                }
            }
        }

        /**
         * Shows loading, resets all three lists, then chains two requests: the user's papers,
         * identified by the passport, then the categories used to group them.
         */
        public void loadPapers(final BaseRequest2 baseRequest) {
            if (callback != null)
                callback.showLoadingDialog();
            categoryList.clear();
            paperGroupList.clear();
            paperList.clear();

            DataLoader.getInstance().loadUserPapers(context, baseRequest, new DataCallback() {

                public void onDataBack(Object o) {
                    List<PaperInfo> paperInfos = (List<PaperInfo>) o;
                    if (paperInfos != null && paperInfos.size() > 0) {
                        paperList.addAll(paperInfos);
                        // Categories are requested only after papers have arrived, because
                        // grouping needs paperList filled.
                        loadCategories(baseRequest);
                    }
                }

                public void onDataFail(DataError error) {
                    LogUtils.e(this, error.toString());
                    // An empty result from the loader is shown as the empty view; any other
                    // failure shows the error page.
                    if (error == DataError.DATA_EMPTY) {
                        if (callback != null) {
                            callback.onNoData();
                        }
                    } else {
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }
            }, UserHelper.getUserPassport(context));
        }

        public void setCallback(PaperExamCallback callback) {
            // Must be set before loadPapers; every callback use checks for null, so without one,
            // results are dropped silently.
            this.callback = callback;
        }

        /**
         * Callers receive showLoadingDialog at load start; onNoData, onError or onPapersLoaded
         * ends each load.
         */
        public interface PaperExamCallback {
            void onPapersLoaded(List<Categories> categories, List<List<PaperInfo>> papers);

            void showLoadingDialog();

            void dismissLoadingDialog();

            void onNoData();

            void onError();
        }
    }
}
