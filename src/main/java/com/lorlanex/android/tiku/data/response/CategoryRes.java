/*
 * Wraps a list of Categories entries as data over the shared BaseRes response fields.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CategoryRes extends BaseRes implements Serializable {
    public List<Categories> data;
}
