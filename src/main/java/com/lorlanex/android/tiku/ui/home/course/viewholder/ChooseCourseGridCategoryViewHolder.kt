package com.lorlanex.android.tiku.ui.home.course.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.Glide
import com.lorlanex.android.examchannel.model.ExamChannelItem
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import analytics2.EventTracker

import app.ui.binding.CourseFeatureItemBinding
import app.ui.binding.CourseItemFeatureGroupGridBinding

import account.AccountManager
import account.AccountNavigation
import com.lorlanex.android.examchannel.model.ExamChannelModel

@StabilityInferred(parameters = 0)
class ChooseCourseGridCategoryViewHolder(private val binding: CourseItemFeatureGroupGridBinding) :
    BaseViewHolder(binding.root) {

    private fun bindCategories(models: List<ExamChannelItem>) {
        binding.multiGridView.setDatas(models)
        binding.multiGridView.refresh()
        binding.root.apply {
            this.setBgGradientSColor(Color.parseColor(DEFAULT_TAG))
            this.setBgGradientEColor(Color.parseColor(DEFAULT_TAG))
            this.setBgType(1)
            this.setBgGradientAlign(1)
            this.setCornerEdge(DensityUtils.dp2px(itemView.context, 8.0f))
        }
    }

    override fun bind(data: Any?, position: Int, itemCount: Int) {
        super.bind(data, position, itemCount)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(data: Any?) {
        if (data is List<*>) {
            bindCategories(data as List<ExamChannelItem>)
        }
    }

    init {
        binding.multiGridView.setGridAdapterFactory { context: Context ->
            HomeCategoryGridViewAdapter(
                context
            )
        }
        binding.multiGridView.setOnGridItemClickListener { adapterView: AdapterView<*>, view: View, position: Int, id: Long ->
            onGridItemClick(
                adapterView,
                view,
                position,
                id
            )
        }
        // 自适应高度
        binding.multiGridView.setAutoFixHeight(true)
    }
    @SensorsDataInstrumented
    private fun onGridItemClick(adapterView:AdapterView<*>,view: View,position:Int,id: Long){
        if (adapterView.adapter is HomeCategoryGridViewAdapter) {
            val adapter: HomeCategoryGridViewAdapter = adapterView.adapter as HomeCategoryGridViewAdapter
            val mobClickPos: Int
            val sectionType = adapterView.tag as Int
            if (sectionType > 1) {
                mobClickPos = position + 1 + sectionType * 10
            } else {
                mobClickPos = position + 1
            }
            val item: ExamChannelItem? = adapter.getItem(position)
            if (item != null) {
                if (item.type == 1) {
                    if (item.needLogin()) {
                        AccountNavigation.openLogin(view.context, 1)
                    } else {
                        AccountManager.instance().openPage(
                            view.context,
                            item.jumpUrl,
                            "",
                            "",
                            (position + 1).toString(),
                            false
                        )
                    }
                } else {
                    AccountManager.instance().openUrl(
                        itemView.context,
                        item.url,
                        "",
                        "",
                        mobClickPos.toString()
                    )
                }
                EventTracker.trackBanner(
                    itemView.context,
                    "",
                    "",
                    item.title,
                    item.url,
                    mobClickPos.toString()
                )
                ExamChannelModel.getInstance()
                    .recordClick(view.context, item.jumpUrl, 5)
            }
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position)
    }

    class HomeCategoryGridViewAdapter constructor(context: Context?) :
        AbstractBaseAdapter<ExamChannelItem>(context) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: ViewHolder
            val root: View
            if (convertView == null) {
                holder = ViewHolder()
                holder.binding =
                    CourseFeatureItemBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ), parent, false
                    )
                root = holder.binding!!.root
                root.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                root = convertView
            }
            val item: ExamChannelItem = getItem(position)!!
            val url = item.imageUrl
            Glide.with(holder.binding!!.ivIcon).load(item.imageUrl)
                .into(holder.binding!!.ivIcon)
            holder.binding!!.tvTitle.setText(item.title)
            if (TextUtils.isEmpty(item.tag)) {
                holder.binding!!.textSign.setVisibility(View.GONE)
                // 同tag互斥
                if (item.signIconRes > 0) {
                    holder.binding!!.imageSign.setVisibility(View.VISIBLE)
                    Glide.with(holder.binding!!.root.getContext())
                        .load(item.signIconRes)
                        .override(DensityUtils.dp2px(holder.binding!!.root.getContext(), CORNER_DP.toFloat()))
                        .into(holder.binding!!.imageSign)
                } else {
                    holder.binding!!.imageSign.setVisibility(View.GONE)
                }
            } else {
                holder.binding!!.imageSign.setVisibility(View.GONE)
                holder.binding!!.textSign.setVisibility(View.VISIBLE)
                holder.binding!!.textSign.setText(item.tag)
            }
            return root
        }

        private inner class ViewHolder {
            var binding: CourseFeatureItemBinding? = null
        }
    }



    companion object {
        private const val CORNER_DP = 10
        private const val DEFAULT_TAG = ""
        private const val DEFAULT_TEXT = ""
    }

}
