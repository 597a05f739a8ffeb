/*
 * Shows a tree of chapters and knowledge points for one question type, where the type selects all,
 * wrong or collected questions. onCreate reads the arguments and attaches a presenter.
 * onCreateView then binds the views, registers with EventBus, installs the tree adapter and starts
 * the first load, so the presenter must already exist by then. The presenter answers through
 * onGetChapterTree or onGetChapterTreeFailure, which swap between the tree and the status view.
 * Tapping a node requests that node's question list from the CSPro service, and homework-submit or
 * collect events reload the tree for the matching type.
 */
package com.zaltenex.newclass.material.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.CSProService;
import com.velrono.data.DataManager;
import com.velrono.data.server.cspro.entity.CSProChapterKnowledge;
import com.velrono.data.server.cspro.response.CSProQuestionListRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.adapter.ChapterTreeViewListAdapter;
import com.zaltenex.newclass.material.presenter.MaterialContract;
import com.zaltenex.newclass.material.presenter.MaterialPresenterImpl;
import com.lorlanex.android.account.util.AccountUtils;
import com.zaltenex.newclass.widget.tree.treeview.TreeViewList;
import com.lorlanex.android.platform.utils.ClickUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.StudyCenterResources;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import event.BuyGoodsEvent;
import com.lorlanex.android.platform.utils.NetworkUtils;

public class WrongQuestionFragment extends AppBaseFragment implements MaterialContract.MaterialView {


    /**
     * Found in onCreateView. It is shown only when a loaded tree has at least one node.
     */
    TreeViewList chapterTreeView;

    /**
     * Also serves as the retry control: any tap on it reloads the tree through onRetryClick.
     */
    LoadingDataStatusView loadingStatusView;

    /**
     * Sent with both the tree request and the question-list request. Values 0, 1 and 2 pick the
     * empty message in showEmptyState, and onEvent reacts only for 1 and 2.
     */
    private int type;
    private int categoryId;
    private int secondCategoryId;
    private long productId;

    /**
     * Created and attached in onCreate and detached in onDestroy. It reports back through the
     * MaterialView callbacks at the end of the class.
     */
    private MaterialContract.MaterialPresenter presenter;

    private ChapterTreeViewListAdapter chapterAdapter;

    private void initEvent() {
        // Forwards to onRetryClick so the tap passes through the analytics-instrumented method.
        loadingStatusView.setOnClickListener(view -> {
            onRetryClick(view);
        });
    }

