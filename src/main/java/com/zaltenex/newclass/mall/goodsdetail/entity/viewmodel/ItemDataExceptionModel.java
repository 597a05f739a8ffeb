package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.model.ListItemModel;

/**
 * A list row that stands for the list's state instead of data: type 1 no data, 2 an error,
 * 3 loading; with the icon and text to show (0 / empty for the defaults).
 */
public abstract class ItemDataExceptionModel implements ListItemModel {

    public int type;
    public int iconResourceId;
    public String tips;

    /** The icon and text shown when a row gives none. */
    public enum DefaultItemExceptionResource {
        EMPTY(R.mipmap.platform_ic_empty_content, "暂无数据"),
        ERROR(R.mipmap.ic_record_error, "加载失败，点击重试");

        private final int resourceId;
        private final String tipsStr;

        DefaultItemExceptionResource(int resourceId, String tipsStr) {
            this.resourceId = resourceId;
            this.tipsStr = tipsStr;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getTipsStr() {
            return tipsStr;
        }
    }
}
