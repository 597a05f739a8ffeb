package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.model.ListItemModel;

/**
 * A list row standing for the list's state instead of its data: 1 no data, 2 an error, 3 loading;
 * with its own icon and tips, or the defaults of that state when they are unset.
 */
public abstract class ItemDataExceptionModel implements ListItemModel {

    public int type;
    public int iconResourceId;
    public String tips;

    /** The icon and text a state shows when the row names none. */
    public enum DefaultItemExceptionResource {
        EMPTY(R.mipmap.platform_ic_empty_content, "暂无内容"),
        ERROR(R.mipmap.platform_empty, "加载失败，点击重试");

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
