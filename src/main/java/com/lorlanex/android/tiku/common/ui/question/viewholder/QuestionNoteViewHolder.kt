/*
 * A note list item built on QuestionCommentViewHolder. bindData shows the title and publish button
 * only on the first item and delegates the content to the base onBindViewHolder. onApplyTheme then
 * sets text colors, the like icon and a position-based background. Publish taps go to onAddClicked
 * on OnNoteItemEventListener. Nicknames fall back to "hq_" followed by the uid.
 */
package com.lorlanex.android.tiku.common.ui.question.viewholder

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.QuestionCommentItemBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.common.ui.question.QuestionCommentViewHolder
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.theme.ThemeAware
import com.lorlanex.android.tiku.theme.ThemePlugin

class QuestionNoteViewHolder(
    val binding: QuestionCommentItemBinding,
    val itemEventListener: OnNoteItemEventListener
) : QuestionCommentViewHolder(binding, itemEventListener), ThemeAware {

    init {
        binding.publish.setOnClickListener {
            itemEventListener.onAddClicked(it)
        }
    }

    override fun isThemeEnable(): Boolean = true

    override fun applyTheme() {
        themePlugin.applyTextColor(binding.title, R.color.dn_title_text_color)
        themePlugin.applyTextColor(binding.userName, R.color.dn_title_text_color)
        themePlugin.applyTextColor(binding.time, R.color.dn_title_text_color)
        themePlugin.applyTextColor(binding.comment, R.color.dn_title_text_color)
    }

    override fun getThemePlugin(): ThemePlugin = ThemePlugin.getInstance()

    /**
     * With a null comment nothing is changed, so a reused holder keeps whatever it showed before.
     */
    fun bindData(questionComment: QuestionComment?, pos : Int, isFirst: Boolean, isLast: Boolean) {
        if (questionComment != null) {
            if (isFirst) {
                binding.title.isVisible = true
                binding.publish.isVisible = true
            } else {
                binding.title.isVisible = false
                binding.publish.isVisible = false
            }

            val context = binding.root.context
            onBindViewHolder(context, questionComment, pos)
            // Theming runs after binding, so the like icon and the background match the comment
            // and position just bound.
            onApplyTheme(questionComment, isFirst, isLast)
        }
    }

    /**
     * Extends the base item listener with a callback for the publish button.
     */
    interface OnNoteItemEventListener : QuestionCommentViewHolder.ItemEventListener {

        fun onAddClicked(view: View)
    }

    fun onApplyTheme(questionComment: QuestionComment, isFirst: Boolean, isLast: Boolean) {
        Log.i("QuestionNoteViewHolder", "onApplyTheme: ")
        applyTheme()

        // The liked icon is the same in day and night mode. Only the unliked icon has a night
        // variant.
        if (questionComment.isLike) {
            binding.like.setImageResource(R.mipmap.icon_comment_like)
        } else {
            if (themePlugin.getMode() == ThemePlugin.ThemeMode.DAY) {
                binding.like.setImageResource(R.mipmap.icon_comment_no_like)
            } else {
                binding.like.setImageResource(R.mipmap.icon_comment_no_like_night)
            }
        }

        // isFirst is checked before isLast, so a single-item list, where both are true, gets the
        // top card background.
        if (isFirst) {
            themePlugin.applyBackground(binding.root, R.drawable.bg_card_top)
        } else if (isLast) {
            themePlugin.applyBackground(binding.root, R.drawable.bg_card_bottom)
        } else {
            // Middle items use a plain color instead of a card drawable: white in day mode and a
            // theme color otherwise.
            if (themePlugin.getMode() == ThemePlugin.ThemeMode.DAY) {
                binding.root.setBackgroundColor(Color.WHITE)
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.dn_night_light_blank))
            }
        }
    }

    override fun onGetNickname(questionComment: QuestionComment): String {
        // For example, a null or empty name with uid 123 gives "hq_123".
        return if (questionComment.name.isNullOrEmpty()) "hq_${questionComment.uid}" else questionComment.name!!
    }
}
