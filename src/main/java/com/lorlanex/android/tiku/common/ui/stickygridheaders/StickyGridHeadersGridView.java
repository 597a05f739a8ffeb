/*
 * Lets a GridView show sectioned items by turning a StickyGridHeadersSimpleAdapter into a flat
 * list of cells: setAdapter wraps such an adapter in SectionedGridAdapter and passes others
 * through unchanged. The wrapper puts each section's header in the first cell of a fresh row with
 * blank cells after it, then the section's items, and pads the last row, so every header starts at
 * column 0. Since the cells depend on the column count, onMeasure rebuilds them whenever the
 * measured count differs from the one they were built for. Header cells are FrameLayouts that do
 * not clip, with the child given the header width, so it draws across the row.
 */
package com.lorlanex.android.tiku.common.ui.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid whose items come in sections, each opened by a header row across the grid's width (the
 * answer card's question types, a report's chapters). The headers scroll with the grid.
 */
public class StickyGridHeadersGridView extends GridView {

    private boolean areHeadersSticky;
    private boolean headersIgnorePadding;

    public StickyGridHeadersGridView(Context context) {
        this(context, null);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are not clipped, so a header wider than its cell stays visible across the row.
        setClipChildren(false);
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        this.areHeadersSticky = areHeadersSticky;
    }

    public boolean areHeadersSticky() {
        return areHeadersSticky;
    }

