/*
 * Shows the newest collected items as a paged list of 20 per page, loaded through a
 * NewestCommentPresenter that the base page-data fragment drives. A second presenter, a
 * MyFavoritePresenter attached in onCreateView and detached in onDestroyView, sends delete
 * requests: single deletes come from the adapter's callback and bulk deletes from the bottom bar.
 * In edit mode a bottom bar shows a select-all checkbox and a delete button. The adapter and the
 * checkbox keep each other in step through callbacks. The presenter's replies arrive as
 * showCommentCount and showEmptyView, and both remove rows locally and show a success toast.
 */
package com.lorlanex.android.tiku.ui.collection;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.platform.mvp.ListPresenter;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.base.BasePageDataFragment;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.favorite.NewestCommentBean;
import com.lorlanex.android.tiku.ui.collection.presenter.CommentContract;
import com.lorlanex.android.tiku.ui.collection.presenter.MyFavoritePresenter;
import com.lorlanex.android.tiku.ui.collection.presenter.NewestCommentPresenter;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tanodxyz.itext722g.R;
import com.yy.android.educommon.log.Logger;

import app.ui.binding.MyCollectionBottomBarBinding;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class MyNewestCollectionFragment extends BasePageDataFragment<NewestCommentBean, NewestCommentBean> implements CommentContract.CommentView {
    /**
     * Created in initViews; getBottomView and setEditMode check for null because they may run
     * before it exists.
     */
    private MyCollectionBottomBarBinding binding;
    /**
     * Sends deletes only; list loading goes through the presenter returned by getPresenter.
     */
    private CommentContract.CommentPresenter presenter;

    public static MyNewestCollectionFragment newInstance() {
        return new MyNewestCollectionFragment();
    }


    @Override
    protected void addDataToAdapter(List<NewestCommentBean> list) {
        mAdapter.addData(list);
    }

    @Override
    protected View getBottomView() {
        // Returns null until initViews has inflated the bar.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    protected String getEmptyDataTips() {
        return "暂无收藏";
    }

    @Override
    protected AbstractBaseRecycleViewAdapter<NewestCommentBean> getListAdapter() {
        // Each method that casts mAdapter to NewestCommentAdapter relies on this factory having
        // supplied it.
        return new NewestCommentAdapter(
                requireActivity(),
                (type, commentId) -> onDeleteRequest(type, commentId),
                (select) -> onSelectAllChanged(select)
        );
    }

    @Override
    protected int getEmptyResourceId() {
        return R.mipmap.platform_empty;
    }

    @Override
    protected ListPresenter getPresenter() {
        ListPresenter<ListMvpView<NewestCommentBean>> listPresenter = new NewestCommentPresenter();
        // Sets a page size of 20 items per load request.
        listPresenter.setOnePageCount(20);
        return listPresenter;
    }


    @Override
    public void showCommentCount(int count) {
        // After the success toast, the reported count is passed straight to the adapter's
        // removeItem.
        ToastUtils.showShort(requireActivity(), "删除成功");
        ((NewestCommentAdapter) mAdapter).removeItem(count);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A zero finish duration hides the load-more footer at once when a page arrives.
        mSmartRefreshLayout.setFooterViewFinishDuration(0);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Clears the list's side margins so rows span the full width when its layout params
        // support margins.
        if(mRecyclerView.getLayoutParams()!=null && mRecyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
        }
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the first included, gets a 16dp gap above it.
                outRect.top = DensityUtils.dpToPx(parent.getContext(), 16f);
            }
        });
        // The bottom bar starts hidden and is shown only in edit mode through setEditMode.
        binding = MyCollectionBottomBarBinding.inflate(getLayoutInflater());
        binding.getRoot().setVisibility(View.GONE);
        binding.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so isChecked is the new
                // state to apply to all rows.
                if (binding.cbSelect.isChecked()) {
                    ((NewestCommentAdapter) mAdapter).selectAll();
                } else {
                    ((NewestCommentAdapter) mAdapter).unSelectAll();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Map<String, Integer> hashMap = ((NewestCommentAdapter) mAdapter).getSelectedItems();
                // With nothing selected, a hint toast is shown and no request is sent, but the
                // click is still tracked.
                if (hashMap.isEmpty()) {
                    ToastUtils.showShort(requireActivity(), "请选择要删除的收藏");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Gson gson = new Gson();
                // The selection map becomes a JSON object string; for example a single entry "5"
                // mapped to 2 is sent as {"5":2}.
                String ids = gson.toJson(hashMap);
                presenter.deleteComment(UserHelper.getAuthorization(), ids);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Created after the base view exists and attached to this fragment so its replies reach
        // showCommentCount, showEmptyView and showError.
        presenter = new MyFavoritePresenter<>(ApiFactory.getInstance().getTikuApi());
        presenter.onAttach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached when the view goes away so late replies no longer reach this fragment.
        presenter.onDetach();
    }

    /**
     * Adapter callback that mirrors the adapter's all-selected state into the bottom checkbox.
     */
    private Unit onSelectAllChanged(Boolean isSelect) {
        binding.cbSelect.setChecked(isSelect);
        return null;
    }

    private Unit onDeleteRequest(Integer type, Integer commentId) {
        // The ids become strings, and submitComment takes the comment id before the type, the
        // reverse of the callback order.
        presenter.submitComment(UserHelper.getAuthorization(), commentId.toString(), type.toString());
        return null;
    }

    @Override
    public void showEmptyView() {
        ToastUtils.showShort(requireActivity(), "删除成功");
        ((NewestCommentAdapter) mAdapter).deleteSelected();
        // If that delete leaves the list empty, edit mode is closed so the empty bottom bar is no
        // longer shown.
        if (mAdapter.isEmpty()) {
            exitEditMode();
        }
    }

    public boolean isEditMode() {
        return ((NewestCommentAdapter) mAdapter).isEditMode();
    }

    public void setEditMode(boolean isEditMode) {
        if (binding != null) {
            // The bar's visibility follows the flag, and the adapter is told to show or hide its
            // row selection state.
            binding.getRoot().setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        }
        ((NewestCommentAdapter) mAdapter).setEditMode(isEditMode);
    }

    public void exitEditMode() {
        // Clears select-all, then inverts the adapter's edit flag, so a call made outside edit
        // mode enters it; the activity header uses this as a toggle.
        binding.cbSelect.setChecked(false);
        setEditMode(!((NewestCommentAdapter) mAdapter).isEditMode());
    }

    @Override
    public void showError(@NonNull Throwable throwable) {
        // Failures are logged and reported to the user as a failed delete.
        Logger.e(this, "onAddOrDeleteCollectionFail: ", throwable);
        ToastUtils.showShort(requireActivity(), "删除失败");
    }

    @Override
    protected String trackPageTitle() {
        return "最新收藏";
    }
}
