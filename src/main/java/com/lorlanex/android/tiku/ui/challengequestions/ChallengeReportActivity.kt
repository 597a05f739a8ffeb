/*
 * Shows the outcome of one challenge match between the user and an opponent, fetched by record id,
 * and lets the user rematch, open the solutions or share a result card. Launcher packs the ids,
 * title and flags into the Intent, and onCreate reads them back under the same keys. onCreate then
 * wires the buttons, attaches the presenter and asks it for the report. The presenter answers
 * through onReportLoaded or onError. The loaded report is kept in reportInfo, and the share and
 * solution actions read it from there. Until the report arrives, the screen shows the win layout
 * with empty bars.
 */
package com.lorlanex.android.tiku.ui.challengequestions

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.lorlanex.android.platform.model.ShareChannel
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.platform.utils.segmentedBarView.Segment
import com.lorlanex.android.platform.widgets.SharePopWindow2
import com.lorlanex.android.platform.widgets.TitleBar
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo
import com.lorlanex.android.tiku.data.brush.entity.UserPkReportInfo
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.challengequestions.match.ChallengeMatchActivity
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker
import com.lorlanex.android.tiku.utils.StringUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.tanodxyz.itext722g.R
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.Logger

import pk.ReportContract
import app.pk.UserPkReportPresenter
import app.ui.binding.ChallengeReportBinding
import databinding.ShareReportBinding

import java.util.UUID

class ChallengeReportActivity : AppBaseActivity(), ReportContract.ReportView {

    /**
     * Record id sent to the presenter to fetch the report; 0 when the extra is missing.
     */
    var recordId: Long = 0
    /**
     * Category passed to the rematch screen and used to look up a fallback material.
     */
    var categoryId: Int =0
    /**
     * Material used for a rematch; it stays 0 only when neither the Intent nor storage supplies
     * one.
     */
    var materialId: Long = 0



    override fun isUIFullScreen(): Boolean = true

    /**
     * Inflated first in onCreate; every view method below reads it, so none may run before that.
     */
    lateinit var binding: ChallengeReportBinding

    lateinit var presenter: ReportContract.ReportPresenter

    /**
     * Null until onReportLoaded runs, so the share and solution actions do nothing before the
     * report arrives.
     */
    var reportInfo: UserPkReportInfo? = null

    /**
     * Assigned in onCreate, with a null extra turned into an empty string, so later reads never
     * see it uninitialised.
     */
    lateinit var pageTitle: String

    /**
     * When true, the result tips are made INVISIBLE rather than GONE, so the layout keeps their
     * space.
     */
    var fromChallengeRecord: Boolean = false

    companion object Launcher{

        /**
         * The extra keys written here must match those read in onCreate. A null pageTitle is
         * stored as null and read back as an empty string.
         */
        @JvmStatic
        fun launch(context: Context, categoryId: Int, recordId: Long,pageTitle:String? = "",isFromChallengeRecord:Boolean = false,materialeId:Long = 0,pkAnswerInfo:OpPkAnswerInfo? = null) {
            val intent = Intent(context, ChallengeReportActivity::class.java)
            intent.putExtra("extra_user_pk_recordId", recordId)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_page_title", pageTitle)
            intent.putExtra("isFromChallengeRecord", isFromChallengeRecord)
            intent.putExtra("extra_material_id", materialeId)

            context.startActivity(intent)

        }
    }



    private fun setupHook(){
    }

