package com.lorlanex.android.platform;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.yy.android.educommon.log.Logger;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A page that shows one item read from the server as text, in a padded scrolling view; 加载失败 when
 * the request fails.
 */
public abstract class TextDetailActivity extends BaseActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    protected TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        contentView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding, padding, padding);
        scrollView.addView(contentView);
        setContentView(withTitleBar(this, scrollView));
    }

    /** The page's content under a title bar, which shows the title the page sets, as the app's other pages show theirs. */
    public static View withTitleBar(Activity activity, View content) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(new TitleBar(activity));
        page.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    /** Runs the request off the main thread and hands its answer to show. */
    protected <T> void load(Callable<T> request, Consumer<T> show) {
        disposables.add(Observable.fromCallable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show, e -> {
                    Logger.e(this, "load " + getClass().getSimpleName(), e);
                    contentView.setText("加载失败");
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
