/*
 * The home page's live section: a horizontal RecyclerView of LiveItemViewHolder cards inside a
 * SmartRefreshLayout that is used only for its load-more footer. Pulling past the last card, or
 * tapping the "more" view, opens CategoryLiveListActivityV2 for this holder's category pair. bind
 * swaps the whole list into the adapter. A LiveExposureStat scroll listener tracks card exposure,
 * and the owner drives it through attach, detach, pause and resume.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.examchannel.stat.ExamStatSession;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.widgets.BaseViewHolder;
import com.lorlanex.android.tiku.ui.live.CategoryLiveListActivityV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.HomeLiveGroupBinding;
import app.ui.binding.HomeLiveItemBinding;
import app.exam.LiveExposureStat;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import live.LiveClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LiveListHolder extends BaseViewHolder {
    private final HomeLiveGroupBinding binding;
    private final int categoryId;
    private final int secondCategoryId;
    private LiveListAdapter adapter;
    private final LiveClickListener clickListener;

    private LiveExposureStat scrollTracker;

    public LiveListHolder(@NotNull HomeLiveGroupBinding binding, LiveClickListener clickListener, int categoryId, int secondCategoryId) {
        super(binding.getRoot());
        this.clickListener = clickListener;
        this.binding = binding;
        this.categoryId = categoryId;
        this.secondCategoryId = secondCategoryId;

        // Only the footer is used: refresh is off, and the drag and trigger rates set how far the
        // pull must go before load-more fires.
        binding.smartRefreshHorizontal.setEnableRefresh(false);
        binding.smartRefreshHorizontal.setFooterMaxDragRate(1.0F);
        binding.smartRefreshHorizontal.setFooterTriggerRate(0.43f);
        // 横向上拉加载更多时跳转到直播列表页
        binding.smartRefreshHorizontal.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                CategoryLiveListActivityV2.start(binding.getRoot().getContext(), categoryId, secondCategoryId);
                // Nothing is loaded here, so the footer is finished at once. That resets it, so a
                // later pull can fire again.
                refreshLayout.finishLoadMore();
            }
        });

        binding.recycleView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        binding.recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() == null) {
                    return;
                }
                // Spacing rules: the first card gets 16dp on the left, middle cards 8dp on the
                // left, and the last card 8dp on the left plus 16dp on the right. With a single
                // item only the first branch matches, so it has no trailing 16dp. A position of
                // NO_POSITION (-1) falls through to the middle branch.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = DensityUtils.dp2px(parent.getContext(), 16);
                    outRect.right = 0;
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = DensityUtils.dp2px(parent.getContext(), 8);
                    outRect.right = DensityUtils.dp2px(parent.getContext(), 16);
                } else {
                    outRect.left = DensityUtils.dp2px(parent.getContext(), 8);
                    outRect.right = 0;
                }
            }
        });
        binding.tvLiveMore.setOnClickListener(view -> LiveListHolder.this.onMoreClick(binding, view));
        // Created with a null list, so getItemCount returns 0 until bind supplies data.
        adapter = new LiveListAdapter(null, clickListener, categoryId);
        binding.recycleView.setAdapter(adapter);
        // Shares this adapter and RecyclerView with the tracker, so exposure is measured on the
        // same cards that are displayed.
        scrollTracker = new LiveExposureStat(adapter, binding.recycleView, categoryId);
    }

    @SensorsDataInstrumented
    private void onMoreClick(HomeLiveGroupBinding binding, View view) {
        CategoryLiveListActivityV2.start(binding.getRoot().getContext(), categoryId, secondCategoryId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(@NotNull Object o) {
        super.bind(o);
        // The caller must pass a List<GoodsLiveDetailBean>. The list reference itself is kept, and
        // the whole list is redrawn.
        List<GoodsLiveDetailBean> data = (List<GoodsLiveDetailBean>) o;
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    public void attachScrollListener() {
        if (scrollTracker != null) {
            binding.recycleView.addOnScrollListener(scrollTracker);
            // The listener is always added, but exposure starts right away only when the session's
            // current category is this holder's category.
            if (ExamStatSession.getInstance().getCurrentCategoryId() == this.categoryId) {
                scrollTracker.startExposure();
            }
        }
    }

    /**
     * Removes the listener only. Stopping exposure is left to pauseStat.
     */
    public void detachScrollListener() {
        if (scrollTracker != null) {
            binding.recycleView.removeOnScrollListener(scrollTracker);
        }
    }


    public void pauseStat() {
        if (scrollTracker != null) {
            // Stops exposure without removing the scroll listener. resumeStat starts it again.
            scrollTracker.stopExposure();
        }
    }

    public void resumeStat() {
        if (scrollTracker != null) {
            scrollTracker.startExposure();
        }
    }

    public static class LiveListAdapter extends RecyclerView.Adapter<LiveItemViewHolder> {

        private List<GoodsLiveDetailBean> items;
        private final LiveClickListener itemClickListener;
        private final int categoryId;

        public LiveListAdapter(List<GoodsLiveDetailBean> items, LiveClickListener itemClickListener, int categoryId) {
            this.items = items;
            this.itemClickListener = itemClickListener;
            this.categoryId = categoryId;
        }

        @NonNull
        @Override
        public LiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every card gets the same click listener and category id, which LiveItemViewHolder
            // uses for its stats and routing.
            return new LiveItemViewHolder(HomeLiveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), itemClickListener, categoryId);
        }

        public void setItems(List<GoodsLiveDetailBean> items) {
            this.items = items;
        }

        public GoodsLiveDetailBean getItem(int position) {
            // Reads directly from the list last passed to setItems.
            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull LiveItemViewHolder holder, int position) {
            // Passes the adapter position, which LiveItemViewHolder stores on the bean.
            holder.bind(items.get(position), position);
        }
    }


}
