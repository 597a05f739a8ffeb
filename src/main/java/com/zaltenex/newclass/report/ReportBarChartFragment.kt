/*
 * Shows a study-time bar chart for the report. createInstance stores the parameters as a
 * Parcelable in the arguments, onCreate reads them back, and onViewCreated attaches the presenter
 * and asks it for data. The presenter answers with a list, which is kept and drawn into the
 * binding by BarChartRenderer, or with an error that is only logged. The presenter is detached in
 * onDestroyView.
 */
package com.zaltenex.newclass.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltenex.newclass.report.model.ReportBarChartParams
import com.zaltenex.newclass.report.presenter.ReportBarChartContract
import com.zaltenex.newclass.report.presenter.ReportBarChartPresenter
import com.lorlanex.android.base.module.ModuleBaseFragment
import com.lorlanex.android.studycenter.databinding.ReportBarChartBinding
import com.lorlanex.android.studycenter.model.ReportStudyTimeModel
import com.yy.android.educommon.log.Logger
import createPage.BarChartRenderer
import kotlin.jvm.JvmStatic

/**
 * 学习报告 - 柱状图Fragment
 */
class ReportBarChartFragment : ModuleBaseFragment(), ReportBarChartContract.ReportBarChartView {

    private lateinit var mBinding: ReportBarChartBinding
    private var presenter: ReportBarChartPresenter? = null

    /** 柱状图Fragment配置参数 */
    var params: ReportBarChartParams? = null

    /** 学习时长柱状图数据 */
    var studyTimeList: List<ReportStudyTimeModel>? = null

    /** 学习报告 - 柱状图View辅助类 */
    private var barChartRenderer = BarChartRenderer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, params stays null and refreshData sends zeros for every field.
        arguments?.let { params = it.getParcelable(PARAMS) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = ReportBarChartBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter must be attached before initData, or the safe call in refreshData would do
        // nothing.
        initPresenter() // presenter
        initData() // data
    }

    override fun onDestroyView() {
        presenter?.onDetach()
        super.onDestroyView()
    }

    private fun initPresenter() {
        presenter = ReportBarChartPresenter().also { it.onAttach(this) }
    }

    private fun initData() {
        refreshData()
    }

    /** 触发presenter刷新数据 */
    fun refreshData() {
        // Each missing parameter is sent as 0.
        presenter?.getStudyTimeBarChart(
            params?.startpDate ?: 0,
            params?.endpDate ?: 0,
            params?.goodsId ?: 0,
            params?.categoryId ?: 0,
        )
    }

    /**
     * 获取到学习时长柱状图数据返回
     */
    override fun onGetStudyTimeBarChartSuccess(dataList: List<ReportStudyTimeModel>) {
        // The last successful list is kept for callers outside the fragment, and the renderer then
        // redraws the chart in the binding.
        studyTimeList = dataList
        barChartRenderer.bindData(mBinding, dataList)
    }

    override fun onGetStudyTimeBarChartFailed(e: Throwable) {
        Logger.e(this, "onGetStudyTimeBarChartFailed", e)
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        hideLoading()
    }

    companion object {
        private const val PARAMS = "intent_params"

        /**
         * The given params are stored under the PARAMS key that onCreate reads.
         */
        @JvmStatic
        @JvmOverloads
        fun createInstance(params: ReportBarChartParams): ReportBarChartFragment {
            return ReportBarChartFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putParcelable(PARAMS, params)
                }
            }
        }
    }
}
