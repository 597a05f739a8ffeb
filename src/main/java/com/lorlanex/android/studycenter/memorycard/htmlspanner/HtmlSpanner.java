/*
 * Walks htmlcleaner's tree depth-first and appends each text node's decoded content to one
 * SpannableStringBuilder. The handler registered under a tag's name can add text before the tag's
 * children, then style the range they filled afterward. Handlers live in one name-keyed map shared
 * by all conversions on this instance, and registering a name again replaces its handler. After
 * each tag, with or without a handler, onTagNodeWritten gets the tag's final range so subclasses
 * can record positions. A cancellation callback is polled at every node, and a cancelled run
 * returns what was written so far.
 */
package com.lorlanex.android.studycenter.memorycard.htmlspanner;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import org.htmlcleaner.BaseToken;
import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns html (cleaned into htmlcleaner's tree) into styled text: the text of every node in order,
 * each tag styled by the handler registered for its name. The built-in handlers cover line
 * breaks, paragraphs and the bold, italic, underline, superscript and subscript tags.
 */
public class HtmlSpanner {

    /** Lets a long conversion stop early. */
    public interface CancellationCallback {
        boolean isCancelled();
    }

    private final Map<String, TagNodeHandler> handlers = new HashMap<>();
    private final HtmlCleaner htmlCleaner = new HtmlCleaner();
    protected final Context context;

    public HtmlSpanner() {
        this(null);
    }

    public HtmlSpanner(Context context) {
        this.context = context;
        // Called from the constructor, so an overriding registerBuiltInHandlers runs before the
        // subclass's own fields are initialised.
        registerBuiltInHandlers();
    }

    protected void registerBuiltInHandlers() {
        registerHandler("br", new TagNodeHandler() {
            @Override
            public void beforeChildren(TagNode node, SpannableStringBuilder builder) {
                builder.append('\n');
            }

            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
            }
        });
        TagNodeHandler paragraph = new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
                // Ends the block with a line break unless the output is empty or already ends in
                // one. For example, "<p>a</p><p>b</p>" gives "a\nb\n" with single breaks.
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '\n') {
                    builder.append('\n');
                }
            }
        };
        registerHandler("p", paragraph);
        registerHandler("div", paragraph);
        registerHandler("b", new StyleHandler(new StyleSpan(Typeface.BOLD)));
        registerHandler("strong", new StyleHandler(new StyleSpan(Typeface.BOLD)));
        registerHandler("i", new StyleHandler(new StyleSpan(Typeface.ITALIC)));
        registerHandler("em", new StyleHandler(new StyleSpan(Typeface.ITALIC)));
        registerHandler("u", new StyleHandler(new UnderlineSpan()));
        registerHandler("sup", new StyleHandler(new SuperscriptSpan()));
        registerHandler("sub", new StyleHandler(new SubscriptSpan()));
    }

    public void registerHandler(String tagName, TagNodeHandler handler) {
        // Handlers learn their spanner here, so a handler registered on another spanner is
        // repointed to this one.
        handler.setSpanner(this);
        handlers.put(tagName, handler);
    }

    public void unregisterHandler(String tagName) {
        handlers.remove(tagName);
    }

    /** The handler of the node's tag, null when none is registered. */
    public TagNodeHandler getTagNodeHandler(TagNode node) {
        return node == null ? null : handlers.get(node.getName());
    }

    public Spannable fromHtml(String html) {
        // A null input is cleaned as empty text, and no cancellation callback is used.
        return fromTagNode(htmlCleaner.clean(html == null ? "" : html), null);
    }

    public SpannableStringBuilder fromTagNode(TagNode node, CancellationCallback cancellationCallback) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        handleContent(builder, node, cancellationCallback);
        return builder;
    }

    private void handleContent(SpannableStringBuilder builder, Object token, CancellationCallback cancellationCallback) {
        if (cancellationCallback != null && cancellationCallback.isCancelled()) {
            return;
        }
        if (token instanceof ContentNode) {
            String text = ((ContentNode) token).getContent();
            // Newlines become spaces before Html.fromHtml decodes entities and collapses
            // whitespace, which can lose a leading space that the next check restores.
            String decoded = Html.fromHtml(text.replace("\n", " ")).toString();
            // Restores one separating space when the raw text began with whitespace, decoding lost
            // it, and the output doesn't already end in whitespace. For example, after "bold", the
            // text " word" decodes to "word" and yields "bold word".
            if (!text.isEmpty() && Character.isWhitespace(text.charAt(0))
                    && (decoded.isEmpty() || !Character.isWhitespace(decoded.charAt(0)))
                    && builder.length() > 0 && !Character.isWhitespace(builder.charAt(builder.length() - 1))) {
                builder.append(' ');
            }
            builder.append(decoded);
        } else if (token instanceof TagNode) {
            TagNode node = (TagNode) token;
            TagNodeHandler handler = getTagNodeHandler(node);
            // start is taken before beforeChildren, so text a handler adds there, like the br line
            // break, falls inside the tag's range.
            int start = builder.length();
            if (handler != null) {
                handler.beforeChildren(node, builder);
            }
            for (BaseToken child : node.getAllChildren()) {
                handleContent(builder, child, cancellationCallback);
            }
            if (handler != null) {
                handler.handleTagNode(node, builder, start, builder.length());
            }
            // Gets the length after handleTagNode, so a paragraph's added line break lies inside
            // this range even though the handler saw the shorter end.
            onTagNodeWritten(node, start, builder.length());
        }
    }

    /** A tag's text now takes [start, end) of the output; subclasses may note where. */
    protected void onTagNodeWritten(TagNode node, int start, int end) {
    }

    private static final class StyleHandler extends TagNodeHandler {
        private final Object style;

        StyleHandler(Object style) {
            this.style = style;
        }

        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
            if (end > start) {
                // Each use sets a fresh wrapper around the shared style object, since setting the
                // same span object again on a Spannable would move it instead of adding a second
                // range. The end > start check skips empty tags.
                builder.setSpan(android.text.style.CharacterStyle.wrap((android.text.style.CharacterStyle) style),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
