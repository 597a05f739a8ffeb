/*
 * Creates view holders for a daily exercise list that mixes a calendar header, question comments,
 * an empty comment prompt, an empty rank placeholder and rank rows. View type values are layout
 * resource IDs or QuestionComment.ITEM_TYPE, and onCreateViewHolder compares the requested type
 * against them in turn. The day timestamp, user ID and both listeners are fixed through the
 * constructor and given to the holders that need them. The calendar holder gets the event
 * callback, while comments and the empty prompt share the note listener.
 */
package com.lorlanex.android.tiku.ui.dayexercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DayExerciseCalendarBinding;
import app.ui.binding.DayExerciseRankBinding;
import app.ui.binding.DayExerciseRankEmptyBinding;
import app.ui.binding.EmptyCommentBinding;
import app.ui.binding.QuestionCommentItemBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.tiku.common.ui.question.QuestionCommentViewHolder;
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionNoteViewHolder;
import com.lorlanex.android.tiku.model.QuestionComment;

import viewholder.CalendarViewHolder;
import viewholder.EmptyCommentViewHolder;
import viewholder.RankEmptyViewHolder;
import viewholder.RankViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DayExerciseAdapter extends AbstractMultiRecycleViewAdapter<ListItemModel> {

    /**
     * Fixed for the adapter's lifetime; only the calendar holder receives it.
     */
    private final long dayTimestamp;
    private QuestionNoteViewHolder.OnNoteItemEventListener noteListener;
    private CalendarViewHolder.EventCallback eventCallback;

    private String userId;



    public DayExerciseAdapter(Context context, long dayTimestamp, String userId,
                              QuestionNoteViewHolder.OnNoteItemEventListener noteListener,
                              CalendarViewHolder.EventCallback eventCallback) {
        super(context);
        this.dayTimestamp = dayTimestamp;
        this.noteListener = noteListener;
        this.eventCallback = eventCallback;
        this.userId=userId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layout resource IDs are used directly as view type values in these comparisons.
        if (viewType == R.layout.layout_day_exercise_calendar) {

            return new CalendarViewHolder(eventCallback,userId, DayExerciseCalendarBinding.inflate(LayoutInflater.from(mContext), parent, false), dayTimestamp);
        } else if (viewType == QuestionComment.ITEM_TYPE) {

            // Comment holders get the note listener directly, together with a literal true whose
            // meaning is defined in QuestionCommentViewHolder.
            return new QuestionCommentViewHolder(QuestionCommentItemBinding.inflate(LayoutInflater.from(mContext), parent, false), noteListener,
                    true);
        } else if (viewType == R.layout.layout_day_exercise_comment_empty) {
            // The prompt's click is forwarded to noteListener.onAddClicked. The null check runs at
            // click time because the constructor accepts a null listener.
            return new EmptyCommentViewHolder(EmptyCommentBinding.inflate(LayoutInflater.from(mContext),parent,false), new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    if (noteListener != null) {
                            noteListener.onAddClicked(view);
                    }
                    // A Java implementation of Function1<View, Unit> must return a value, and null
                    // is returned in place of Unit.
                    return null;
                }
            });
        }else if (viewType == R.layout.layout_day_exercise_rank_empty) {
            return new RankEmptyViewHolder(DayExerciseRankEmptyBinding.inflate(LayoutInflater.from(mContext), parent, false));
        } else if (viewType == R.layout.layout_day_exercise_rank) {
            return new RankViewHolder(DayExerciseRankBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }
        // Any view type not matched above falls through to a null holder.
        return null;
    }
}
