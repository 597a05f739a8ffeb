/*
 * Bottom dialog showing the current question count, or infinity, with close, exchange and help
 * actions and an optional equity-card row. The row is shown and wired only when a user card and
 * card info with free goods both exist. Otherwise onCreate returns early and neither background
 * fetch starts. The row's click handler reads loggedIn and saleBean when it runs, so its result
 * depends on which fetch callbacks have already run.
 */
package com.lorlanex.android.tiku.ui.welsanex.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseBottomDialog
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.browse.BrowseActivity
import com.lorlanex.android.tiku.ui.welsanex.WelsaNexController
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.utils.ToastUtils

import tracker.EquityCardTracker

import app.ui.binding.ExerciseEnergyDialogBinding

class ExerciseEquityCardDialog(
    context: Context,
    val questionCount: Int,
    val callBack: (Int) -> Unit
) : BaseBottomDialog(context) {

   /**
    * Assigned in onCreate; touching it before then throws.
    */
   private lateinit var binding: ExerciseEnergyDialogBinding

    /**
     * Set by the fetchSaleCode callback; when non-null, a row click opens the entrance test
     * instead of claiming free goods.
     */
    private var saleBean: ISaleBean? = null
    /**
     * Stays false until the second callback passed to fetchFreeGoods runs; until then, a row click
     * opens OpenEquityCardDialog.
     */
    private var loggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExerciseEnergyDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Full width and a fixed height of 420 dp converted to pixels.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 420f))

        binding.closeIcon.setOnClickListener {
            dismiss()
        }


        binding.exchangeLine.setOnClickListener {
            // The dialog stays open; the caller decides what the value 1 triggers.
            callBack.invoke(1)
        }

        binding.helpText.setOnClickListener {
            BrowseActivity.launchWithShareOptions(
                context,
                WelsaNexController.helpUrl,
                false,
                true
            )
        }

        //下面开始展示特权卡逻辑
        if (EquityCardManager.getInstance().isEquityCardOpened) {
            binding.progressBar.visibility = View.GONE
            binding.plusButton.text = "体验中"
        }else {
            binding.plusButton.text = "去获取"
            binding.progressBar.visibility = View.VISIBLE
            // With max 50, a count of 20 fills 40% of the bar; larger counts are capped at full by
            // ProgressBar.
            binding.progressBar.max = 50
            binding.progressBar.progress = questionCount
        }

        if (WelsaNexController.getInstance().isInfinite) {
            binding.energyValue.text = "\u221e"
        }else {
            binding.energyValue.text = questionCount.toString()
        }

        val userEquityCard = EquityCardManager.getInstance().userEquityCard
        var equityCardInfo2 = EquityCardManager.getInstance().equityCardInfo
        if (userEquityCard != null && equityCardInfo2 != null && equityCardInfo2.hasFreeGoods()) {
            binding.plusLine.visibility = View.VISIBLE
        }else {
            binding.plusLine.visibility = View.GONE
            // Leaving here skips the click wiring and both fetches below.
            return
        }
        binding.plusLine.setOnClickListener {
            // Checked at click time, so after the card opens the row does nothing.
            if (EquityCardManager.getInstance().isEquityCardOpened) {
                return@setOnClickListener
            }
            val secCategoryId = SpStorage.getInstance().getSecondCategoryId(context)
            val secCategoryName = SpStorage.getInstance().getSecondCategoryName(context)

            val equityCard = EquityCardManager.getInstance().userEquityCard

            EquityCardTracker.trackEquityCardClick(context, "章节练习", "领取特权卡", secCategoryId, secCategoryName,
                (equityCard?.isOpenedEquityCard ?: false))

            if (loggedIn) {
                if (saleBean != null) {
                    EquityCardManager.getInstance().openEntranceTest(context)
                }else {
                    // On success the label changes in place without closing the dialog; on failure
                    // the toast appends the reported value.
                    EquityCardManager.getInstance().receiveFreeGoods(context, {
                        ToastUtils.showShort(context, "领取成功")
                        binding.plusButton.text = "体验中"
                    }, {
                        ToastUtils.showShort(context, "领取失败${it}")
                    })
                }
            }else {
                OpenEquityCardDialog.show(context)
                // The dialog is closed so that only the newly shown OpenEquityCardDialog stays
                // open.
                dismiss()
            }

        }
        // Read again from the manager just before deciding whether to fetch free goods.
        equityCardInfo2 = EquityCardManager.getInstance().equityCardInfo
        if (equityCardInfo2 != null && equityCardInfo2.hasFreeGoods()) {
            EquityCardManager.getInstance().fetchFreeGoods(context, {
            }) {
                loggedIn = true
            }
        }
        EquityCardManager.getInstance().fetchSaleCode(context, { sale ->
            this.saleBean = sale
            if (sale != null) {
                // The label is kept when the card is already open, so "体验中" set earlier is not
                // overwritten.
                if(!EquityCardManager.getInstance().isEquityCardOpened)
                    binding.plusButton.text = "免费体验"
            }
        }, {
        })
    }
}
