/*
 * Maps the shared placeholder list models to fixed layout resource ids that serve as view types,
 * and subclasses add their own item layouts on top.
 */
package com.lorlanex.android.tiku.base.factory;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.base.model.NoDataModel;
import com.lorlanex.android.tiku.base.model.NoMoreModel;

import viewtype.ViewTypeFactory;

public class BaseViewTypeFactory extends ViewTypeFactory {
    public static final int noDataLayout = R.layout.layout_item_no_data_view_default;
    public static final int noMoreLayout = R.layout.item_base_no_more;

    /**
     * Ignores the model and always returns the empty-state layout, which is the same id that
     * NoDataModel.type() reports.
     */
    public int getNoDataType(NoDataModel noDataModel) {
        return noDataLayout;
    }

    public int getNoMoreType(NoMoreModel noMoreModel) {
        return noMoreLayout;
    }
}
