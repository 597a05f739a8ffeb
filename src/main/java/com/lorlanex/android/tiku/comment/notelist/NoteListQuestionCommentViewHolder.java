/*
 * Binds one QuestionComment into the note-list item and sends taps on the row and the like button
 * to OnNoteItemEventListener. The constructor sets both handlers once. They read the comment field
 * that each onBindViewHolder call replaces, so taps before the first bind or without a listener
 * are ignored. The showQuestion and isCSPro flags are fixed for each holder. showQuestion decides
 * whether the question line may appear, and isCSPro turns theming off through isThemeEnable, which
 * onBindViewHolder checks after filling the views.
 */
package com.lorlanex.android.tiku.comment.notelist;

import android.content.Context;
import android.view.View;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.tiku.comment.listener.OnNoteItemEventListener;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import binding.NoteListQuestionCommentItemBinding;

/**
 * One comment of the note list: who wrote it and when, the text, its likes and, when asked for,
 * the question it was written on. Study-centre (CSPro) lists keep the day colours.
 */
public class NoteListQuestionCommentViewHolder extends BaseViewHolder<QuestionComment> implements ThemeAware {

    private final NoteListQuestionCommentItemBinding binding;
    private final boolean showQuestion;
    private final boolean isCSPro;
    /**
     * Null until the first bind; both click handlers check it.
     */
    private QuestionComment comment;

    public NoteListQuestionCommentViewHolder(NoteListQuestionCommentItemBinding binding, OnNoteItemEventListener listener,
                                             boolean showQuestion, boolean isCSPro) {
        super(binding.getRoot());
        this.binding = binding;
        this.showQuestion = showQuestion;
        this.isCSPro = isCSPro;
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onCommentItemClick(comment);
            }
        });
        binding.tvLike.setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onCommentLike(comment);
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, QuestionComment item, int position) {
        comment = item;
        binding.tvName.setText(item.name == null ? "" : item.name);
        binding.tvContent.setText(item.content);
        binding.tvTime.setText(item.createTime > 0 ? TimeUtils.formatTime(item.createTime) : "");
        // A like count of zero or less shows no number beside the icon, so 0 shows nothing and 3
        // shows "3".
        binding.tvLike.setText(item.likeCount > 0 ? String.valueOf(item.likeCount) : "");
        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(item.isLike ? R.drawable.ic_liked : R.drawable.ic_unliked, 0, 0, 0);
        // The question line needs both the holder's flag and the comment's obj_info. A hidden line
        // also has its text cleared, so a recycled row shows nothing stale.
        boolean hasQuestion = showQuestion && item.getObj_info() != null;
        binding.tvQuestionContent.setVisibility(hasQuestion ? View.VISIBLE : View.GONE);
        binding.tvQuestionContent.setText(hasQuestion ? item.getObj_info().getSafeContent() : "");
        // With theming off, the name and content keep the colours the layout gives them. isCSPro
        // never changes, so such a holder is never themed.
        if (isThemeEnable()) {
            applyTheme();
        }
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public void applyTheme() {
        getThemePlugin().applyTextColor(binding.tvName, R.color.dn_title_text_color);
        getThemePlugin().applyTextColor(binding.tvContent, R.color.dn_title_text_color);
    }

    @Override
    public boolean isThemeEnable() {
        // Study-centre holders report theming as off.
        return !isCSPro;
    }
}
