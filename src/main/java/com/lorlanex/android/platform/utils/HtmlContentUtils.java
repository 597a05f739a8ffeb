package com.lorlanex.android.platform.utils;

import android.text.TextUtils;

/**
 * Clean-up of html question content as the server sends it: escaped tags are turned back into
 * tags, and line breaks become html breaks.
 */
public class HtmlContentUtils {

    /** Unescapes html that came escaped (&amp;lt;p&amp;gt; back to &lt;p&gt;); empty stays empty. */
    public static String processHtmlContent(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&");
    }

    /** The content ready for display: unescaped, with line breaks as &lt;br/&gt;. */
    public static String formatContent(String content) {
        String html = processHtmlContent(content);
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return html.replace("\r\n", "<br/>").replace("\n", "<br/>");
    }
}
