/*
 * Binds each question comment into a MyCommentItemBinding row: the question text, the comment, the
 * last entry of its reply list and an unread dot. The row and its comment button share one click
 * listener, which can identify the row from the position set as the tag on both. Items come from
 * the base adapter's getItem.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.model.QuestionComment;

import java.util.List;

import app.ui.binding.MyCommentItemBinding;

/**
 * The user's comments on questions: the question, the comment and the latest reply to it, with a
 * red dot until the comment has been read. Each row carries its position as its tag.
 */
public class CommentOfQuestionAdapter extends AbstractBaseRecycleViewAdapter<QuestionComment> {

    private View.OnClickListener onItemClickListener;

    public CommentOfQuestionAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MyCommentItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyCommentItemBinding binding = ((ViewHolder) holder).binding;
        QuestionComment comment = getItem(position);
        // A comment with no obj_info shows an empty question line instead of failing.
        binding.textQuestionContent.setText(comment.getObj_info() != null ? comment.getObj_info().getSafeContent() : "");
        binding.textCommentContent.setText(comment.content);
        List<QuestionComment> replies = comment.secondCommentList;
        if (replies != null && !replies.isEmpty()) {
            // Only the newest reply is shown, taken as the list's last element; with three
            // replies, that is index 2.
            QuestionComment reply = replies.get(replies.size() - 1);
            // A missing name or content becomes empty text, so the row reads "：text" or "name："
            // instead of printing null.
            String name = TextUtils.isEmpty(reply.name) ? "" : reply.name;
            binding.textCommentReply.setText(name + "：" + (reply.content == null ? "" : reply.content));
            binding.textCommentReply.setVisibility(View.VISIBLE);
        } else {
            // The reply line is hidden whenever there are no replies, so a recycled row does not
            // keep an earlier comment's reply.
            binding.textCommentReply.setVisibility(View.GONE);
        }
        // Only an is_read of 0 shows the dot; any other value hides it.
        binding.redPoint.setVisibility(comment.is_read == 0 ? View.VISIBLE : View.GONE);
        binding.getRoot().setTag(position);
        binding.textCommentBtn.setTag(position);
        binding.getRoot().setOnClickListener(onItemClickListener);
        binding.textCommentBtn.setOnClickListener(onItemClickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MyCommentItemBinding binding;

        ViewHolder(MyCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
