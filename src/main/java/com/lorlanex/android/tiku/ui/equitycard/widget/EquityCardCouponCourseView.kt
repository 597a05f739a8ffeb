/*
 * Shows a recommended-course entry and a coupon block with the amount already deducted and an
 * expiry countdown. The courseId setter shows or hides the course group. setGoodsDetailBean shows
 * or hides the coupon block and the divider, and it starts the countdown from the goods' activity
 * end time. A click on the entry passes the course and a category strategy to EventTracker. The
 * countdown end is kept as an absolute timestamp, so the timer can be cancelled on detach and
 * resumed with the time left on attach.
 */
package com.lorlanex.android.tiku.ui.equitycard.widget

import analytics2.EventTracker
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.EquityCardCourseDiscountBinding
import com.velrono.data.server.entity.Goods
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.tiku.question.utils.SpanTextUtils
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.yy.android.educommon.log.Logger

/**
 * 权益卡优惠券课程视图
 * 独立组件，显示推荐课程入口、已减金额和优惠到期倒计时
 *
 * 通过 ViewBinding 实现布局
 */
class EquityCardCouponCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached first, so the init block below can already write to the bound views.
     */
    private val binding: EquityCardCourseDiscountBinding = EquityCardCourseDiscountBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var countDownTimer: CountDownTimer? = null
    /**
     * Absolute wall-clock end of the current countdown. It stays 0 until a countdown starts, which
     * keeps onAttachedToWindow from starting one.
     */
    private var countdownEndTime: Long = 0L
    private var expirationMillisecond: Long = 2 * 24 * 60 * 60 * 1000L // 最开始默认2天
    private var goods: Goods? = null

    /**
     * 设置减免金额
     */
    var discountAmount: Double = 18.0
        set(value) {
            field = value
            updateDiscountText()
        }

    init {
        // 设置推荐课程点击事件
        setupClickListener()
        
        // 初始化显示
        updateDiscountText()
    }
    
    /**
     * Defaults to 0, not null, so the stored category from SpStorage is read only after a caller
     * sets this to null. An empty stored value leaves it null, and the click is then dropped.
     */
    var secondCategoryId: Int? = 0

    private fun setupClickListener() {
        binding.whoKnowsText.setOnClickListener {
            if (secondCategoryId == null) {
                secondCategoryId = SpStorage.getInstance().getSecondCategoryId(context)?.let { if (!TextUtils.isEmpty(it)) it.toInt() else null }
            }
            val secondCategoryId = secondCategoryId ?: run {
                Logger.d(this, "secondCategoryId is null")
                return@setOnClickListener
            }

            val courseId = courseId ?: run {
                Logger.d(this, "courseId is null")
                return@setOnClickListener
            }
            // Both ids must be present. The category picks the strategy that goes with the course
            // id into the click event.
            val strategyBean = ExamChannelModel.getInstance().getStrategyBean(secondCategoryId, 1)
            EventTracker.trackRecommendCourseClick(context, courseId.toInt(), "选课页", "推荐课程", "", strategyBean, 0, "")
        }
    }
    
    /**
     * 更新已减金额显示
     */
    private fun updateDiscountText() {
        // The Double becomes a string first, e.g. 18.0 gives "18.0", and trimTrailingZeros formats
        // it after the "已减 ¥" prefix.
        binding.discountText.text = "已减 ¥" + SpanTextUtils.trimTrailingZeros(discountAmount.toString() + "")
    }

    /**
     * 开始课程倒计时
     */
    private fun startCountdown(millisecond: Long) {
        // Cancelling first keeps only one timer running when the countdown is restarted.
        countDownTimer?.cancel()
        countdownEndTime = System.currentTimeMillis() + millisecond
        countDownTimer = ExpirationCountDownTimer(millisecond, this).start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (countDownTimer == null) {
            // Resumes with the time left, e.g. a 60000 ms countdown detached after 20 s restarts
            // at about 40000 ms. A countdown that has elapsed or never started stays off.
            val remaining = countdownEndTime - System.currentTimeMillis()
            if (remaining > 0) {
                startCountdown(remaining)
            }
        }
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        // Nulled so that the next attach sees no timer and creates one again.
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    /**
     * 设置课程到期时间
     */
    fun setExpirationTime(millisecond: Long) {
        expirationMillisecond = millisecond
        startCountdown(millisecond)
    }
    
    /**
     * 设置课程ID，用来判断显示
     */
    var courseId: Long? = null
        set(value) {
            field = value
            // Only a positive id shows the course group; null, 0 or a negative id hides it.
            if (value != null && value > 0) {
                binding.courseGroup.visibility = View.VISIBLE
            } else {
                binding.courseGroup.visibility = View.GONE
            }
        }

    /**
     *  设置 goodsDetailBean，用于 activity 数据
     */
    fun setGoodsDetailBean(goods: Goods?) {
        this.goods = goods
        // 设置优惠券折扣
        if (goods == null) {
            binding.discountGroup.visibility = View.GONE
            binding.expirationText.visibility = View.GONE
        } else if (goods.disprice > 0) {
            // 有优惠券
            discountAmount = goods.disprice
            binding.discountGroup.visibility = View.VISIBLE

            // 设置优惠券到期时间
            expirationMillisecond = goods.activityEndTime - System.currentTimeMillis()

            // 有过期时间展示到期时间并开始倒计时，否则不展示
            if (expirationMillisecond > 0) {
                binding.expirationText.visibility = View.VISIBLE
                startCountdown(expirationMillisecond)
            } else {
                binding.expirationText.visibility = View.GONE
            }
        } else {
            binding.discountGroup.visibility = View.GONE
            binding.expirationText.visibility = View.GONE
        }

        // 同时存在显示分割线
        binding.lineView.visibility =
            if (binding.courseGroup.visibility == View.VISIBLE && binding.discountGroup.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