    /**
     * Toggles two pairs of views in opposite directions: true shows the medal and result layout,
     * false shows the diamond and the no-result layout.
     */
    private fun setResultVisibility(isWin:Boolean) {

        if (isWin) {
            binding.topDiamond.visibility = View.GONE
            binding.topMedal.visibility = View.VISIBLE
            binding.resultLayout.visibility = View.VISIBLE
            binding.noResultLayout.visibility = View.GONE
        } else {
            binding.topDiamond.visibility = View.VISIBLE
            binding.topMedal.visibility = View.GONE
            binding.resultLayout.visibility = View.GONE
            binding.noResultLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the match screen with the current categoryId and materialId, so a rematch stays in the
     * same category.
     */
    private fun onRematchClick(view: View) {
        Log.e("TAG", "ChallengeReportActivity onCreate --------------- []:");
        ChallengeMatchActivity.launch(this, categoryId, materialId)
    }

    /**
     * Opens the solutions using the homework ids carried by the loaded report and the solution
     * option saved in SpStorage.
     */
    private fun onHomeworkClick(view: View){
        if(reportInfo != null) {
            HomeworkSolutionActivity.start(this, reportInfo!!.homeWorkId, reportInfo!!.userHomeWorkId, SpStorage.getInstance().getSolutionOption(this))
        }
    }


    private fun onRightClick(view: View, titleBar: TitleBar){
        showSharePopup()
    }

    /**
     * Builds a separate share card from its own binding, fills it from the report, and shows it in
     * a popup anchored at the bottom. Avatars fall back to the default image on error rather than
     * only while loading.
     */
    private fun showSharePopup() {
        val report = reportInfo?:return
        val sharePopup = SharePopup(this)
        sharePopup.commonSharePopListener = ShareListener(sharePopup, this)
        val shareBinding = ShareReportBinding.inflate(layoutInflater)

        Glide.with(this)
            .load(report.faceUrl)
            .error(R.mipmap.default_ic_avatar)
            .into(shareBinding.myAvatar)

        Glide.with(this)
            .load(report.opFaceUrl)
            .error(R.mipmap.default_ic_avatar)
            .into(shareBinding.opponentAvatar)

        shareBinding.titleText.text = pageTitle
        // Same three-way split on result as in onReportLoaded: 1 shows the victory image and the
        // user's crown; 2 colours both counts, hides both crowns and shows the draw image; any
        // other value shows the opponent's crown and the failed image.
        if (reportInfo!!.result==1) {

            shareBinding.myResult.setTextColor(Color.parseColor("#26C889"))
            shareBinding.resultImage.setImageResource(com.android.tiku.fireman.R.mipmap.challenge_report_victory_ic)
            shareBinding.winCrown.visibility = View.VISIBLE
            shareBinding.loseCrown.visibility = View.GONE
        } else if (reportInfo!!.result==2) {
            shareBinding.myResult.setTextColor(Color.parseColor("#26C889"))
            shareBinding.opponentResult.setTextColor(Color.parseColor("#26C889"))
            shareBinding.winCrown.visibility = View.GONE
            shareBinding.loseCrown.visibility = View.GONE
            shareBinding.resultImage.setImageResource(com.android.tiku.fireman.R.mipmap.challenge_report_draw_ic)
        } else {
            shareBinding.winCrown.visibility = View.GONE
            shareBinding.loseCrown.visibility = View.VISIBLE
            shareBinding.opponentResult.setTextColor(Color.parseColor("#26C889"))
            shareBinding.resultImage.setImageResource(com.android.tiku.fireman.R.mipmap.challenge_report_failed_ic)
        }
        if (fromChallengeRecord){
            binding.resultTips.visibility=View.INVISIBLE
        } else {
            binding.resultTips.visibility=View.VISIBLE
        }
        shareBinding.myName.text = UserHelper.getUser(this).nickName
        // The opponent name goes through StringUtils.getSecretString before display, as on the
        // main screen.
        shareBinding.opponentName.text = StringUtils.getSecretString(report.opUName)
        shareBinding.myResult.text = "答对${report.correctNum}题"
        shareBinding.opponentResult.text = "答对${report.opCorrectNum}题"
        // duration is multiplied by 1000 before formatting, e.g. 75 becomes 75000.
        shareBinding.myDuration.text = "用时 ${DateUtils2.formatDuration(report.duration * 1000L)}"
        shareBinding.opponentDuration.text = "用时 ${DateUtils2.formatDuration(report.opDuration * 1000L)}"

        // The card is added to the popup before the background colour is set and the popup is
        // shown.
        sharePopup.addShareContentView(shareBinding.root,false)
        sharePopup.sharePopBinding.backgroundLayout.setBackgroundColor(Color.parseColor("#4C4C4C"))
        sharePopup.showAtLocation(binding.titleBar, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Presenter callback that caches the report and fills the main screen. Names, correct counts,
     * times and the two bars come from the report; crowns and count colours depend on result.
     */
    override fun onReportLoaded(userPkInfoBean: UserPkReportInfo) {
        reportInfo = userPkInfoBean
        // 设置避免图片网络延时，从而空白占位
        Glide.with(this)
            .load(userPkInfoBean.faceUrl)
            .placeholder(R.mipmap.default_ic_avatar)
            .into(binding.myAvatar)

        Glide.with(this)
            .load(userPkInfoBean.opFaceUrl)
            .placeholder(R.mipmap.default_ic_avatar)
            .into(binding.opponentAvatar)


        // The user's own name comes from the local user record, not from the report.
        binding.myName.text = UserHelper.getUser(this).nickName

        // result 1 shows the victory medal and the user's crown. result 2 keeps whatever medal
        // image is already set and hides both crowns. Any other value shows the failed medal and
        // the opponent's crown.
        if (userPkInfoBean.result==1) {

            binding.myRightCount.setTextColor(Color.parseColor("#26C889"))
            binding.topMedal.setImageResource(com.android.tiku.fireman.R.mipmap.challenge_report_victory_ic)
           binding.myCrown.visibility = View.VISIBLE
            binding.opponentCrown.visibility = View.GONE
        } else if (userPkInfoBean.result==2) {
            binding.myRightCount.setTextColor(Color.parseColor("#26C889"))
            binding.opponentRightCount.setTextColor(Color.parseColor("#26C889"))
            binding.myCrown.visibility = View.GONE
            binding.opponentCrown.visibility = View.GONE
        } else {
            binding.myCrown.visibility = View.GONE
            binding.opponentCrown.visibility = View.VISIBLE
            binding.opponentRightCount.setTextColor(Color.parseColor("#26C889"))
            binding.topMedal.setImageResource(com.android.tiku.fireman.R.mipmap.challenge_report_failed_ic)
        }
        if (fromChallengeRecord){
            binding.resultTips.visibility=View.INVISIBLE
        } else {
            binding.resultTips.visibility=View.VISIBLE
        }

        binding.opponentName.text = StringUtils.getSecretString(userPkInfoBean.opUName)
        binding.myRightCount.text = "答对${userPkInfoBean.correctNum}题"
        binding.opponentRightCount.text = "答对${userPkInfoBean.opCorrectNum}题"
        // Both bars share a fixed total of 5, so 3 correct fills three fifths of the user's bar.
        setSegmentedBars(userPkInfoBean.correctNum.toFloat(), userPkInfoBean.opCorrectNum.toFloat(), 5F)
        binding.mySpendTime.text = "用时 ${DateUtils2.formatDuration(userPkInfoBean.duration * 1000L)}"
        binding.opponentSpendTime.text = "用时 ${DateUtils2.formatDuration(userPkInfoBean.opDuration * 1000L)}"

    }

    /**
     * Errors are only logged, so the screen keeps its initial state, reportInfo stays null, and
     * share and solutions stay inert.
     */
    override fun onError(e: Throwable) {
        Logger.e(this, " onError ", e)
    }

    /**
     * Sets a neutral first state with the win layout and both bars at 0 of 5, shown until the
     * report loads.
     */
    private fun initView() {

        setResultVisibility(true)

        setSegmentedBars(0F, 0F, 5F)

    }

    /**
     * Each bar gets one segment spanning 0 to total, with its value set to the score. For example,
     * myScore 2 with total 5 marks 2 on a 0 to 5 range, drawn over the shared background colour.
     */
    private fun setSegmentedBars(myScore: Float, opponentScore: Float, total: Float) {
        val proColor = Color.parseColor("#FF8041")
        val selectedBackColor = Color.parseColor("#3B78ED")
        val backColor = Color.parseColor("#DBF0FF")
        val segments1 = ArrayList<Segment>()
        val segments2 = ArrayList<Segment>()

        val segmentElement1 = Segment(0F, total, proColor)
        val segmentElement2 = Segment(0F, total, selectedBackColor)

        segmentElement1.setValue(myScore)
        segmentElement2.setValue(opponentScore)
        segmentElement1.setBackgroundColor(backColor)
        segmentElement2.setBackgroundColor(backColor)

        segments1.add(segmentElement1)
        segments2.add(segmentElement2)

        // Both bars get the same settings; only the segment list and its colour differ.
        binding.segmentBar1.setZeroFubiaoHide(true)
        binding.segmentBar1.setSegments(segments1)
        binding.segmentBar1.setUseValueSignBackgroundStroke(true)
        binding.segmentBar2.setZeroFubiaoHide(true)
        binding.segmentBar2.setSegments(segments2)
        binding.segmentBar2.setUseValueSignBackgroundStroke(true)
    }


    /**
     * Inflates the layout first, reads the extras, wires the clicks and the share icon, then
     * attaches the presenter before requesting the report, so the callback has a view to reach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ChallengeReportBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        intent?.let{
            recordId = it.getLongExtra("extra_user_pk_recordId", 0)
            categoryId = it.getIntExtra("extra_category_id", 0)
            pageTitle  = it.getStringExtra("extra_page_title") ?: ""
            fromChallengeRecord  = it.getBooleanExtra("isFromChallengeRecord", false)

            // The rematch uses the passed material, else the first material stored for this
            // category. materialId stays 0 when the category has none.
            materialId = it.getLongExtra("extra_material_id", 0)
            // The lookup runs on every create, even when the Intent already carries a material id.
            val materialeList: MutableList<Materiale>? = MaterialStorage.getInstance().queryByCategoryId(categoryId.toString())
            if (materialId == 0L && materialeList != null && materialeList.size > 0) {
                materialId = materialeList[0].id
            }
        }

        binding.categoryName.text = pageTitle
        binding.categoryName2.text = pageTitle
        binding.titleBar.setOnRightClickListener { v, titleBar -> onRightClick(v, titleBar) }
        binding.pkText.setOnClickListener { view -> onRematchClick(view) }
        binding.analysisText.setOnClickListener { view -> onHomeworkClick(view) }
        // A custom share icon in the title bar; tapping the bar's right side opens the share
        // popup.
        val rightIv = ImageView(this).also {
            it.setImageResource(R.mipmap.platform_share_ic_white)
        }
        binding.titleBar.setRightCustomView(rightIv)
        // In the MBA variant the icon is hidden, but the right-click listener stays set.
        if (AppVariantChecker.isMbaApp(this)) {
            rightIv.visibility = View.GONE
        }
        val api: JApi = ApiFactory.getInstance().jApi
        presenter = UserPkReportPresenter(api)
        presenter.onAttach(this)

        initView()
        setupHook()
        // The request uses the stored authorization and the recordId read above; a missing extra
        // sends 0.
        presenter.getUserPkReport(UserHelper.getAuthorization(),recordId)

    }

    /**
     * Detaches the presenter so a late response does not reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     * Share action handler for the popup. It sends the rendered card bitmap to the chosen channel,
     * then records a share event with a fresh UUID.
     */
    private class ShareListener(private val sharePopup: SharePopup, private val activity: ChallengeReportActivity): SharePopWindow2.ShareActionListener {
        override fun onShareClick(channel: ShareChannel) {
            val bitmap = sharePopup.shareBitmap
            val uuid = UUID.randomUUID().toString()
            sharePopup.shareWeChatImg(activity, bitmap, channel.shareMedia)
            val userIdStr = SpStorage.getInstance().getUserId(activity)!!
            // An empty stored user id is reported as -1 instead of being parsed.
            val userId = if(userIdStr.isNotEmpty()) userIdStr.toLong() else -1L
            val appSource = SpStorage.getInstance().getAppSource(activity)
            LiveEnterStat.onAppShare(activity, "挑战报告页", channel.shareChannel, userId, appSource, "图片", uuid, "右上角分享")
        }

        /**
         * Success and community callbacks are left empty, so only the click is recorded.
         */
        override fun onShareSuccess(channel: SHARE_MEDIA?) {

        }

        override fun onPublishToCommunityClick(content: String?) {

        }
    }
}
