/*
 * Runs a paged paper list against a ListPresenter. onCreateView reads the box id, wires the
 * adapter and pull-to-refresh to the presenter, attaches this view and starts the first load. It
 * also registers a receiver that reloads on an update broadcast. The presenter answers through the
 * ListMvpView methods, which replace or extend the adapter's data and tell the refresh layout and
 * status view how the load ended. onDestroyView unregisters the receiver and detaches the
 * presenter.
 */
package com.lorlanex.android.tiku.frg.historyandsimulte;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.platform.mvp.ListPresenter;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.adapter.PaperInfoAdapter;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.storage.sp.SpStorage;

import java.util.List;

import app.ui.binding.BasePageDataBinding;
import refresh.OnRefreshLoadMoreListener;

/**
 * The papers of one type in a question box, a page at a time: pull down reloads, pulling up loads
 * the next page, and a tap on a paper's button opens its brief. Subclasses give the paper type, the
 * presenter that loads the papers and the texts of the page.
 */
public abstract class BaseHisRealFragmentV2 extends AppScreenAutoBaseFragment implements ListMvpView<PaperInfo> {

    protected BasePageDataBinding binding;
    protected long boxId;
    private PaperInfoAdapter adapter;
    /**
     * Set in onCreateView from getPresenter; the refresh listener reads this field only when
     * pulled, so it can be wired before the presenter exists.
     */
    private ListPresenter presenter;

    /** Reads the box id from the arguments; without one, the box chosen last. */
    protected void initIntentParams() {
        if (getArguments() != null) {
            boxId = getArguments().getLong("extra_box_id", 0);
        }
        // A missing, zero or negative argument falls back to the stored default; with neither,
        // boxId stays 0.
        if (boxId <= 0 && getContext() != null) {
            String defaultBoxId = SpStorage.getInstance().getDefaultBoxId(getContext());
            boxId = defaultBoxId != null && defaultBoxId.length() > 0 ? Long.parseLong(defaultBoxId) : 0;
        }
    }

    protected String getBoxIdString() {
        return String.valueOf(boxId);
    }

    protected abstract int getPaperType();

    protected abstract int getEmptyResourceId();

    protected abstract String getEmptyDataTips();

    protected abstract ListPresenter getPresenter();

    protected abstract String getPaperBriefTitle();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come first, because the adapter and getPresenter both read boxId.
        initIntentParams();
        binding = BasePageDataBinding.inflate(inflater, container, false);
        adapter = new PaperInfoAdapter(getContext(), boxId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a view tagged with a PaperInfo opens the brief, and only while an activity
                // is attached; the last flag says whether the paper has an exercise record.
                if (v.getTag() instanceof PaperInfo && getActivity() != null) {
                    PaperInfo paperInfo = (PaperInfo) v.getTag();
                    PaperBriefActivity.launch(getActivity(), getBoxIdString(), paperInfo, false,
                            getPaperBriefTitle(), paperInfo.getExerciseRecord() != null);
                }
            }
        });
        binding.smartRefreshLayout.getRecyclerView().setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                presenter.getRefreshDataList();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                presenter.getNextPageDataList();
            }
        });
        // CategoryHistoryRealFragment builds a new presenter on each call, so this is called once
        // and the result kept.
        presenter = getPresenter();
        presenter.onAttach(this);
        // Needs the presenter attached first, since refreshData calls into it at once.
        refreshData();
        // Registered on the activity rather than the fragment, and not exported, so other apps
        // cannot send the update; onDestroyView unregisters it from the same activity.
        ContextCompat.registerReceiver(requireActivity(), updateReceiver,
                new IntentFilter("com.android.tiku.action.UPDATE_PAPER_LIST"), ContextCompat.RECEIVER_NOT_EXPORTED);
        return binding.getRoot();
    }

    /** A paper saved or handed in: the list is loaded again, so its done count and button follow. */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter != null) {
                presenter.getRefreshDataList();
            }
        }
    };

    /** Shows the loading view and loads the first page. */
    protected void refreshData() {
        binding.statusView.showLoadingProgressBarView();
        presenter.getNextPageDataList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        requireActivity().unregisterReceiver(updateReceiver);
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void onRefreshListData(List<PaperInfo> list, boolean noMoreData) {
        binding.statusView.hide();
        // Replaces the whole list, as a pull-down reload does.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        binding.smartRefreshLayout.handleFinishRefreshData(noMoreData);
    }

    @Override
    public void onGetMoreListData(List<PaperInfo> list, boolean noMoreData) {
        binding.statusView.hide();
        // Appends the next page to what is already shown.
        adapter.addData(list);
        adapter.notifyDataSetChanged();
        binding.smartRefreshLayout.handleFinishLoadMoreData(noMoreData);
    }

    @Override
    public void onNoData() {
        // Both the refresh layout and the empty view are told, with the subclass's picture and
        // text.
        binding.smartRefreshLayout.handleNoData();
        binding.statusView.showEmptyView(getEmptyResourceId(), getEmptyDataTips());
    }

    @Override
    public void onNoMoreData() {
        binding.smartRefreshLayout.handleNoMoreData();
    }

    @Override
    public void onError(boolean isRefresh, Throwable e) {
        binding.smartRefreshLayout.handleErrorData(isRefresh);
        // Keeps the papers already shown after a failed load; the error view covers only an empty
        // list.
        if (adapter.getItemCount() == 0) {
            binding.statusView.showErrorViewByThrowable(e);
        }
    }
}
