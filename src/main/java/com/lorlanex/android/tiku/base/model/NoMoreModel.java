/*
 * An end-of-list marker whose view type is the no-more footer layout id.
 */
package com.lorlanex.android.tiku.base.model;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.model.ListItemModel;

public class NoMoreModel implements ListItemModel {
    @Override
    public int type() {
        return R.layout.item_base_no_more;
    }
}
