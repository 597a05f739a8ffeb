package com.zaltenex.newclass.studycenter.evaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.studycenter.databinding.CourseEvaluateCommitDialogBinding
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluateInfo
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.CourseEvaluateListFragment

/**
 * The dialog in which the user evaluates a course or lesson: stars (when the subclass shows them)
 * and a text; the subclass submits them for the object its submit info names.
 */
abstract class CourseEvaluateCommitDialog : DialogFragment, MvpView {
    private var submitInfo: SubmitEvaluateInfo? = null
    private var binding: CourseEvaluateCommitDialogBinding? = null

    constructor() : super()

    constructor(submitEvaluateInfo: SubmitEvaluateInfo?) : super() {
        submitInfo = submitEvaluateInfo
    }

    fun getSubmitInfo(): SubmitEvaluateInfo? = submitInfo

    fun getBinding(): CourseEvaluateCommitDialogBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CourseEvaluateCommitDialogBinding.inflate(inflater, container, false)
        initViews()
        return getBinding().root
    }

    /** Sets up the views; the stars start at the last rating the info holds. */
    protected open fun initViews() {
        val binding = getBinding()
        setTitleAndButtonText("写评价", "发布")
        binding.ratingBar.visibility = if (shouldShowRating()) View.VISIBLE else View.GONE
        binding.ratingBar.rating = (submitInfo?.lastRatingScore ?: 0).toFloat()
        binding.btnSubmit.setOnClickListener {
            if (binding.etEvaluateContent.text.isNullOrBlank()) return@setOnClickListener
            setTitleAndButtonText("写评价", "发布中…")
            submitEvaluate()
        }
    }

    protected abstract fun submitEvaluate()

    /** Whether the stars are shown and sent. */
    protected open fun shouldShowRating(): Boolean = false

    fun setTitleAndButtonText(title: String?, buttonText: String?) {
        binding?.tvTitle?.text = title
        binding?.btnSubmit?.text = buttonText
    }

    /** The list this dialog was opened from shows the new evaluation. */
    protected fun notifyEvaluateSuccess() {
        (parentFragment as? CourseEvaluateListFragment)?.refreshList()
    }

    override fun isActive(): Boolean = isAdded && activity != null

    override fun showLoading() {
        LoadingUtils.showLoading(activity)
    }

    override fun hideLoading() {
        LoadingUtils.hideLoading()
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        hideLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
