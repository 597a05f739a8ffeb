/*
 * Presenter for the personal page that runs four separate network loads, each on the IO scheduler
 * and delivered on the Android main thread. Each subscription is added to the composite held by
 * the base presenter, which ties the request's lifetime to it. Every result callback first checks
 * isActive() and calls the attached view only when that check passes. A server reply that is not
 * successful is wrapped in a new Exception carrying the server message, so the view gets the same
 * error callback for server-side and transport failures. The loads share no state, so they can run
 * in any order or at the same time.
 */
package com.lorlanex.android.tiku.ui.personal;

import com.velrono.data.DataManager;
import com.velrono.data.server.integration.IntegrationDataManager;
import com.velrono.data.server.integration.response.IntegrationUserCreditRes;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.zaltenex.newclass.order.data.repository.OrderRepository;
import com.zaltenex.newclass.pay.data.response.UserOrderBeanListRes;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.poster.UserShareRewardActivityRes;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PersonalPresenter extends BasePresenter<PersonalContract.View>
        implements PersonalContract.Presenter {
    @Override
    public void loadIntegration(String authorization, boolean refresh) {
        // The integration service and its API come from a singleton, so no instance state of this
        // presenter goes into the request.
        getCompositeSubscription().add(IntegrationDataManager
                .getInstance()
                .getIntegrationApi()
                .getUserCredit(authorization, refresh ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<IntegrationUserCreditRes>() {
                    @Override
                    public void onNext(IntegrationUserCreditRes integrationUserCreditRes) {
                        if (isActive()) {
                            // Success needs both the success flag and non-null data, so a
                            // successful reply with null data is reported as a credit error.
                            if (integrationUserCreditRes.isSuccessful() && integrationUserCreditRes.data != null) {
                                getMvpView().showIntegration(integrationUserCreditRes.data);
                            } else {
                                // The server message becomes the text of a new Exception so the
                                // view can treat it like any thrown error.
                                getMvpView().showCreditError(new Exception(integrationUserCreditRes.getMessage()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().showCreditError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    @Override
    public void loadOrderCount() {
        // The count shown is the size of the list this single request returns with these fixed
        // arguments, not a separate total from the server.
        getCompositeSubscription().add(OrderRepository.getInstance().getOrderApi().getUserOrderList(1, 0, 99,
                UserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserOrderBeanListRes>() {
                    @Override
                    public void onNext(UserOrderBeanListRes userOrderBeanListRes) {
                        if (isActive()) {
                            if (userOrderBeanListRes.isSuccessful() && userOrderBeanListRes.data != null) {
                                // For example, a reply with 5 orders in data shows an order count
                                // of 5; an empty list shows 0.
                                getMvpView().showOrderCount(userOrderBeanListRes.data.size());
                            } else {
                                // The message is read from mStatus here, where the integration
                                // load uses getMessage().
                                getMvpView().showOrderError(new Exception(userOrderBeanListRes.mStatus.msg));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().showOrderError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    @Override
    public void loadCoupons() {
        getCompositeSubscription().add(DataManager.getInstance()
                        .getServerApi()
                        .getUserCouponList(1, 0, 99, UserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserCouponBeanListRes>() {
                    @Override
                    public void onNext(UserCouponBeanListRes userCouponBeanListRes) {
                        if (isActive()) {
                            // Only the success flag is tested here, so data is passed to the view
                            // exactly as returned, including when it is null.
                            if (userCouponBeanListRes.isSuccessful()) {
                                getMvpView().showCoupons(userCouponBeanListRes.data);
                            } else {
                                getMvpView().showCouponError(new Exception(userCouponBeanListRes.mStatus.msg));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().showCouponError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    @Override
    public void loadShareRewardActivity() {
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().getCurrentShareRewardActivity(UserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserShareRewardActivityRes>() {
                    @Override
                    public void onNext(UserShareRewardActivityRes res) {
                        // Success, non-null data and an active view must all hold; when any fails
                        // the view gets no call.
                        if (isActive() && res.isSuccessful() && res.getData() != null) {
                            getMvpView().showShareRewardId(res.getData().getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged and never reach the view, so the page simply
                        // goes without a share-reward id.
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
