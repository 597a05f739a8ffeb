/*
 * Binds one monthly exam paper to a list row: the exam name, participant count, date range,
 * difficulty stars, a start button and an optional recommended live panel. The start button's look
 * depends on whether the exam is open and whether the paper was answered. Each bind re-sets
 * styling and click listeners, because the holder is reused for different papers. Row clicks
 * launch the exam, report, solution or rank screens and then pass the view to the analytics
 * helper. The live button reads its live record from the button tag written at the end of each
 * bind, then enters the live room or shows the open-card dialog, and then logs a tracking event.
 */
package com.lorlanex.android.tiku.ui.monthly.v2

import android.content.Context
import android.graphics.Color
import android.view.View

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.kt.ext.Optional
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.monthly.MonthlyExamPaperModel
import com.lorlanex.android.tiku.ui.monthly.MonthlyWeeklyPaperActivity
import com.lorlanex.android.tiku.ui.rank.RankActivity
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.ui.binding.ItemMonthlyExamV3Binding

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import tracker.EquityCardTracker

/**
 * sourceType is only forwarded to the live room launcher; when equityCardChecker is null the live
 * panel stays hidden.
 */
class MonthlyPaperViewHolder(val binding: ItemMonthlyExamV3Binding, private val sourceType: Int, private val equityCardChecker: EquityCardChecker?) : BaseViewHolder<MonthlyExamPaperModel>(binding.root) {

    init {
        binding.rank.setOnClickListener {
            openRank(view = it)
        }
        // The click stream is subscribed once per holder; throttleFirst lets through only the
        // first tap in each one-second window, so a quick double tap enters the live room once.
        // Giving ignoreError as the error handler keeps RxJava from sending a stream error to its
        // global handler.
        binding.btnSubscribe.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({ onSubscribeClick(it) }, ::ignoreError)
    }

    /**
     * Formats the live start time; single M and d drop leading zeros, so 5 March at 9:05 shows as
     * 3月5日 09:05.
     */
    private val dateFormat = SimpleDateFormat("M月d日 HH:mm")


