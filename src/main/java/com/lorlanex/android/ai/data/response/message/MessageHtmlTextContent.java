package com.lorlanex.android.ai.data.response.message;

import org.htmlcleaner.TagNode;

import java.io.Serializable;

/** A text part of an answer, given as HTML (or plain text), with its parsed tree once rendered. */
public class MessageHtmlTextContent implements BaseChatMessage, Serializable {
    public String data;
    public String type;
    public boolean hasAlreadyRenderOnce;
    public transient TagNode tagNode;

    public MessageHtmlTextContent(String data) {
        this.data = data;
    }
}
