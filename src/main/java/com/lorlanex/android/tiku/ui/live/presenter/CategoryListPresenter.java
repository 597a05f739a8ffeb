/*
 * Builds the category list for one second category id from locally stored question boxes and hands
 * it to the view. An Observable reads the stored list, puts a fixed “全部” entry first, maps each
 * QuestionBox to a CategoryItem, and emits the list once before completing.
 * RxUtilsKt.subscribeWithView subscribes it within the presenter's composite subscription, routing
 * the list to showCategories and any thrown exception to onError.
 */
package com.lorlanex.android.tiku.ui.live.presenter;

import android.content.Context;

import com.lorlanex.android.platform.kt.RxUtilsKt;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.SpStorage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import category.CategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CategoryListPresenter<V extends CategoryContract.CategoryView> extends BasePresenter<V>
        implements CategoryContract.CategoryPresenter<V> {
    @Override
    public void loadCategories(final Context context, final int secondCategoryId) {

        io.reactivex.Observable<List<CategoryItem>> observable = io.reactivex.Observable.create(new ObservableOnSubscribe<List<CategoryItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CategoryItem>> emitter) throws Exception {
                // Runs when the observable is subscribed; a null result still yields a list
                // holding only the leading entry.
                List<QuestionBox> categories = SpStorage.getInstance().getQuestionBoxList(context, secondCategoryId);
                // 添加直播列表分类
                CategoryItem allItem = new CategoryItem();
                allItem.secondCategoryId = secondCategoryId;
                allItem.setName("全部");
                List<CategoryItem> data = new ArrayList<>();
                data.add(allItem);

                if (categories != null) {
                    for (QuestionBox categoryBox : categories) {
                        CategoryItem category = new CategoryItem();
                        category.secondCategoryId = secondCategoryId;
                        category.setName(categoryBox.getPageTitle());
                        // A missing category id becomes 0, so boxes without an id all share the
                        // value 0.
                        category.setCategoryId(categoryBox.getCategory_id() != null ? categoryBox.getCategory_id() : 0);
                        data.add(category);
                    }
                }

                // Exactly one list is emitted; for example, two stored boxes give three items.
                emitter.onNext(data);
                emitter.onComplete();
            }
        });

        // Both callbacks return null only to satisfy the Kotlin Function1 Unit return type.
        RxUtilsKt.subscribeWithView(observable, getCompositeSubscription(), getMvpView(), new Function1<List<CategoryItem>, Unit>() {
            @Override
            public Unit invoke(List<CategoryItem> categoryBannerItems) {
                getMvpView().showCategories(categoryBannerItems);
                return null;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable e) {
                getMvpView().onError(e);
                return null;
            }
        }, true);
    }
}
