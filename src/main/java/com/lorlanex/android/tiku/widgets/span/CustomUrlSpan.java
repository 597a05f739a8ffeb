package com.lorlanex.android.tiku.widgets.span;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.utils.ActUtils;

/** A link in a text that the app opens itself (in the browser) when tapped. */
public class CustomUrlSpan extends URLSpan {

    private final Context context;

    public CustomUrlSpan(Context context, String url) {
        super(url);
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ActUtils.toSystemBrowerApp(context, getURL());
    }

    /** Turns the web addresses of text into links that open through CustomUrlSpan; returns text. */
    public static SpannableStringBuilder interceptHyperLink(Context context, SpannableStringBuilder text) {
        Linkify.addLinks(text, Linkify.WEB_URLS);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new CustomUrlSpan(context, span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
