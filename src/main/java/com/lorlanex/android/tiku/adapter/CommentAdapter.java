package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.model.GoodsComment;

import app.ui.binding.LayoutReplyCommentItemBinding;

/**
 * The user's goods comments: those still awaiting a comment (a button to write it), or, on the
 * reply page, those already commented (a dot while the official reply is unread). Each row and
 * button carries its position as its tag for the listeners.
 */
public class CommentAdapter extends AbstractBaseRecycleViewAdapter<GoodsComment> {

    private View.OnClickListener onCommentClickListener;
    private View.OnClickListener onItemClickListener;
    private boolean replyPage;

    public CommentAdapter(Context context) {
        super(context);
    }

    public void setOnCommentClickListener(View.OnClickListener listener) {
        onCommentClickListener = listener;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
    }

    /** True on the page of commented goods, false on the page of goods awaiting a comment. */
    public void setReplyPage(boolean replyPage) {
        this.replyPage = replyPage;
    }

    public void removeData(GoodsComment comment) {
        mDatas.remove(comment);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutReplyCommentItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LayoutReplyCommentItemBinding binding = ((ViewHolder) holder).binding;
        GoodsComment comment = getItem(position);
        binding.commentTitle.setText(comment.goodsName);
        binding.getRoot().setTag(position);
        binding.commentBtn.setTag(position);
        if (replyPage) {
            binding.commentBtn.setText("查看评价");
            boolean unreadReply = !TextUtils.isEmpty(comment.commentReply) && !comment.isRead();
            binding.iconMsgTip.setVisibility(unreadReply ? View.VISIBLE : View.GONE);
            binding.getRoot().setOnClickListener(onItemClickListener);
            binding.commentBtn.setOnClickListener(onItemClickListener);
        } else {
            binding.commentBtn.setText("去评价");
            binding.iconMsgTip.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(null);
            binding.commentBtn.setOnClickListener(onCommentClickListener);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutReplyCommentItemBinding binding;

        ViewHolder(LayoutReplyCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
