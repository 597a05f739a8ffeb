/*
 * Shows an entry that leads from this question to a related one. It is displayed only when the
 * topic's `hasFromOneToOtherQuestion` flag is set. `bind` puts the topic in the root view's tag,
 * and the root click listener reads it back and passes it to the optional `OnTopicActionListener`.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.view.View
import com.lorlanex.android.tiku.question.model.Topic
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import listener.OnTopicActionListener
import ui.binding.ItemTopicBinding

class FromOneToOneViewHolder(val binding: ItemTopicBinding,
                             private val listener: OnTopicActionListener? = null
) : QuestionViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { v -> onItemClick(v) }
    }

    /**
     * Refreshing just runs `bind` again with the new data.
     */
    fun refresh(data: Any?) {
        bind(data)
    }

    override fun bind(t: Any?) {
        super.bind(t)

        val topic = t as? Topic

        if (topic != null && topic.hasFromOneToOtherQuestion) {
            // The tag is written only on the shown path. When the item is hidden, the tag keeps
            // whatever topic an earlier bind stored.
            binding.root.tag = topic
            showItemView(true)
        } else {
            showItemView(false)
        }
    }

    private fun onItemClick(v: View) {
        val tag = v.tag

        val topic = tag as? Topic
        // When the tag holds no topic, the click is only recorded for analytics.
        if (topic == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        // The listener is optional and defaults to null. Without it, a click only reaches the
        // analytics call.
        listener?.onFromOneToOtherQuestionClick(topic)

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
