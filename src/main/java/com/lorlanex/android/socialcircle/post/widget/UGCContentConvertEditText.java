package com.lorlanex.android.socialcircle.post.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel;

import java.util.List;

/** The text box a post, an answer or a column title is written in. */
public class UGCContentConvertEditText extends EditText {

    /** Told when the writer types '#', to offer the circle's topics. */
    public interface HashtagListener {
        void onHashtagInput();

        /** A topic (hashtag) was taken out of the text. */
        default void onHashtagRemoved() {
        }
    }

    private HashtagListener hashtagListener;

    /** The connection of the input method now typing into the box, if any. */
    private InputConnection inputConnection;

    public UGCContentConvertEditText(Context context) {
        this(context, null);
    }

    public UGCContentConvertEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public UGCContentConvertEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s != null && s.charAt(start) == '#' && hashtagListener != null) {
                    hashtagListener.onHashtagInput();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The android:maxLength the box was given; Integer.MAX_VALUE when it has none. */
    public int getMaxLength() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return Integer.MAX_VALUE;
    }

    public InputConnection getInputConnection() {
        return inputConnection;
    }

    /** The text as it is sent to the server. */
    public String getFormattedText() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }

    /** Shows the text of a post as the server keeps it. */
    public void setFormattedText(String formattedText) {
        setText(formattedText);
    }

    public void setFormattedContent(String formattedContent) {
        setFormattedText(formattedContent);
    }

    public void setHashtagListener(HashtagListener listener) {
        hashtagListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection = super.onCreateInputConnection(outAttrs);
        return inputConnection;
    }

    /** Puts the emoji where the cursor is. */
    public void insertEmoji(EmojiIcon emojiIcon) {
        insertAtCursor(emojiIcon.getEmoji());
    }

    /** Puts the topic [tagName] (id tagId), as "#name ", where the cursor is. */
    public void insertTag(String tagName, long tagId) {
        insertAtCursor("#" + tagName + " ");
    }

    /** Puts each topic, as "#name ", where the cursor is. */
    public void insertTags(List<CircleTagModel> tags) {
        if (tags == null) {
            return;
        }
        for (CircleTagModel tag : tags) {
            insertAtCursor("#" + tag.tagName + " ");
        }
    }

    private void insertAtCursor(String value) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), value);
    }
}
