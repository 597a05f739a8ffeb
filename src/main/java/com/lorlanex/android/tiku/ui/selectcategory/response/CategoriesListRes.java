package com.lorlanex.android.tiku.ui.selectcategory.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.storage.bean.Categories;

import java.util.List;

/**
 * All categories of the app, flat, each with its level and parent.
 */
public class CategoriesListRes extends BaseRes {

    public List<Categories> data;
}
