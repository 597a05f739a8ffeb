/*
 * Shows the estimate-score report for one paper, with a comment list under it. launch passes the
 * paper id, name, box id and poster flag as extras, readIntentExtras reads them back, and loadData
 * asks the main presenter for the report. showScoreReport fills the header and lays out the
 * question-type scores in rows of three. It then creates the comment presenter, because that
 * presenter needs the paper id from the report, and refreshes the comments. The comment presenter
 * answers through the list, thumb-up and comment callbacks, which keep the adapter's data as a
 * placeholder item followed by comments.
 */
package com.lorlanex.android.tiku.estimatescore.report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.EstimateReportV2Binding

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.ClickUtils
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.showToast
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil
import com.lorlanex.android.tiku.common.ui.question.EstimateReportQuestionItemLayout
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionNoteViewHolder
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.mynote.ThumbUpBean
import com.lorlanex.android.tiku.estimatescore.EstimateShareActivity
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateScoreInfo
import com.lorlanex.android.tiku.estimatescore.paper.EstimatePaperActivity
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.ui.assessment.BaseReportActivity
import com.lorlanex.android.tiku.ui.dayexercise.presenter.CommentContract
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.getNeatString
import com.lorlanex.android.tiku.utils.getSafeDouble
import com.lorlanex.android.tiku.utils.handleFinishLoadMoreData
import com.lorlanex.android.tiku.utils.handleFinishRefreshData
import com.lorlanex.android.tiku.widgets.CustomScrollView
import com.lorlanex.android.platform.widgets.popwindow.InputPopupWindow
import com.lorlanex.android.tiku.widgets.ShareImageContentView

import comment.CommentPresenter
import comment.NoteCommentAdapter

import placeholder.EmptyPlaceholder

import exception.ApiException

import com.lorlanex.android.tiku.storage.sp.SpStorage

import com.yy.android.educommon.log.Logger

import event.ExamFinishEvent

import account.AccountManager
import account.AccountNavigation

@StabilityInferred(parameters = 0)
class EstimateReportActivity : BaseReportActivity<ScoreReportContract.Presenter<ScoreReportContract.View2>>(), ScoreReportContract.View2, CommentContract.View2<QuestionComment> {

