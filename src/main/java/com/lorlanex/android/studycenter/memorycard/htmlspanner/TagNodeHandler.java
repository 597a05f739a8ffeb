package com.lorlanex.android.studycenter.memorycard.htmlspanner;

import android.text.SpannableStringBuilder;

import org.htmlcleaner.TagNode;

/**
 * Styles the text an HtmlSpanner wrote for one kind of tag: beforeChildren runs before the tag's
 * children are written, handleTagNode after, with the range [start, end) they took.
 */
public abstract class TagNodeHandler {

    private HtmlSpanner spanner;

    public void setSpanner(HtmlSpanner spanner) {
        this.spanner = spanner;
    }

    public HtmlSpanner getSpanner() {
        return spanner;
    }

    public void beforeChildren(TagNode node, SpannableStringBuilder builder) {
    }

    public abstract void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end);
}
