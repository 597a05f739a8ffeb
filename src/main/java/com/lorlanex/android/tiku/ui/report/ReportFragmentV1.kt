/*
 * Shows a learner's answer report in a pager page: study time, study days, favourites, accuracy,
 * rank, answer counts, a forecast score, two trend charts and a list of weak knowledge points.
 * onCreate reads the box and category ids from the arguments, and onCreateView builds the view
 * binding and a ReportPresenter, attaches this view to it and starts the first loads. The
 * presenter then calls back through the ReportContract.ReportView methods, and each of them fills
 * one part of the binding. refreshReport, called with a second box id, reloads the trend, report
 * and weak-knowledge parts.
 */
package com.lorlanex.android.tiku.ui.report

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentReportV1Binding
import app.ui.binding.ReportItemKnowledgeBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.model.AnswerReportDetail
import com.lorlanex.android.tiku.model.AnswerTrendDetail
import com.lorlanex.android.tiku.ui.report.response.WeakKnowledgeListRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import java.text.DecimalFormat

class ReportFragmentV1 : ViewPagerBaseFragment(), ReportContract.ReportView {

    /**
     * Factory that puts both ids into the argument bundle, so onCreate can read them back after
     * the fragment is recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int): ReportFragmentV1 {
            val fragment = ReportFragmentV1()
            val args = Bundle()
            args.putLong("ARG_PARAM_BOX_ID", boxId)
            args.putInt("ARG_PARAM_CATEGORY_ID", categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled in onCreate and dereferenced with !! everywhere, so a fragment built without
     * arguments throws at its first load.
     */
    private var boxId: Long? = null
    private var categoryId: Int? = null

    private lateinit var binding: FragmentReportV1Binding
    private lateinit var presenter: ReportPresenter<ReportContract.ReportView>

    /**
     * The incoming boxId is passed next to this.boxId, so the presenter gets both the fragment's
     * own box and the one to refresh for.
     */
    override fun refreshReport(boxId: Long) {
        presenter.loadAnswerTrend(UserHelper.getUserPassport(context), this.boxId!!, boxId)
        presenter.loadAnswerReport(UserHelper.getUserPassport(context), this.boxId!!, boxId)
        presenter.loadWeaknessKnowledge(UserHelper.getUserPassport(context), this.boxId!!, categoryId!!, boxId)
    }

