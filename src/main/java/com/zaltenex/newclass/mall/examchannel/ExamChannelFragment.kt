package com.zaltenex.newclass.mall.examchannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import de.greenrobot.event.EventBus
import events.ExamChannelEvent

/**
 * The exam channel as a page of a screen. Subclasses set its view up (setupView), name their app's
 * WeChat sale module (wechatModuleName) and hear when the user switches the channel to another exam
 * (onExamChannelChanged, from an ExamChannelEvent on the event bus while the view exists).
 */
open class ExamChannelFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    open fun setupView(view: View) {
    }

    /** The WeChat sale module of the app's channel; null for none. */
    open fun wechatModuleName(): String? = null

    open fun onExamChannelChanged(event: ExamChannelEvent?) {
    }

    fun onEventMainThread(event: ExamChannelEvent) {
        onExamChannelChanged(event)
    }
}
