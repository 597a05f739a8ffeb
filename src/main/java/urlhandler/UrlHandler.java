package urlhandler;

import android.content.Context;

/**
 * Opens the page an in-app link ("app://...") names. Each handler claims the links it knows by
 * returning true; UrlHandlerRegistry asks every handler in turn. A handler overrides one of the
 * three levels: handle, the two-argument handleUrl, or the one with the link's extra parts.
 */
public abstract class UrlHandler {

    public boolean handle(Context context, String url) {
        return handleUrl(context, url);
    }

    public boolean handleUrl(Context context, String url) {
        return handleUrl(context, url, null, null, null);
    }

    /** code, action and skuId are the link's extra parts when the caller has them, else null. */
    public boolean handleUrl(Context context, String url, String code, String action, String skuId) {
        return false;
    }
}