    private void loadQuestions() {
        // Progress shows first. The presenter's callback later replaces it with the tree, the
        // empty view or the error view.
        loadingStatusView.showLoadingProgressBarView();
        presenter.loadChapterTree(AccountUtils.getToken(), secondCategoryId, categoryId, type, productId);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        loadQuestions();
        // The click is reported to analytics after the reload has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Stores the arguments under the keys onCreate reads. For example, newInstance(5, 12, 1, 30)
     * builds a wrong-question fragment for category 12 and product 30.
     */
    public static WrongQuestionFragment newInstance(long goodsId, int categoryId, int type, long productId) {
        WrongQuestionFragment fragment = new WrongQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        bundle.putInt("type", type);
        bundle.putLong("goodsId", goodsId);
        bundle.putLong("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the tree and shows an empty message chosen by type. It is used when the presenter
     * returns a null or empty tree.
     */
    private void showEmptyState() {
        loadingStatusView.setVisibility(View.VISIBLE);
        chapterTreeView.setVisibility(View.GONE);
        switch (type) {
            case 0://全部
                loadingStatusView.showEmptyView(StudyCenterResources.DrawableRes2.ic_empty, "暂无题目~");
                break;
            case 1://错题
                loadingStatusView.showEmptyView(StudyCenterResources.DrawableRes2.ic_empty, "暂无错题~");
                break;
            case 2://收藏
                loadingStatusView.showEmptyView(StudyCenterResources.DrawableRes2.ic_empty, "您的收藏，空空如也~");
                break;
        }
    }

    private void showErrorState() {
        chapterTreeView.setVisibility(View.GONE);
        loadingStatusView.showErrorView();
    }

    @Override
    public boolean isActive() {
        // Answers the view contract's liveness check with whether the fragment is currently added
        // to an activity.
        return isAdded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments these fields stay at their default 0, which selects the type 0 empty
        // message.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            categoryId = getArguments().getInt("categoryId");
            productId = getArguments().getLong("productId");
        }
        // The presenter is attached here, before onCreateView, because onCreateView already calls
        // loadQuestions on it.
        presenter = new MaterialPresenterImpl();
        presenter.onAttach(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(StudyCenterResources.LayoutRes2.fragment_wrong_question, container, false);
        chapterTreeView = rootView.findViewById(StudyCenterResources.IdRes.chapter_tree_list);
        loadingStatusView = rootView.findViewById(StudyCenterResources.IdRes.loading_status_view);
        // Registration happens per view and is undone in onDestroyView, so the pair stays balanced
        // if the view is rebuilt.
        EventBus.getDefault().register(this);
        chapterAdapter = new ChapterTreeViewListAdapter(getActivity());
        chapterTreeView.setAdapter(chapterAdapter);
        chapterAdapter.setOnChapterClickListener(new ChapterTreeViewListAdapter.OnChapterClickListener() {
            @Override
            public void onChapterClick(CSProChapterKnowledge chapterKnowledge, boolean hasRedPoint, int position) {
                // A tap without a node is ignored. Clicks that ClickUtils rejects are dropped
                // next. With no network, the user gets only a toast and no request is sent.
                if (chapterKnowledge == null) {
                    return;
                }
                if (!ClickUtils.isValidClick()) {
                    return;
                }

                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtils2.show(getContext(), "当前网络不可用");
                    return;
                }
                CSProService csProService = DataManager.getInstance().getCSProService();
                // level 0 and 1 are chapters, deeper levels are knowledge points
                long chapterId;
                int level;
                // Maps tree depth to the request level. A level 0 node sends its chapter id with
                // level 1, a level 1 node sends its chapter id with level 2, and any deeper node
                // sends its knowledge id with level 3.
                if (chapterKnowledge.getLevel() == 0) {
                    chapterId = chapterKnowledge.getChapterId();
                    level = 1;
                } else if (chapterKnowledge.getLevel() == 1) {
                    chapterId = chapterKnowledge.getChapterId();
                    level = 2;
                } else {
                    chapterId = chapterKnowledge.getKnowledgeId();
                    level = 3;
                }
                // The request runs on the io scheduler and delivers on the main thread, so the
                // toasts can touch the UI. Adding it to mCompositeSubscription groups it with the
                // fragment's other subscriptions.
                mCompositeSubscription.add(
                        csProService.getQuestionsList(AccountUtils.getToken(), categoryId, chapterId, level, type)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableObserver<CSProQuestionListRes>() {
                                    @Override
                                    public void onNext(CSProQuestionListRes cspProQuestionListRes) {
                                        // A null response, null data or an empty list all show the
                                        // same toast as a request error.
                                        if (cspProQuestionListRes == null || cspProQuestionListRes.getData() == null || cspProQuestionListRes.getData().size() <= 0) {
                                            ToastUtils2.show(getContext(), "数据加载失败，请稍后重试");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils2.show(getContext(), "数据加载失败，请稍后重试");
                                        Logger.e(this, "云私塾题集getQuestionList失败 ", e);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                })
                );
            }
        });
        // Runs last because both calls use loadingStatusView and the adapter set up above.
        initEvent();
        loadQuestions();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView for this view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for BuyGoodsEvent posts. A homework submission refreshes only the
     * wrong-question tree, and a collect change refreshes only the collected tree. Neither shows
     * progress first, and other event types are ignored.
     */
    public void onEvent(BuyGoodsEvent event) {
        switch (event.type) {
            case CSPRO_ON_HOMEWORK_SUBMIT_SUCCESS:
                if (type == 1) {
                    presenter.loadChapterTree(AccountUtils.getToken(), secondCategoryId, categoryId, type, productId);
                }
                break;
            case CSPRO_ON_QUESTION_COLLECT_EVENT:
                if (type == 2) {
                    presenter.loadChapterTree(AccountUtils.getToken(), secondCategoryId, categoryId, type, productId);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onGetChapterTreeFailure(Throwable throwable) {
        Logger.e(this, "云私塾题集onGetChapterTreeByTypeFailure", throwable);
        // The error view replaces the tree, and tapping the status view retries through
        // onRetryClick.
        showErrorState();
    }

    @Override
    public void onGetChapterTree(List<CSProChapterKnowledge> chapterTree) {
        // A non-empty tree hides the status view and hands the list to the adapter. A null or
        // empty tree falls through to showEmptyState.
        if (chapterTree != null && chapterTree.size() > 0) {
            loadingStatusView.setVisibility(View.GONE);
            chapterTreeView.setVisibility(View.VISIBLE);
            chapterAdapter.setData(chapterTree);
        } else {
            showEmptyState();
        }
    }
}
