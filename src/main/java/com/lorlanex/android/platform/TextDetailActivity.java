package com.lorlanex.android.platform;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
        // the page's title (setTitle) shows in a title bar above the text, as the app's other pages show theirs
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(new com.lorlanex.android.platform.widgets.TitleBar(this));
        page.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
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
