/*
 * A mutable settings holder for one expand/collapse list row, reported to adapters under the fixed
 * view type TYPE. Callers fill in the texts and icon resources for both states, the
 * ExpandCollapseHolder with the held-back rows, and the row model shown above it while collapsed.
 * The expanded field records which state the row is in and starts out false.
 */
package expand;

import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.platform.viewholder.ExpandCollapseHolder;

/**
 * The expand/collapse row of a list: its texts and icons for either state, the held-back rows, and
 * the last row shown above it while collapsed.
 */
public class ExpandCollapseConfig implements ListItemModel {
    /** The view type the report adapters build an ExpandCollapseViewHolder for. */
    public static final int TYPE = 1087897;

    private String expandText;
    private String collapseText;
    private int expandIconRes;
    private int collapseIconRes;
    /**
     * Null until set; the getter returns the same holder that was last set, since the setter only
     * assigns the field.
     */
    private ExpandCollapseHolder<?> expandCollapseItem;
    private ListItemModel itemModel;
    /**
     * Stays false until setExpanded is called; nothing in this class flips it.
     */
    private boolean expanded;

    @Override
    public int type() {
        // Every instance returns the same constant, so adapters cannot tell two expand rows apart
        // by type.
        return TYPE;
    }

    public String getExpandText() {
        return expandText;
    }

    public void setExpandText(String expandText) {
        this.expandText = expandText;
    }

    public String getCollapseText() {
        return collapseText;
    }

    public void setCollapseText(String collapseText) {
        this.collapseText = collapseText;
    }

    public int getExpandIconRes() {
        return expandIconRes;
    }

    public void setExpandIconRes(int expandIconRes) {
        this.expandIconRes = expandIconRes;
    }

    public int getCollapseIconRes() {
        return collapseIconRes;
    }

    public void setCollapseIconRes(int collapseIconRes) {
        this.collapseIconRes = collapseIconRes;
    }

    public ExpandCollapseHolder<?> getExpandCollapseItem() {
        return expandCollapseItem;
    }

    public void setExpandCollapseItem(ExpandCollapseHolder<?> expandCollapseItem) {
        this.expandCollapseItem = expandCollapseItem;
    }

    public ListItemModel getItemModel() {
        return itemModel;
    }

    public void setItemModel(ListItemModel itemModel) {
        this.itemModel = itemModel;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
