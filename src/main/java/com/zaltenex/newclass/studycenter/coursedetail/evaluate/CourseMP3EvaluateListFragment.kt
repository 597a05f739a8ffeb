/*
 * A review list fragment for one handout. `newInstance` stores the handout id, product type, goods
 * id, product id and name in arguments, and `onCreate` reads them back into fields. The list is
 * loaded by an `EvaluateListPresenter` over the study center API. `showCommitDialog` copies those
 * fields into a new `SubmitEvaluateInfo` and opens `CourseMP3EvaluateCommitDialog` with it.
 * `updateEvaluateInfo` switches the handout and refreshes the list.
 */
package com.zaltenex.newclass.studycenter.coursedetail.evaluate

import android.content.Context
import android.os.Bundle
import com.velrono.data.server.entity.EvaluateBean
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluateInfo
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.EvaluateListContract
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.EvaluateListPresenter
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.ListPresenter
import com.lorlanex.android.studycenter.repo.StudyCenterRepo

class CourseMP3EvaluateListFragment : CourseEvaluateListFragment() {
    /**
     * Sent as the object id of every submission and of the info built by `createSubmitInfo`.
     */
    private var handoutId //讲义
            = 0
    private var productType = 0
    private var goodsId = 0
    private var productId = 0
    private var objName: /*讲义名称*/String? = null

    override fun createPresenter(): ListPresenter<EvaluateListContract.ListView<EvaluateBean>> {
        return EvaluateListPresenter(StudyCenterRepo.getInstance().getStudyCenterApi())
    }

    override fun showCommitDialog() {
        // Nothing opens when the fragment is not attached to an activity.
        if (activity != null) {
            val submitEvaluateInfo: SubmitEvaluateInfo = SubmitEvaluateInfo()
            submitEvaluateInfo.setObjId(handoutId)
            submitEvaluateInfo.setObjName(objName)
            submitEvaluateInfo.setProductType(productType)
            submitEvaluateInfo.setGoodsId(goodsId)
            submitEvaluateInfo.setProductId(productId)
            // Group id 0 makes the dialog look the group up from the local database on submit.
            submitEvaluateInfo.setGoodsGroupId(0)
            submitEvaluateInfo.setRatingScore(0f)
            submitEvaluateInfo.setProgressScore(0f)
            // Current scores start at 0, and the "last" scores take the info's defaults.
            submitEvaluateInfo.setLastRatingScore(submitEvaluateInfo.getDefaultRatingScore())
            submitEvaluateInfo.setLastProgressScore(submitEvaluateInfo.getDefaultProgressScore())
            val dialog: CourseMP3EvaluateCommitDialog =
                CourseMP3EvaluateCommitDialog(submitEvaluateInfo)
            // Using the child fragment manager ties the dialog's lifetime to this fragment.
            dialog.show(childFragmentManager, "CourseMP3EvaluateCommitDialog")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments: Bundle? = getArguments()
        // Without arguments the fields keep 0 and null, so submissions would carry id 0.
        if (arguments != null) {
            handoutId = arguments.getInt("extra_handout_id")
            productType = arguments.getInt("extra_product_type")
            goodsId = arguments.getInt("extra_goods_id")
            productId = arguments.getInt("extra_product_id")
            objName = arguments.getString("extra_obj_name")
        }
    }

    override fun showEmptyView() {
        super.showEmptyView()
        getViewBinding().statusView.setErrorViewMargin(5)
    }

    override fun getEvaluateButtonText(): String {
        return "我要评价~"
    }

    /**
     * The local fields always change. The presenter's submit info is updated and the list
     * refreshed only if both the presenter and its info exist.
     */
    fun updateEvaluateInfo(handoutName: String?, handoutId: Int) {
        this.handoutId = handoutId
        this.objName = handoutName
        if (getListPresenter() != null) {
            val submitEvaluateInfo: SubmitEvaluateInfo? = getListPresenter()?.getSubmitEvaluateInfo()
            if (submitEvaluateInfo != null) {
                submitEvaluateInfo.setObjId(handoutId)
                submitEvaluateInfo.setObjName(handoutName)
                refreshList()
            }
        }
    }

    override fun createSubmitInfo(): SubmitEvaluateInfo? {
        // Only the object id is set here; the other fields come from `showCommitDialog`.
        val submitEvaluateInfo: SubmitEvaluateInfo = SubmitEvaluateInfo()
        submitEvaluateInfo.setObjId(handoutId)
        return submitEvaluateInfo
    }

    companion object {
        const val MODE_DEFAULT: Int = 0
        const val MODE_COMMIT: Int = 1
        fun newInstance(
            handoutId: Int,
            productType: Int,
            goodsId: Int,
            productId: Int,
            /*讲义名称*/handoutName: String?
        ): CourseMP3EvaluateListFragment {
            val fragment: CourseMP3EvaluateListFragment = CourseMP3EvaluateListFragment()
            // Capacity 5 matches the five entries. Keys must match those read in `onCreate`.
            val args: Bundle = Bundle(5)
            args.putInt("extra_handout_id", handoutId)
            args.putInt("extra_product_type", productType)
            args.putInt("extra_goods_id", goodsId)
            args.putInt("extra_product_id", productId)
            args.putString("extra_obj_name", handoutName)
            fragment.setArguments(args)
            return fragment
        }
    }
}
