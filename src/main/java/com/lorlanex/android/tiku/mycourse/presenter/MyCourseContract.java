/*
 * Pairs the course-list view callbacks with the presenter operations that drive them. Loads feed
 * showCourseList or appendCourseList and finish with showLoadEnd or showEmpty, while each goods
 * action reports through its own success or error callback.
 */
package com.lorlanex.android.tiku.mycourse.presenter;

import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public class MyCourseContract {

    public interface CourseListView extends MvpView {

        void showCourseList(List<DBUserGoods> courseList);

        void appendCourseList(List<DBUserGoods> list);

        void showEmpty();

        void showLoadEnd();

        void onDeleteSuccess(int mGoodsId);

        void onRestoreSuccess(int goodsId);

        void onSuspendSuccess(int goodsId);

        void onError(Throwable e);

        void onCancelGoodsUpSuccess(int goodId);

        void showDeleteError(String errorMsg);

        void showSuspendError(String errorMsg);

        void showRestoreError(String errorMsg);

        void showCancelError(String msg);

        /**
         * The presenter edits and saves this list in place after goods actions, so it should
         * return the list the view actually displays.
         */
        List<DBUserGoods> getCourseList();

        /**
         * Receives the goods id of the item whose live or teacher data changed.
         */
        void onLiveInfoUpdated(long courseId);

        void onLastVideoLogLoaded(ShowLastUserGoodsVideoLogBean videoLog);

    }

    public interface CourseListPresenter<V extends MvpView> extends MvpPresenter<V> {

        void loadFirstPage(int goodsId, int categoryId, int secondCategoryId, int recentStudy);

        void loadNextPage(int goodsId, int categoryId, int secondCategoryId);

        /**
         * offset and limit set the request window, and isRefresh chooses replacing the shown list
         * over appending to it.
         */
        void loadCourses(Integer goodsId, int categoryId, int secondCategoryId, int offset, int limit, boolean isRefresh);

        void release();

        int getPageSize();

        boolean isPageFull();

        void suspendGoods(DBUserGoods goods);

        void restoreGoods(DBUserGoods goods);

        void deleteGoods(DBUserGoods goods);

        void cancelGoodsUp(DBUserGoods goods);

        void loadLiveInfo(DBUserGoods goods);
    }

}