    companion object {
        /**
         * The extra keys here must match the ones read in readIntentExtras. With showPoster set,
         * the share screen opens once, after the first report arrives.
         */
        @JvmStatic
        fun launch(
            context: Context,
            boxId: Long,
            esPaperId: String,
            esPaperName: String?,
            showPoster: Boolean = false
        ) {
            val intent = Intent(context, EstimateReportActivity::class.java).apply {
                putExtra("extra_es_paperId", esPaperId)
                putExtra("extra_es_paperName", esPaperName)
                putExtra("extra_pop_poster", showPoster)
                putExtra("extra_box_id", boxId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in getContentView, so every binding access depends on that having run.
     */
    lateinit var binding: EstimateReportV2Binding
    lateinit var adapter: NoteCommentAdapter
    /**
     * Created by ensurePresenter only once a report is shown, because its paper id comes from
     * estimateScoreInfo. Until then every call through it is skipped.
     */
    private var commentPresenter: CommentContract.Presenter<QuestionComment>? = null
    private var esPaperId = ""
    private var boxId: Long = 0
    /**
     * Set by showScoreReport. Once it is non-null it suppresses the base loading view and supplies
     * paperId and the score used for sharing.
     */
    private var estimateScoreInfo: EstimateScoreInfo? = null
    private var esPaperName = ""
    /**
     * One-shot flag: showScoreReport clears it before sharing, so a later report delivery does not
     * open the share screen again.
     */
    private var showPoster = false


    private fun refreshComments() {
        commentPresenter?.getRefreshDataList()
    }

    /**
     * Runs from initData before any comments load. The list holds only the placeholder, and
     * load-more stays off until onRefreshListData turns it back on.
     */
    private fun addEmptyPlaceholder() {
        val placeHolder = EmptyPlaceholder()

        adapter.addData(placeHolder)
        adapter.notifyDataSetChanged()

        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Reads paperId, so it must run after estimateScoreInfo is set. Only the first call builds and
     * attaches a presenter, so later calls keep the first paper id.
     */
    private fun ensurePresenter() {
        if (commentPresenter == null) {
            commentPresenter = CommentPresenter(ApiFactory.getInstance().jApi, paperId).apply {
                onAttach(this@EstimateReportActivity)
            }
        }
    }

    /**
     * A saved note is posted with type code 7 and paperId. Success arrives in onCommentPosted and
     * failure in onCommentError. If the presenter does not exist yet, nothing is sent.
     */
    private fun showNoteInputPopup(parent: View) {
        val ctx = parent.context
        val window = InputPopupWindow(ctx, null,
            object : InputPopupWindow.OnInputSaveListener {
                override fun onInputSaved(note: CharSequence) {
                    commentPresenter?.addComment(
                        UserHelper.getAuthorization(),
                        7,
                        paperId,
                        note.toString()
                    )
                }
            }, "请输入留言内容").apply {
            isShowTextCountLimit = true
            setBackgroundDrawable(BitmapDrawable())
        }
        window.show()
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun showLoading() {
        LoadingUtils.show(this)
    }

    override fun onNoData() {
    }

    override fun showScoreReport(estimateScoreInfo: EstimateScoreInfo) {
        Logger.d(this, "keepon onGetEstimateReportSuccess ")

        this.estimateScoreInfo = estimateScoreInfo

        (commentPresenter as? CommentPresenter)?.objName = estimateScoreInfo.paperName

        binding.apply {
            tvPaperName.text = estimateScoreInfo.paperName
            tvScore.text = estimateScoreInfo.score.getNeatString()
            // When espInfo is null, the participant count keeps whatever text it had before.
            estimateScoreInfo.espInfo?.let { espInfo ->
                tvPeopleCount.text = "${espInfo.count}人已参与"
            }
        }
        // Rows of three items, each row added to the container once it is full or the list ends
        binding.llQuestionTypeContainer.removeAllViews()
        // Holds the row being filled. Null means the next item starts a new row.
        var group: LinearLayout? = null
        estimateScoreInfo.questionTypeScoreList?.forEachIndexed { index, questionTypeScore ->
            val row = group ?: LinearLayout(this).also { group = it }
            val layout = EstimateReportQuestionItemLayout(this)
            // 注意是3列；
            val showDivider = !(index == estimateScoreInfo.questionTypeScoreList.size - 1 || (index + 1) % 3 == 0)
            layout.setData(questionTypeScore, showDivider)

            // 均分三列
            val desire = binding.llQuestionTypeContainer.measuredWidth.toFloat() / 3
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = desire.toInt()
            }
            row.addView(layout, lp)
            // Adds the row when it holds three items or the list ends. For example, 5 items
            // produce one row of 3 and one row of 2.
            if (row.childCount == 3 || index == estimateScoreInfo.questionTypeScoreList.size - 1) {
                binding.llQuestionTypeContainer.addView(row)
                group = null
            }
        }

        // The presenter has to exist before refreshComments runs, or the refresh is skipped.
        ensurePresenter()
        refreshComments()

        if (showPoster) {
            showPoster = false
            shareReport()
            lifecycle.addObserver(ExamFinishEvent(UserHelper.getAuthorization(), 100011, "完成估分", true))
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
    }

    /**
     * Replaces the whole list with a placeholder built with false, followed by the comments, each
     * tagged with fromType 101. Load-more is enabled only while more pages remain. A null data
     * list throws on the non-null assertion.
     */
    override fun onRefreshListData(data: List<QuestionComment>?, noMoreData: Boolean) {
        binding.refreshLayout.handleFinishRefreshData(!noMoreData)

        val placeHolder = EmptyPlaceholder(false)

        adapter.clearData()
        adapter.addData(placeHolder)
        for (item in data!!) {
            item.fromType = 101
            adapter.addData(item)
        }
        adapter.notifyDataSetChanged()

        binding.refreshLayout.setEnableLoadMore(!noMoreData)
    }

    /**
     * Appends the comments to the existing list with the same fromType tag. The load-more setting
     * is left unchanged here.
     */
    override fun onGetMoreListData(data: List<QuestionComment>?, noMoreData: Boolean) {
        binding.refreshLayout.handleFinishLoadMoreData(!noMoreData)

        for (item in data!!) {
            item.fromType = 101
            adapter.addData(item)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Stops whichever indicator was running and marks it as failed, so the footer or header does
     * not keep spinning.
     */
    override fun onError(isRefresh: Boolean, error: Throwable?) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh(false)
        } else {
            binding.refreshLayout.finishLoadMore(false)
        }
        showToast("加载失败")
    }

    override fun onNoMoreData() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * Updates the first comment whose id matches. For example, a count of 4 becomes 5 on a like
     * and 3 on an unlike. When no comment matches, the list is still redrawn.
     */
    override fun onThumbUpResult(commentId: Long, thumbUpBean: ThumbUpBean, isLike: Boolean) {
        for (item in adapter.datas) {
            if (item is QuestionComment && item.id == commentId) {
                if (isLike) {
                    item.thumb_up_num += 1
                } else {
                    item.thumb_up_num -= 1
                }
                item.isLike = isLike
                break
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * An ApiException shows its own message; any other error shows a generic text.
     */
    override fun onThumbUpError(throwable: Throwable) {
        if (throwable is ApiException) {
            showToast(throwable.message)
        } else {
            showToast("点赞失败")
        }
    }

    override fun onCommentError(throwable: Throwable) {
        if (throwable is ApiException) {
            showToast(throwable.message)
        } else {
            showToast("评论失败")
        }
    }

    /**
     * Reloads the list from its first page, so the newly posted comment appears.
     */
    override fun onCommentPosted(content: String) {
        ToastUtils.show(this, "评论成功", 0)
        refreshComments()
    }

    /**
     * When an extra is missing, the current field value is kept as its default.
     */
    override fun readIntentExtras(intent: Intent) {
        super.readIntentExtras(intent)
        intent.apply {
            esPaperId = getStringExtra("extra_es_paperId") ?: esPaperId
            boxId = getLongExtra("extra_box_id", boxId)
            esPaperName = getStringExtra("extra_es_paperName") ?: esPaperName
            showPoster = getBooleanExtra("extra_pop_poster", showPoster)
        }
    }

    override fun createPresenter() {
        super.createPresenter()
    }

    /**
     * Uses a different API instance from the comment presenter. It is attached as soon as it is
     * created.
     */
    override fun createMainPresenter(): ScoreReportContract.Presenter<ScoreReportContract.View2> {
        return EstimateScorePresenter<ScoreReportContract.View2>(ApiFactory.getInstance().retrofitKjApi).apply {
            onAttach(this@EstimateReportActivity)
        }
    }

    /**
     * The comment presenter is detached before the base teardown, so it stops calling back into
     * this activity.
     */
    override fun onDestroy() {
        commentPresenter?.onDetach()
        super.onDestroy()
    }

    /**
     * Once a report is shown, later loads skip the base loading view, so the content already on
     * screen stays visible.
     */
    override fun showLoadingView() {
        if (estimateScoreInfo != null) {
            return
        }
        super.showLoadingView()
    }

    override fun getContentView(): View {
        binding = EstimateReportV2Binding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    /**
     * Of the adapter's item events, only add and like do anything. The click, question and delete
     * events are empty.
     */
    override fun initData() {
        super.initData()

        pageTitle = "估分结果"

        adapter = NoteCommentAdapter(
            this,
            object : QuestionNoteViewHolder.OnNoteItemEventListener {
                override fun onCommentItemClick(commentBean: QuestionComment) {
                }

                override fun onQuestionClick(questionComment: QuestionComment) {
                }

                override fun onAddClicked(view: View) {
                    showNoteInputPopup(view)
                }

                override fun onCommentDelete(questionComment: QuestionComment) {
                }

                // The valid-click check drops rapid repeat taps. The request flips the comment's
                // current like state, and counts change only later, in onThumbUpResult.
                override fun onCommentLike(questionComment: QuestionComment) {
                    if (!ClickUtils.isValidClick()) {
                        return
                    }

                    commentPresenter?.thumbUpComment(
                        UserHelper.getAuthorization(),
                        questionComment.id,
                        !questionComment.isLike)

                }

            }
        )
        binding.recyclerView.apply {
            setLayoutManager(LinearLayoutManager(this@EstimateReportActivity))
            setAdapter(this@EstimateReportActivity.adapter)
        }
        addEmptyPlaceholder()
    }

    override fun initListener() {
        super.initListener()

        binding.layoutBottom.bottomShareView.setOnClickListener {
            shareReport()
        }
        binding.layoutBottom.redoView.setOnClickListener {
            EstimatePaperActivity.launchPaper(it.context, boxId, esPaperId, esPaperName)
            finish()
        }

        binding.layoutLiveBanner.setOnClickListener {
            LiveEnterStat.onClickBanner(
                it.context,
                "估分结果页", "", "估分结果页直播banner", "", "1"
            )

            AccountNavigation.navigate(this, SpStorage.getInstance().getLiveBannerUrl(this))
        }
    }

    /**
     * Pull-to-refresh is off, so the comment list only refreshes through refreshComments, and
     * paging happens through load-more.
     */
    override fun initView() {
        super.initView()

        binding.refreshLayout.apply {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener { commentPresenter?.getNextPageDataList() }
        }
        binding.recyclerView.apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                val margin = DensityUtils.dp2px(this@EstimateReportActivity, 16f)
                val paint = Paint().apply {
                    isAntiAlias = true
                    color = Color.WHITE
                }

                // Gives the placeholder and comment items 16 dp side margins. Only the last item
                // also gets a bottom margin, so the list ends with a gap.
                override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                    val adapter = parent.adapter ?: return

                    val itemViewType = this@EstimateReportActivity.adapter.getItemViewType(position)
                    // Side margins for comment items, plus a bottom margin after the last one
                    if (itemViewType == R.layout.layout_day_exercise_comment_empty ||
                        itemViewType == QuestionComment.ITEM_TYPE
                    ) {
                        outRect.left = margin
                        outRect.right = margin
                        if (position == adapter.itemCount - 1) {
                            outRect.bottom = margin
                        } else {
                            outRect.bottom = 0
                        }
                    }
                }
            })
        }
        // A zero duration makes the footer finish at once instead of lingering after a load.
        binding.refreshFooter.setFinishDuration(0)
    }

    override fun getScrollView(): CustomScrollView {
        return binding.scrollView
    }

    /**
     * Before a report arrives, the shared score falls back to 0.0.
     */
    private fun shareReport() {
        EstimateShareActivity.start(
            this,
            estimateScoreInfo?.score?.getSafeDouble() ?: 0.0,
            secondCategoryId
        )
    }

    override fun createShareImageView(darkTheme: Boolean): ShareImageContentView? {
        return null
    }

    /**
     * The result is delivered to showScoreReport through the main presenter.
     */
    override fun loadData() {
        mPresenter.loadScoreReport(
            AccountManager.getInstance().hqToken,
            esPaperId
        )
    }

    /**
     * A missing report gives 0, and so does any exception thrown while converting the paper id.
     */
    private val paperId: Long
        get() {
            return try {
                estimateScoreInfo?.paperId?.toLong() ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }

    /**
     * Acts only while transparentTheme is false. It sets a white top bar with black title text and
     * dark status-bar content.
     */
    override fun applyLightTheme() {
        if (!transparentTheme) {
            mTitleBar.setLeftTextBackground(com.tanodxyz.itext722g.R.mipmap.platform_ic_title_bar_back)
            mShareLayout.changeToTransparentTheme(true)
            mTitleBar.setTitleTextColor(resources.getColor(android.R.color.black))
            mTopBar.setBackgroundColor(resources.getColor(android.R.color.white))

            StatusBarUtil.setLightMode(this, true)

            updateTitleText(pageTitle, true)
        }
    }

    /**
     * Acts only while transparentTheme is true. It makes the top bar and the status bar
     * transparent and switches the status-bar content out of light mode.
     */
    override fun applyTransparentTheme() {
        if (transparentTheme) {
            mTitleBar.setLeftTextBackground(com.tanodxyz.itext722g.R.mipmap.platform_ic_title_bar_back)
            mShareLayout.changeToTransparentTheme(false)
            mTitleBar.setTitleTextColor(resources.getColor(android.R.color.black))
            mTopBar.setBackgroundColor(resources.getColor(android.R.color.transparent))

            StatusBarUtil.setLightMode(this, false)
            StatusBarUtil.setColor(this, Color.TRANSPARENT)

            updateTitleText(pageTitle, false)
        }
    }
}
