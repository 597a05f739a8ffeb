package welsanex

import app.ui.binding.WelsaNexItemLessonBinding
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexLessonModel

/**
 * Items that are not WelsaNexLessonModel leave the previous name in place.
 */
class ChapterLessonViewHolder(private val binding: WelsaNexItemLessonBinding)
    : BaseViewHolder(binding.root) {

    override fun bind(item: Any?) {
        if (item is WelsaNexLessonModel) {
            binding.lessonName.text = item.name
        }
    }
}
