package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of entries (categories, feature icons), a fixed number of columns wide, whose cells come
 * from the adapter the factory makes. With auto-fix height the grid is as tall as all its rows
 * instead of scrolling, for grids placed inside a scrolling list.
 */
public class MultiScreenGridView extends FrameLayout {

    /** Makes the adapter that draws the grid's cells. */
    public interface GridAdapterFactory {
        AbstractBaseAdapter<?> create(Context context);
    }

    private static final int COLUMNS = 5;

    private final FullHeightGridView gridView;
    private GridAdapterFactory gridAdapterFactory;
    private AbstractBaseAdapter adapter;
    private List<?> datas = new ArrayList<>();

    public MultiScreenGridView(Context context) {
        this(context, null);
    }

    public MultiScreenGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScreenGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridView = new FullHeightGridView(context);
        gridView.setNumColumns(COLUMNS);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setGridAdapterFactory(GridAdapterFactory gridAdapterFactory) {
        this.gridAdapterFactory = gridAdapterFactory;
    }

    public void setOnGridItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    public void setAutoFixHeight(boolean autoFixHeight) {
        gridView.autoFixHeight = autoFixHeight;
        gridView.requestLayout();
    }

    public void setDatas(List<?> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    /** The entries of the first rows only (a screen of the given number of rows). */
    public void setData(List<?> datas, int rows) {
        setDatas(datas == null || datas.size() <= rows * COLUMNS ? datas : datas.subList(0, rows * COLUMNS));
    }

    /**
     * Shows the entries set last, making the adapter on first use. The adapter is set on the grid again, so the
     * grid lays its tiles out anew from the list (after a notify alone the tiles drawn stayed as they were).
     */
    @SuppressWarnings("unchecked")
    public void refresh() {
        if (adapter == null && gridAdapterFactory != null) {
            adapter = gridAdapterFactory.create(getContext());
        }
        if (adapter != null) {
            adapter.setData(new ArrayList<>(datas));
            gridView.setAdapter(adapter);
        }
    }

    public void notifyDataChanged() {
        refresh();
    }

    private static class FullHeightGridView extends GridView {
        boolean autoFixHeight;

        FullHeightGridView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (autoFixHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
