/*
 * Lists the agreements a user still has to sign for one order and goods item, reached through a
 * route guarded by LoginInterceptor. navigateWithParams packs the goods, order, buy type, category
 * and schedule type into the route extras. loadAgreements fetches the list, feeding the inherited
 * adapter on success or switching the status view to an empty or error state otherwise.
 */
package com.lorlanex.android.tiku.ui.protocol;

import android.content.Context;
import android.view.View;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.velrono.data.DataManager;
import com.velrono.data.server.response.AgreementListRes;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.Logger;
import exception.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import app.router.RouteNavigator;

import io.reactivex.functions.Consumer;

@Router(path = "/UnSignProtocol", interceptor = LoginInterceptor.class)
public class ProtocolGoodsSignListActivity extends MyProtocolActivity {

    /**
     * Goes through the "/UnSignProtocol" route, the one this class's Router annotation ties to
     * LoginInterceptor, rather than building an Intent directly.
     */
    public static void navigateWithParams(Context context, int goodsId, long orderId, int buyType, int categoryId, int scheduleType) {
        RouteNavigator.build("/UnSignProtocol")
                .putInt("extra_goods_id", goodsId)
                .putLong("extra_order_id", orderId)
                .putInt("extra_buy_type", buyType)
                .putInt("extra_second_category_id", categoryId)
                .putInt("scheduleType", scheduleType)
                .start(context);
    }

    @Override
    protected void loadAgreements(boolean isRefresh) {
        // The request runs on the io scheduler, while the later subscribeOn makes the
        // doOnSubscribe callback run on the main thread so it can show the loading view; observeOn
        // delivers results on the main thread for the view updates below.
        DataManager.getInstance().getStudyCenterApi().getUserAgreement(UserHelper.getAuthorization(), orderId, goodsId, 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The full-screen loading view is shown only when no rows are displayed
                        // yet, so reloading over an existing list keeps that list visible.
                        if (adapter == null || adapter.getItemCount() == 0) {
                            showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<AgreementListRes>() {
            @Override
            public void onNext(AgreementListRes simpleRes) {
                hideLoadingView();
                if (simpleRes.isSuccessful()) {
                    // A successful response with a null or empty list is shown as the empty state
                    // instead of clearing the adapter.
                    if (simpleRes.data != null && simpleRes.data.size() > 0) {
                        adapter.setData(simpleRes.data);
                        adapter.notifyDataSetChanged();
                    } else {
                        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_protocol, "您没有需要签署的协议");
                        mLoadingDataStatusView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed response with status code 50001 is shown as the empty state rather
                    // than an error; any other failure toasts the server message, or a fallback
                    // text when there is no status, and shows the error view built from the
                    // response's code and message.
                    if (simpleRes.mStatus != null && simpleRes.mStatus.code == 50001) {
                        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_protocol, "没有需要签署的协议");
                    } else {
                        ToastUtils2.showToast(getApplication(), simpleRes.mStatus != null ? simpleRes.mStatus.msg : "加载协议数据异常！");
                        mLoadingDataStatusView.showErrorViewByThrowable(new ApiException(simpleRes.getStatusCode(), simpleRes.getMessage()));
                    }
                    mLoadingDataStatusView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The isActive check keeps a late failure from touching the views of a page that
                // is no longer active; finishRefresh stops any pull-to-refresh spinner.
                if (ProtocolGoodsSignListActivity.this.isActive()) {
                    Logger.error(this, e);
                    refreshLayout.finishRefresh();
                    mLoadingDataStatusView.showErrorViewByThrowable(e);
                    mLoadingDataStatusView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
