package nodebinder

import android.view.View

/** A knowledge-point row of the favorites tree (item type 2); a leaf, so it shows no expand icon. */
class KnowledgeNodeBinder(onExerciseClick: View.OnClickListener) : ChapterNodeBinder(onExerciseClick) {

    override fun getItemType(): Int = 2
}
