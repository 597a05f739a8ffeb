/*
 * Runs a bottom dialog where the user trades points for energy. Six fixed options fill a
 * three-column grid, and tapping a cell marks it selected through the shared list and
 * selectedPosition. The exchange button checks that selection against the local score, then calls
 * WelsaNexController.exchangeEnergy and hands any accepted bean to callBack. The score is first
 * taken from the controller's cached scroe and then refreshed by getUserIntegration, which also
 * writes the new value back to that cache.
 */
package com.lorlanex.android.tiku.ui.welsanex.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltenex.newclass.integration.MyIntegrationTaskActivity
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.platform.widgets.BaseBottomDialog
import com.lorlanex.android.tiku.data.welsanex.WelsaNexEnergyBean
import com.lorlanex.android.tiku.question.utils.NumberParser
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.WelsaNexController
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexExchangeModel

import app.ui.binding.WelsaNexExchangeDialogBinding
import app.ui.binding.WelsaNexItemBinding

class WelsaNexExchangeDialog(context: Context,
                                    val callBack : (bean: WelsaNexEnergyBean) -> Unit) : BaseBottomDialog(context) {

    /**
     * The dialog, the adapter and every view holder read and change this one list, because the
     * adapter and holder are inner classes; each item's isSelect flag mirrors selectedPosition.
     */
    private lateinit var list : List<WelsaNexExchangeModel>
    private lateinit var mAdapter : ExchangeAdapter
    /**
     * A value of -1 means no option is picked, and the exchange button refuses to proceed in that
     * state.
     */
    private var selectedPosition : Int = -1
    private var score : Int = 0
    private lateinit var binding : WelsaNexExchangeDialogBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelsaNexExchangeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The back key and outside taps do nothing, so the dialog closes only through the close
        // icon, the exchange button or the score description link.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = window
        // The width is the screen width less 58 dp; the height follows the content.
        window?.setLayout(
            DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 58F),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        list = listOf<WelsaNexExchangeModel>(WelsaNexExchangeModel(10, 100), WelsaNexExchangeModel(15, 150),
                WelsaNexExchangeModel(20, 200), WelsaNexExchangeModel(30, 300),
                WelsaNexExchangeModel(40, 400), WelsaNexExchangeModel(50, 500))
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        mAdapter = ExchangeAdapter(context)
        binding.recyclerView.adapter = mAdapter
        // The adapter gets the list here, but onBindViewHolder reads the dialog's own list field.
        mAdapter.setData(list)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvScore.setOnClickListener {
            ToastUtils.showToast(context, "每日兑换上限50能量")
        }
        // The cached value is shown at once so the label is not blank while the network refresh
        // runs.
        score = WelsaNexController.getInstance().scroe
        binding.tvScore.text = "我的积分：" + score
        // On success the local score, the controller cache and the label are all updated; on
        // failure only a toast appears and the cached value stays in use.
        WelsaNexController.getInstance().getUserIntegration(context, { userIntegration ->
            score = userIntegration.credit
            WelsaNexController.getInstance().scroe = userIntegration.credit
            binding.tvScore.text = "我的积分：" + userIntegration.credit
        }, {msg ->
            ToastUtils.showToast(context, "获取积分失败" + msg)
        })
        binding.tvExchange.setOnClickListener {
            if (selectedPosition != -1) {
                val selectedModel = list[selectedPosition]
                // This compares against the local score, which is still the cached value if the
                // refresh has not returned yet.
                if (selectedModel.score <= score) {
                    val loginUserId: Long = NumberParser.parseLongOrZero(SpStorage.getInstance().getUserId(context))
                    // In the labeled success lambda, a non-empty errorMsg wins and return@success
                    // leaves only the lambda. callBack fires only when the bean's id is above
                    // zero. A null bean shows the failure toast, and a bean with no error and an
                    // id of zero or less shows nothing.
                    WelsaNexController.getInstance().exchangeEnergy(context, selectedModel.energy, loginUserId, success@{ bean ->
                        bean?.let {
                            if (it.errorMsg != null && !it.errorMsg.isEmpty()) {
                                ToastUtils.showToast(context, it.errorMsg)
                                return@success
                            }
                            if (it.getId() > 0) {
                                callBack.invoke(bean)
                                ToastUtils.showToast(context, "兑换成功")
                            }
                        } ?: run {
                            ToastUtils.showToast(context, "兑换失败")
                        }
                    }, { error ->
                        ToastUtils.showToast(context, error)
                    })
                    // The dialog is dismissed as soon as the request is issued, without waiting
                    // for either callback.
                    dismiss()
                } else {
                    ToastUtils.showToast(context, "积分不够")
                }
            } else {
                ToastUtils.showToast(context, "请选择要兑换的能量")
            }
        }
        binding.tvScoreDesc.setOnClickListener {
            MyIntegrationTaskActivity.start(context)
            dismiss()
        }
    }

    /**
     * Only view creation and binding are defined here; the item count is not overridden in this
     * class.
     */
    inner class ExchangeAdapter(val context: Context) : AbstractBaseRecycleViewAdapter<WelsaNexExchangeModel>(context) {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever returns ExchangeViewHolder.
            val exchangeViewHolder : ExchangeViewHolder = holder as ExchangeViewHolder
            exchangeViewHolder.bind(list[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = WelsaNexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExchangeViewHolder(binding)
        }
    }

    inner class ExchangeViewHolder(private val binding : WelsaNexItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Tapping a cell clears the first flagged item, redraws the old cell, reads the new
            // position from the tag set in bind, then flags and redraws that cell. For example,
            // with item 0 selected, tapping item 2 clears list[0], redraws item 0, sets
            // selectedPosition to 2 and redraws item 2.
            binding.root.setOnClickListener {
                for (i in list.indices) {
                    if (list[i].isSelect) {
                        list[i].isSelect = false
                        break
                    }
                }
                if (selectedPosition != -1) {
                    mAdapter.notifyItemChanged(selectedPosition)
                }
                selectedPosition = it.tag as Int
                list[selectedPosition].isSelect = true
                mAdapter.notifyItemChanged(selectedPosition)
            }
        }
        fun bind(data: WelsaNexExchangeModel) {
            // the root's tag carries the item position for the click handler
            binding.root.tag = layoutPosition
            binding.tvScore.text = "${data.score}积分"
            binding.tvEnergy.text = "${data.energy}能量"
            // isSelect chooses between two color sets: a highlighted fill with white text, or a
            // light fill with darker text.
            if (data.isSelect) {
                binding.root.setFillColor(Color.parseColor("#366DE8"))
                binding.tvScore.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvEnergy.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.root.setFillColor(Color.parseColor("#F4F4FB"))
                binding.tvScore.setTextColor(Color.parseColor("#6C6E8C"))
                binding.tvEnergy.setTextColor(Color.parseColor("#010B16"))
            }
            // Forces the root to redraw so the new fill color shows.
            binding.root.invalidate()
        }
    }
}
