/*
 * Extends HomeAdapter with three extra row types for the home index list, building a feature grid
 * (type 5), a nested course list (type 10) or a live list (type 12) and handing every other view
 * type to the base adapter. Binding stays entirely in the base class. Section lookup walks the
 * sections in mPairs in order, adding up their item counts to map a flat position to a section
 * index.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.lorlanex.android.tiku.ui.home.index.viewholder.FeatureGridViewHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.LiveListHolder
import com.lorlanex.android.tiku.ui.home.index.viewholder.NestedListViewHolder
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import app.ui.binding.HomeFeatureGroupBinding
import app.ui.binding.HomeLiveGroupBinding
import app.ui.binding.TrialGroupCourseBinding
import unnamed.ExamCardViewHolder
import live.LiveClickListener
import crm.CrmSaleCallback

/**
 * Only onLiveBookListener and equityChecker are kept as properties here, so the holders below read
 * featureClickCallback, sectionSpan, spanCount and handler as members inherited from HomeAdapter.
 */
class HomeIndexAdapter(
    context: Context,
    spanCount: Int,
    sectionSpan: Int,
    handler: Handler,
    featureClickCallback: (HomeFeatureModel) -> Unit,
    private val onLiveBookListener: LiveClickListener,
    materialClickCallback: (ActivityListRes.DataBean.ListBean) -> Unit,
    examGroupSignUpCallback: ExamCardViewHolder.CardActionListener,
    crmSaleCallback: CrmSaleCallback? = null,
    welsaNexDialogLauncher: WelsaNexDialogLauncher? = null,
    subjectName: String?,
    private val equityChecker: EquityCardChecker?
) : HomeAdapter(
    context,
    spanCount,
    sectionSpan,
    handler,
    featureClickCallback,
    materialClickCallback,
    examGroupSignUpCallback,
    crmSaleCallback,
    welsaNexDialogLauncher,
    subjectName,
    equityChecker
) {
    /**
     * Each handled type inflates its own binding with attachToRoot false, so the RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        var holder: BaseViewHolder

        when (viewType) {
            // 功能入口网格
            5 -> {
                // The grid holder also gets this adapter as a reference, as well as the optional
                // equity checker.
                holder = FeatureGridViewHolder(
                    HomeFeatureGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    featureClickCallback,
                    this,
                    equityChecker
                )
            }
            // 课程列表
            10 -> {
                // The nested course list gets the span values and the shared handler, the same
                // ones the base adapter was built with.
                holder = NestedListViewHolder(
                    TrialGroupCourseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), sectionSpan, spanCount, handler
                )
            }
            // 直播列表
            12 -> holder = LiveListHolder(
                HomeLiveGroupBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), onLiveBookListener, sectionSpan, spanCount
            )
            else -> holder = super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }


    /**
     * A section's range is [total, total + size), where total is the sum of the earlier sections'
     * sizes. Example with sizes 3, null and 4: for position 5, section 0 covers [0,3), section 1
     * covers [3,3), and section 2 covers [3,7), so it returns 2.
     */
    override fun getSectionForPosition(position: Int): Int {
        var total = 0
        for (i in mPairs.indices) {
            // A null list counts as size 0, so that section's range is empty and it can never
            // match.
            if (position >= total && position < total + (mPairs[i].second?.size ?: 0)) {
                return i
            }
            total += mPairs[i].second?.size ?: 0
        }
        // Positions past the last section fall back to section 0.
        return 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

}
