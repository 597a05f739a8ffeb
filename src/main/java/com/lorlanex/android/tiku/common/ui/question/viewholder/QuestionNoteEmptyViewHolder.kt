/*
 * A RecyclerView holder for the empty-notes state. It always shows the title and the publish
 * button, and passes publish taps to the given listener. applyTheme sets the title, background and
 * tip colors but is not called from init.
 */
package com.lorlanex.android.tiku.common.ui.question.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuestionCommentEmptyBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.theme.ThemeAware
import com.lorlanex.android.tiku.theme.ThemePlugin

class QuestionNoteEmptyViewHolder(
    val binding: QuestionCommentEmptyBinding,
    private val addNoteClickListener: (View) -> Unit
) : RecyclerView.ViewHolder(binding.root), ThemeAware {

    init {
        binding.tvTitle.isVisible = true
        binding.tvPublish.isVisible = true
        // The lambda receives the tapped view and passes it straight on.
        binding.tvPublish.setOnClickListener {
            addNoteClickListener.invoke(it)
        }
    }

    override fun isThemeEnable(): Boolean = true

    override fun applyTheme() {
        themePlugin.applyTextColor(binding.tvTitle, R.color.dn_title_text_color)
        themePlugin.applyBackgroundColor(binding.root, R.color.dn_question_empty_bg_color)
        themePlugin.applyTextColor(binding.tvEmptyTips, R.color.dn_title_text_color)
    }

    override fun getThemePlugin(): ThemePlugin = ThemePlugin.getInstance()
}
