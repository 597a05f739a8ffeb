/*
 * Shows one homework question as a numbered title, with a score when there is one, and renders the
 * first topic's content in a web view. The init block creates and configures that web view once
 * per holder and attaches it to webContainer. Binding passes the model's homework to refresh, and
 * onDestroy releases the web view.
 */
package com.zaltenex.newclass.studycenter.homework.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velrono.data.server.entity.Homework
import com.zaltenex.newclass.protocol.funsupervision.WebViewConfiguration
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.widgets.HqWebView
import com.lorlanex.android.studycenter.databinding.ScheduleHomeworkItemBinding
import kotlin.math.floor

/**
 * 作业列表Item
 */
open class ScheduleHomeworkItemViewHolder(view: View?) :
    BaseViewHolder<HomeworkModel>(view) {

    protected var mBinding: ScheduleHomeworkItemBinding = ScheduleHomeworkItemBinding.bind(view!!)
    protected lateinit var mWebView: HqWebView

    init {
        initViews()
    }

    /**
     * The web view is built in code with match-parent width and wrap-content height, so its height
     * follows the loaded content. WebViewConfiguration.firstSetting is applied after it is
     * attached.
     */
    protected fun initViews() {
        mWebView = HqWebView(itemView.context)
        mWebView.setVerticalScrollBarEnabled(false)
        mWebView.setLayoutParams(
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        mBinding.webContainer.addView(mWebView)

        WebViewConfiguration.firstSetting(mWebView)
    }

    fun onDestroy() {
        mWebView.destroy()
    }

    /**
     * Example: index 2, title "A", score 4.7 floors to 4, giving "题目3: A(4分)". A score of 0.9
     * floors to 0 and shows no score. Reads only the first topic, so topicList must not be empty.
     * Empty content hides the web container.
     */
    protected fun refresh(data: Homework, index: Int) {
        val topic: Homework.Topic = data.topicList.get(0)
        val content = topic.content
        val score = floor(data.score).toInt()
        val title =
            if (score > 0) "题目${index + 1}: ${data.title}(${score}分)" else "题目${index + 1}: ${data.title}"
        mBinding.titleView.text = title
        if (!TextUtils.isEmpty(content)) {
            mBinding.webContainer.visibility = View.VISIBLE
            WebViewConfiguration.loadContent(mWebView, content, false)
        } else {
            mBinding.webContainer.visibility = View.GONE
        }
    }


    private val context: Context
        get() = mContext

    /**
     * When the model or its homework is null, this method sets nothing, so the row keeps whatever
     * the view last showed.
     */
    override fun onBindViewHolder(context: Context?, data: HomeworkModel?, index: Int) {
        super.onBindViewHolder(context, data, index)
        data?.homework?.let {
            refresh(it, index)
        }
    }
}
