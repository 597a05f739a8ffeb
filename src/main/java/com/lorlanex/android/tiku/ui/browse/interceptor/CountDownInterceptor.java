package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.lorlanex.android.tiku.utils.URLUtils;
import de.greenrobot.event.EventBus;
import event.HomeworkEvent;

public class CountDownInterceptor implements UrlInterceptor {
    /**
     * Public so receivers can register for the same action string that this class broadcasts.
     */
    public static final String EXAM_COUNT_DOWN_ACTION = "exam_count_down_action";

    @Override
    public boolean intercept(Context context, WebView view, String url) {
        if (url.startsWith("app://countdown")) {
            Uri uri = Uri.parse(url);
            // However URLUtils resolves a missing or bad day value, that same int is passed
            // unchanged to both the event and the broadcast.
            int day = URLUtils.getIntQueryParameter(uri, "day");
            EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.ON_UPDATE_COUNT_DOWN).put("day", day));
            Intent intent = new Intent(EXAM_COUNT_DOWN_ACTION);
            intent.putExtra("day", day);
            // The event post and the broadcast do not depend on each other; either one alone
            // reaches only its own listeners.
            context.sendBroadcast(intent);
            return true;
        }
        return false;
    }
}
