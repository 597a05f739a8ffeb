/*
 * Shows a paged list of course comments for one groupId in a list that refreshes on pull-down and
 * loads more on pull-up. The fragment passes itself as the request to a static presenter. The
 * presenter keeps every loaded row, tracks page, offset and pageSize, and reports back through
 * CommentListener, which updates the adapter, the empty view and both indicators. Each load-more
 * asks for the next 20 rows, while a refresh refetches all loaded pages in one request. The
 * presenter outlives the view, so a recreated view is seeded with rows already held before it asks
 * for the next page.
 */
package com.lorlanex.android.tiku.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.adapter.CourseCommentAdapter;
import com.lorlanex.android.tiku.common.base.ScrollLayoutViewPagerFragment;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.CourseComent;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论列表
 */
public class CourseCommentFragment extends ScrollLayoutViewPagerFragment {

    /**
     * Null until onCreateView runs; the scroll hooks and most callbacks test it before touching
     * the list.
     */
    private PullLoadMoreRecyclerView recyclerView;
    private View noDataView;
    CourseCommentAdapter adapter;

    /**
     * Rows per page; also the threshold below which a load-more reply is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    CommentPresenter presenter;
    int groupId;

    /**
     * In the offline branches no request is sent, so no callback would clear the indicator; each
     * branch ends its own indicator here.
     */
    private PullLoadMoreRecyclerView.PullLoadMoreListener loadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (NetUtils.isNetConnected(getActivity())) {
                // The fragment itself is passed as the BaseRequest2 the data loader receives.
                presenter.loadNextPage(CourseCommentFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                recyclerView.setPullLoadMoreCompleted();
            }
        }

