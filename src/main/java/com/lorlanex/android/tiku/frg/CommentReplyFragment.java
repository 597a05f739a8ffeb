/*
 * Shows a paged, pull-to-refresh list of goods comments, fetched with the user passport from
 * UserHelper. Tapping a comment marks it read on the server and opens its detail screen.
 * onCreateView binds the views, creates or resets the nested presenter, wires the adapter and pull
 * listener, and then starts the first load. The presenter fetches pages from DataLoader at its
 * offset and limit, keeps every comment received and reports through CommentListCallback. The
 * fragment's implementation of that callback updates the adapter, the pull indicators, the empty
 * view and the optional count listener, and a posted ON_COMMIT_GOODS_COMMENT event triggers a
 * refresh.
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
import com.lorlanex.android.tiku.activity.GoodsCommentDetailActivity;
import com.lorlanex.android.tiku.activity.MyCommentActivity;
import com.lorlanex.android.tiku.adapter.CommentAdapter;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.GoodsComment;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import callback.DataError;
import event.HomeworkEvent;

/**
 * This fragment is passed wherever a BaseRequest2 is expected and declares no interface itself, so
 * that type comes through ViewPagerBaseFragment, along with setCached, dismissLoading and
 * dismissDialogFragment.
 */
public class CommentReplyFragment extends ViewPagerBaseFragment {
    private PullLoadMoreRecyclerView recyclerView;
    private CryErrorPage errorPage;
    private View emptyView;
    private TextView emptyTipsView;
    /**
     * Made once per fragment instance and kept when the view is created again; initPresenter then
     * empties it instead of replacing it.
     */
    CommentPresenter presenter;
    CommentAdapter adapter;
    /**
     * Optional. When set, it is given the number of comments held after each non-empty load or
     * refresh.
     */
    private MyCommentActivity.OnCommentCountListener callback;

    public static CommentReplyFragment newInstance() {
        return new CommentReplyFragment();
    }

    /**
     * Holds every comment received since the last refresh and derives paging from its size.
     * refresh empties the list before its request is sent, so after a refresh the list holds only
     * what that refresh and later load-mores return.
     */
    public static class CommentPresenter {
        private Context context;
        private List<GoodsComment> comments = new ArrayList<>();
        /**
         * Sets the load-more page size and the threshold for an empty answer: 20 or more held
         * means the end of the list, fewer means no data.
         */
        private static final int PAGE_SIZE = 20;
        /**
         * Start index sent with the next request; loadMore sets it to the number held, and refresh
         * sets it to 0.
         */
        private int offset = 0;
        /**
         * Number of items asked for: 20 for load-more, and for refresh the larger of 20 and the
         * number held before clearing.
         */
        private int limit = PAGE_SIZE;
        private CommentListCallback listener;

        public CommentPresenter(Context context) {
            this.context = context;
        }

        /**
         * Empties the list so the next loadMore asks from offset 0; offset is recomputed there, so
         * it is not reset here.
         */
        public void reset() {
            this.limit = PAGE_SIZE;
            this.comments.clear();
        }

