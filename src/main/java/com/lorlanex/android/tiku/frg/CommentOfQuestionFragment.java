/*
 * Shows a paged, pull-to-refresh list of question comments and opens the related question when a
 * comment is tapped. onCreateView runs in a fixed order: it binds the views, creates or resets the
 * nested presenter, wires the adapter and pull listener, and only then starts the first load,
 * because loadData needs the presenter and the presenter's callbacks need the adapter. The
 * presenter asks TikuDataLoader for one page at its current offset and limit and keeps every
 * comment it receives. It reports each outcome through CommentListCallback, and the fragment's
 * implementation of that callback updates the adapter, the two pull indicators and the empty view.
 * The fragment itself is passed as the request object for every load.
 */
package com.lorlanex.android.tiku.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.MyCommentActivity;
import com.lorlanex.android.tiku.activity.QuestionReadingActivity;
import com.lorlanex.android.tiku.adapter.CommentOfQuestionAdapter;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.data.mynote.QuestionCommentListRes;
import com.lorlanex.android.tiku.dataloader.TikuDataLoader;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import callback.DataError;
import event.HomeworkEvent;

/**
 * Every call into the presenter passes this fragment where a BaseRequest2 is expected, and this
 * class declares no interface of its own, so that type comes through ViewPagerBaseFragment.
 * setCached and dismissDialogFragment are inherited as well.
 */
public class CommentOfQuestionFragment extends ViewPagerBaseFragment {
    private PullLoadMoreRecyclerView recyclerView;
    private CryErrorPage errorPage;
    private View emptyView;
    private TextView emptyTipsView;
    /**
     * Made once per fragment instance and kept when the view is created again; initPresenter then
     * empties it instead of replacing it.
     */
    CommentPresenter presenter;
    /**
     * A new adapter is built every time initViews runs, so it always belongs to the recycler view
     * that is currently bound.
     */
    CommentOfQuestionAdapter adapter;
    private MyCommentActivity.OnCommentCountListener callback;

    public static CommentOfQuestionFragment newInstance() {
        return new CommentOfQuestionFragment();
    }

    /**
     * Holds every comment loaded so far and derives paging from its size. The list grows only
     * through non-empty responses, is emptied by reset and is replaced by a non-empty refresh.
     */
    public static class CommentPresenter {
        /**
         * The fragment's activity, taken from initPresenter and handed to TikuDataLoader on every
         * fetch.
         */
        private Context context;
        private List<QuestionComment> comments = new ArrayList<>();
        /**
         * Sets the load-more page size and the threshold for an empty answer: with 20 or more
         * comments held, an empty answer means the end of the list; with fewer, it is reported as
         * no data.
         */
        private static final int PAGE_SIZE = 20;
        /**
         * Start index sent with the next request. loadMore sets it to the number of comments held,
         * and refresh sets it to 0.
         */
        private int offset = 0;
        /**
         * Number of items asked for: 20 for load-more, and for refresh the larger of 20 and the
         * number held.
         */
        private int limit = PAGE_SIZE;
        private CommentListCallback listener;

        public CommentPresenter(Context context) {
            this.context = context;
        }

        /**
         * Empties the list so the next loadMore computes offset 0 from the list size. offset
         * itself is left alone because loadMore always recomputes it before fetching.
         */
        public void reset() {
            this.limit = PAGE_SIZE;
            this.comments.clear();
        }

