/*
 * Flattens a tree of course and lesson nodes into a list of rows and binds each to a course or a
 * lesson view. refresh walks the nodes depth first and adds children only under expanded nodes, so
 * opening or closing a course means flipping that node's expanded flag and calling refresh again
 * with the same roots. A tap on any row goes to onNodeClick with its node, while a lesson row's
 * play and report buttons go to the item listener.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.studycenter.R
import com.velrono.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.velrono.data.server.studycenter.response.SCQuestionSetHomeworkRes
import com.zaltenex.newclass.faq.ui.treelist.TreeNode2

/**
 * The homework tree of the question-set page: a row for each course with homework and, under an
 * opened course, a row for each of its lessons with the lesson's progress, its play button and,
 * once the homework has been read over, its report button.
 */
class QuestionSetAdapter(private val listener: ItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the buttons of a lesson row do. */
    interface ItemListener {
        fun onPlayClick(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO)

        /**
         * Has an empty default, so a listener may handle play alone.
         */
        fun onReportClick(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {}
    }

    /** Called with the node of a tapped course or lesson row. */
    var onNodeClick: ((TreeNode2<*>) -> Unit)? = null

    /**
     * The shown rows in display order, rebuilt on each refresh.
     */
    private val rows = ArrayList<TreeNode2<*>>()

    /** Shows the nodes, each opened node followed by its children. */
    fun refresh(nodes: List<TreeNode2<*>>) {
        rows.clear()
        for (node in nodes) {
            addShown(node)
        }
        notifyDataSetChanged()
    }

    /**
     * Recursive and depth first: an opened course with lessons A and B yields course, A, B, then
     * the next course.
     */
    private fun addShown(node: TreeNode2<*>) {
        rows.add(node)
        if (node.isExpanded) {
            for (child in node.children) {
                addShown(child)
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Any content that is not a lesson, null included, gets the course layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (rows[position].content is SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) TYPE_LESSON else TYPE_COURSE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_LESSON) {
            LessonHolder(inflater.inflate(R.layout.item_question_set_homework_lesson, parent, false))
        } else {
            CourseHolder(inflater.inflate(R.layout.item_question_set_homework_course, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val node = rows[position]
        // onNodeClick is read at tap time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener { onNodeClick?.invoke(node) }
        val content = node.content
        if (holder is CourseHolder && content is SCQuestionSetHomeworkRes.HomeworkListDto) {
            holder.name.text = content.productName ?: ""
            // The label follows the node's flag at bind time, so it changes only once the node is
            // flipped and refresh rebinds.
            holder.arrow.text = if (node.isExpanded) "收起" else "展开"
        } else if (holder is LessonHolder && content is SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
            holder.name.text = content.lessonName ?: ""
            // For example finishCount 3 and totalCount 10 show 已做 3/10.
            holder.progress.text = "已做 ${content.finishCount}/${content.totalCount}"
            // Play shows only when the lesson carries its secondDTO.
            holder.play.visibility = if (content.secondDTO != null) View.VISIBLE else View.GONE
            holder.play.setOnClickListener { listener.onPlayClick(content) }
            // Report shows only once lastReadOverAnswerId is set and non-empty.
            holder.report.visibility = if (content.lastReadOverAnswerId.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.report.setOnClickListener { listener.onReportClick(content) }
        }
    }

    private class CourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.homework_course_name)
        val arrow: TextView = itemView.findViewById(R.id.homework_course_arrow)
    }

    private class LessonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.homework_lesson_name)
        val progress: TextView = itemView.findViewById(R.id.homework_lesson_progress)
        val play: TextView = itemView.findViewById(R.id.homework_lesson_play)
        val report: TextView = itemView.findViewById(R.id.homework_lesson_report)
    }

    companion object {
        private const val TYPE_COURSE = 0
        private const val TYPE_LESSON = 1
    }
}