        /**
         * Sends one request with a fixed 1, the passport, offset and limit. A non-empty answer is
         * always appended, because refresh has already emptied the list; replace only chooses
         * between onRefreshListData and onGetListDataBack.
         */
        private void fetchComments(BaseRequest2 request, boolean resetOffset, boolean replace) {

            DataLoader.getInstance().loadGoodsComments(context, request, new DataCallback() {
                @Override
                public void onDataBack(Object dataObject) {
                    if (dataObject != null) {
                        // This is an unchecked cast, so a non-list result throws
                        // ClassCastException here. A list holding other types fails only later,
                        // when an element is used.
                        List<GoodsComment> commentList = (List<GoodsComment>) dataObject;
                        if (commentList.size() > 0) {
                            comments.addAll(commentList);

                            if (listener != null) {
                                if (replace) {
                                    listener.onRefreshListData(commentList);
                                } else {
                                    listener.onGetListDataBack(commentList);
                                    // A short page marks the end. For example, 25 comments arrive
                                    // as 20 and then 5, and the 5 triggers onNoMoreData right
                                    // after they are delivered. Refresh answers never take this
                                    // branch.
                                    if (commentList.size() < PAGE_SIZE) {
                                        listener.onNoMoreData();
                                    }
                                }
                            }
                        } else {
                            if (listener != null) {
                                // After a refresh the list is empty, so an empty refresh answer
                                // always gives onNoData. After exactly 20 held, an empty load-more
                                // gives onNoMoreData.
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
                    // DATA_EMPTY is treated the same as an empty list; every other error goes to
                    // onError.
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
            }, 1, UserHelper.getUserPassport(context), offset, limit);
        }

        /**
         * Asks for the 20 items after those held: with 40 held, that is offset 40 and limit 20.
         * With nothing held, this is the first-page fetch.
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

        /**
         * Reloads everything that was shown in one request from the start. With 40 held, limit
         * becomes 40, the list is cleared and offset becomes 0. Because the list is cleared first,
         * a failed refresh leaves the presenter empty, and onError then clears the adapter too.
         */
        public void refresh(BaseRequest2 request) {
            limit = Math.max(comments.size(), PAGE_SIZE);
            comments.clear();
            offset = comments.size();
            fetchComments(request, false, true);
        }

        public void setListener(CommentListCallback listener) {
            this.listener = listener;
        }

        /**
         * Sends the object id, type and passport. Both callbacks are empty, so the answer and any
         * failure are ignored, and the local read flag set by the caller stays as it is.
         */
        public void markAsRead(BaseRequest2 request, String objId, int objType) {
            DataLoader.getInstance().loadObjectResult(context, request, new DataCallback() {
                        @Override
                        public void onDataFail(DataError error) {
                        }

                        @Override
                        public void onDataBack(Object obj) {

                        }
                    },
                    objId, objType, UserHelper.getUserPassport(context)
            );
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
        void onGetListDataBack(List<GoodsComment> conlist);

        /**
         * 刷新数据
         */
        void onRefreshListData(List<GoodsComment> conlist);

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
     * On the first view creation this builds the presenter and attaches presenterCallback. Later
     * creations keep it but empty it, so the next loadData fetches from offset 0 into the new
     * adapter.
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
        adapter = new CommentAdapter(getContext());
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setReplyPage(true);//已评价页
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
     * When offline, only a toast is shown and the spinner stopped; the presenter is not called.
     */
    private void loadData() {
        if (NetUtils.isNetConnected(getActivity())) {
            presenter.loadMore(CommentReplyFragment.this);
        } else {
            ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
            getRecyclerView().setRefreshing(false);
        }
    }

    public void setOnCommentCountListener(MyCommentActivity.OnCommentCountListener callback) {
        this.callback = callback;
    }

    /**
     * The clicked view's tag must hold the adapter position as an Integer. The comment is flagged
     * read locally and on the server (its id as a string, type 1), the read event is posted, the
     * detail screen is opened with the comment, and the list is redrawn to show the new flag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            GoodsComment bean = adapter.getItem(position);
            bean.isRead = 1;
            EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.ON_READ_GOODS_COMMENT));
            presenter.markAsRead(CommentReplyFragment.this, bean.id + "", 1);
            GoodsCommentDetailActivity.start(getActivity(), bean);
            adapter.notifyDataSetChanged();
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
            // When offline, the pull ends without a request, and the presenter's list is not
            // cleared.
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.refresh(CommentReplyFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                getRecyclerView().setRefreshing(false);
            }
        }

        @Override
        public void onLoadMore() {
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.loadMore(CommentReplyFragment.this);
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
        public void onGetListDataBack(List<GoodsComment> conlist) {
            if (getRecyclerView() != null) {
                adapter.addData(conlist);
                adapter.notifyDataSetChanged();
                getRecyclerView().setPullLoadMoreCompleted();
                // Hidden again because items have arrived, in case an earlier onNoData or onError
                // showed it.
                getEmptyView().setVisibility(View.GONE);
            }
            if (getCallback() != null) {
                // Reports the running total. Pages of 20 and 5 give
                // calls with 20, then 25.
                getCallback().onCountChanged(presenter.comments.size());
            }
        }

        @Override
        public void onRefreshListData(List<GoodsComment> conlist) {
            // Each callback dismisses the loading indicator and clears the cached flag set in
            // onCreateView.
            dismissLoading();
            setCached(false);
            if (getRecyclerView() != null) {
                adapter.clearData();
                adapter.setData(conlist);
                adapter.notifyDataSetChanged();
                getRecyclerView().setRefreshing(false);
                getRecyclerView().setPushRefreshEnable(true);
                getEmptyView().setVisibility(View.GONE);
            }
            if (getCallback() != null) {
                // conlist.size() equals the number held, because refresh emptied the list first.
                // For example, a refresh with 40 held that returns 38 reports 38.
                getCallback().onCountChanged(conlist.size());
            }
        }

        @Override
        public void onNoMoreData() {
            dismissLoading();
            setCached(false);
            if (getRecyclerView() != null) {
                getRecyclerView().setRefreshing(false);
                getRecyclerView().setPullLoadMoreCompleted();
                // Further load-more pulls are disabled after the last page, until a refresh
                // enables them again.
                getRecyclerView().setPushRefreshEnable(false);
            }

        }

        @Override
        public void onNoData() {
            dismissLoading();
            setCached(false);
            // The adapter is emptied so the empty view is not shown over stale items, for example
            // after a refresh that found nothing.
            adapter.clearData();
            adapter.notifyDataSetChanged();
            getEmptyView().setVisibility(View.VISIBLE);

            getRecyclerView().setRefreshing(false);
            getRecyclerView().setPullLoadMoreCompleted();
        }

        @Override
        public void onError() {
            dismissLoading();
            setCached(false);
            if (getRecyclerView() != null) {
                getRecyclerView().setRefreshing(false);
                getRecyclerView().setPullLoadMoreCompleted();
            }
            // The list is cleared only when nothing is held, so a failed load-more keeps the
            // current items. A failed refresh has already emptied the presenter, so it lands here.
            if (presenter.comments.isEmpty()) {
                adapter.clearData();
                adapter.notifyDataSetChanged();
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

    private MyCommentActivity.OnCommentCountListener getCallback() {
        return callback;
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
        return "已评价页";
    }

    /**
     * greenrobot EventBus calls a subscriber method with this name on the main thread for each
     * posted HomeworkEvent. A committed goods comment triggers a full refresh so it shows in the
     * list; when offline, the event is ignored.
     */
    public void onEventMainThread(HomeworkEvent event) {
        if (event.type == HomeworkEvent.Type.ON_COMMIT_GOODS_COMMENT && NetUtils.isNetConnected(getActivity())) {
            presenter.refresh(CommentReplyFragment.this);
        }
    }
}
