/*
 * Shows a bottom-anchored equity card prompt, with at most one on screen at a time through the
 * companion slot, holding three entry groups: a free trial card, a first-purchase discount with a
 * live countdown, and a plain open entry. onCreate inflates the binding, sizes the window,
 * registers an EquityCardBenefitChecker and wires the clicks before initData reads
 * EquityCardManager's card info. The binding must therefore exist before any fetch callback
 * touches it. Later fetches for free goods and the sale code fill the free entry, and the stored
 * saleBean decides where the open click leads. dismiss cancels the countdown and unregisters the
 * checker, and the static slot is cleared on dismiss or on detach.
 */
package com.lorlanex.android.tiku.ui.equitycard.dialog

import account.AccountNavigation
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel
import com.lorlanex.android.tiku.question.utils.SpanTextUtils
import com.lorlanex.android.tiku.ui.browse.BrowseActivity
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardBenefitChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tanodxyz.itext722g.R
import app.ui.binding.EquityCardFreeOrOpenDialogBinding
import de.greenrobot.event.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class EquityCardFreeOrOpenDialog(val mContext: Context) :
    Dialog(mContext, R.style.bottom_dialog) {

    companion object {
        // Only one instance of this dialog is shown at a time.
        private var sCurrentDialog: EquityCardFreeOrOpenDialog? = null

        /**
         * Returns false without creating anything when a dialog already holds the slot. Otherwise
         * it shows a new one and stores it; the dismiss listener set before show empties the slot
         * so a later call can succeed.
         */
        fun showIfAbsent(context: Context): Boolean {
            if (sCurrentDialog != null) return false
            val dialog = EquityCardFreeOrOpenDialog(context)
            dialog.setOnDismissListener { sCurrentDialog = null }
            dialog.show()
            sCurrentDialog = dialog
            return true
        }
    }

    private lateinit var binding: EquityCardFreeOrOpenDialogBinding
    /**
     * Created and registered in onCreate and unregistered in dismiss.
     */
    protected var dataLoader: EquityCardBenefitChecker? = null

    /**
     * Set by the sale code callback; when non-null, the open click goes to the entrance test
     * instead of the training page.
     */
    private var saleBean: ISaleBean? = null

    private var countDownTime: Long = 0
    private var countDownJob: Job? = null
    /**
     * Goods id of the first discount, 0 until initData finds one, and posted when the discount
     * entry is clicked.
     */
    private var selectedGoodsId: Int = 0

    private fun initData() {
        val cardInfo2 = EquityCardManager.getInstance().equityCardInfo

        // Free goods are fetched only when the card info has them; a failed fetch hides the course
        // group and a successful one fills it.
        if (cardInfo2?.hasFreeGoods() == true) {
            EquityCardManager.getInstance().fetchFreeGoods(context, { hideFreeEntry() },
                {
                    showFreeCardInfo(cardInfo2, it)
                })
        }

        val firstDiscountBenefitsGoods = cardInfo2?.firstDiscountBenefitsGoods
        // Without discount goods details, only the plain open group is made visible.
        if (firstDiscountBenefitsGoods == null
            || firstDiscountBenefitsGoods.goodsDetails == null
        ) {
            binding.groupOpen.visibility = View.VISIBLE
        } else {
            val curTimeStamp = System.currentTimeMillis()

            val goodsDetail = firstDiscountBenefitsGoods.goodsDetails
            if (goodsDetail != null) {
                selectedGoodsId = goodsDetail.goods_id
                binding.tvDiscount.text = "已减 ¥${SpanTextUtils.trimTrailingZeros(goodsDetail.disprice.toString())}"
                // remaining seconds until the discount ends
                countDownTime = (goodsDetail.activityEndTime - curTimeStamp) / 1000
                if (countDownTime > 0) {
                    binding.tvExpiration.visibility = View.VISIBLE
                    startCountDown()
                }
            }
            binding.groupDiscount.visibility = View.VISIBLE
        }

        // The discount group is made visible only in the branch above, so tvOpen shows when that
        // branch did not run and the layout left the group GONE.
        if (binding.groupDiscount.visibility == View.GONE) {
            binding.tvOpen.visibility = View.VISIBLE
        }

    }

    private fun hideFreeEntry() {
        binding.groupCourse.visibility = View.GONE
    }

    private fun showFreeCardInfo(
        cardInfo2: EquityCardInfoModel,
        freeGoodsId: String
    ) {
        binding.groupCourse.visibility = View.VISIBLE
        val days = cardInfo2.freeGoods?.effectiveDays ?: ""
        binding.tvGiftCourseName.text = "免费领取 $days 天特权体验卡"

        EquityCardManager.getInstance().fetchSaleCode(context, {
            onSaleCode(it)
        }) {
            onSaleCodeError(it)
        }
    }

    /**
     * The bean is stored even when null, but the entry text changes only for a non-null bean.
     */
    private fun onSaleCode(iSaleBean: ISaleBean?) {
        saleBean = iSaleBean
        iSaleBean?.let {
            binding.tvWhoKnows.text = "前去领取"
        }
    }

    private fun onSaleCodeError(it: String) {}

    @SensorsDataInstrumented
    private fun onOpenClick(v: View?) {
        // A logged-out user is sent to login. A logged-in user goes to the entrance test once a
        // sale bean has arrived, and otherwise to the training URL in BrowseActivity.
        if (UserHelper.isLogined()) {
            if (saleBean != null) EquityCardManager.getInstance().openEntranceTest(context)
            else BrowseActivity.launchWithShareOptions(
                context, EquityCardManager.getInstance().buildTrainingUrl(context), true, true
            )
        } else {
            AccountNavigation.startLogin(context)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onSelectedGoodsClick(v: View?) {
        // The event carries the selected id, which is 0 when no discount was found, and is posted
        // before HomeActivity opens on tab index 3.
        val appEvent = AppMessage("EQUITY_CARD_EVENT_SELECTED_GOODS_INDEX", selectedGoodsId)
        EventBus.getDefault().post(appEvent)
        HomeActivity.launchWithTab(context, 3)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onHomeClick(v: View?) {
        HomeActivity.launchWithTab(context, 3)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View?) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Runs on the main dispatcher, so the binding is updated directly, and each pass shows the
     * time left and then waits a second. For 90,061 seconds it shows 1 day plus 01:01:01; under a
     * day only the hh:mm:ss part is shown.
     */
    private fun startCountDown() {
        countDownJob = CoroutineScope(Dispatchers.Main).launch {
            var time = countDownTime
            while (0 < time) {
                val day = time / (24 * 3600)
                val hour = time % (24 * 3600) / 3600
                val minute = time % 3600 / 60
                val second = time % 60
                val hours: String = if (day > 0) {
                    val sTime = String.format("%02d:%02d:%02d", hour, minute, second)
                    day.toString() + "天" + sTime
                } else String.format("%02d:%02d:%02d", hour, minute, second)
                binding.tvExpiration.text = "$hours 后失效"
                delay(1000)
                time--
            }
            // At zero the discount group is swapped for the open group and the dialog dismisses
            // itself.
            binding.tvExpiration.text = "失效"
            binding.groupOpen.visibility = View.VISIBLE
            binding.groupDiscount.visibility = View.GONE
            binding.tvExpiration.visibility = View.GONE
            dismiss()
        }
    }

    /**
     * Cancels the countdown coroutine and unregisters the checker before the normal dismissal.
     */
    override fun dismiss() {
        countDownJob?.cancel()
        dataLoader?.unregister()
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The window can go away with its activity without dismiss(), so the slot is freed here too.
        if (sCurrentDialog === this) sCurrentDialog = null
    }

    /**
     * 30% of the screen height, so 600 px on a display 2000 px tall; used as the window height in
     * onCreate.
     */
    protected fun getDialogHeight(): Int {
        return (context.resources.displayMetrics.heightPixels * 0.3).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EquityCardFreeOrOpenDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window attributes are edited after setContentView and written back, so the dialog
        // sits at the bottom at full width.
        val window = window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = getDialogHeight()
        window?.attributes = params
        // Whenever the checker reports equity info, the dialog closes itself if the user has no
        // card or no longer needs to open one.
        dataLoader = EquityCardBenefitChecker(mContext,
            object : EquityCardBenefitChecker.OnEquityInfoListener {
                override fun onGetEquityInfo() {
                    val cardInfo = EquityCardManager.getInstance().userEquityCard
                    if (cardInfo == null || !cardInfo.isNeedOpenEquityCard) {
                        this@EquityCardFreeOrOpenDialog.dismiss()
                    }
                }
            })
        dataLoader?.register()

        binding.viewCourseClick.setOnClickListener { onOpenClick(it) }
        binding.viewDiscountClick.setOnClickListener { onSelectedGoodsClick(it) }
        binding.viewOpenClick.setOnClickListener { onHomeClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        // initData runs last because it writes to the views bound and wired above.
        initData()
    }
}
