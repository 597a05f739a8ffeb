/*
 * Shows the paged list of goods comments still awaiting a remark, and opens the commit screen for
 * the one the user taps. The nested CommentPresenter keeps every loaded comment and requests pages
 * of 20 through DataLoader, using an offset. It reports each outcome through CommentListCallback,
 * which this fragment implements to fill the adapter and switch the refresh, load-more, empty and
 * error states. Each load passes the fragment itself as the BaseRequest2. When a HomeworkEvent
 * reports a committed comment, the comment clicked last is removed from both the adapter and the
 * presenter's list.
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
import com.lorlanex.android.tiku.activity.CommentCommitActivity;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import event.HomeworkEvent;

import callback.DataCallback;
import callback.DataError;

public class CommentNotRemarkFragment extends ViewPagerBaseFragment {

    private PullLoadMoreRecyclerView recyclerView;
    private CryErrorPage errorPage;
    private View emptyView;
    private TextView emptyTipsView;

    CommentAdapter adapter;
    CommentPresenter presenter;
    /**
     * Remembered at click time so that the later commit event can remove the same item.
     */
    private GoodsComment selectedComment;

    private PullLoadMoreRecyclerView.PullLoadMoreListener loadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Without a network, setPullLoadMoreCompleted stops the load-more footer that the pull
            // started, since no callback will arrive to stop it.
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.loadMore(CommentNotRemarkFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                recyclerView.setPullLoadMoreCompleted();
            }
        }

        @Override
        public void onRefresh() {
            // Without a network, setRefreshing(false) stops the refresh spinner here, because no
            // presenter callback will follow.
            if (NetUtils.isNetConnected(getActivity())) {
                presenter.refresh(CommentNotRemarkFragment.this);
            } else {
                ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
                recyclerView.setRefreshing(false);
            }
        }
    };

    private CommentListCallback presenterCallback = new CommentListCallback() {

        @Override
        public void onGetListDataBack(List<GoodsComment> data) {

            if (recyclerView != null) {
                // Appends rather than replaces, matching the presenter, which has already appended
                // the same page to its own list.
                adapter.addData(data);
                adapter.notifyDataSetChanged();
                recyclerView.setPullLoadMoreCompleted();
            }
        }

        @Override
        public void onRefreshListData(List<GoodsComment> data) {
            // Each outcome sets cached back to false; onCreateView set it to true just before the
            // first request.
            dismissLoading();
            setCached(false);
            if (recyclerView != null) {
                emptyView.setVisibility(View.GONE);
                // A refresh page replaces everything shown, and push loading is switched back on
                // in case onNoMoreData had turned it off.
                adapter.clearData();
                adapter.setData(data);
                adapter.notifyDataSetChanged();
                recyclerView.setRefreshing(false);
                recyclerView.setPushRefreshEnable(true);
            }
        }

        @Override
        public void onNoMoreData() {
            dismissLoading();
            setCached(false);
            if (recyclerView != null) {
                recyclerView.setRefreshing(false);
                recyclerView.setPullLoadMoreCompleted();
                // Turns off pull-up loading until a later refresh succeeds and onRefreshListData
                // turns it back on.
                recyclerView.setPushRefreshEnable(false);
            }

        }

        @Override
        public void onError() {


            dismissLoading();
            setCached(false);
            if (recyclerView != null) {
                recyclerView.setRefreshing(false);
                recyclerView.setPullLoadMoreCompleted();
            }
            // The empty view appears only when nothing has been loaded; a list that already has
            // items stays as it is.
            if (adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNoData() {
            dismissLoading();
            setCached(false);
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setRefreshing(false);
            recyclerView.setPullLoadMoreCompleted();

        }

    };

    private View.OnClickListener commitClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The adapter must tag each clickable view with its Integer position; otherwise this
            // unboxing cast throws.
            int position = (int) v.getTag();
            selectedComment = adapter.getItem(position);
            CommentCommitActivity.start(getActivity(), selectedComment);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void bindViews(View parent) {
        recyclerView = (PullLoadMoreRecyclerView) parent.findViewById(R.id.comment_recycler_view);
        errorPage = (CryErrorPage) parent.findViewById(R.id.error_page);
        emptyView = parent.findViewById(R.id.empty_view);
        emptyTipsView = (TextView) parent.findViewById(R.id.text_empty_tips);
    }

    /**
     * The first load goes through loadMore. With the presenter's list empty, its offset is 0.
     * Without a network, the spinner that initViews started is stopped here.
     */
    private void requestData() {
        if (NetUtils.isNetConnected(getActivity())) {
            presenter.loadMore(CommentNotRemarkFragment.this);
        } else {
            ToastUtils.showLong(getActivity(), getString(R.string.no_net_please_check_net_connection));
            recyclerView.setRefreshing(false);
        }
    }

    public static CommentNotRemarkFragment newInstance() {
        return new CommentNotRemarkFragment();
    }

    /**
     * The presenter is reused when the view is rebuilt, and reset empties its list to match the
     * new, empty adapter. offset is not cleared here, but loadMore recomputes it from the now
     * empty list.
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
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Hides the error page and retries the same first-page request.
                errorPage.show(false);
                requestData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        adapter = new CommentAdapter(getContext());
        adapter.setOnCommentClickListener(commitClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnPullLoadMoreListener(loadMoreListener);
        // Shows the spinner for the request that onCreateView is about to send; each callback
        // outcome turns it off.
        recyclerView.setRefreshing(true);
        recyclerView.setLinearLayout();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the presenter and adapter are set up, and the request is sent
        // last, because the callbacks use recyclerView, emptyView and adapter.
        View rootView = inflater.inflate(R.layout.frg_comment_not_remark, container, false);
        bindViews(rootView);
        initPresenter();
        initViews();
        setCached(true);
        requestData();
        return rootView;
    }

    public void showNetworkError() {

        // Closes any open BaseFullLoadingFragment dialog first. The error page is then shown
        // unless it is already visible, so repeated calls do not show it twice.
        dismissDialogFragment(BaseFullLoadingFragment.class);

        if (!errorPage.isShown()) {
            errorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }

    }

    public void onEventMainThread(HomeworkEvent evt) {
        // Only the commit event matters here. Removing selectedComment from the presenter list as
        // well keeps the next loadMore offset equal to the number of comments shown.
        if (evt.type == HomeworkEvent.Type.ON_COMMIT_GOODS_COMMENT) {
            adapter.removeData(selectedComment);
            presenter.comments.remove(selectedComment);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 神策Track View Page Title
     *
     * @return
     */
    @Override
    protected String trackPageTitle() {
        return "待评价页";
    }

    public static class CommentPresenter {
        private Context context;
        private CommentListCallback listener;

        private static final int PAGE_SIZE = 20;

        private List<GoodsComment> comments = new ArrayList<>();
        /**
         * Start index of the next request: loadMore sets it to the number of comments held, and
         * refresh sets it to 0.
         */
        private int offset = 0;
        /**
         * Every assignment uses PAGE_SIZE, so each request asks for 20 items.
         */
        private int pageSize = PAGE_SIZE;

        public CommentPresenter(Context ctx) {
            this.context = ctx;
        }

        public void reset() {
            pageSize = PAGE_SIZE;
            comments.clear();
        }

        public void loadMore(BaseRequest2 req) {
            // Worked example: with 40 comments held, the request asks for 20 items starting at
            // offset 40.
            offset = comments.size();
            pageSize = PAGE_SIZE;
            loadData(req, comments.size() == 0, false);
        }

        public int getNextPage() {
            // Pages count from 1: holding 0 to 19 comments gives page 1, and holding 40 gives page
            // 3.
            return comments.size() / PAGE_SIZE + 1;
        }

        public void refresh(BaseRequest2 req) {
            // The held comments stay until a non-empty result replaces them; it goes to
            // onRefreshListData instead of being appended.
            offset = 0;
            loadData(req, false, true);
        }

        private void loadData(BaseRequest2 req, boolean firstPage, final boolean refresh) {
            DataLoader.getInstance().loadGoodsComments(context,
                    req, new DataCallback() {
                        @Override
                        public void onDataBack(Object data) {

                            // DataLoader is expected to deliver a List of GoodsComment here; the
                            // cast is unchecked.
                            List<GoodsComment> list = (List<GoodsComment>) data;
                            if (list != null && list.size() > 0) {
                                if (refresh) {
                                    comments.clear();
                                }
                                comments.addAll(list);
                                if (listener != null) {
                                    if (refresh) {
                                        listener.onRefreshListData(list);
                                    } else {
                                        listener.onGetListDataBack(list);
                                        // A short load-more page ends paging: 12 items after 40
                                        // held makes 52, and onNoMoreData follows
                                        // onGetListDataBack. A refresh never reports no-more here,
                                        // even when its page is short.
                                        if (list.size() < PAGE_SIZE) {
                                            listener.onNoMoreData();
                                        }
                                    }
                                }

                            } else {

                                if (listener != null) {
                                    // Whether an empty result means the end of the list depends on
                                    // what is held: 20 or more comments gives onNoMoreData, and 5
                                    // gives onNoData. An empty refresh leaves the held comments in
                                    // place.
                                    if (comments.size() >= PAGE_SIZE) {
                                        listener.onNoMoreData();
                                    } else {
                                        listener.onNoData();
                                    }
                                }
                            }

                        }

                        @Override
                        public void onDataFail(DataError err) {

                            // DATA_EMPTY uses the same 20-comment threshold as an empty list;
                            // every other error goes to onError.
                            if (err == DataError.DATA_EMPTY) {
                                if (comments.size() >= PAGE_SIZE) {
                                    listener.onNoMoreData();
                                } else {
                                    listener.onNoData();
                                }
                            } else {
                                listener.onError();
                            }
                        }

                    }, 0, UserHelper.getUserPassport(context), offset, pageSize);
        }

        public void setListener(CommentListCallback listener) {
            this.listener = listener;
        }

    }

    /**
     * A load-more page with fewer than 20 items calls onGetListDataBack and then onNoMoreData;
     * each other outcome calls exactly one of these methods.
     */
    public interface CommentListCallback {
        void onGetListDataBack(List<GoodsComment> data);

        void onRefreshListData(List<GoodsComment> data);

        void onError();

        void onNoData();

        void onNoMoreData();

    }

}
