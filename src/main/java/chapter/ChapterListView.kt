package chapter

import com.lorlanex.android.tiku.presenter.ErrorView
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import welnolor.WelnoLorPresenter

/** A page that lists a question box's chapters, as a tree or as a plain list. */
interface ChapterListView : ErrorView {

    /** chapterNodes: the chapter roots; welnoLor: the summary row shown above them, if any. */
    fun showChapterTree(chapterNodes: List<TreeNode<*>>, welnoLor: WelnoLorPresenter?)

    fun showChapterList(chapterList: List<Chapter>)

    fun showChapterNodes(chapterNodes: List<TreeNode<ChapterKnowledgeNodeModel>>)

    fun showHomeChapterRecord(homeChapterRecordModel: HomeChapterRecordModel)
}