    /** Whether a header spans the grid's padding too (its full width) rather than the content width. */
    public void setHeadersIgnorePadding(boolean headersIgnorePadding) {
        this.headersIgnorePadding = headersIgnorePadding;
        // headerWidth reads the new setting when a header cell's view is next built.
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only this adapter type is wrapped; getAdapter then returns the wrapper, which onMeasure
        // tests for.
        super.setAdapter(adapter instanceof StickyGridHeadersSimpleAdapter
                ? new SectionedGridAdapter((StickyGridHeadersSimpleAdapter) adapter) : adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure settles the column count that the check below compares with.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        // Cells built for another column count are misaligned (built for 3 on a grid now of 4,
        // headers would land mid-row), so notifyDataSetChanged rebuilds them for the new count.
        if (adapter instanceof SectionedGridAdapter
                && ((SectionedGridAdapter) adapter).builtColumns != columns()) {
            ((SectionedGridAdapter) adapter).notifyDataSetChanged();
        }
    }

    private int columns() {
        // getNumColumns can report a value below 1; clamping to 1 keeps the modulo in fillRow from
        // dividing by zero.
        return Math.max(1, getNumColumns());
    }

    private int headerWidth() {
        // With padding respected, width 720 and 16 px on each side gives 688.
        return headersIgnorePadding ? getWidth() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * The inner adapter's items laid out on the grid's rows: each section starts a new row with its
     * header in the first cell (drawn across the row) and blank cells after it, then the items; the
     * last row of a section is filled up with blank cells.
     */
    private class SectionedGridAdapter extends BaseAdapter {
        /**
         * Headers and fillers get their own view types so the grid never hands their views to the
         * inner adapter as convertView; inner types are shifted up by TYPE_ITEM_BASE.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_FILLER = 1;
        private static final int TYPE_ITEM_BASE = 2;
        /**
         * Negative markers, so they cannot clash with inner positions, which start at 0.
         */
        private static final int HEADER = -1;
        private static final int FILLER = -2;

        private final StickyGridHeadersSimpleAdapter inner;
        /** For each cell: the inner position, HEADER - position of the section's first item, or FILLER. */
        private final List<int[]> cells = new ArrayList<>();
        /** The column count the cells were last built for. */
        private int builtColumns;

        SectionedGridAdapter(StickyGridHeadersSimpleAdapter inner) {
            this.inner = inner;
            // Inner changes are passed on, which rebuilds the cells through the overridden
            // notifyDataSetChanged before the grid refreshes.
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private void buildCells() {
            // With 3 columns, inner items 0-1 under header a and 2-5 under header b give the rows
            // [Ha,F,F] [0,1,F] [Hb,F,F] [2,3,4] [5,F,F]: 15 cells.
            cells.clear();
            int columns = columns();
            // Recorded so onMeasure can notice a later change of column count.
            builtColumns = columns;
            for (int position = 0; position < inner.getCount(); position++) {
                // A section starts whenever the header id differs from the previous item's, so
                // equal ids that are not adjacent make separate sections; the first fillRow closes
                // the previous section's last row, the second pads the header's row.
                if (position == 0 || inner.getHeaderId(position) != inner.getHeaderId(position - 1)) {
                    fillRow(columns);
                    cells.add(new int[]{HEADER, position});
                    fillRow(columns);
                }
                cells.add(new int[]{position, position});
            }
            // Pads the final row so the cell count is a multiple of the column count.
            fillRow(columns);
        }

        private void fillRow(int columns) {
            // Adds nothing when the row is already full, so a section ending on a full row gets no
            // extra blank row.
            while (cells.size() % columns != 0) {
                cells.add(new int[]{FILLER, -1});
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // Rebuilding before the super call means the grid sees the new cells when it asks for
            // them again.
            buildCells();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Cells are built on the first count; an empty inner adapter leaves them empty and
            // returns 0.
            if (cells.isEmpty() && inner.getCount() > 0) {
                buildCells();
            }
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            int[] cell = cells.get(position);
            // Header and filler cells have no inner item, so they give null here and -1 as their
            // id below.
            return cell[0] >= 0 ? inner.getItem(cell[0]) : null;
        }

        @Override
        public long getItemId(int position) {
            int[] cell = cells.get(position);
            return cell[0] >= 0 ? inner.getItemId(cell[0]) : -1;
        }

        @Override
        public int getViewTypeCount() {
            // Two fixed types plus at least one slot for the inner types; an inner adapter with 2
            // types gives 4 in all.
            return TYPE_ITEM_BASE + Math.max(1, inner.getViewTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            int[] cell = cells.get(position);
            if (cell[0] == HEADER) {
                return TYPE_HEADER;
            }
            // Inner type 1 becomes 3.
            return cell[0] == FILLER ? TYPE_FILLER : TYPE_ITEM_BASE + inner.getItemViewType(cell[0]);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Headers and fillers cannot be tapped, so isEnabled decides cell by cell.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int[] cell = cells.get(position);
            return cell[0] >= 0 && inner.isEnabled(cell[0]);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int[] cell = cells.get(position);
            if (cell[0] >= 0) {
                // Item cells are the inner adapter's own views; the shifted view types keep a
                // header or filler view from arriving here as convertView.
                return inner.getView(cell[0], convertView, parent);
            }
            if (cell[0] == FILLER) {
                // Fillers are plain empty views, reused as they come.
                return convertView != null ? convertView : new View(parent.getContext());
            }
            // The holder's current child is offered to getHeaderView for reuse, and only a
            // different returned view replaces it.
            FrameLayout holder = convertView instanceof FrameLayout ? (FrameLayout) convertView
                    : new FrameLayout(parent.getContext());
            View old = holder.getChildCount() > 0 ? holder.getChildAt(0) : null;
            // cell[1] is the inner position of the section's first item, which picks the header.
            View header = inner.getHeaderView(cell[1], old, holder);
            if (header != old) {
                holder.removeAllViews();
                holder.addView(header);
            }
            // Set on every bind so the header takes headerWidth rather than its cell width;
            // clamped at 0 because the width is 0 before layout and padding would make it
            // negative.
            header.setLayoutParams(new FrameLayout.LayoutParams(Math.max(headerWidth(), 0),
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            // The holder lets its wider child draw past the cell's bounds.
            holder.setClipChildren(false);
            return holder;
        }
    }
}
