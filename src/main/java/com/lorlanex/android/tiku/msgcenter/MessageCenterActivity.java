/*
 * Builds the message list in code: a vertical LinearLayout inside a ScrollView, wrapped with the
 * shared title bar, filled with one TextView per message. The fetch runs on the io scheduler and
 * delivers on the main thread. Its subscription is added to the activity's composite subscription.
 * Responses that are missing, unsuccessful or empty, and errors, each leave one line that cannot
 * be tapped.
 */
package com.lorlanex.android.tiku.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorlanex.android.platform.TextDetailActivity;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;

import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.DataManager;
import com.velrono.data.server.msgcenter.HQMessage;
import com.yy.android.educommon.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's messages for the chosen exam, newest first as the server sends them. A tap marks the
 * message read and opens it: body type 1 in the detail page, 2 and 3 through the redirecter.
 */
public class MessageCenterActivity extends AppBaseActivity {

    private LinearLayout listView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        // A context that is not an Activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息中心");
        ScrollView scrollView = new ScrollView(this);
        listView = new LinearLayout(this);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        setContentView(TextDetailActivity.withTitleBar(this, scrollView));
        loadMessages();
    }

    private void loadMessages() {
        // The list is fetched for the signed-in user and the category currently chosen in
        // SpStorage.
        getCompositeSubscription().add(DataManager.getInstance().getMessageApi()
                .getPopMsgList(UserHelper.getUserId(), SpStorage.get().getCurrentCategoryId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Old rows go first so the new result replaces the list instead of adding to
                    // it.
                    listView.removeAllViews();
                    // A missing, unsuccessful or empty result shows one placeholder line.
                    if (res == null || !res.isSuccessful() || res.data == null || res.data.isEmpty()) {
                        addLine("暂无消息", null);
                        return;
                    }
                    for (HQMessage message : res.data) {
                        addLine(message.title, message);
                    }
                }, e -> {
                    // On error the failure is logged and a single failure line replaces the list.
                    Logger.e(this, "load messages", e);
                    listView.removeAllViews();
                    addLine("加载失败", null);
                }));
    }

    private void addLine(String text, HQMessage message) {
        TextView view = new TextView(this);
        // 16dp turned into pixels by the screen density; for example, density 2.0 gives 32 pixels
        // on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        // Placeholder lines pass a null message, so they get no click handler.
        if (message != null) {
            view.setOnClickListener(v -> open(message));
        }
        listView.addView(view);
    }

    private void open(HQMessage message) {
        // The message is marked read before anything opens, whatever its body type.
        MyIntentService.markMessageRead(this, String.valueOf(message.id));
        // Body type 1 opens the detail page by id. Types 2 and 3 pass the body, title and page
        // names to the redirecter. Any other type is only marked read.
        switch (message.bodyType) {
            case 1:
                MessageDetailActivity.start(this, message.id);
                break;
            case 2:
            case 3:
                AppRedirecter.redirect(this, message.body, message.title, "消息中心页", "消息详情", null);
                break;
            default:
                break;
        }
    }

}