    /**
     * duration is in seconds: 0 and anything under 60 both show 0 hours, 60 to 3599 show whole
     * minutes (e.g. 150 gives 2), and 3600 or more show whole hours (e.g. 7300 gives 2).
     */
    override fun showStudyDuration(duration: Long) {
        val message: SpannableString = if (duration == 0L) {
            val string = getString(R.string.report_study_duration_hour, duration)
            SpannableString(string)
        } else if (duration < 60) {
            SpannableString(getString(R.string.report_study_duration_hour, 0))
        } else if (duration < 3600) {
            val string = getString(R.string.report_study_duration_minutes, duration / 60)
            SpannableString(string)
        } else {
            val string = getString(R.string.report_study_duration_hour, duration / 3600)
            SpannableString(string)
        }

        // Fixed offsets: characters from index 5 up to the last two are enlarged to 21sp, and the
        // last two are greyed. This only lines up if the formatted resource text has that shape.
        message.setSpan(
            AbsoluteSizeSpan(21, true), 5, message.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val purplishGrey = Color.parseColor("#FF9A9A9A")
        message.setSpan(
            ForegroundColorSpan(purplishGrey), message.length - 2, message.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.behaviourData.tvExerciseHour.text = message
    }

    /**
     * Same styling as the study duration, but with only the last character treated as the unit
     * suffix.
     */
    override fun showStudyDays(days: Int) {
        val string = getString(R.string.report_study_days, days)
        val message = SpannableString(string)
        message.setSpan(
            AbsoluteSizeSpan(21, true), 5, message.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val purplishGrey = Color.parseColor("#FF9A9A9A")
        message.setSpan(
            ForegroundColorSpan(purplishGrey), message.length - 1, message.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.behaviourData.tvStudyDay.text = message
    }

    /**
     * Same layout as showStudyDays: enlarged number from index 5, and the final character greyed.
     */
    override fun showFavoriteCount(count: Long) {
        val string = getString(R.string.report_favorite_count, count)
        val message = SpannableString(string)
        message.setSpan(
            AbsoluteSizeSpan(21, true), 5, message.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val purplishGrey = Color.parseColor("#FF9A9A9A")
        message.setSpan(
            ForegroundColorSpan(purplishGrey), message.length - 1, message.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.behaviourData.tvFavoriteCount.text = message
    }

    /**
     * A fresh adapter replaces the previous one on every call, and setupWithViewPager rebuilds the
     * tabs from its two page titles.
     */
    override fun showTrendCharts(answerTrendDetail: AnswerTrendDetail) {
        val trendPagerAdapter = TrendPagerAdapter(childFragmentManager, answerTrendDetail)

        binding.chart.pager.adapter = trendPagerAdapter
        val tabLayout = binding.chart.tabLayout
        tabLayout.setupWithViewPager(binding.chart.pager)
    }

    public override fun showAnswerReport(answerReportDetail: AnswerReportDetail) {
        // No fraction digits are shown, so accuracy 0.876 becomes 87.6 and is printed as "88%",
        // with grouping commas only above 999.
        val format = DecimalFormat("###,###,##0")
        // 正确率
        val accuracy = SpannableString(
            format.format(answerReportDetail.accuracy * 100) + "%"
        )
        // Only the trailing "%" is shrunk to 12sp.
        accuracy.setSpan(
            AbsoluteSizeSpan(12, true), accuracy.length - 1, accuracy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.studyData.tvRightRate.text = accuracy

        // 排名
        binding.studyData.tvRank.text = "" + answerReportDetail.ranking + " / " + answerReportDetail.total_head_count

        // 战胜
        if (answerReportDetail.defeat != null) {
            // defeat is optional, and when it is null the previous text is left in place.
            val defeat = SpannableString(
                format.format(answerReportDetail.defeat!!.toFloat() * 100) + "%"
            )
            defeat.setSpan(
                AbsoluteSizeSpan(12, true), defeat.length - 1, defeat.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.studyData.tvDefeatCount.text = defeat
        }

        // 答题数
        binding.behaviourData.reportStatView.setMax(answerReportDetail.max_answer_num)
        binding.behaviourData.reportStatView.setProgress(answerReportDetail.answer_num)
        val countMessage = SpannableString(
            "" + answerReportDetail.answer_num + " / " + answerReportDetail.max_answer_num
        )
        // The span starts at the slash, so with 30 and 100 the text "30 / 100" keeps "30 " at
        // normal size and shrinks "/ 100".
        countMessage.setSpan(
            AbsoluteSizeSpan(12, true), countMessage.indexOf("/"), countMessage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.behaviourData.tvVs.text = countMessage
    }

    /**
     * A null score leaves the label unchanged. "###.0" always prints one decimal, e.g. 85 gives
     * "85.0", and has no required integer digit, so 0.5 gives ".5".
     */
    override fun showAverageScore(score: Double?) {
        score?.let {
            binding.studyData.tvForecastScore.text =
                DecimalFormat("###.0").format(it)
        }

    }

    /**
     * getLong and getInt give 0 when a key is absent from a non-null bundle, and a null bundle
     * leaves both ids null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            boxId = requireArguments().getLong("ARG_PARAM_BOX_ID")
            categoryId = requireArguments().getInt("ARG_PARAM_CATEGORY_ID")
        }
    }

    /**
     * Each new view gets its own presenter, which stays attached until onDestroyView. The loads
     * run only once both ids are set, because of the !! on categoryId and boxId.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReportV1Binding.inflate(inflater, container, false)

        binding.studyData.labelForecastScore.setOnClickListener {
            val context = activity
            if (context != null) {
                AlertDialog.Builder(context)
                    .setTitle("预测分")
                    .setMessage("预测分=在APP内，模拟试卷、历年真题、万人模考所做试卷的平均分")
                    .show()
            }
        }
        // Both APIs come from the shared ApiFactory instance and are handed to the presenter,
        // which makes the network calls.
        val mTikuApi = ApiFactory.getInstance().tikuApi
        val mJApi = ApiFactory.getInstance().jApi
        presenter = ReportPresenter(mTikuApi, mJApi)
        presenter.onAttach(this)
        val userPassport = UserHelper.getUserPassport(context)

        presenter.loadFirstMaterialId(userPassport, categoryId!!)
        presenter.loadFavoriteCount(userPassport, boxId!!, categoryId!!)
        presenter.loadForecastScore(userPassport, boxId!!, categoryId!!)
        presenter.loadPracticeDuration(userPassport, boxId!!, categoryId!!)
        presenter.loadUserDaysCount(userPassport)
        return binding.root
    }

    /**
     * Detaching before super stops the presenter from calling back into a binding whose view is
     * being torn down.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * Load failures are only logged, so the affected views keep their old or default content.
     */
    override fun onError(throwable: Throwable) {
        Logger.e(this, "onError: ", throwable)
    }

    override fun showChartError(throwable: Throwable) {
        Logger.e(this, "onGetChartDataFailure: ", throwable)
    }

    /**
     * Inner class so getItem can read the enclosing fragment's pageTitle. trendDetail is a var
     * because instantiateItem pushes its current value into each page.
     */
    private inner class TrendPagerAdapter(fm: FragmentManager, var trendDetail: AnswerTrendDetail?) :
        FragmentPagerAdapter(fm) {

        /**
         * getCount is 2, so only positions 0 and 1 occur, and each maps to the matching chart
         * type.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = TrendFragment.newInstance()
            when (position) {
                0 -> fragment.setType(0)
                1 -> fragment.setType(1)
            }
            fragment.setPageTitle(this@ReportFragmentV1.pageTitle)
            fragment.setTrendDetail(trendDetail)
            return fragment
        }

        /**
         * Position 0 is the accuracy trend and every other position is the answer-count trend.
         */
        override fun getPageTitle(position: Int): CharSequence? =
            if (position == 0) "正确率趋势" else "答题数趋势"

        override fun getCount(): Int = 2

        // 返回 POSITION_NONE，数据更新时重建页面
        override fun getItemPosition(`object`: Any): Int {
            return -2
        }

        /**
         * FragmentPagerAdapter can hand back an already-attached fragment instead of calling
         * getItem, so the detail is set again here to keep reused pages current.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            (item as? TrendFragment)?.setTrendDetail(trendDetail)
            return item
        }
    }

    /**
     * An empty list swaps in the empty group. Otherwise each call installs a new layout manager
     * and adapter over the same RecyclerView.
     */
    override fun showWeakKnowledge(dataList: List<WeakKnowledgeListRes.WeakKnowledgeDataBean?>) {
        if (dataList.isEmpty()) {
            binding.knowledge.emptyGroup.visibility = View.VISIBLE
            binding.knowledge.knowledgeGroup.visibility = View.GONE
        } else {
            binding.knowledge.emptyGroup.visibility = View.GONE
            binding.knowledge.knowledgeGroup.visibility = View.VISIBLE
            val adapter = WeakKnowledgeAdapter(dataList)

            binding.knowledge.recyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // Adds the decoration only once per list view.
            if (binding.knowledge.recyclerView.itemDecorationCount == 0) {
                binding.knowledge.recyclerView.addItemDecoration(TopSpacingDecoration())
            }
            binding.knowledge.recyclerView.adapter = adapter
        }
    }

    /**
     * Accepts a null list, which counts as zero items, and null entries, which bind nothing and
     * leave the recycled row as it was.
     */
    private class WeakKnowledgeAdapter(val items: List<WeakKnowledgeListRes.WeakKnowledgeDataBean?>?) :
        RecyclerView.Adapter<WeakKnowledgeAdapter.KnowledgeViewHolder>() {

        override fun onBindViewHolder(holder: KnowledgeViewHolder, position: Int) {
            val item = items?.get(position)
            if (item != null) {
                holder.bind(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeViewHolder {
            val binding = ReportItemKnowledgeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return KnowledgeViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        class KnowledgeViewHolder(val binding: ReportItemKnowledgeBinding) : RecyclerView.ViewHolder(
            binding.root
        ) {
            /**
             * rightPercent must be non-null here because of the !!. Its value is shown as a
             * percentage and its integer part drives the progress bar.
             */
            fun bind(item: WeakKnowledgeListRes.WeakKnowledgeDataBean) {
                binding.tvTitle.text = item.knowledgeName
                binding.tvRightRate.text = "${item.rightPercent}%"
                binding.progressBar.progress = item.rightPercent!!.toInt()
            }
        }
    }

    /**
     * Adds 21dp above every row except the first. getChildAdapterPosition is 0 for the first row,
     * and -1 for a view being removed, which gets no offset.
     */
    private class TopSpacingDecoration() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = DensityUtils.dpToPx(21f)
            }
        }
    }
}
