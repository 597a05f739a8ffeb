/*
 * Lists lessons, each with a play icon and a title, and highlights the selected lesson. A lock
 * icon is shown on lessons that are not preview lessons while the list is not unlocked. Selection
 * is kept in each lesson's isSelected flag and set through selectItem. Every setter calls
 * notifyDataSetChanged, and row clicks go to the listener from setItemClickListener with the
 * position and the lesson.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.model.TempLesson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LessonAdapter extends BaseAdapter {

	private Context context;
	private List<TempLesson> lessons;
	private LayoutInflater inflater;
	private OnLessonClickListener itemClickListener;
	/**
	 * Stays false until setLessonsAndUnlocked is called; setLessons leaves it unchanged.
	 */
	private boolean unlocked;

	public LessonAdapter(Context context, List<TempLesson> lessons) {
		this.inflater = LayoutInflater.from(context);
		this.lessons = lessons;
		this.context = context;
	}

	@Override
	public TempLesson getItem(int position) {
		return lessons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Clears every flag, then marks position only when 0 <= position < size; with 3 lessons, a
	 * position of 3 or -1 leaves none selected. lessons must be non-null here.
	 */
	public void selectItem(int position) {
		for (TempLesson lesson : lessons) {
			lesson.isSelected = false;
		}

		if (position >= 0 && position + 1 <= lessons.size()) {
			lessons.get(position).isSelected = true;
		}
		notifyDataSetChanged();
	}

	public void setLessons(List<TempLesson> lessons) {
		this.lessons = lessons;
		notifyDataSetChanged();
	}
	public void setLessonsAndUnlocked(List<TempLesson> lessons, boolean unlocked) {
		this.lessons = lessons;
		this.unlocked = unlocked;
		notifyDataSetChanged();
	}

	public void setItemClickListener(OnLessonClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is not asked for rows then.
		return lessons != null ? lessons.size() : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        LessonViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lesson_list, parent, false);
			holder = new LessonViewHolder(convertView);
			//通过调用View的setTag()，将处理好的view chaching 在Tag中
			convertView.setTag(holder);
		} else {
			holder = (LessonViewHolder) convertView.getTag();
		}

		final TempLesson lesson = lessons.get(position);
		holder.nameText.setText(lesson.title);

		// Both branches set the icon and the text colour, so a recycled row never keeps an old
		// selection.
		if (lesson.isSelected) {
			holder.playIcon.setImageResource(R.mipmap.video_list_item_play_icon_checked);
			holder.nameText.setTextColor(context.getResources().getColor(com.tanodxyz.itext722g.R.color.primary_color));
		} else {
			holder.playIcon.setImageResource(R.mipmap.video_list_item_play_icon_normal);
			holder.nameText.setTextColor(Color.parseColor("#000000"));
		}

		// The lock replaces whichever play icon was just set, while the text colour still follows
		// selection; lessons with is_prelisten 1 never get the lock.
		if(lesson.is_prelisten != 1 && !unlocked){
			holder.playIcon.setImageResource(R.mipmap.video_list_item_lock_icon);
		}

		// itemClickListener is called directly, so it must be set before rows can be clicked.
		holder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				itemClickListener.onLessonClick(position, lesson);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		return convertView;
	}

	public interface OnLessonClickListener {
		void onLessonClick(int position, TempLesson lesson);
	}

    class LessonViewHolder {

        RelativeLayout container;
        TextView nameText;
        ImageView playIcon;

        LessonViewHolder(View itemView) {
            container = itemView.findViewById(R.id.rl_container);
            nameText = itemView.findViewById(R.id.tv_lesson_name);
            playIcon = itemView.findViewById(R.id.iv_play_icon);
        }
    }
}
