package com.lorlanex.android.tiku.ui.home.index.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeatureGroupBinding
import app.ui.binding.HomeItemFeatureBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.platform.widgets.GridSpacingItemDecoration
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.index.model.HomeClockInModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeFeatureModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import account.AccountManager

class HomeFeatureViewHolder(
    private val binding: FeatureGroupBinding,
    private val featureClickCallback: (HomeFeatureModel) -> Unit,
    private val equityCardHelper: EquityCardChecker?,
) : BaseViewHolder(binding.root) {

    init {
        binding.recycleView.layoutManager = GridLayoutManager(
            itemView.context, 2
        )
        binding.recycleView.addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtils.dp2px(
                    itemView.context, 12f
                ), false
            )
        )
        binding.toolOpen.setOnClickListener {
            AccountManager.getHomeworkNavigator().openLoginPage(itemView.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun bindFeatures(features: List<HomeFeatureModel>) {
        binding.recycleView.adapter = HomeFeatureAdapter(features)

        if (EquityCardManager.getInstance().isNeedOpenEquityCard()) {
            binding.toolOpen.visibility = View.VISIBLE
        } else {
            binding.toolOpen.visibility = View.GONE
        }
    }

    override fun bind(obj: Any?, pos: Int, size: Int) {
        super.bind(obj, pos, size)
    }

    override fun bind(obj: Any?) {
        if(obj is List<*>) {
            val list = obj as List<HomeFeatureModel>
            bindFeatures(list)
        }
    }

    inner class HomeFeatureAdapter(private val features: List<HomeFeatureModel>) : RecyclerView.Adapter<HomeFeatureAdapter.HomeFeatureItemViewHolder>() {

        private fun filterFeatures(): List<HomeFeatureModel> {
            if (EquityCardManager.getInstance().userEquityCard == null) {
                val filterList = ArrayList<HomeFeatureModel>()
                features.forEach {
                    if (it.iconRes !=  R.mipmap.home_ic_feature_selected_good_questions &&
                        it.iconRes != R.mipmap.home_ic_feature_intelligence_answer) {
                            filterList.add(it)
                        }
                }
                return filterList
            }
            val equityCardInfo: EquityCardInfoModel? = EquityCardManager.getInstance().equityCardInfo
            var filters = features
            if (equityCardInfo == null || !equityCardInfo.isAssistantBenefits) {
                val filterList = ArrayList<HomeFeatureModel>()
                features.forEach outter@{
                    if (it.iconRes == R.mipmap.home_ic_feature_intelligence_answer) {
                        return@outter
                    }
                    filterList.add(it)
                }
                filters = filterList
            }
            if (equityCardInfo == null || !equityCardInfo.isGoodsQuestionBenefits) {
                val filterList = ArrayList<HomeFeatureModel>()
                filters.forEach outter@{
                    if (it.iconRes == R.mipmap.home_ic_feature_selected_good_questions) {
                        return@outter
                    }
                    filterList.add(it)
                }
                filters = filterList
            }
            return filters
        }

        override fun onBindViewHolder(holder: HomeFeatureItemViewHolder, position: Int) {
            val filters = filterFeatures()
            val model = if (filters.size > position) {
                filters[position]
            } else features[position]

            holder.binding.icon.setImageResource(model.iconRes)
            holder.binding.title.text = model.title
            holder.binding.subTitle.text = model.subtitle
            holder.binding.root.tag = model
            holder.binding.subIcon.visibility = View.GONE
            val calendar = Calendar.getInstance()
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            if (model.iconRes == R.mipmap.home_ic_feature_day_exercise
                && model.extra is HomeClockInModel
                && (model.extra as HomeClockInModel).dateCounts[format.format(calendar.time)] == null
            ) {
                holder.binding.subTitle.text = ""
                holder.binding.subIcon.visibility = View.VISIBLE
                holder.binding.subIcon.setImageResource(R.drawable.calendar_ic_unsign)
            } else if (model.iconRes == R.mipmap.home_ic_feature_day_exercise
                && model.extra is HomeClockInModel
                && (model.extra as HomeClockInModel).dateCounts[format.format(calendar.time)] != null
            ) {
                holder.binding.subTitle.text = ""
                holder.binding.subIcon.visibility = View.VISIBLE
                holder.binding.subIcon.setImageResource(R.drawable.calendar_ic_signed)
            }
            when {
                model.iconRes == R.mipmap.home_ic_feature_intelligence_answer && equityCardHelper != null && equityCardHelper.hasBenefit(0, 6) -> {
                    holder.binding.plusIcon.visibility = View.VISIBLE
                }
                model.iconRes == R.mipmap.home_ic_feature_selected_good_questions && equityCardHelper != null && equityCardHelper.hasBenefit(0, 8) -> {
                    holder.binding.plusIcon.visibility = View.VISIBLE
                }
                model.iconRes == R.mipmap.home_ic_feature_wrong && equityCardHelper != null && equityCardHelper.hasBenefit(0, 3) -> {
                    holder.binding.plusIcon.visibility = View.VISIBLE
                }
                model.iconRes == R.mipmap.home_ic_feature_real && equityCardHelper != null && equityCardHelper.hasBenefit(0, 5) -> {
                    holder.binding.plusIcon.visibility = View.VISIBLE
                }
                else -> holder.binding.plusIcon.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeFeatureItemViewHolder {
            val binding =
                HomeItemFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeFeatureItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return filterFeatures().size
        }

        inner class HomeFeatureItemViewHolder(val binding: HomeItemFeatureBinding): RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    val model = it.tag as? HomeFeatureModel
                    model?.let {
                        featureClickCallback(model)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }
}
