/*
 * Binds one QuestionComment into a data-bound row and sends its four tap targets (the whole row,
 * like, delete and the question block) to an ItemEventListener. The click handlers are set once in
 * the constructor and read the comment field, which each onBindViewHolder replaces, so a recycled
 * row reports the comment it now shows. A bind fills name, text, time, like count and icon, shows
 * delete and the mine tag only when the comment's uid matches the signed-in account, shows the
 * question block only when asked for and non-empty, loads the avatar with Glide and reapplies the
 * theme.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import account.AccountManager;
import app.ui.binding.QuestionCommentItemBinding;

/**
 * One comment (note) row: who wrote it and when, the text, its likes, and a delete button on the
 * user's own comments. Taps go to the listener.
 */
public class QuestionCommentViewHolder extends BaseViewHolder<QuestionComment> implements ThemeAware {

    public interface ItemEventListener {
        void onCommentDelete(QuestionComment questionComment);

        void onCommentLike(QuestionComment questionComment);

        void onCommentItemClick(QuestionComment commentBean);

        void onQuestionClick(QuestionComment questionComment);
    }

    private final QuestionCommentItemBinding binding;
    private final ItemEventListener listener;
    private final boolean showQuestion;
    /**
     * Null until the first bind; every handler checks it and the listener, so taps before binding
     * do nothing.
     */
    private QuestionComment comment;

    public QuestionCommentViewHolder(QuestionCommentItemBinding binding, ItemEventListener listener) {
        this(binding, listener, false);
    }

    /**
     * showQuestion: whether the question the comment belongs to is shown (and tappable) in the row.
     */
    public QuestionCommentViewHolder(QuestionCommentItemBinding binding, ItemEventListener listener, boolean showQuestion) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.showQuestion = showQuestion;
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onCommentItemClick(comment);
            }
        });
        binding.like.setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onCommentLike(comment);
            }
        });
        binding.delete.setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onCommentDelete(comment);
            }
        });
        binding.questionLayout.setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onQuestionClick(comment);
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, QuestionComment item, int position) {
        comment = item;
        binding.userName.setText(onGetNickname(item));
        binding.comment.setText(item.content);
        // A createTime of 0 or less leaves the time blank instead of formatting it.
        binding.time.setText(item.createTime > 0 ? TimeUtils.formatTime(item.createTime) : "");
        // The daily practice's and the report's messages (fromType 101) count their likes in thumb_up_num.
        binding.likeCount.setText(String.valueOf(item.fromType == 101 ? item.thumb_up_num : item.likeCount));
        binding.like.setImageResource(item.isLike ? R.mipmap.icon_comment_like : R.mipmap.icon_comment_no_like);
        // The account uid is turned into a String to compare with item.uid; a null uid counts as
        // not mine and hides both delete and the mine tag.
        boolean mine = item.uid != null && item.uid.equals(String.valueOf(AccountManager.getInstance().getUid()));
        binding.delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        binding.mineTag.setVisibility(mine ? View.VISIBLE : View.GONE);
        // The block needs showQuestion from the constructor and non-empty content from
        // getObj_info; otherwise it is hidden and its text cleared, so a recycled row shows no
        // earlier question.
        boolean hasQuestion = showQuestion && item.getObj_info() != null
                && !TextUtils.isEmpty(item.getObj_info().getSafeContent());
        binding.questionLayout.setVisibility(hasQuestion ? View.VISIBLE : View.GONE);
        binding.questionContent.setText(hasQuestion ? item.getObj_info().getSafeContent() : "");
        // On a failed load Glide shows the default avatar drawable.
        Glide.with(context).load(item.faceUrl).error(R.drawable.ic_default_avatar).into(binding.avatar);
        // Run on every bind so a recycled row takes the current theme colours.
        applyTheme();
    }

    /** The name shown for the comment's writer. */
    public String onGetNickname(QuestionComment questionComment) {
        // A null name shows as empty; the method is public and not final, so a subclass may supply
        // another name.
        return questionComment.name == null ? "" : questionComment.name;
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public void applyTheme() {
        getThemePlugin().applyTextColor(binding.userName, R.color.dn_title_text_color);
        getThemePlugin().applyTextColor(binding.comment, R.color.dn_title_text_color);
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }
}
