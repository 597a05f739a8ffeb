/*
 * A response listing packs: each entry has an id, a pack name and the name of its category.
 */
package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserPackRes extends BaseRes implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String categoryName;
        public long id;
        public String packName;
    }
}
