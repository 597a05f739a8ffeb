package com.lorlanex.android.tiku.model;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

public class ContentProxy implements Serializable {

    private String content;

    public ContentProxy() {
    }

    public ContentProxy(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /** Shows the html content in the view. */
    public void setView(TextView view) {
        if (view == null) {
            return;
        }
        view.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
    }

    public static class HtmlParserCallback implements Serializable {
        /** The parsed parts of the html, on the main thread. */
        public void onParseCompleted(List results) {
        }
    }
}
