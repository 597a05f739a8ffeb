package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProCategoryRes extends BaseRes implements Serializable {

    public static class CSProCategory implements Serializable {
        public String categoryAliasOrName;
        public long categoryId;
        public String categoryName;
        public long secondCategoryId;
    }
}
