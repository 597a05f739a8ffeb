/*
 * Shows a daily-exercise screen: a clock-in header with a calendar, a ranking section and a paged
 * list of comments, all in one RecyclerView adapter. Picking a date range on the calendar stores
 * the range and asks the day-exercise presenter for data. onDayExerciseLoaded caches clock-in
 * days, marks seven-day streaks, rebuilds the ranking section and then asks the note presenter to
 * refresh comments, which arrive through the list callbacks. The adapter list keeps the order
 * header, ranking items, then a comment placeholder followed by comments, and the trimming helpers
 * depend on that order.
 */
package com.lorlanex.android.tiku.ui.dayexercise

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import exception.ApiException
import com.android.tiku.fireman.R
import com.google.gson.Gson
import com.lorlanex.android.platform.mvp.ListMvpView
import com.lorlanex.android.platform.utils.ActionGuard
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.DateUtils2
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionNoteViewHolder
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo
import com.lorlanex.android.tiku.data.mynote.ThumbUpBean
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.dayexercise.presenter.DayExerciseContract
import com.lorlanex.android.tiku.ui.dayexercise.presenter.DayExerciseNotePresenter
import com.lorlanex.android.tiku.ui.dayexercise.presenter.DayExercisePresenter
import com.lorlanex.android.tiku.ui.dayexercise.presenter.TaskState
import com.lorlanex.android.tiku.ui.home.index.model.HomeClockInModel
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.platform.widgets.popwindow.InputPopupWindow
import com.yy.android.educommon.log.Logger
import app.ui.binding.FragmentDayExerciseBinding
import event.HomeworkEvent
import exercisemodel.ClockInHeaderModel
import exercisemodel.CommentEmptyModel
import exercisemodel.DayExerciseModel
import exercisemodel.RankingEmptyModel
import exercisemodel.RankingListModel
import clockin.ClockInCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class DayExerciseFragment : AppScreenAutoBaseFragment(), ListMvpView<QuestionComment>,
    DayExerciseContract.DayExerciseView, TaskState.NoteView<QuestionComment> {

    /**
     * Box, category and material identifiers. The first two come from the arguments bundle;
     * materialId is looked up from storage when it is still unset.
     */
    var boxId = 0L
    var categoryId = 0
    var materialId = 0L

    /**
     * Loads clock-in and ranking data for a date range; its results come back through
     * onDayExerciseLoaded or onDayExerciseFailure.
     */
    private lateinit var presenter: DayExerciseContract.Presenter<DayExerciseContract.DayExerciseView>
    /**
     * Loads, pages, adds and likes comments; set up in onCreateView with a page count of 5.
     */
    private lateinit var notePresenter: TaskState.Idle<QuestionComment>
    /**
     * The last range chosen on the calendar, kept so a homework-submit event can repeat the same
     * request; both stay 0 until a range is picked.
     */
    var startTime = 0L
    var endTime = 0L
    /**
     * Parsed from shared preferences in onCreateView, or -1 when the stored string is empty.
     */
    var secondCategoryId = 0
    var pageTitle = ""

    lateinit var adapter: DayExerciseAdapter
    lateinit var binding: FragmentDayExerciseBinding

    companion object {
        /**
         * Milliseconds in 24 hours, used to turn clock-in time gaps into whole days.
         */
        const val ONE_DAY_MILLIS = 86400000

        @JvmStatic
        fun newInstance(
            boxId: Long,
            mConfigCategoriesId: Int,
            pageTitle: String
        ): DayExerciseFragment {
            // The keys written here are the ones onCreateView reads back, so renaming one side
            // breaks the other.
            val bundle = Bundle()
            bundle.putLong("extra_box_id", boxId)
            bundle.putInt("extra_category_id", mConfigCategoriesId)
            bundle.putString("extra_page_title", pageTitle)
            val fragment = DayExerciseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read before the presenters and adapter are built because categoryId and
        // materialId are passed into them.
        arguments?.let {
            boxId = it.getLong("extra_box_id", 0L)
            categoryId = it.getInt("extra_category_id", 0)
            pageTitle = it.getString("extra_page_title") ?: ""

            // materialId 此时没有即从数据库中查询
            if (materialId <= 0 && categoryId > 0) {
                // Takes the id of the first stored material for this category; if the list is null
                // or empty, materialId stays at its old value.
                val materiales = MaterialStorage.getInstance().getMaterialList("$categoryId")
                if (materiales?.size ?: 0 > 0) {
                    materialId = materiales?.get(0)?.id ?: 0
                }
            }
            var seCategoryId =
                SpStorage.getInstance().getSecondCategoryId(context)!!
            secondCategoryId = if (seCategoryId.isNotEmpty()) Integer.parseInt(seCategoryId) else -1
        }
        binding = FragmentDayExerciseBinding.inflate(LayoutInflater.from(activity))
        binding.smartRefreshLayout.setEnableRefresh(false)

        // The note presenter is attached before the adapter is created, because the adapter's
        // listeners call it.
        notePresenter = DayExerciseNotePresenter(
            ApiFactory.getInstance().jApi,
            categoryId.toLong()
        )
        notePresenter.onAttach(this)

        presenter = DayExercisePresenter(
            ApiFactory.getInstance().jApi
        )
        presenter.onAttach(this)
        notePresenter.setOnePageCount(5)

        adapter = DayExerciseAdapter(
            activity,
            boxId,
            pageTitle,
            object : QuestionNoteViewHolder.OnNoteItemEventListener {
                override fun onAddClicked(view: View) {
                    InputPopupWindow(
                        view.context,
                        null,
                        object :
                            InputPopupWindow.OnInputSaveListener {
                            // Posts the typed text as a new comment for this category; a success
                            // triggers onCommentSuccess, which reloads the comment list.
                            override fun onInputSaved(content: CharSequence) {
                                notePresenter.addComment(
                                    UserHelper.getAuthorization(),
                                    4,
                                    categoryId,
                                    content.toString()
                                )
                            }
                        },
                        "请输入留言内容"
                    ).apply {
                        setShowTextCountLimit(true)
                        setBackgroundDrawable(BitmapDrawable())
                        show()
                    }
                }

                override fun onCommentDelete(questionComment: QuestionComment) {
                }

                override fun onCommentLike(questionComment: QuestionComment) {
                    // ActionGuard.canProceed gates repeated taps; when it returns false the tap is
                    // dropped and no like request is sent.
                    if (!ActionGuard.canProceed()) {
                        return
                    }
                    // Sends the opposite of the comment's current like state, so one button both
                    // likes and unlikes.
                    notePresenter.thumbUpComment(
                        UserHelper.getAuthorization(),
                        questionComment.id,
                        !questionComment.isLike
                    )
                }

                override fun onCommentItemClick(commentBean: QuestionComment) {
                }

                override fun onQuestionClick(questionComment: QuestionComment) {
                    // do nothing
                }
            }, object : ClockInCalendar.OnRangeSelectListener() {
                // Every range selection is stored first and then starts a full reload of clock-in,
                // ranking and comment data.
                override fun onRangeSelected(startTime: Long, endTime: Long) {
                    this@DayExerciseFragment.startTime = startTime
                    this@DayExerciseFragment.endTime = endTime
                    requestComments(startTime, endTime)
                }

                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                }
            })

        val secondId = Integer.parseInt(SpStorage.getInstance()
            .getSecondCategoryId(requireActivity()))
        // The header is added first so it sits at position 0, where onDayExerciseLoaded looks for
        // it.
        adapter.addData(ClockInHeaderModel(secondId,  categoryId, pageTitle))
        binding.smartRefreshLayout.recyclerView.adapter = adapter

        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Asks for the next comment page; the result comes back through onGetMoreListData or
            // onNoMoreData.
            notePresenter.getNextPageDataList()
        }

        binding.smartRefreshLayout.recyclerView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {

            val horizontalSpace =
                DensityUtils.dp2px(activity, 16f)
            val verticalSpace =
                DensityUtils.dp2px(activity, 10f)
            val paint = Paint().apply {
                isAntiAlias = true
                color = Color.WHITE
            }

            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                val adapter = parent.adapter ?: return
                // Only the comment placeholder and comment rows get insets. Both get 16dp on the
                // sides; the placeholder also gets 10dp on top, and whichever of them is last in
                // the list gets 16dp at the bottom.
                val itemType = this@DayExerciseFragment.adapter.getItemViewType(itemPosition)
                if (itemType == R.layout.layout_day_exercise_comment_empty
                    || itemType == QuestionComment.ITEM_TYPE
                ) {
                    outRect.left = horizontalSpace
                    outRect.right = horizontalSpace
                    if (itemType == R.layout.layout_day_exercise_comment_empty) {
                        outRect.top = verticalSpace
                    } else {
                        outRect.top = 0
                    }
                    if (itemPosition == adapter.itemCount - 1) {
                        outRect.bottom = horizontalSpace
                    } else {
                        outRect.bottom = 0
                    }
                }
            }
        })
        binding.smartRefreshLayout.setFooterViewFinishDuration(0)
        return binding.root
    }

    /**
     * Adds a placeholder row and turns off load-more, because there are no further comment pages
     * to fetch.
     */
    private fun showEmptyView() {
        adapter.addData(CommentEmptyModel())
        adapter.notifyDataSetChanged()
        binding.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun onError(isRefresh: Boolean, throwable: Throwable?) {
        showEmptyView()
    }

    /**
     * Handles the result of getDayExerciseData. It caches the clock-in days, updates or creates
     * the header, flags streaks, replaces the ranking section and then starts a comment refresh.
     */
    override fun onDayExerciseLoaded(req: DayExerciseModel) {
        // 本地缓存已打卡日期
        val categoryId: String = SpStorage.getInstance().getCurrentCategoryId(activity)
        val categoryIdInt = Integer.parseInt(categoryId)
        // The cache is written only when the category saved in preferences matches this fragment's
        // category. Each clock-in time becomes a yyyy-MM-dd key mapped to its status.
        if (this@DayExerciseFragment.categoryId == categoryIdInt) {
            val homeClockInModel = HomeClockInModel()
            homeClockInModel.clockInData = req.clockInData
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            req.userClockInfos
                ?.forEach {
                    homeClockInModel.dateCounts[sdf.format(Date(it.clockInTime))] =
                        it.status
                }
            val toBeStored: String = Gson().toJson(homeClockInModel)
            SpStorage.getInstance().saveHomeClockInData(toBeStored)
        }
        // 更新打卡数据或者添加练习数据
        val item0 = adapter.getItem(0)
        if (item0 is ClockInHeaderModel) {
            item0.updateClockInData(req.clockInData)
            item0.updateClockInfos(req.userClockInfos)
        } else {
            val secondId = Integer.parseInt(SpStorage.getInstance()
                .getSecondCategoryId(requireActivity()))
            val wrapperGroupModel = ClockInHeaderModel(
                categoryId =secondId,
                primaryCategoryId = this@DayExerciseFragment.categoryId,
                pageTitle = pageTitle)
                .apply {
                    updateClockInData(req.clockInData)
                    updateClockInfos(req.userClockInfos)
                }
            adapter.addData(wrapperGroupModel)
        }

        // 连续7天打卡处理
        if (req.userClockInfos != null) {
            // seven days
            val clockClockTimes: MutableSet<Long> = mutableSetOf()
            val clockSevenTimes: MutableSet<String> = mutableSetOf()
            // Records are sorted by time first, because the streak count compares each record only
            // with the one before it.
            req.userClockInfos.sortBy { it.clockInTime }
            var preClockInfo: UserClockInfo? = null
            var compareStartTime: Long? = null
            var continueDaysCount = 1
            req.userClockInfos.forEach {
                it.days = (req.clockInData?.days ?: 0)
                // Streak marking runs only when there are at least 7 records; with fewer, no
                // record is flagged.
                if (req.userClockInfos.size >= 7) {
                    if (compareStartTime == null) {
                        compareStartTime = it.clockTimeMill
                        clockSevenTimes.add(formatDate(it.clockTimeMill))
                    }
                    // Every record carries the start time of the run it belongs to, so the second
                    // pass can flag the whole run.
                    it.continueComputeStartTime = compareStartTime
                    if (preClockInfo != null) {
                        val comparePreTime = preClockInfo!!.clockTimeMill
                        val currentTime = it.clockTimeMill
                        val duration =
                            ((currentTime - comparePreTime) / ONE_DAY_MILLIS).toInt()
                        // A gap under 24 hours on the same calendar day is a duplicate and is
                        // skipped. Under 24 hours across midnight still counts as the next day;
                        // for example, 23:00 followed by 08:00 the next morning raises the count.
                        if (duration == 0) {
                            val sortNotEquals =
                                DateUtils2.isSameDay(comparePreTime, currentTime)
                            if (sortNotEquals) {
                                preClockInfo = it
                                return@forEach
                            }
                            continueDaysCount++
                        } else if (duration == 1
                            && clockSevenTimes.contains(
                                formatDate(currentTime - ONE_DAY_MILLIS)
                            )
                        ) {
                            continueDaysCount++
                        } else {
                            continueDaysCount = 1
                            compareStartTime = it.clockTimeMill
                            it.continueComputeStartTime = compareStartTime
                        }
                        clockSevenTimes.add(
                            formatDate(currentTime)
                        )
                        // Seven records on seven straight days, say each at 09:00, raise the count
                        // to 7 on the seventh record. That record is flagged and the run's start
                        // time is saved.
                        if (continueDaysCount >= 7) {
                            it.continueSevenDays = true
                            clockClockTimes.add(compareStartTime!!)
                        }
                    }
                    preClockInfo = it
                }
            }
            // Second pass: every record whose run start matches a saved start is flagged, so
            // earlier days in a seven-day run are marked too.
            if (clockClockTimes.size > 0) {
                clockClockTimes.forEach { startTime ->
                    req.userClockInfos.forEach {
                        if (it.continueComputeStartTime == startTime) {
                            it.continueSevenDays = true
                        }
                    }
                }
            }
        }
        // Drops the comments and the ranking section, so the new ranking is added right after the
        // header and new comments come after it.
        removeEmptyItem()
        val rankingIndex = adapter.datas.indexOfFirst { it is RankingListModel || it is RankingEmptyModel }
        if (rankingIndex != -1) {
            adapter.removeRangeData(rankingIndex, adapter.datas.size)
        }
        if (req.rankingList?.size ?: 0 > 0){
            adapter.addData(RankingListModel(req.rankingList))
        }else{
            adapter.addData(RankingEmptyModel())
        }
        adapter.notifyDataSetChanged()
        // Comments are refreshed only after the ranking is in place, so they are added below it.
        notePresenter.getRefreshDataList()
    }

    /**
     * Builds a key for comparing days. Calendar months start at 0, so these keys do not match the
     * yyyy-MM-dd cache keys, but they are only ever compared with other keys made here.
     */
    private fun formatDate(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH]}-${
            calendar[Calendar.DAY_OF_MONTH]
        }"
    }

    override fun onDayExerciseFailure(throwable: Throwable) {
        Logger.e(this, " onGetDayExerciseDataFailure ", throwable)
    }

    /**
     * Despite its name, this requests the full day-exercise data for the range; comments follow
     * once onDayExerciseLoaded runs.
     */
    private fun requestComments(startTime: Long, endTime: Long) {
        presenter.getDayExerciseData(
            UserHelper.getAuthorization(),
            categoryId,
            secondCategoryId,
            materialId,
            startTime,
            endTime
        )
    }

    fun onEventMainThread(messageEvent: HomeworkEvent) {
        when (messageEvent.type) {
            HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL -> {
                val categoryTabActivity =
                    activity as? CategoryDayExerciseActivity
                // A reload happens only when the host is CategoryDayExerciseActivity, a range has
                // been selected and this fragment is the current one. It runs after a 500 ms
                // delay.
                if (categoryTabActivity != null && startTime > 0 && endTime > 0) {
                    if (!categoryTabActivity.isCurrentFragment(this)) {
                        return
                    }
                    binding.root.postDelayed({
                        reloadData()
                    }, 500)
                }
            }
            else -> {
            }
        }
    }

    private fun reloadData() {
        requestComments(startTime, endTime)
    }

    /**
     * Appends the next page after the existing comments; each comment's fromType is set to 101
     * before it is added.
     */
    override fun onGetMoreListData(list: MutableList<QuestionComment>?, hasNextPage: Boolean) {
        binding.smartRefreshLayout.handleFinishLoadMoreData(hasNextPage)
        list!!.forEach {
            it.fromType = 101
            adapter.addData(it)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears any earlier comment section before adding the placeholder, so only one placeholder
     * remains.
     */
    override fun onNoData() {
        removeEmptyItem()
        showEmptyView()
    }

    override fun onNoMoreData() {
        binding.smartRefreshLayout.handleNoMoreData()
    }

    /**
     * Replaces the comment section: everything from the old placeholder onward is removed, then a
     * new placeholder followed by the fresh comments is added.
     */
    override fun onRefreshListData(list: MutableList<QuestionComment>?, hasNextPage: Boolean) {
        binding.smartRefreshLayout.handleFinishRefreshData(hasNextPage)
        removeEmptyItem()
        adapter.addData(CommentEmptyModel(false))
        list!!.forEach {
            it.fromType = 101
            adapter.addData(it)
        }
        adapter.notifyDataSetChanged()
        binding.smartRefreshLayout.setEnableLoadMore(!hasNextPage)
    }

    // 移除第一个空评论占位项及其后的全部数据
    private fun removeEmptyItem() {
        // Only the first placeholder's index is kept; the removeIndex check stops later
        // placeholders from overwriting it. The return only skips to the next element, it does not
        // end the loop.
        var removeIndex = -1
        adapter.datas.forEachIndexed { index, it ->
            if (it is CommentEmptyModel && removeIndex == -1) {
                removeIndex = index
                return@forEachIndexed
            }
        }
        // Removes everything from the placeholder to the end of the list; when no placeholder
        // exists, nothing is removed.
        if (removeIndex != -1) {
            adapter.removeRangeData(removeIndex, adapter.datas.size)
        }
    }

    override fun onCommentSuccess(msg: String) {
        ToastUtils.show(context, "评论成功", Toast.LENGTH_SHORT)
        notePresenter.getRefreshDataList()
    }

    override fun onThumbUpResult(
        commentId: Long,
        thumbUpBean: ThumbUpBean,
        isLikeAction: Boolean
    ) {
        // Updates only the first comment with a matching id. Its count goes up or down by one and
        // its like flag is set to isLikeAction; the list is then redrawn.
        for (item in adapter.datas) {
            if (item is QuestionComment) {
                if (item.id == commentId) {
                    if (isLikeAction) {
                        item.thumb_up_num = item.thumb_up_num + 1
                    } else {
                        item.thumb_up_num = item.thumb_up_num - 1
                    }
                    item.isLike = isLikeAction
                    break
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onThumbUpFailure(throwable: Throwable) {
        // An ApiException shows its own message; any other error shows a generic like-failed text.
        if (throwable is ApiException) {
            ToastUtils2.showToast(activity, throwable.message)
        } else {
            ToastUtils2.showToast(activity, "点赞失败")
        }
    }

    override fun onCommentFailure(throwable: Throwable) {
        // The same pattern as for likes: the server message for an ApiException, otherwise a
        // generic comment-failed text.
        if (throwable is ApiException) {
            ToastUtils2.showToast(activity, throwable.message)
        } else {
            ToastUtils2.showToast(activity, "评论失败")
        }
    }
}
