/*
 * Shows a row for the next chapter with its name, a one-based chapter number and a lock icon when
 * the chapter is not open. bind stores the model in the root tag. The click listener from init
 * checks that tag and calls nextCallback without passing the model, so every bound row triggers
 * the same action.
 */
package welsanex

import android.view.View
import app.ui.binding.WelsaNexItemNextBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexNextModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import callback.Action

class ChapterNextViewHolder(private val binding: WelsaNexItemNextBinding,
                            private val nextCallback: Action<Unit>) : BaseViewHolder(binding.root) {

    init {
        // The tag is null until bind stores a WelsaNexNextModel, so earlier clicks do
        // nothing.
        binding.root.setOnClickListener {
            onRootClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun onRootClick(it: View) {
        val tag = it.tag
        if (tag is WelsaNexNextModel) {
            nextCallback.invoke()
        }

    }

    override fun bind(item: Any?) {
        if(item is WelsaNexNextModel) {
            binding.root.tag = item

            binding.tvChapterName.text = item.name
            // curChapter is treated as zero-based: a value of 0 is shown as chapter 1.
            binding.tvChapterCount.text = "第 ${item.curChapter + 1} 章"
            if (item.isOpen) {
                // Clearing all compound drawables removes a lock icon left on a reused row by an
                // earlier locked binding.
                binding.tvChapterCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                binding.tvChapterCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.chapter_exrcise_lock_item_icon, 0, 0, 0)
            }
        }
    }
}
