/*
 * Wires a click on the given icon to a single-choice dialog over the categories in sortBean. Each
 * row takes the category's own name, or else the default name for its id. The row of
 * currentCategoryId() starts checked, and picking a row closes the dialog and passes that
 * category's id to onCategorySelected. The current id is read on each tap, so the dialog follows
 * page changes without this object being rebuilt.
 */
package com.zaltenex.newclass.studycenter.category.widgets

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.zaltenex.newclass.studycenter.category.bean.CategorySortBean
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils

/**
 * The category manager behind a tab screen's manager icon: a tap lists the screen's categories in
 * their order, with the shown one checked, and picking one shows it.
 */
class CategoryManagerView(
        private val context: Context,
        ivCategoryMgr: ImageView,
        private var sortBean: CategorySortBean,
        cache: SimpleDiskLruCache,
        fragmentManager: FragmentManager,
        private val currentCategoryId: () -> Long,
        private val onCategorySelected: (Long) -> Unit
) {

    init {
        ivCategoryMgr.setOnClickListener { showCategories() }
    }

    fun getSortBean(): CategorySortBean? = sortBean

    private fun showCategories() {
        val categories = sortBean.getCategories()
        // An empty list shows no dialog, so taps do nothing until categories are present.
        if (categories.isEmpty()) {
            return
        }
        // Stored names are not looked up here, unlike CategoryUtils.buildTabUpdates; a category
        // without its own name gets "全部" for ids 0 or below and "其他" otherwise.
        val names = categories.map { category ->
            if (!TextUtils.isEmpty(category.categoryName)) category.categoryName
            else CategoryUtils.getDefaultCategoryName(category.category.toInt())
        }.toTypedArray<CharSequence>()
        // The index is -1 when the shown category is not listed, which leaves every row unchecked.
        val checked = categories.indexOfFirst { it.category == currentCategoryId() }
        AlertDialog.Builder(context)
                .setTitle("栏目")
                .setSingleChoiceItems(names, checked) { dialog, which ->
                    dialog.dismiss()
                    // which indexes the same list the names were built from, so it maps straight
                    // back to that row's category id.
                    onCategorySelected(categories[which].category)
                }
                .show()
    }
}