    override fun onBindViewHolder(context: Context?, model: MonthlyExamPaperModel, position: Int) {
        super.onBindViewHolder(context, model, position)

        val paperInfo = model.paperInfo
        binding.ratingBar.setStarSpacing(DensityUtils.dp2px(context, 3f))
        binding.examName.text = paperInfo.categoryName
        binding.joinNum.text = "共${paperInfo.realPeopleNum}人参与"
        binding.startExercise.setOnClickListener {
            openMonthlyExam(context!!, paperInfo, model, it)
        }

        // The padded pattern turns the same date into 03月05日; a new formatter is built on every
        // bind.
        val sdf = SimpleDateFormat("MM月dd日")
        val startTimeText = sdf.format(paperInfo.startTime)
        val endTimeText = sdf.format(paperInfo.endTime)
        binding.examTime.text = "考试时间：${startTimeText}-${endTimeText}"
        binding.viewSolution.setOnClickListener {
            openPaperSolution(context!!, paperInfo, it)
        }
        // Report and solution are enabled whenever the paper is done, whether or not the exam is
        // still open.
        binding.examReport.isEnabled = paperInfo.isDoneStatus
        binding.viewSolution.isEnabled = paperInfo.isDoneStatus
        // The border is cleared first because only the continue style sets one, and a reused row
        // would otherwise keep it.
        binding.startExercise.setBorderColor(0)
        binding.startExercise.setBorderWidth(DensityUtils.dp2px(itemView.context, 0f))
        // done is Present when the exam is open, and the nested branches then choose the button
        // style; Absent leads to the disabled style after this block.
        val done = if (paperInfo.isMonthExamOpen) {
            binding.rank.isEnabled = true
            binding.startExercise.isEnabled = true
            // Stars shown are level plus one, so level 2 shows 3 stars; a closed exam shows 0.
            binding.ratingBar.rating = (paperInfo.level + 1).toFloat()
            // An answered paper gets the outlined continue style; otherwise the nested check picks
            // between redo and start.
            val firstAnswer = if (model.answered) {
                binding.startExercise.setText("继续练习")
                binding.startExercise.setFillColor(Color.TRANSPARENT)
                binding.startExercise.setBorderColor(Color.parseColor("#226BF0"))
                binding.startExercise.setBorderWidth(
                    DensityUtils.dp2px(
                        itemView.context,
                        1f
                    )
                )
                binding.startExercise.setTextColor(Color.parseColor("#226BF0"))

                Optional.Present(Unit)
            } else {
                Optional.Absent
            }

            when (firstAnswer) {
                is Optional.Absent -> {
                    // Not answered but done gives a light filled redo button; neither gives a
                    // solid blue button with white text.
                    val answered = if (paperInfo.isDoneStatus) {
                        binding.startExercise.setText("重新练习")
                        binding.startExercise.setFillColor(Color.parseColor("#F5F6FA"))
                        binding.startExercise.setTextColor(Color.parseColor("#226BF0"))
                        Optional.Present(Unit)
                    } else {
                        Optional.Absent
                    }

                    when (answered) {
                        is Optional.Absent -> {
                            binding.startExercise.setFillColor(Color.parseColor("#226BF0"))
                            binding.startExercise.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                        is Optional.Present -> {
                            // 已经回答过
                        }
                    }
                }
                is Optional.Present -> {}
            }

            Optional.Present(Unit)
        } else {
            Optional.Absent
        }
        when (done) {
            is Optional.Absent -> {
                binding.rank.isEnabled = false
                binding.ratingBar.rating = 0f
                // A closed exam gets the same blue with an alpha prefix, plus a disabled button
                // and rank entry.
                binding.startExercise.setFillColor(Color.parseColor("#4d226BF0"))
                binding.startExercise.setTextColor(Color.parseColor("#FFFFFF"))
                binding.startExercise.isEnabled = false
            }
            is Optional.Present -> {}
        }

        binding.examReport.setOnClickListener {
            openPaperReport(paperInfo, it)
        }

        val recommendLive = paperInfo.recommendLive
        // The panel is shown only when there is a recommended live and hasBenefit returns true for
        // this paper id with type 4.
        if (recommendLive != null) {
            if (equityCardChecker?.hasBenefit(paperInfo.paperId.toLong(), 4) == true) {
                binding.liveView.visibility = View.VISIBLE
                binding.iconPlus.visibility = View.VISIBLE
                // 直播信息
                binding.liveName.text = recommendLive.liveTheme
                LiveTimeUtils.isLiving(recommendLive.startTime, recommendLive.endTime)

                // 直播状态
                binding.btnSubscribe.alpha = 1f
                binding.iconLiving.visibility = View.GONE
                binding.btnSubscribe.alpha = 1f
                // The label is chosen in this order: living first; then ended, showing playback or
                // a finished label at half alpha; otherwise upcoming, with the start time and a
                // reserve or reserved label.
                if (LiveTimeUtils.isLiving(recommendLive.startTime, recommendLive.endTime)) {
                    binding.btnSubscribe.text = "看直播"
                    binding.liveTime.text = "直播中"
                    binding.iconLiving.visibility = View.VISIBLE
                } else if (LiveTimeUtils.isEnded(recommendLive.endTime)) {
                    binding.liveTime.text = "直播已结束"
                    if (recommendLive.hasPlaybackVideo()) {
                        binding.btnSubscribe.text = "回放"
                    } else {
                        binding.btnSubscribe.text = "已结束"
                        binding.btnSubscribe.alpha = 0.5f
                    }
                } else {
                    binding.liveTime.text = "开始时间: " + dateFormat.format(recommendLive.startTime)
                    if (!recommendLive.isSubscribe()) {
                        binding.btnSubscribe.text = "预约"
                    } else {
                        binding.btnSubscribe.text = "已预约"
                    }
                }
            } else {
                binding.liveView.visibility = View.GONE
                binding.iconPlus.visibility = View.GONE
            }
        } else {
         binding.liveView.visibility = View.GONE
            binding.iconPlus.visibility = View.GONE
        }

        // The tag is written even when null, so a reused row never keeps the previous paper's live
        // record; onSubscribeClick reads it back on tap.
        binding.btnSubscribe.tag = recommendLive
    }


    /**
     * Entering the room or showing the dialog happens before tracking, and tracking runs in both
     * cases with the current card state.
     */
    private fun onSubscribeClick(result: Unit)  {
        val goodsLiveDetailBean = binding.btnSubscribe.tag as GoodsLiveDetailBean
        val context = binding.btnSubscribe.context
        if (EquityCardManager.getInstance().isEquityCardOpened) {
            LiveEntryLauncher().enterLiveRoom(
                context,
                goodsLiveDetailBean,
                null,
                "月月考",
                sourceType
            )
        }  else {
            OpenEquityCardDialog.show(context)
        }

        handleLiveBean(goodsLiveDetailBean, context)
    }

    /**
     * Empty body, so errors from the click stream are dropped with no logging.
     */
    private fun ignoreError(error: Throwable) { }

    /**
     * Logs 回放 for an ended live with playback, 看直播 while living, and 预约 for an upcoming live not
     * yet reserved. An ended live without playback, or an upcoming live already reserved, logs
     * nothing.
     */
    private fun handleLiveBean(it: GoodsLiveDetailBean, context: Context) {
        if (LiveTimeUtils.isEnded(it.endTime)) {
            if (it.hasPlaybackVideo()) {
                // 点击回放按钮
                EquityCardTracker.trackLiveButtonClick(context, "月月考", "回放", SpStorage.getInstance().getSecondCategoryId(context), SpStorage.getInstance().getSecondCategoryName(context), EquityCardManager.getInstance().isEquityCardOpened)
            }
        } else if (LiveTimeUtils.isLiving(it.startTime, it.endTime)) {
            // 点击看直播按钮
            EquityCardTracker.trackLiveButtonClick(context, "月月考", "看直播", SpStorage.getInstance().getSecondCategoryId(context), SpStorage.getInstance().getSecondCategoryName(context), EquityCardManager.getInstance().isEquityCardOpened)
        } else if (!it.isSubscribe()) {
            // 点击预约按钮
            EquityCardTracker.trackLiveButtonClick(context, "月月考", "预约", SpStorage.getInstance().getSecondCategoryId(context), SpStorage.getInstance().getSecondCategoryName(context), EquityCardManager.getInstance().isEquityCardOpened)
        }
    }



    /**
     * Starts the exam with a fixed false flag, the model's answered flag and the 月月考 source label.
     */
    private fun openMonthlyExam(context: Context, paperInfo: PaperInfo, model: MonthlyExamPaperModel, view: View?) {
        MonthlyWeeklyPaperActivity.start(
            context, paperInfo.paperId.toLong(),
            paperInfo.type, false, model.answered, "月月考"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 考试报告入口
     */
    private fun openPaperReport(paperInfo: PaperInfo, view: View?) {
        // The answer id is passed as a string here, while the solution screen below takes it as a
        // long.
        PaperReportActivityV2.startWithOptions(binding.root.context, paperInfo.paperId, paperInfo.answerId.toString())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun openPaperSolution(
        context: Context,
        paperInfo: PaperInfo,
        view: View
    ) {
        PaperSolutionActivity.startActivity(
            context,
            paperInfo.paperId,
            paperInfo.answerId.toLong()
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun openRank(view: View) {
        // The rank screen always opens with type 4, using the row's own context rather than a
        // passed one.
        RankActivity.launch(binding.root.context, 4)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
