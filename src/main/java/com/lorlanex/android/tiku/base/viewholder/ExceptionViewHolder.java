/*
 * Binds a NoDataModel to a LoadingDataStatusView and switches it among the error, loading and
 * empty states by the model's type code. Each bind stores the model as the status view's tag. One
 * click listener per holder reads that tag when tapped, so a recycled holder always acts on the
 * model bound last. The icon and text fall back to the default error or empty resources when the
 * model leaves them unset.
 */
package com.lorlanex.android.tiku.base.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.android.tiku.fireman.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.base.model.NoDataModel;

public class ExceptionViewHolder extends BaseViewHolder<NoDataModel> {

    private LoadingDataStatusView statusView;
    private final View noDataView;
    private ProgressBar progressBar;
    private View.OnClickListener clickListener;

    public ExceptionViewHolder(View itemView) {
        super(itemView);

        statusView = itemView.findViewById(R.id.data_status_layout);
        // Both child views are looked up by the status widget's own layout ids, and noDataView is
        // null-checked below in case the layout lacks that id.
        noDataView = statusView.findViewById(com.tanodxyz.itext722g.R.id.rl_no_data);
        progressBar = statusView.findViewById(com.tanodxyz.itext722g.R.id.loading_progress_bar);
    }

    @Override
    public void onBindViewHolder(Context context, NoDataModel model, int position) {
        // This must come before the switch, because the shared click listener finds the model
        // through this tag rather than capturing it.
        statusView.setTag(model);
        // Codes other than 1, 2 and 3 match no case and leave the status view as it was.
        switch (model.type) {
            case 2: // error
                int resourceId = model.iconResourceId;
                // An id of zero or below counts as unset; for example, iconResourceId 0 with null
                // tips shows the default error icon and the default error text.
                if (resourceId <= 0) {
                    resourceId = ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getResourceId();
                }
                String content;
                if (!TextUtils.isEmpty(model.tips)) {
                    content = model.tips;
                } else {
                    content = ItemDataExceptionModel.DefaultItemExceptionResource.ERROR.getTipsStr();
                }
                statusView.showEmptyView(resourceId, content);
                if (noDataView != null) {
                    // The listener is built only once per holder and reused on later binds.
                    if (clickListener == null) {
                        clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On a tap, the spinner is shown first if the model asks for it,
                                // and then the tap is forwarded; a tag that is not a NoDataModel
                                // just hides the status view.
                                if (statusView.getTag() != null && statusView.getTag() instanceof NoDataModel) {
                                    NoDataModel exceptionModel = (NoDataModel) statusView.getTag();
                                    if (exceptionModel != null) {
                                        if (exceptionModel.isClickShowLoading()) {
                                            statusView.showLoadingProgressBarView();
                                        }
                                        if (exceptionModel.getClickListener() != null) {
                                            exceptionModel.getClickListener().onClick(v);
                                        }
                                    }
                                } else {
                                    statusView.hide();
                                }
                            }
                        };
                    }
                    noDataView.setOnClickListener(clickListener);
                }
                break;
            case 3: // loading
                statusView.showLoadingProgressBarView();
                break;
            case 1: // no data
                int resId = model.iconResourceId;
                if (resId <= 0) {
                    resId = ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getResourceId();
                }
                String text;
                if (!TextUtils.isEmpty(model.tips)) {
                    text = model.tips;
                } else {
                    text = ItemDataExceptionModel.DefaultItemExceptionResource.EMPTY.getTipsStr();
                }
                statusView.showEmptyView(resId, text);
                if (noDataView != null) {
                    // Clears any retry listener left from an earlier error bind of this recycled
                    // holder, so the empty state is not tappable.
                    noDataView.setOnClickListener(null);
                }
                break;
        }
    }
}
