package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeTopFeatureListModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.HomeItemFeatureGroupTopBinding
import app.ui.binding.HomeItemFeatureTopBinding
import tracker.EquityCardTracker

/**
 * Shows the type-0 feature list as a grid. Items the checker rejects are removed before display,
 * and clicks go to featureClickCallback.
 */
class HomeTopFeatureGroupViewHolder(
    private val binding: HomeItemFeatureGroupTopBinding,
    private val featureClickCallback: (HomeFeatureModel) -> Unit,
    private val permissionChecker: EquityCardChecker?
) : BaseViewHolder(binding.root) {

    init {
        binding.gridView.setGridAdapterFactory(::createGridAdapter)
        // Only items from a CategoryGridViewAdapter reach the callback and the equity-card
        // tracker, but the auto-track call runs for every click.
        binding.gridView.setOnGridItemClickListener { parent, view, position, _ ->
            if (parent.adapter is CategoryGridViewAdapter) {
                val feature = (parent.adapter as CategoryGridViewAdapter).getItem(position) as HomeFeatureModel
                featureClickCallback(feature)
                EquityCardTracker.track(view.context, "刷题功能", feature.title)
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        }
        binding.gridView.setAutoFixHeight(true)
    }

    override fun bind(data: Any?, position: Int, count: Int) {
        super.bind(data, position, count)
    }

    override fun bind(data: Any?) {
        if (data is HomeTopFeatureListModel) {
            // Only featureType 0 is handled. For any other type the grid keeps whatever it showed
            // before.
            when (data.featureType) {
                0 -> {
                    val list = data.features
                    // Removal goes through the iterator so the list can shrink mid-walk. This
                    // edits data.features in place, so the model keeps the filtered list. With a
                    // null permissionChecker nothing is removed.
                    val iterator = list?.iterator()
                    // Drop features the checker does not allow
                    while (iterator != null && iterator.hasNext()){
                        val feature = iterator.next()
                        if (feature.icon == com.android.tiku.fireman.R.mipmap.home_ic_feature_frequency_error){
                            permissionChecker?.let {
                                if(!it.hasBenefit(0L, 11)){
                                    iterator.remove()
                                }
                            }
                        }
                        if (feature.icon == com.android.tiku.fireman.R.mipmap.home_ic_feature_selected_good_questions_v2){
                            permissionChecker?.let {
                                if(!it.hasBenefit(0L, 8)){
                                    iterator.remove()
                                }
                            }
                        }
                    }
                    // list is null here when data.features is null.
                    binding.gridView.setData(list, 1)
                    binding.gridView.notifyDataChanged()
                }
            }
        }
    }

    private fun createGridAdapter(context: Context): AbstractBaseAdapter<HomeFeatureModel> {
        return CategoryGridViewAdapter(context)
    }



    class CategoryGridViewAdapter(
        context: Context?
    ) : AbstractBaseAdapter<HomeFeatureModel>(context) {
        private inner class ViewHolder {
            var binding: HomeItemFeatureTopBinding? = null
        }

        /**
         * The usual convertView reuse: the binding goes into the view's tag on inflate and is read
         * back on reuse.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val viewHolder: ViewHolder
            val itemView: View
            if (convertView == null) {
                viewHolder = ViewHolder().apply {
                    binding = HomeItemFeatureTopBinding.inflate(LayoutInflater.from(mContext), parent, false)
                }
                itemView = viewHolder.binding!!.root
                itemView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
                itemView = convertView
            }

            val item = getItem(position)
            viewHolder.binding?.tvTitle?.text = item?.title
            // A null item gets resource 0, which leaves the icon empty.
            viewHolder.binding?.ivBg?.setImageResource(item?.icon ?: 0)

            // && binds tighter than ||, so this means "item is non-null and its icon is one of the
            // two checker-gated features filtered in bind".
            if (item != null && item.icon == com.android.tiku.fireman.R.mipmap.home_ic_feature_frequency_error || item != null && item.icon == com.android.tiku.fireman.R.mipmap.home_ic_feature_selected_good_questions_v2){
               viewHolder.binding?.ivPlus?.visibility = View.VISIBLE
            }else{
                viewHolder.binding?.ivPlus?.visibility = View.GONE
            }

            return itemView
        }

    }
}
