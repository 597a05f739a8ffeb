/*
 * Callback through which the category lists report the tapped category; the argument is marked
 * nullable.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import com.lorlanex.android.tiku.storage.bean.Categories;

import org.jetbrains.annotations.Nullable;

public interface CategorySelectListener {
    void onCategorySelected(@Nullable Categories category);
}
