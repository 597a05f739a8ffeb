package nodebinder

import android.view.View
import com.android.tiku.fireman.R

/** A section row of the favorites tree (item type 1), drawn like a chapter row with level-2 icons. */
class SectionNodeBinder(onExerciseClick: View.OnClickListener) : ChapterNodeBinder(onExerciseClick) {

    override fun getItemType(): Int = 1

    override fun expandIcon(expanded: Boolean): Int =
        if (expanded) R.mipmap.img_minus_level_2 else R.mipmap.img_plus_level_2
}
