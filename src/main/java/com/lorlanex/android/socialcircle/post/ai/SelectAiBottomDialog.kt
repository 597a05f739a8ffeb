/*
 * Shows the circle's AI agents in a list built in code, with a confirm row beneath it. Ticks are
 * tracked by agent id in selectedIds, not by object, so the preset selection and the fetched
 * agents match by id. The agents are fetched when the view is made and kept in agents. Confirming
 * filters that list by the ticked ids, so a preset id that the fetch does not return is never
 * handed back.
 */
package com.lorlanex.android.socialcircle.post.ai

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.socialcircle.data.entity.ai.PostAgentModel
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter
import com.lorlanex.android.socialcircle.model.SocialCircleParams

/**
 * The circle's AI agents to attach to a post: taps tick and untick them, the confirm row hands the
 * ticked ones to [onConfirm].
 */
class SelectAiBottomDialog(
    private val params: SocialCircleParams,
    selected: MutableList<PostAgentModel>,
    private val onConfirm: (List<PostAgentModel>) -> Unit
) : DialogFragment() {

    /** For the system's re-creation only: the restored dialog has lost its callback, so it closes. */
    constructor() : this(SocialCircleParams(), mutableListOf(), {})

    /**
     * Seeded from the constructor's selection. Being a set, it holds each agent id at most once.
     */
    private val selectedIds = selected.map { it.agentId }.toMutableSet()
    private var agents: List<PostAgentModel> = emptyList()
    private var list: RecyclerView? = null

    /**
     * Replaces all ticks. Before onCreateView, list is null and the refresh is skipped; the new
     * ids are read at the first bind.
     */
    fun setSelectedAgents(selected: MutableList<PostAgentModel>) {
        selectedIds.clear()
        selectedIds.addAll(selected.map { it.agentId })
        list?.adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val recycler = RecyclerView(context)
        list = recycler
        recycler.linear().setup {
            addType<PostAgentModel>(R.layout.social_circle_select_row_item)
            onBind {
                val agent = getModel<PostAgentModel>()
                findView<TextView>(R.id.tv_row_name).text = agent.agentName
                // Each bind reads the set, so a row's mark always follows the current ticks.
                findView<TextView>(R.id.tv_row_state).text = if (agent.agentId in selectedIds) "✓" else ""
            }
            onClick(R.id.tv_row_name) {
                val id = getModel<PostAgentModel>().agentId
                // remove returns false when the id was not ticked, so one tap flips the state.
                // Only the tapped row re-binds.
                if (!selectedIds.remove(id)) selectedIds.add(id)
                notifyItemChanged(layoutPosition)
            }
        }
        val confirm = TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            textSize = 16f
            setPadding(0, 32, 0, 32)
            // Hands over only fetched agents, in the server's order. The dialog is not dismissed
            // here.
            setOnClickListener { onConfirm(agents.filter { it.agentId in selectedIds }) }
        }
        // Until the fetch returns, agents is empty, so an early confirm hands over an empty list.
        // SocialConverter parses the answer.
        scopeNetLife {
            agents = Get<List<PostAgentModel>>("/circle/v1/agentList") {
                param("circleId", params.circleId)
                setConverter(SocialConverter())
            }.await()
            recycler.models = agents
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(recycler)
            addView(confirm)
        }
    }
}
