/*
 * Binds one study-centre course row to a course model: it shows the goods name and category, the
 * pin mark with a pin or unpin button, and an expand button labelled with the sub-course count.
 * The expand button appears only for a top-level course that has sub-courses and is not yet
 * expanded. Clicks go to the CourseEventListener the model carries, and the holder keeps no state
 * of its own beyond its looked-up views.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.velrono.data.db.entity.DBUserGoods;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBaseCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterCourseModel;

import java.util.List;

/**
 * One course row of the study centre (sc_course_item) or one sub-course row (sc_child_course_item):
 * name, exam, pin state and the expand button of a course with sub-courses.
 */
public class StudyCenterCourseViewHolder extends RecyclerView.ViewHolder {

    /** What a course row reports back to its screen. */
    public interface CourseEventListener {
        void onDeleteClick(DBUserGoods item);

        void onGoUseClick(DBUserGoods item);

        void onSuspendClick(DBUserGoods item);

        void onItemClick(View v, DBUserGoods item, int position);

        void onSetTopClick(DBUserGoods item);

        void onCancelTopClick(DBUserGoods item);
    }

    private final TextView nameView;
    private final TextView categoryView;
    /**
     * These last three views are looked up by id and are null in a layout that lacks them, so bind
     * checks each before use.
     */
    private final TextView upView;
    private final View topStateView;
    private final TextView expandView;

    public StudyCenterCourseViewHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.study_goods_bean_goods_name_view);
        categoryView = itemView.findViewById(R.id.study_goods_bean_second_category_view);
        upView = itemView.findViewById(R.id.up_view);
        topStateView = itemView.findViewById(R.id.image_top_state);
        expandView = itemView.findViewById(R.id.text_child_course_expand);
    }

    /**
     * Sets every view, its visibility and its listeners on each call, because RecyclerView reuses
     * holders and a row would otherwise keep the previous course's pin mark or expand button.
     */
    public void bind(final StudyCenterBaseCourseModel model, final int position) {
        final DBUserGoods goods = model.getGoods();
        final CourseEventListener listener = model.getCourseEventListener();
        nameView.setText(goods.getGoodsName());
        categoryView.setText(goods.getSecondCategoryName());
        // The position reported on click is the one passed to this bind, captured by the lambda.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, goods, position);
            }
        });
        // Any positive pin value counts as pinned. Zero or a negative value shows the row
        // unpinned, and the toggle then calls onSetTopClick instead of onCancelTopClick.
        final boolean isUp = goods.getSafeIsGoodsUp() > 0;
        if (topStateView != null) {
            topStateView.setVisibility(isUp ? View.VISIBLE : View.GONE);
        }
        if (upView != null) {
            upView.setText(isUp ? "取消置顶" : "置顶");
            upView.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                if (isUp) {
                    listener.onCancelTopClick(goods);
                } else {
                    listener.onSetTopClick(goods);
                }
            });
        }
        if (expandView != null) {
            List<DBUserGoods> subList = goods.getSubList();
            // Only a StudyCenterCourseModel with a non-empty sub-list and expand state 0 can
            // expand, so sub-course rows and expanded courses hide the button; a course with three
            // sub-courses shows the count 3.
            boolean canExpand = model instanceof StudyCenterCourseModel && subList != null && subList.size() > 0
                    && goods.getIsExpandState() == 0;
            expandView.setVisibility(canExpand ? View.VISIBLE : View.GONE);
            if (canExpand) {
                expandView.setText("展开" + subList.size() + "门子课程");
                expandView.setTag(model);
                expandView.setOnClickListener(((StudyCenterCourseModel) model).getExpandViewClickListener());
            }
        }
    }
}
