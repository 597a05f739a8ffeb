/*
 * Binds one QuestionComment into the comment-detail item layout and sends taps to
 * OnNoteItemEventListener. The constructor wires three click targets once. Each target reads the
 * comment field, which every onBindViewHolder call replaces, so taps before the first bind or with
 * no listener do nothing. onBindViewHolder fills the name, text, time, like count, the tag for the
 * reader's own comment and the avatar. When the comment has replies, it shows the reply area and
 * fills it through handleSecondLevelData. onBindViewHolder never calls onApplyTheme, so whoever
 * binds must call it for the theme colours, like icon and divider.
 */
package com.lorlanex.android.tiku.comment.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.tiku.model.QuestionComment;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import java.util.List;

import account.AccountManager;
import app.ui.binding.ItemLayoutCommentDetailBinding;

/**
 * One comment of a comment's detail page: who wrote it and when, the text, its likes and its
 * replies below it. Taps go to the listener.
 */
public class CommentDetailViewHolder extends BaseViewHolder<QuestionComment> implements ThemeAware {

    /** Taps on the detail page's comments, and on its button that adds one. */
    public interface OnNoteItemEventListener extends com.lorlanex.android.tiku.comment.listener.OnNoteItemEventListener {
        void onAddClicked(View view);
    }

    protected final ItemLayoutCommentDetailBinding binding;
    protected final OnNoteItemEventListener listener;
    /**
     * The row bound last. It stays null until the first bind, which is why every click handler
     * checks it.
     */
    private QuestionComment comment;

    public CommentDetailViewHolder(ItemLayoutCommentDetailBinding binding, OnNoteItemEventListener listener,
                                   View rootView) {
        // itemView is rootView rather than binding.getRoot(). handleSecondLevelData takes its
        // context from itemView.
        super(rootView);
        this.binding = binding;
        this.listener = listener;
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onCommentItemClick(comment);
            }
        });
        binding.textCommentLikeCount.setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onCommentLike(comment);
            }
        });
        binding.viewSecondComment.setOnClickListener(v -> {
            // Replies open the comment only while isSupportClickSecondCommentLayout returns true.
            // It returns true here; a subclass can override it to switch this off.
            if (isSupportClickSecondCommentLayout() && listener != null && comment != null) {
                listener.onCommentItemClick(comment);
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, QuestionComment item, int position) {
        comment = item;
        binding.textCommentUser.setText(item.name == null ? "" : item.name);
        binding.textCommentContent.setText(item.content);
        // A createTime of 0 or less shows no time.
        binding.textTime.setText(item.createTime > 0 ? TimeUtils.formatTime(item.createTime) : "");
        binding.textCommentLikeCount.setText(String.valueOf(item.likeCount));
        // The uid is compared as text with the account uid, so "123" matches 123; a null uid never
        // matches.
        boolean mine = item.uid != null && item.uid.equals(String.valueOf(AccountManager.getInstance().getUid()));
        binding.tvMineTag.setVisibility(mine ? View.VISIBLE : View.GONE);
        Glide.with(context).load(item.faceUrl).error(R.drawable.ic_default_avatar).into(binding.avatar);
        List<QuestionComment> replies = item.secondCommentList;
        // A null or empty reply list hides the whole reply area. Otherwise the area is made
        // visible before it is filled.
        if (replies != null && !replies.isEmpty()) {
            binding.viewSecondComment.setVisibility(View.VISIBLE);
            handleSecondLevelData(position, item, replies);
        } else {
            binding.viewSecondComment.setVisibility(View.GONE);
        }
    }

    /** A reply as shown under the comment: "name: text". */
    public CharSequence getSecondCommentContent(Context context, QuestionComment secondCommentBean) {
        // Empty content gives an empty line whatever the name; a name "A" with content "ok" gives
        // "A：ok".
        String name = secondCommentBean.name == null ? "" : secondCommentBean.name;
        return TextUtils.isEmpty(secondCommentBean.content) ? "" : name + "：" + secondCommentBean.content;
    }

    /** Lists the comment's replies under it, one line each. */
    public void handleSecondLevelData(int position, QuestionComment questionComment,
                                      List<QuestionComment> secondCommentList) {
        // This holder never shows the "see more" or "collapse" controls. Clearing the container
        // first matters because holders are recycled, and a reused row would otherwise keep the
        // previous comment's reply lines.
        binding.textSeeMoreComment.setVisibility(View.GONE);
        binding.tvCollapse.setVisibility(View.GONE);
        binding.llSecondCommentContainer.removeAllViews();
        for (QuestionComment reply : secondCommentList) {
            // Each reply is a plain TextView with default styling, added in list order.
            TextView text = new TextView(itemView.getContext());
            text.setText(getSecondCommentContent(itemView.getContext(), reply));
            binding.llSecondCommentContainer.addView(text);
        }
    }

    /** Whether tapping the replies opens the comment. */
    public boolean isSupportClickSecondCommentLayout() {
        return true;
    }

    /** Applies the theme and the like mark; the divider is hidden under the last comment. */
    public void onApplyTheme(QuestionComment questionComment, boolean isSecondItem, boolean isLastItem) {
        // applyTheme only recolours the name and the content; the like icon and divider are set
        // here.
        applyTheme();
        binding.textCommentLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                questionComment.isLike ? R.mipmap.icon_comment_like : R.mipmap.icon_comment_no_like, 0, 0, 0);
        binding.divider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public void applyTheme() {
        // Both texts take their colour from ThemePlugin using the dn_title_text_color resource.
        getThemePlugin().applyTextColor(binding.textCommentUser, R.color.dn_title_text_color);
        getThemePlugin().applyTextColor(binding.textCommentContent, R.color.dn_title_text_color);
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }
}
