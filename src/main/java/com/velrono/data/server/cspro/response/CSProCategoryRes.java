/*
 * A server response that lists categories in data. Each CSProCategory holds an alias, a
 * categoryAliasOrName text, first and second category ids and names, the product id, and a
 * remediation flag.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProCategoryRes extends BaseRes implements Serializable {
    public List<CSProCategory> data;

    /**
     * Only the alias, the category id and the product id have setters; the other fields are
     * assigned directly as public fields.
     */
    public static class CSProCategory implements Serializable {
        public String categoryAlias;
        public String categoryAliasOrName;
        public int categoryId;
        public String categoryName;
        public long productId;
        public int secondCategoryId;
        public String secondCategoryName;
        /** 1 when the category asks for a make-up (remediation) study. */
        public int isRemediationRequest;

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }
    }
}
