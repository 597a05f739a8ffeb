/*
 * Holds a question's HTML content for a TextView. updateContent only replaces the stored string;
 * the view changes only when setView is called again, which renders the content through
 * Html.fromHtml, or shows empty text for null or empty content. setView does not read the
 * fillBlank flag, which is stored only for callers.
 */
package com.lorlanex.android.tiku.question.model;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * 题目 html 内容与显示它的文字控件之间的代理：内容变了再 setView 时重新显示
 */
public class CSProContentProxyV2 {
    private String content;
    private final boolean fillBlank;

    public CSProContentProxyV2(String content) {
        this(content, false);
    }

    /**
     * @param fillBlank 内容是填空题题干，空位保持原样显示
     */
    public CSProContentProxyV2(String content, boolean fillBlank) {
        this.content = content;
        this.fillBlank = fillBlank;
    }

    public void updateContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isFillBlank() {
        return fillBlank;
    }

    public void setView(TextView view) {
        if (view == null) {
            return;
        }
        view.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
    }
}
