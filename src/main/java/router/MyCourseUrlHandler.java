package router;

import android.content.Context;

import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;

import urlhandler.UrlHandler;

public class MyCourseUrlHandler extends UrlHandler {

    @Override
    public boolean handleUrl(Context context, String url, String code, String action, String skuId) {
        // This is a prefix test, so a longer path or a query after my_course also matches. A null
        // url throws NullPointerException here.
        boolean flag = url.startsWith("app://my_course");
        if (!flag){
            return false;
        }
        MyCourseActivityV2.start(context);
        return true;
    }
}
