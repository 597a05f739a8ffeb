/*
 * A RecyclerView adapter that shows QuestionComment items with a single note comment holder type.
 * Each holder it creates receives the adapter's CS-pro flag and whichever event listener is set at
 * that moment. Binding passes the context, the item and its position to any BaseViewHolder.
 */
package com.lorlanex.android.tiku.comment.notelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.comment.listener.OnNoteItemEventListener;
import com.lorlanex.android.tiku.model.QuestionComment;

import binding.NoteListQuestionCommentItemBinding;

public class NoteListQuestionCommentAdapter extends AbstractBaseRecycleViewAdapter<QuestionComment> {

    private boolean isCSPro;

    OnNoteItemEventListener mItemEventListener;

    public NoteListQuestionCommentAdapter(Context context, boolean isCSPro) {
        super(context);
        this.isCSPro = isCSPro;
    }

    public OnNoteItemEventListener getItemEventListener() {
        return mItemEventListener;
    }

    public void setItemEventListener(OnNoteItemEventListener l) {
        this.mItemEventListener = l;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that are not a BaseViewHolder are left unbound, and the raw cast means the item
        // type is not checked here.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onBindViewHolder(mContext, getItem(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        NoteListQuestionCommentViewHolder holder = new NoteListQuestionCommentViewHolder(
                NoteListQuestionCommentItemBinding.inflate(LayoutInflater.from(mContext), viewGroup, false),
                mItemEventListener,
                false,
                isCSPro);
        return holder;
    }
}
