/*
 * Binds one course evaluation per row. Glide loads the avatar and the pictures into the row's
 * views, and every field, including each view's visibility, is set on each bind, so a reused
 * holder keeps nothing from its earlier item. The reply text and its triangle are shown or hidden
 * together, and only the first three pictures can appear.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.model.CourseComent;

import java.util.List;

import app.ui.binding.CourseCommentItemBinding;

/**
 * Users' evaluations of a course: who wrote it, the stars, the text, up to three pictures, and the
 * official reply under a small triangle when there is one.
 */
public class CourseCommentAdapter extends AbstractBaseRecycleViewAdapter<CourseComent.GoodsEvalsBean> {

    public CourseCommentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CourseCommentItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseCommentItemBinding binding = ((ViewHolder) holder).binding;
        CourseComent.GoodsEvalsBean eval = getItem(position);
        // If the avatar fails to load, the default avatar drawable is shown.
        Glide.with(mContext).load(eval.faceUrl).error(R.drawable.ic_default_avatar).into(binding.avatar);
        binding.userNameText.setText(eval.nickName);
        binding.roomRatingBar.setRating(eval.star);
        binding.commentText.setText(eval.evaluation);
        // A createDate of zero or below leaves the time blank instead of formatting it.
        binding.commentTime.setText(eval.createDate > 0 ? TimeUtils.formatTime(eval.createDate) : "");
        boolean hasReply = !TextUtils.isEmpty(eval.commentReply);
        binding.officialReplyText.setText(hasReply ? "官方回复：" + eval.commentReply : "");
        binding.officialReplyText.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        binding.triangleView.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        List<String> pics = eval.pics;
        ImageView[] images = {binding.image1, binding.image2, binding.image3};
        // The whole strip is gone when pics is null or empty; otherwise each of the three slots
        // below is set on its own.
        binding.commentImageContainer.setVisibility(pics != null && !pics.isEmpty() ? View.VISIBLE : View.GONE);
        // Slots past the picture count become INVISIBLE, not GONE, so they keep their place. With
        // two pictures, image1 and image2 load them and image3 stays invisible. Pictures after the
        // third are never shown.
        for (int i = 0; i < images.length; i++) {
            if (pics != null && i < pics.size()) {
                images[i].setVisibility(View.VISIBLE);
                Glide.with(mContext).load(pics.get(i)).into(images[i]);
            } else {
                images[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CourseCommentItemBinding binding;

        ViewHolder(CourseCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