        /**
         * Sends one request and routes the answer to the listener. replace picks refresh handling
         * (swap the held list, call onRefreshListData); otherwise the page is appended and
         * onGetListDataBack is called.
         */
        private void fetchComments(BaseRequest2 request, boolean resetOffset, boolean replace) {

            // Only offset and limit change between calls; the other numeric arguments are passed
            // as fixed values.
            TikuDataLoader.getInstance().loadQuestionComments(context, request, new DataCallback() {
                @Override
                public void onDataBack(Object dataObject) {
                    // A null result ends here and no listener method is called.
                    if (dataObject != null) {
                        // The cast assumes a QuestionCommentListInfo; any other non-null type
                        // throws ClassCastException.
                        QuestionCommentListRes.QuestionCommentListInfo listInfo = (QuestionCommentListRes.QuestionCommentListInfo) dataObject;
                        List<QuestionComment> qcList = listInfo.getDataList();

                        if (qcList != null && qcList.size() > 0) {
                            if (replace) {
                                // The list is cleared only once a non-empty refresh answer has
                                // arrived, so an empty or failed refresh keeps the comments
                                // already held.
                                comments.clear();
                            }
                            comments.addAll(qcList);
                            if (listener != null) {
                                if (replace) {
                                    listener.onRefreshListData(qcList);
                                } else {
                                    listener.onGetListDataBack(qcList);
                                    // A short page marks the end. For example, 45 comments arrive
                                    // as 20, 20 and 5, and the page of 5 triggers onNoMoreData
                                    // right after it is delivered. A refresh never takes this
                                    // branch.
                                    if (qcList.size() < PAGE_SIZE) {
                                        listener.onNoMoreData();
                                    }
                                }
                            }
                        } else {
                            if (listener != null) {
                                // For example, after exactly 20 comments, the next loadMore asks
                                // at offset 20, gets nothing and yields onNoMoreData; with 0 to 19
                                // held it yields onNoData.
                                if (comments.size() >= PAGE_SIZE) {
                                    listener.onNoMoreData();
                                } else {
                                    listener.onNoData();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onDataFail(DataError error) {
                    // DATA_EMPTY is treated the same as an empty list, using the same 20-item
                    // threshold; every other error goes to onError.
                    if (error == DataError.DATA_EMPTY) {
                        if (comments.size() >= PAGE_SIZE) {
                            listener.onNoMoreData();
                        } else {
                            listener.onNoData();
                        }
                    } else {
                        listener.onError();
                    }
                }
            }, -1L, 2, offset,
                    limit,
                    1);
        }

        /**
         * Asks for the 20 items after those already held: with 40 held, that is offset 40 and
         * limit 20. With nothing held, this is the first-page fetch that loadData uses.
         */
        public void loadMore(BaseRequest2 request) {
            offset = comments.size();
            limit = PAGE_SIZE;
            fetchComments(request, comments.size() == 0, false);
        }

        /**
         * Uses integer division, so a partial page counts as the next page: 0 or 19 held give 1,
         * 20 gives 2, and 45 gives 3.
         */
        public int getPageCount() {
            return comments.size() / PAGE_SIZE + 1;
        }

        public void refresh(BaseRequest2 request) {
            // Reloads everything already shown in one request from the start. With 40 comments
            // held, limit becomes 40 and offset drops to 0, so both pages come back together.
            limit = Math.max(comments.size(), PAGE_SIZE);
            // The list is kept until a non-empty response replaces it.
            offset = 0;
            fetchComments(request, false, true);
        }

        public void setListener(CommentListCallback listener) {
            this.listener = listener;
        }
    }

    /**
     * Outcome of one fetch. A non-empty load-more gets onGetListDataBack, possibly followed by
     * onNoMoreData. A non-empty refresh gets onRefreshListData. An empty or DATA_EMPTY answer gets
     * onNoMoreData or onNoData, and any other failure gets onError.
     */
    public interface CommentListCallback {
        /**
         * 获取数据成功
         */
        void onGetListDataBack(List<QuestionComment> conlist);

        /**
         * 刷新数据
         */
        void onRefreshListData(List<QuestionComment> conlist);

        /**
         * 没有更多数据
         */
        void onNoMoreData();

        /***
         * 没有数据
         */
        void onNoData();

        /**
         * 数据错误
         */
        void onError();
    }

    /**
     * On the first view creation this builds the presenter and attaches presenterCallback. When
     * the view is created again, it keeps the same presenter but empties it, so the following
     * loadData fetches from offset 0 into the new adapter.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new CommentPresenter(getActivity());
            presenter.setListener(presenterCallback);
        } else {
            presenter.reset();
        }
    }

    private void initViews() {
        // Tapping the error page hides it and retries the first-page load.
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getErrorPage().show(false);
                loadData();
            }
        });
        adapter = new CommentOfQuestionAdapter(getContext());
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnPullLoadMoreListener(loadMoreListener);
        // Turns on the refresh spinner for the load that onCreateView starts next; every presenter
        // callback turns it off again.
        recyclerView.setRefreshing(true);
        recyclerView.setLinearLayout();

    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.comment_recycler_view);
        errorPage = view.findViewById(R.id.error_page);
        emptyView = view.findViewById(R.id.empty_view);
        emptyTipsView = (TextView) view.findViewById(R.id.text_empty_tips);
    }

    /**
     * When offline, only a toast is shown and the spinner stopped; the presenter is not called, so
     * the list stays as it is.
     */
    private void loadData() {
        if (NetUtils.isNetConnected(getActivity())) {
            presenter.loadMore(CommentOfQuestionFragment.this);
        } else {
            ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
            getRecyclerView().setRefreshing(false);
        }
    }

    public void setOnCommentCountListener(MyCommentActivity.OnCommentCountListener callback) {
        this.callback = callback;
    }

    /**
     * The clicked view's tag must hold the adapter position as an Integer. The comment is marked
     * read locally, the read event is posted and the list redrawn. The question opens only when
     * the comment has at least one topic, and only the first topic's id is passed.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            QuestionComment comment = adapter.getItem(position);
            comment.setIs_read(1);
            EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.ON_READ_QUESTION_COMMENT));
            adapter.notifyDataSetChanged();

            if (comment.getObj_info() != null && comment.getObj_info().topic_list != null
                    && comment.getObj_info().topic_list.size() > 0) {
                QuestionReadingActivity.start(getActivity(),
                        new long[]{comment.getObj_info().topic_list.get(0).q_id});
            }
        }
    };

    /**
     * Dismisses the full-screen loading dialog and shows the no-network error page unless it is
     * already showing; tapping that page retries through loadData.
     */
    public void showNetError() {
        dismissDialogFragment(BaseFullLoadingFragment.class);
        if (!errorPage.isShown()) {
            errorPage.setErrorDest(getResources()
                    .getString(R.string.common_no_net)).show(true);
        }
    }

    // 上拉刷新和下拉加载的的回调监听
    private PullLoadMoreRecyclerView.PullLoadMoreListener loadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {

        @Override
        public void onRefresh() {
            // When offline, the pull ends without a request, so the held list is kept.
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.refresh(CommentOfQuestionFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                getRecyclerView().setRefreshing(false);
            }
        }

        @Override
        public void onLoadMore() {
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.loadMore(CommentOfQuestionFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                // Ends the load-more footer here, because no presenter callback will arrive to end
                // it.
                getRecyclerView().setPullLoadMoreCompleted();
            }
        }
    };

    // presenter 的回调
    private CommentListCallback presenterCallback = new CommentListCallback() {

        @Override
        public void onGetListDataBack(List<QuestionComment> conlist) {
            // The null check skips all UI work if no recycler view has been bound yet.
            if (getRecyclerView() != null) {
                adapter.addData(conlist);
                adapter.notifyDataSetChanged();
                getRecyclerView().setPullLoadMoreCompleted();
            }

        }

        @Override
        public void onRefreshListData(List<QuestionComment> conlist) {
            setCached(false);
            if (getRecyclerView() != null) {
                getEmptyView().setVisibility(View.GONE);
                adapter.clearData();
                adapter.setData(conlist);
                adapter.notifyDataSetChanged();
                getRecyclerView().setRefreshing(false);
                // A refresh turns the load-more pull back on after onNoMoreData has turned it off.
                getRecyclerView().setPushRefreshEnable(true);
            }
        }

        @Override
        public void onNoMoreData() {
            setCached(false);
            if (getRecyclerView() != null) {
                getRecyclerView().setRefreshing(false);
                getRecyclerView().setPullLoadMoreCompleted();
                // After the last page, further load-more pulls are turned off until a refresh
                // turns them back on.
                getRecyclerView().setPushRefreshEnable(false);
            }

        }

        @Override
        public void onNoData() {
            setCached(false);
            // Shows the empty view and ends both pull indicators; the adapter's contents are left
            // as they are.
            getEmptyView().setVisibility(View.VISIBLE);

            getRecyclerView().setRefreshing(false);
            getRecyclerView().setPullLoadMoreCompleted();
        }

        @Override
        public void onError() {
            setCached(false);
            if (getRecyclerView() != null) {
                getRecyclerView().setRefreshing(false);
                getRecyclerView().setPullLoadMoreCompleted();
            }
            // The empty view appears only when nothing is held, so a failed load-more or refresh
            // keeps the current list visible. The presenter's private list is readable here
            // because both classes are nested in this fragment.
            if (presenter.comments.isEmpty()) {
                getEmptyView().setVisibility(View.VISIBLE);
            }
        }
    };

    private View getEmptyView() {
        return emptyView;
    }

    private CryErrorPage getErrorPage() {
        return errorPage;
    }

    private PullLoadMoreRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_comment_not_remark, container, false);
        bindViews(rootView);
        initPresenter();
        initViews();
        // setCached(true) is set before the first load, and whichever presenter callback answers
        // that load clears it.
        setCached(true);

        // The first load goes through loadMore with an empty or reset list, so it asks for offset
        // 0 and limit 20.
        loadData();
        return rootView;
    }

    @Override
    protected String trackPageTitle() {
        return "题目点评页";
    }
}
