package com.zaltenex.newclass.cspro.activity.entrance.presenter;

import com.zaltenex.newclass.cspro.activity.entrance.EntranceModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * CSPro首页的契约协议类
 */
public interface CSProHomeContract {
    /**
     * CSPro首页View的接口
     */
    interface CSProHomeView extends MvpView {
        // 显示入口页面
        void showEntrance(@NotNull EntranceModel entrance);
        // 设置刷新状态
        void setRefreshing(boolean refreshing);
        // 显示试卷错误
        void onPaperError(int status, @NotNull Throwable throwable);
        // 显示红点
        void showRedTips(@NotNull CSProHomeRedTipsRes.CSProHomeRedTipsData redTipsData);
        // 显示请求红点错误
        void onRedTipsError(@NotNull Throwable throwable);
        // 显示成功
        void onPaperResult(int requestType, boolean isRefreshPaperList);
        // 显示请求进度
        void onProgressUpdate(int requestType, int progress);
        // 显示错误
        void onLoadError(@NotNull Throwable error);
    }

    /**
     * CSPro首页Presenter的接口
     */
    interface CSProHomePresenter<V extends CSProHomeView> extends MvpPresenter<V> {
        // 获取考试列表
        void loadPaperList(int categoryId, int productCurrentPosition, int pageSize);
        // 加载红点
        void loadRedTips(@Nullable String openId, int categoryId, int productCurrentPosition, long productId);
        // 请求首页数据
        void requestHomeData(int categoryId, int paperId, int goodsId);
        // 更新阅读状态
        void updateReadState(int productCurrentPosition, int categoryId, long productId);
        // 提交反馈信息
        void submitFeedback(int categoryId, int productCurrentPosition, int feedbackType, @NotNull String feedbackContent);
    }
}
