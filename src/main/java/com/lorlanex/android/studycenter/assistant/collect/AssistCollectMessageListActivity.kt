package com.lorlanex.android.studycenter.assistant.collect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.ai.data.response.message.item.MessageContentBean
import com.lorlanex.android.ai.viewholder.BaseViewHolder
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository

/** The assistant's answers the user collected, newest first. */
class AssistCollectMessageListActivity : AppBaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, assistantParams: AssistantParams) {
            val intent = Intent(context, AssistCollectMessageListActivity::class.java)
            intent.putExtra("extra_assistant_params", assistantParams)
            context.startActivity(intent)
        }
    }

    private val messages = ArrayList<MessageContentBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.assistant_collect_message_list)
        findViewById<View>(R.id.iv_collect_back).setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_collect_messages)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val text = TextView(parent.context)
                text.textSize = 15f
                text.setPadding(36, 24, 36, 24)
                text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return BaseViewHolder(text)
            }

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                holder.bind(messages[position])
                (holder.itemView as TextView).text = messages[position].content
            }

            override fun getItemCount(): Int = messages.size
        }
        compositeSubscription.add(AssistantRepository.getInstance().getCollectedMessages().subscribe({
            messages.clear()
            messages.addAll(it)
            recyclerView.adapter?.notifyDataSetChanged()
            findViewById<View>(R.id.tv_collect_empty).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }, {
            ToastUtils2.show(this, "获取收藏失败")
        }))
    }

}
