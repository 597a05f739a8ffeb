package com.lorlanex.android.tiku.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.DataManager;
import com.velrono.data.server.msgcenter.HQMessage;
import com.velrono.data.server.msgcenter.MessageListRes;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One message of the message centre: its title and text, read from the server by id.
 */
public class MessageDetailActivity extends AppCompatActivity {

    private static final String EXTRA_MESSAGE_ID = "extra_message_id";

    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView contentView;

    public static void start(Context context, long messageId) {
        Intent intent = new Intent(context, MessageDetailActivity.class).putExtra(EXTRA_MESSAGE_ID, messageId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息详情");
        ScrollView scrollView = new ScrollView(this);
        contentView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding, padding, padding);
        scrollView.addView(contentView);
        setContentView(scrollView);
        long id = getIntent().getLongExtra(EXTRA_MESSAGE_ID, 0);
        disposables.add(Observable.fromCallable(() -> DataManager.getInstance().getMessageApi()
                        .getMessageListSync(id, UserHelper.getUserId(), UserHelper.getAuthorization()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> {
                    Logger.e(this, "load message " + id, e);
                    contentView.setText("加载失败");
                }));
    }

    private void show(MessageListRes res) {
        if (res == null || !res.isSuccessful() || res.data == null || res.data.isEmpty()) {
            contentView.setText("消息不存在");
            return;
        }
        HQMessage message = res.data.get(0);
        contentView.setText(message.title + "\n\n" + (message.content == null ? "" : message.content));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
