/*
 * Full-screen popup that shows categories in a three-column grid and reports which one the user
 * picks. initViews inflates the layout, sets up the grid, its spacing and the adapter, and makes
 * the popup match the parent in both directions. Callers fill it with setCategories and mark the
 * current choice with setSelectedId. The adapter compares each item's category id with that id to
 * highlight it, and when a different item is tapped it records the new id and tells the listener.
 * The close view dismisses the popup before calling onCloseViewClick.
 */
package com.lorlanex.android.tiku.ui.live.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import category.CategoryItem;

/**
 * 选择分类弹出框
 */
public class SelectCategoryWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private View closeView;
    private CategoryAdapter adapter;
    private OnCategorySelectListener listener;

    public SelectCategoryWindow(Context context) {
        this(context, null);
    }

    public SelectCategoryWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_select_category, null);
        recyclerView = view.findViewById(R.id.select_second_category_recycler_view);
        closeView = view.findViewById(R.id.select_second_category_close_view);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spacing depends on the column, found from the adapter position modulo 3.
                // Positions 0 and 3 are the first column (15dp left) and positions 2 and 5 the
                // third (15dp right). Position 4, with 4 % 3 = 1 and 5 % 3 = 2, falls to the
                // middle (13dp on both sides). Every item gets 15dp on top and none at the bottom.
                int itemPosition = parent.getChildAdapterPosition(view);
                if ((itemPosition) % 3 == 0) {//第一列
                    outRect.set(DensityUtils.dip2px(context, 15), DensityUtils.dip2px(context, 15), 0, 0);
                } else if ((itemPosition + 1) % 3 == 0) {//第三列
                    outRect.set(0, DensityUtils.dip2px(context, 15), DensityUtils.dip2px(context, 15), 0);
                } else {
                    outRect.set(DensityUtils.dip2px(context, 13), DensityUtils.dip2px(context, 15), DensityUtils.dip2px(context, 13), 0);
                }
            }
        });
        adapter = new CategoryAdapter(context);
        recyclerView.setAdapter(adapter);

        closeView.setOnClickListener(this);

        setContentView(view);
        // Gives the popup an empty, non-null background drawable.
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void notifyDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Replaces the adapter data and rebinds the whole grid; the stored selection id is left
     * unchanged by a new list.
     */
    public void setCategories(List<CategoryItem> categories) {
        if (adapter != null) {
            adapter.setData(categories);
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the id; rows repaint their highlight at their next bind, such as the rebind that
     * setCategories triggers.
     */
    public void setSelectedId(int selectedId) {
        if (adapter != null) {
            adapter.setSelectedId(selectedId);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the close view is handled here, and the popup is dismissed before the listener
        // hears of it. Tracking runs for every click.
        if (v.getId() == R.id.select_second_category_close_view) {
            dismiss();
            if (listener != null) {
                listener.onCloseViewClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the tapped position with its category id, a close-view tap, and the dismiss notices
     * sent through notifyDismiss.
     */
    public interface OnCategorySelectListener {
        void onCategorySelected(int pos, int categoryId);

        void onCloseViewClick();

        void onDismiss();
    }

    class CategoryAdapter extends AbstractBaseRecycleViewAdapter<CategoryItem> {
        /**
         * Category id of the highlighted item; it starts at 0 until setSelectedId or a tap changes
         * it.
         */
        private int selectedId;

        public CategoryAdapter(Context context) {
            super(context);
        }

        private View initItemLayoutInflater(ViewGroup viewGroup, int res) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(res, viewGroup, false);
        }

        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryViewHolder(initItemLayoutInflater(parent, R.layout.item_select_second_category_layout));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            final CategoryItem item = getItem(position);

            // Rows with no item keep whatever text and selected state the recycled holder had.
            if (item == null) {
                return;
            }

            if (item.getCategoryId() == selectedId) {
                viewHolder.nameView.setSelected(true);
            } else {
                viewHolder.nameView.setSelected(false);
            }
            viewHolder.nameView.setText(item.getName());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Tapping the already selected item does nothing beyond tracking. Otherwise
                    // the new id is stored first so that the rebind highlights the tapped row. The
                    // rebind happens only in the listener branch, so with no listener set the
                    // stored id changes but rows keep their old highlight until they are next
                    // bound.
                    if (item.getCategoryId() == selectedId) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    selectedId = item.getCategoryId();
                    if (listener != null) {
                        listener.onCategorySelected(position, item.getCategoryId());
                        notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;

            public CategoryViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.item_second_category_name_view);
            }
        }
    }
}