        @Override
        public void onRefresh() {
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.refresh(CourseCommentFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                recyclerView.setRefreshing(false);
            }
        }
    };

    /**
     * Receives the server total after each load-more reply; stays null unless setCountListener is
     * called.
     */
    CountListener countListener;

    /**
     * Called by the presenter from its data-loader callbacks; each callback ends the indicators
     * that belong to its reply.
     */
    private CommentListener commentListener = new CommentListener() {
        @Override
        public void onDataLoaded(List<CourseComent.GoodsEvalsBean> evals, int totalCount) {
            if (recyclerView != null) {
                // Appends the page to rows already shown, whereas onRefreshListData replaces them.
                adapter.addData(evals);
                adapter.notifyDataSetChanged();
                recyclerView.setPullLoadMoreCompleted();
            }
            if (countListener != null) {
                // Forwarded whether or not the list exists.
                countListener.onTotalCount(totalCount);
            }
        }

        // Ends both indicators and shows the empty view when no rows are loaded. Rows that were
        // already loaded stay in the adapter.
        @Override
        public void onError() {
            if (recyclerView != null) {
                recyclerView.setRefreshing(false);
                recyclerView.setPullLoadMoreCompleted();
            }
            if (adapter.getItemCount() == 0) {
                noDataView.setVisibility(View.VISIBLE);
            }
        }

        // Loading is shown only by the pull indicators, so both dialog hooks do nothing here.
        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void dismissLoadingDialog() {
        }

        @Override
        public void onNoData() {
            noDataView.setVisibility(View.VISIBLE);
            recyclerView.setRefreshing(false);
            recyclerView.setPullLoadMoreCompleted();
        }

        @Override
        public void onNoMoreData() {
            if (recyclerView != null) {
                recyclerView.setRefreshing(false);
                recyclerView.setPullLoadMoreCompleted();
                // Turns off load-more so further pulls up send no request; onRefreshListData turns
                // it back on.
                recyclerView.setPushRefreshEnable(false);
                // page is already 1 after the first request, so the toast appears only when a
                // later page comes back short or empty, not when the first page is short.
                if (presenter.getPage() > 1) {
                    ToastUtils.showShort(getActivity(), "没有更多评论了");
                }
            }
        }

        @Override
        public void onRefreshListData(List<CourseComent.GoodsEvalsBean> evals, int totalCount) {
            if (recyclerView != null) {
                noDataView.setVisibility(View.GONE);
                // Clears before setting so the list holds only the refetched rows, which already
                // include every earlier page.
                adapter.clearData();
                adapter.setData(evals);
                adapter.notifyDataSetChanged();
                recyclerView.setRefreshing(false);
                // Re-enables load-more that onNoMoreData may have switched off; totalCount is not
                // passed to countListener on this path.
                recyclerView.setPushRefreshEnable(true);
            }
        }
    };

    /**
     * Creates the presenter once per fragment instance, so loaded rows and paging survive the view
     * being destroyed and recreated.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new CommentPresenter(getActivity(), groupId);
            presenter.setListener(commentListener);
        }
    }

    private void bindViews(View view) {
        recyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.comment_recycler_view);
        noDataView = view.findViewById(R.id.no_data_view);
    }

    /**
     * Fetches the page after those the presenter already holds, so a fresh presenter asks for
     * offset 0.
     */
    private void loadData() {
        if (NetUtils.isNetConnected(getActivity())) {
            presenter.loadNextPage(this);
        } else {
            ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
            // Clears the spinner that onCreateView turned on.
            recyclerView.setRefreshing(false);
        }
    }

    /**
     * The only place shown where groupId is put into the arguments that onCreate reads.
     */
    public static CourseCommentFragment newInstance(int groupId) {
        CourseCommentFragment fragment = new CourseCommentFragment();
        Bundle args = new Bundle(1);
        args.putInt("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets the enclosing scroll layout ask whether the list can still scroll; false before the
     * view exists.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView != null && recyclerView.getRecyclerView().canScrollVertically(direction);
    }

    /**
     * Passes leftover fling distance to the list: dx is applied as a vertical scroll and duration
     * is not used.
     */
    @Override
    public void onFlingOver(int dx, long duration) {
        if (recyclerView != null) {
            recyclerView.getRecyclerView().smoothScrollBy(0, dx);
        }
    }

    public void setCountListener(CountListener listener) {
        countListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments are kept after reading, so a recreated fragment reads groupId from them
        // again.
        if (bundle != null && bundle.containsKey("groupId")) {
            // If the key is missing, groupId stays 0.
            groupId = getArguments().getInt("groupId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_course_comment, container, false);
        bindViews(view);

        adapter = new CourseCommentAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initPresenter();
        // Seeds the adapter with a copy of the presenter's rows, so the adapter's list is separate
        // from the one the presenter keeps appending to; it is empty on first creation.
        adapter.setData(new ArrayList<>(presenter.comments));
        recyclerView.setOnPullLoadMoreListener(loadMoreListener);
        // Shows the spinner for the initial load; a callback or loadData's offline branch turns it
        // off.
        recyclerView.setRefreshing(true);
        recyclerView.setLinearLayout();
        loadData();
        return view;
    }

    public interface CountListener {
        void onTotalCount(int count);
    }

    /**
     * Holds paging state and all fetched rows; it has no view reference and reports only through
     * CommentListener.
     */
    public static class CommentPresenter {
        private List<CourseComent.GoodsEvalsBean> comments = new ArrayList<>();
        private CommentListener listener;
        /**
         * Count of requested pages, 0 before the first request; offset and pageSize are read into
         * each request when requestComments runs.
         */
        private int page = 0;
        private int offset = 0;
        private int pageSize = PAGE_SIZE;
        private int groupId;
        private Context context;

        public CommentPresenter(Context context, int groupId) {
            this.context = context;
            this.groupId = groupId;
        }

        /**
         * Only a non-null, non-empty list is appended to comments. A refresh reply goes to
         * onRefreshListData; a load-more reply goes to onDataLoaded, then to onNoMoreData if it
         * has under 20 rows. An empty list means no more data after page 1 and no data at all on
         * page 1. showLoading only decides whether dismissLoadingDialog is called on failure.
         */
        private void requestComments(BaseRequest2 request, final boolean showLoading, final boolean isRefresh) {
            DataLoader.getInstance().loadCourseComments(context, request, new callback.DataCallback() {
                @Override
                public void onDataBack(Object result) {
                    if (result != null) {
                        CourseComent courseComent = (CourseComent) result;
                        List<CourseComent.GoodsEvalsBean> list = courseComent.goodsEvals;
                        if (list != null && list.size() > 0) {
                            comments.addAll(list);
                            if (listener != null) {
                                if (isRefresh) {
                                    listener.onRefreshListData(courseComent.goodsEvals, courseComent.total);
                                } else {
                                    listener.onDataLoaded(courseComent.goodsEvals, courseComent.total);
                                    // Example: page 3 returns 7 rows, so they are shown and then
                                    // load-more is switched off.
                                    if (courseComent.goodsEvals.size() < PAGE_SIZE) {
                                        listener.onNoMoreData();
                                    }
                                }
                            }
                        } else {
                            if (listener != null) {
                                // page was already advanced by loadNextPage, so a value of 1 means
                                // the first page came back empty.
                                if (page > 1) {
                                    listener.onNoMoreData();
                                } else {
                                    listener.onNoData();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onDataFail(callback.DataError error) {
                    LogUtils.e(this, error.toString());
                    if (listener != null && showLoading) {
                        listener.dismissLoadingDialog();
                    }
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }, groupId, offset, pageSize);
        }

        /**
         * Resets paging and rows; offset is recomputed by the next loadNextPage.
         */
        public void reset() {
            page = 0;
            pageSize = PAGE_SIZE;
            comments.clear();
        }

        /**
         * Example: from page 0 it asks for offset 0 and size 20 and sets page to 1; the next call
         * asks for offset 20 and sets page to 2. page advances before the reply arrives, even if
         * the request then fails.
         */
        public void loadNextPage(BaseRequest2 request) {
            offset = page * PAGE_SIZE;
            pageSize = PAGE_SIZE;
            page = page + 1;
            requestComments(request, comments.size() == 0, false);
        }

        public int getPage() {
            return page;
        }

        /**
         * Refetches every loaded row, at least one page, in one request from offset 0. After 3
         * pages, pageSize becomes 60 and page stays 3.
         */
        public void refresh(BaseRequest2 request) {
            // 一次请求重新加载已加载过的所有页
            page = Math.max(page, 1);
            // With nothing loaded yet, page becomes 1, so this asks for 20 rows from offset 0.
            pageSize = page * PAGE_SIZE;
            offset = 0;
            // Cleared before the reply so the refetched rows are not appended after their old
            // copies.
            comments.clear();
            requestComments(request, false, true);
        }

        public void setListener(CommentListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Implemented by the fragment; the presenter calls it only from the data loader's callbacks.
     */
    public interface CommentListener {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void onDataLoaded(List<CourseComent.GoodsEvalsBean> evals, int totalCount);

        void onNoData();

        void onNoMoreData();

        void onError();

        void onRefreshListData(List<CourseComent.GoodsEvalsBean> evals, int totalCount);
    }
}
