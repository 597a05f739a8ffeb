/*
 * Shows one message as plain text in the inherited contentView. The id comes from the intent
 * extra, and the synchronous fetch is handed to the inherited load with show as the callback that
 * receives the result.
 */
package com.lorlanex.android.tiku.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.platform.TextDetailActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.DataManager;
import com.velrono.data.server.msgcenter.HQMessage;
import com.velrono.data.server.msgcenter.MessageListRes;

/**
 * One message of the message centre: its title and text, read from the server by id.
 */
public class MessageDetailActivity extends TextDetailActivity {

    /**
     * The extra key shared by start and onCreate.
     */
    private static final String EXTRA_MESSAGE_ID = "extra_message_id";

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
        // Without the extra the id is 0, and that 0 is still sent in the request.
        long id = getIntent().getLongExtra(EXTRA_MESSAGE_ID, 0);
        load(() -> DataManager.getInstance().getMessageApi()
                .getMessageListSync(id, UserHelper.getUserId(), UserHelper.getAuthorization()), this::show);
    }

    private void show(MessageListRes res) {
        // A missing, unsuccessful or empty result shows a not-found text instead.
        if (res == null || !res.isSuccessful() || res.data == null || res.data.isEmpty()) {
            contentView.setText("消息不存在");
            return;
        }
        // Only the first message of the result is shown.
        HQMessage message = res.data.get(0);
        // Title, a blank line, then the content; null content becomes "", so a message without
        // content shows "Title\n\n".
        contentView.setText(message.title + "\n\n" + (message.content == null ? "" : message.content));
    }
}
