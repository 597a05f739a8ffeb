/*
 * Shows a material's chapters for one exam category, either as an expandable tree list or, in
 * stage mode, as one chapter page at a time built from sections, lessons, boxes and a next-chapter
 * item. loadData asks for materials. showMaterials takes the first one and requests its chapter
 * tree. showKnowledgeTree then installs the tree adapter and either rebuilds the current page or
 * requests exchanged energies, whose reply opens page 0 in stage mode. setChapterPage fetches
 * missing section children before showChapterPage turns each section into display models with
 * buildKnowledgeModels. chapterNodes, chapterPosition, knowledgeLoadedMap, energyExchangedMap and
 * recordSet are shared by these steps, so page building relies on them being filled first.
 */
package com.lorlanex.android.tiku.ui.welsanex

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.ActivityStackManager
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.tiku.activity.exercise.chapter.WelsaNexActivity
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivityV2
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.welsanex.WelsaNexEnergyBean
import com.lorlanex.android.tiku.data.welsanex.WelsaNexExchangeEnergyBean
import com.lorlanex.android.tiku.presenter.ChapterListPresenter
import com.lorlanex.android.tiku.presenter.EnergyPresenter
import com.lorlanex.android.tiku.presenter.KnowledgeListPresenter
import com.lorlanex.android.tiku.presenter.MaterialListPresenter
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Knowledge
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexResultCallback
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexKnowledgeModel
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexLessonModel
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexModel
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexNextModel
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexDialog
import com.lorlanex.android.tiku.ui.welsanex.widget.ChapterKnowledgeBinder
import com.lorlanex.android.tiku.ui.welsanex.widget.ChapterKnowledgeViewHolder
import com.lorlanex.android.tiku.ui.welsanex.widget.ChapterTitleBinder
import com.lorlanex.android.tiku.ui.welsanex.widget.ExpandableNodeBinder
import com.lorlanex.android.tiku.ui.welsanex.widget.ExpandableNodeViewHolder
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.yy.android.educommon.log.EduLog
import de.greenrobot.event.EventBus
import tracker.EquityCardTracker
import event.HomeworkEvent
import app.ui.binding.WelsaNexFragmentBinding
import app.ui.style.AnswerIdParser

/**
 * Acts as the view for four presenters and as a dialog launcher that only forwards to the top
 * activity; the companion's static helpers receive the fragment explicitly and reach its private
 * state.
 */
open class WelsaNexFragmentV4 :

    ViewPagerBaseFragment(),
    TikuPresenterContracts.MaterialView,
    TikuPresenterContracts.ChapterTreeView<ChapterKnowledgeNodeModel>,
    TikuPresenterContracts.KnowledgeTreeView<ChapterKnowledgeNodeModel>,
    TikuPresenterContracts.EnergyView,
    WelsaNexDialogLauncher {

    /**
     * Created and attached in onCreateView and detached in onDestroyView; it serves both the
     * practice-count request in loadEnergy and the exchange-energy request in showKnowledgeTree.
     */
    private var chapterListener: TikuPresenterContracts.PracticeProgressView<TikuPresenterContracts.EnergyView>? =
        null
    /**
     * Set by reloadData in stage mode and consumed by showKnowledgeTree, which then rebuilds the
     * current page instead of requesting exchanged energies; showEmptyView clears it.
     */
    private var needRefresh = false
    /**
     * Set by onNodeToggle just before a knowledge request; showTreeWithCount adds the returned
     * children to it, so that callback before any toggle would hit an uninitialized lateinit
     * property.
     */
    lateinit var lastSelectNode: TreeNode<*>
    /**
     * Top-level chapter nodes from showKnowledgeTree; null until then, and chapterPosition indexes
     * into it.
     */
    private var chapterNodes: List<TreeNode<ChapterKnowledgeNodeModel>>? = null
    var boxId: Long = 0
    /**
     * Replaced by the id of the first material in showMaterials; every later request and exercise
     * launch uses that value.
     */
    var materialId: Long = 0
    var categoryId: Int = 0
    var stageMode = false
    /**
     * Reset to 0 by setChapterPage and increased by buildKnowledgeModels for each section, so
     * after a page is built it holds the lesson count of that chapter.
     */
    var totalLessonCount = 0

    protected var treeAdapter: TreeViewAdapter? = null

    protected lateinit var chapterPresenter: TikuPresenterContracts.ExerciseSubmitView<TikuPresenterContracts.ChapterTreeView<ChapterKnowledgeNodeModel>>
    protected lateinit var materialPresenter: TikuPresenterContracts.PageStatusView<TikuPresenterContracts.MaterialView>

    protected lateinit var knowledgePresenter: TikuPresenterContracts.ExerciseRecordView<TikuPresenterContracts.KnowledgeTreeView<ChapterKnowledgeNodeModel>>

    protected lateinit var chapterNodeBinder: ChapterKnowledgeBinder
    protected lateinit var sectionNodeBinder: ExpandableNodeBinder
    protected lateinit var knowledgeNodeBinder: ChapterTitleBinder

    /**
     * Ids with a local exercise record; isRecorded reads it and refreshRecordState reloads it and
     * hands it to all three binders.
     */
    private lateinit var recordSet: Set<Long>

    protected lateinit var binding: WelsaNexFragmentBinding

    private lateinit var welsaNexAdapter: WelsaNexSectionAdapter
    /**
     * Holds the ordered pairs behind welsaNexAdapter; showChapterPage clears and refills it for
     * every page.
     */
    private lateinit var welsaNexModel: WelsaNexModel

    private var chapterSelectDialog: WelsaNexDialog? = null


    /**
     * -1 means no stage page is shown. loadData(true) and showExchangeEnergies reset it so that
     * setChapterPage does not skip a page because it equals the current one.
     */
    private var chapterPosition = -1

    /**
     * Section ids whose knowledge children were already requested. setChapterPage marks an id
     * before its request, so a failed or empty reply is not retried until loadData(true) or a
     * stage reload clears the map.
     */
    private val knowledgeLoadedMap = mutableMapOf<Long, Boolean>()

    /**
     * objectIds of exchanged entries with objectType 1; a true entry for a section id sets
     * lockType 0 on that section's box.
     */
    private val energyExchangedMap = mutableMapOf<Long, Boolean>()

    /**
     * Shared by all three tree binders; onItemClick reads the clicked node from the view tag.
     */
    private val itemClickListener = View.OnClickListener { v ->
        onItemClick(this, v)
    }

    /**
     * Last name shown in lessonNameView, so setLessonName updates and vibrates only when the name
     * changes.
     */
    private var lessonName: String? = null

    companion object {

        private const val ARG_BOX_ID = "ARG_BOX_ID"
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_STAGE_MODE = "ARG_STAGE_MODE"

        /**
         * Only views tagged with a TreeNode open an exercise, yet every click is reported to the
         * tracker.
         */
        private fun onItemClick(fragment: WelsaNexFragmentV4, v: View) {
            val tag = v.tag
            if (tag != null && tag is TreeNode<*>) {
                fragment.handleNodeClick(tag)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        /**
         * With no chapters loaded the tap does nothing but track. The dialog is built once with
         * the chapters known at that moment and reused on later taps.
         */
        private fun onSelectChapterClick(fragment: WelsaNexFragmentV4, it: View) {
            val nodes: List<TreeNode<ChapterKnowledgeNodeModel>>? = fragment.chapterNodes
            if (!nodes.isNullOrEmpty()) {
                if (fragment.chapterSelectDialog == null) {

                    fragment.chapterSelectDialog = WelsaNexDialog(fragment.requireActivity(), nodes) {
                        onChapterSelected(fragment, it)
                    }
                }
                fragment.chapterSelectDialog?.showAtBottom()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        /**
         * The index from the dialog goes straight to setChapterPage, which ignores an index past
         * the last chapter or equal to the current one.
         */
        private fun onChapterSelected(fragment: WelsaNexFragmentV4, it: Int) {
            fragment.setChapterPage(it)
        }


        /**
         * Both pull gestures do a full refresh that clears the cached section state.
         */
        private fun onSwipeRefresh(fragment: WelsaNexFragmentV4) {
            fragment.loadData(true)
        }

        private fun onRefreshLayout(fragment: WelsaNexFragmentV4, layout: HqwxRefreshLayout) {
            fragment.loadData(true)
        }

        /**
         * Tapping the status view retries without clearing caches; loadData(false) also asks for
         * energy again.
         */
        private fun onLoadingClick(fragment: WelsaNexFragmentV4, it: View) {
            fragment.loadData(false)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        /**
         * Dispatches on the model type built by buildKnowledgeModels: 0 is a lesson, 1 a box and 2
         * the review item after a section's last lesson.
         */
        private fun onKnowledgeItemClick(fragment: WelsaNexFragmentV4, knowledgeModel: WelsaNexKnowledgeModel) {
            val item = knowledgeModel

            if (item.node != null && item.type == 0) {
                fragment.openChapterNode(item.node!!)
            } else if (item.node != null && item.type == 2) {
                // Tracking runs before the card check, so a user without the card is tracked as
                // well.
                EquityCardTracker.openStatus(fragment.context, "章节练习", "复习巩固", SpStorage.getInstance().getSecondCategoryId(fragment.context), SpStorage.getInstance().getSecondCategoryName(fragment.context), EquityCardManager.getInstance().userEquityCard?.isOpenedEquityCard == true)
                EquityCardTracker.onClickFXGG(fragment.context, "章节练习", "复习巩固")
                if (!EquityCardManager.getInstance().isEquityCardOpened) {
                    OpenEquityCardDialog.show(fragment.requireActivity())
                } else {
                    // For the review item lessonId holds the section id, so paperId and chapterId
                    // both get the section id here.
                    val params = WelsaNexParams()
                    params.completed = item.node!!.content.completed
                    params.materialId = fragment.materialId
                    params.boxId = fragment.boxId
                    params.paperId = item.lessonId
                    params.exerciseMode = 1
                    params.chapterId = item.lessonId
                    params.chapterName = item.node!!.content.knowledgeName

                    WelsaNexActivity.start(
                        fragment.activity,
                        fragment.boxId,
                        fragment.categoryId,
                        fragment.materialId,
                        item.lessonId.toInt(),
                        1,
                        9,
                        "-1",
                        item.size,
                        "复习巩固",
                        params,
                        false
                    )
                    // Only takes effect in stage mode, because updateNeedReload is overridden to
                    // ignore other calls.
                    fragment.updateNeedReload(true)
                }
            } else if (item.type == 1) {
                // A box with lockType 2, which has not been earned yet, falls through without any
                // message.
                if (item.lockType == 1) {
                    EquityCardTracker.onClickFXGG(fragment.activity, "章节练习", "点击宝箱")
                    WelsaNexController.getInstance().unboxing(fragment.requireActivity(), fragment.categoryId, item.lessonId,
                        { onBoxOpened(fragment, item) },
                        { showMessage(fragment, it) }
                    )
                } else if (item.lockType == 0) {
                    ToastUtils2.showToast(fragment.activity, "宝箱已开启")
                }
            }
        }

        /**
         * Marks the box opened in the adapter by section id and adds 100 to the controller's scroe
         * locally, matching the toast, without reloading from the server.
         */
        private fun onBoxOpened(fragment: WelsaNexFragmentV4, item: WelsaNexKnowledgeModel) {
            ToastUtils2.showToast(fragment.activity, "开宝箱成功，获得100积分")
            fragment.welsaNexAdapter.markBoxOpened(item.lessonId)

            val controller = WelsaNexController.getInstance()
            controller.scroe = controller.scroe + 100
        }

        private fun showMessage(fragment: WelsaNexFragmentV4, it: String?) {
            ToastUtils2.showToast(fragment.activity, it)
        }



        /**
         * Moves to the chapter after the current one; at the last chapter setChapterPage ignores
         * the index.
         */
        private fun onRetryChapter(fragment: WelsaNexFragmentV4) {
            fragment.setChapterPage(fragment.chapterPosition + 1)
        }

        /**
         * Results with no nodes leave their section childless, and knowledgeLoadedMap still marks
         * it, so it stays empty until a refresh. The page is shown in either case.
         */
        private fun onAllKnowledgeLoaded(fragment: WelsaNexFragmentV4, position: Int, results: List<ChapterKnowledgeResult>) {
            for (result in results) {
                if (result.nodes.isNotEmpty()) {
                    fragment.setSectionChildren(result.chapterId, result.nodes, fragment.chapterNodes!![position])
                }
            }
            LoadingUtils.hideLoading()
            fragment.showChapterPage(position)
        }

        /**
         * A failed request still shows the page with whatever children the sections already have.
         */
        private fun onAllKnowledgeLoadFailed(fragment: WelsaNexFragmentV4, position: Int, message: String) {
            LoadingUtils.hideLoading()
            fragment.showChapterPage(position)
        }


        /**
         * The arguments are read back in onCreate; the fragment relies on them and not on
         * constructor values.
         */
        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int, stageMode: Boolean): WelsaNexFragmentV4 {
            val fragment = WelsaNexFragmentV4()
            val args = Bundle()
            args.putLong(ARG_BOX_ID, boxId)
            args.putInt(ARG_CATEGORY_ID, categoryId)
            args.putBoolean(ARG_STAGE_MODE, stageMode)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Turns one section of the current chapter into display models. node is the section, parent
     * its chapter, and preLessonSize is the section's index in that chapter as passed by
     * showChapterPage. A lesson is open (lockType 0) or locked (2). A box follows the middle
     * lesson, and a review item follows the last lesson when the card benefit exists.
     */
    private fun buildKnowledgeModels(
        parent: TreeNode<ChapterKnowledgeNodeModel>,
        node: TreeNode<ChapterKnowledgeNodeModel>,
        preLessonSize: Int
    ): MutableList<WelsaNexKnowledgeModel> {
        val items = mutableListOf<WelsaNexKnowledgeModel>()

        val children = node.childList
        val lessonSize = children.size
        totalLessonCount += children.size

        val chapterId = node.content.id
        if (lessonSize > 0) {
            // Index of the middle lesson after which the box goes: 5 lessons give (5+1)/2-1 = 2, 4
            // lessons give 4/2-1 = 1 and 1 lesson gives 0.
            val twoPoint: Int = (if (lessonSize % 2 == 0) lessonSize / 2 else (lessonSize + 1) / 2) - 1

            val energyExchanged = this.energyExchangedMap[chapterId] ?: false
            var prePass = true
            val chapterNodes = this.chapterNodes
            // prePass stays true only when every chapter before chapterPosition is completed; on
            // the first chapter the loop is skipped.
            if (this.chapterPosition > 0 && chapterNodes != null) {
                for ((index, chapterNode) in chapterNodes.withIndex()) {
                    if (index < this.chapterPosition && !chapterNode.content.completed) {
                        prePass = false
                    }
                }
            }

            var preChapterPass = true
            val preNodeChildren = parent.childList
            // preChapterPass stays true only when the first preLessonSize sections of this
            // chapter, which are the sections before this one, all pass completedFlagTwo.
            if (preLessonSize > 0 && preNodeChildren != null) {
                for ((index, child) in preNodeChildren.iterator().withIndex()) {
                    if (index < preLessonSize && !child.content.completedFlagTwo()) {
                        preChapterPass = false
                        break
                    }
                }
            }

            var iteratePrePass = true
            // The box lock state carries over between lessons up to the box position
            var lockType = 1
            children.let {
                for ((index, childNode) in it.iterator().withIndex()) {
                    // The very first lesson of the first section of the first chapter is always
                    // open. Any other lesson needs all earlier chapters and sections passed, and
                    // either is the first lesson of its section or follows a lesson that passed.
                    val canLesson = (this.chapterPosition == 0 && preLessonSize == 0 && index == 0) || (prePass && preChapterPass && (index == 0 || iteratePrePass))
                    val model = WelsaNexKnowledgeModel(childNode, 0, if (canLesson) 0 else 2, chapterId, lessonSize)

                    // Carries to the next lesson whether this one both passed and was open, so one
                    // failed lesson locks every later lesson in the section.
                    iteratePrePass = childNode.content.completedFlagTwo() && canLesson

                    items.add(model)
                    // lockType starts at 1 and, once set to 2, never returns to 1. Trace with
                    // flags [true, false, true]: twoPoint is 1, lesson 1 fails, lockType becomes 2
                    // and the box is locked, while lesson 2 is also locked.
                    if (energyExchanged) {
                        lockType = 0
                    } else if (index <= twoPoint && !iteratePrePass) {
                        lockType = 2
                    }

                    if (index == twoPoint) {
                        val boxModel = WelsaNexKnowledgeModel(childNode, 1, lockType, chapterId, lessonSize)
                        items.add(boxModel)
                    }

                    if (index == lessonSize - 1) {
                        val equityCardInfoModel = EquityCardManager.getInstance().equityCardInfo
                        if (equityCardInfoModel?.hasFXGGQuestionBenefits() == true) {
                            // The review item is open only when the section itself is completed.
                            val equityModel = WelsaNexKnowledgeModel(childNode, 2, if (node.content.completed) 0 else 2, chapterId, lessonSize)
                            items.add(equityModel)
                        }
                    }

                }
            }
        }

        return items
    }


    private fun handleNodeClick(token: TreeNode<*>) {
        openChapterNode(token)
    }

    /**
     * Fills WelsaNexParams by climbing from the clicked node: level 4 is a knowledge point, 3 and
     * 2 are section levels, and anything else is handled as a chapter. The ids and names of the
     * section and chapter come from the parent and grandparent.
     */
    private fun openChapterNode(node: TreeNode<*>) {
        var model = node.content as ChapterKnowledgeNodeModel
        val completed = model.completed
        // Path of node names from the chapter down to the clicked node
        val pathBuilder = StringBuilder()
        val params = WelsaNexParams()
        params.completed = completed
        val objId = model.id
        // Knowledge points are sent as object type 2; every other level is sent as 1, and the same
        // value goes into exerciseMode.
        val objType = if (model.level == 4) 2 else 1
        params.materialId = materialId
        params.boxId = boxId
        params.paperId = objId
        params.exerciseMode = objType
        // A knowledge point can hang directly under a chapter (level 1) or under a section. In the
        // second case the parent fills section fields and the grandparent fills chapter fields.
        if (model.level == 4) {
            params.knowledgeId = model.id
            params.knowledgeName = model.knowledgeName
            pathBuilder.insert(0, model.knowledgeName)
            val parent = node.parent
            if (parent != null) {
                model = parent.content as ChapterKnowledgeNodeModel
                if (model.level == 1) {
                    params.chapterId = model.id
                    params.chapterName = model.knowledgeName
                    pathBuilder.insert(0, " > ").insert(0, model.knowledgeName)
                } else {
                    params.sectionId = model.id
                    params.sectionName = model.knowledgeName
                    pathBuilder.insert(0, " > ").insert(0, model.knowledgeName)
                    val grandParent = parent.parent
                    if (grandParent != null) {
                        model = grandParent.content as ChapterKnowledgeNodeModel
                        params.chapterId = model.id
                        params.chapterName = model.knowledgeName
                        pathBuilder.insert(0, " > ").insert(0, model.knowledgeName)
                    }
                }
            }
        } else if (model.level == 3) {
            params.sectionId = model.id
            pathBuilder.insert(0, model.knowledgeName)
            params.sectionName = model.knowledgeName
            val parent = node.parent
            if (parent != null) {
                model = parent.content as ChapterKnowledgeNodeModel
                pathBuilder.insert(0, " > ").insert(0, model.knowledgeName)
                val grandParent = parent.parent
                params.parentSectionName = model.knowledgeName
                if (grandParent != null) {
                    model = grandParent.content as ChapterKnowledgeNodeModel
                    params.chapterId = model.id
                    params.chapterName = model.knowledgeName
                    pathBuilder.insert(0, " > ").insert(0, model.knowledgeName)
                }
            }
        } else if (model.level == 2) {
            params.sectionId = model.id
            params.sectionName = model.knowledgeName
            pathBuilder.insert(0, model.knowledgeName)
            val parent = node.parent
            if (parent != null) {
                model = parent.content as ChapterKnowledgeNodeModel
                params.chapterId = model.id
                params.chapterName = model.knowledgeName
                pathBuilder.insert(0, " > ").insert(0, model.knowledgeName)
            }
        } else {
            pathBuilder.insert(0, model.knowledgeName)
            model = node.content as ChapterKnowledgeNodeModel
            params.chapterId = model.id
            params.chapterName = model.knowledgeName
        }
        // model here is the last ancestor reached above, or the clicked node when none was
        // reached. The mode test and the title use the clicked node instead. A node with a local
        // record opens the exercise directly; otherwise the question-count screen opens first.
        if (isRecorded(objId)) {
            // Mode 2 when every question of the clicked node is done, otherwise 0.
            val clickedModel = node.content as ChapterKnowledgeNodeModel
            val mode = if (clickedModel.doneCount == clickedModel.totalCount) 2 else 0
            WelsaNexActivity.start(
                activity,
                boxId,
                categoryId,
                materialId,
                objId.toInt(),
                objType,
                mode,
                "-1",
                10,
                "章节练习·" + clickedModel.knowledgeName,
                params,
                true
            )
        } else {
            SelectQueNumForWelsaNexActivityV2.start(
                requireActivity(),
                boxId,
                categoryId,
                materialId,
                objId,
                objType,
                model.knowledgeName,
                params
            )
        }
        // Asks the base class to reload when the user returns, which only applies in stage mode.
        updateNeedReload(true)
    }

    /**
     * Replaces the children of every section in the chapter whose id matches; with no match
     * nothing changes.
     */
    private fun setSectionChildren(
        sectionId: Long,
        knowledgeNodes: List<TreeNode<ChapterKnowledgeNodeModel>>,
        chapterNode: TreeNode<ChapterKnowledgeNodeModel>
    ) {
        for (child in chapterNode.childList) {
            if (child.content.id == sectionId) {
                child.setChildList(knowledgeNodes)
            }
        }
    }

    /**
     * Builds the stage page for a valid index into chapterNodes; callers must bound-check it. Pair
     * type 2 is a section header, 1 is the section's models and 4 is the next-chapter item.
     */
    private fun showChapterPage(position: Int) {
        val nodes = chapterNodes
        if (nodes != null && nodes.isNotEmpty()) {
            val lastIndex = nodes.size - 1
            chapterPosition = position
            // Clearing and notifying first removes the old page's rows before the new list is
            // assembled.
            welsaNexModel.pairs.clear()
            welsaNexAdapter.mPairs = welsaNexModel.pairs
            welsaNexAdapter.notifyDataSetChanged()
            val chapterNode = nodes[chapterPosition]
            binding.chapterNameView.text = chapterNode.content.knowledgeName
            val childList = chapterNode.childList
            if (childList != null) {
                for ((index, child) in childList.withIndex()) {
                    // The first section gets no header row; its name goes into lessonNameView
                    // instead, matching what is visible at the top.
                    if (index > 0) {
                        welsaNexModel.addPair(
                            Pair(2, listOf(WelsaNexLessonModel(child.content.id, child.content.knowledgeName)))
                        )
                    } else {
                        setLessonName(child.content.knowledgeName)
                    }
                    val models = buildKnowledgeModels(chapterNode, child, index)
                    if (models.isNotEmpty()) {
                        welsaNexModel.addPair(Pair(1, models))
                    }
                }
            }
            if (chapterPosition < lastIndex) {
                val nextNode = nodes[chapterPosition + 1]
                // The next chapter is offered as unlocked when this chapter is completed or the
                // user already has questions done in the next one.
                val unlocked = chapterNode.content.completed || nextNode.content.doneCount > 0
                welsaNexModel.addPair(
                    Pair(
                        4,
                        listOf(WelsaNexNextModel(nextNode.content.id, chapterPosition + 1, nextNode.content.knowledgeName, unlocked))
                    )
                )
            }
            welsaNexAdapter.mPairs = welsaNexModel.pairs
            welsaNexAdapter.notifyDataSetChanged()
            // The current category id falls back to 0 when it cannot be parsed, and the check
            // below runs only once while the controller's isChapterInit flag stays true. A stage
            // page with no lessons at all, where totalLessonCount is 0, posts an event asking to
            // switch stage mode off.
            val currentCategoryId = AnswerIdParser.parseInt(SpStorage.getInstance().getCurrentCategoryId(context), 0)
            if (!WelsaNexController.getInstance().isChapterInit && categoryId == currentCategoryId) {
                WelsaNexController.getInstance().isChapterInit = true
                if (stageMode && totalLessonCount <= 0) {
                    val event = HomeworkEvent(HomeworkEvent.Type.SWITHC_CHAPTER_STAGE_MODE)
                    event.putExtra("isStageMode", false)
                    EventBus.getDefault().post(event)
                }
            }
        }
    }

    /**
     * Does nothing for an index past the last chapter or for the current one unless force is set.
     * Sections without children that were not requested before, and that are not level 3, are
     * fetched in one request before the page is shown.
     */
    private fun setChapterPage(position: Int, force: Boolean = false) {
        val nodes = chapterNodes
        if (nodes != null && nodes.isNotEmpty()) {
            if (position <= nodes.size - 1 && (chapterPosition != position || force)) {
                totalLessonCount = 0
                val chapterNode = nodes[position]
                val sectionIds = ArrayList<Long>()
                val childList = chapterNode.childList
                if (childList != null) {
                    for (child in childList) {
                        val content = child.content as ChapterKnowledgeNodeModel
                        // The id is marked before the request is made, so a second call during the
                        // request does not fetch it again.
                        if (knowledgeLoadedMap[content.id] != true && child.childList.isEmpty() && content.level != 3) {
                            knowledgeLoadedMap[content.id] = true
                            sectionIds.add(content.id)
                        }
                    }
                }
                if (sectionIds.isNotEmpty()) {
                    // The blocking spinner is shown only while the fragment is visible; both
                    // result handlers hide it.
                    if (isVisible) {
                        LoadingUtils.showLoading(activity)
                    }
                    val v = this
                    WelsaNexController.getInstance().getAllKnowledgeNodes(
                        UserHelper.getAuthorization(),
                        categoryId,
                        materialId,
                        sectionIds,
                        0L,
                        null,
                        { onAllKnowledgeLoaded(v, position, it) },
                        { onAllKnowledgeLoadFailed(v, position, it) }
                    )
                } else {
                    showChapterPage(position)
                }
            }
        }
    }

    /**
     * With vibrate set, a new name also gives a 100 ms buzz. API 26 and above use a one-shot
     * effect with amplitude -1, which is the platform's default amplitude. Any exception,
     * including a failed cast of the service, is only logged.
     */
    private fun setLessonName(name: String?, vibrate: Boolean = false) {
        if (lessonName != name) {
            lessonName = name
            binding.lessonNameView.text = name
            if (vibrate && activity != null) {
                try {
                    val systemService = activity?.getSystemService(Context.VIBRATOR_SERVICE)
                    val vibrator = systemService as Vibrator
                    if (vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(100L, -1))
                        } else {
                            vibrator.vibrate(100L)
                        }
                    }
                } catch (e: Exception) {
                    EduLog.logException(this, e)
                }
            }
        }
    }


    /**
     * Subclasses can override this. onCreate passes the value to the chapter and section binders.
     */
    open fun shouldShowRecordMark(): Boolean {
        return true
    }

    private fun isRecorded(chapterId: Long): Boolean {
        return recordSet.contains(chapterId)
    }

    /**
     * Reads the records for the current user and boxId. On an exception the ids collected so far
     * are returned, possibly none, so the record marks and isRecorded simply see fewer ids.
     */
    private fun loadRecordIds(): Set<Long> {
        val ids = mutableSetOf<Long>()
        try {
            val records = WelsaNexRecordManager.getInstance().getExerciseRecords(UserHelper.getUserId().toString(), boxId.toString(), "0")
            if (records != null && records.isNotEmpty()) {
                for (record in records) {
                    ids.add(record.safeChapterIdOrPaperId)
                }
            }
        } catch (e: Exception) {
            EduLog.logError(this, " loadRecord ", e)
        }
        return ids
    }

    /**
     * Overridable. It uses the binders created in onCreate, so it must not run before onCreate.
     */
    open fun createTreeAdapter(chapterNodes: List<TreeNode<ChapterKnowledgeNodeModel>>): TreeViewAdapter {

        val nodeBinders = listOf(chapterNodeBinder, sectionNodeBinder, knowledgeNodeBinder)

        return TreeViewAdapter(
            chapterNodes,
            nodeBinders
        )
    }

    /**
     * Appends the fetched children to lastSelectNode, expands it and refreshes the whole tree. An
     * empty reply still expands the node, and the section is marked loaded either way.
     */
    override fun showTreeWithCount(children: List<TreeNode<ChapterKnowledgeNodeModel>>, sectionId: Long) {
        if (children.isNotEmpty()) {
            children.forEach {
                lastSelectNode.addChild(it)
            }
            lastSelectNode.expand()
            treeAdapter?.refresh(chapterNodes)
        } else {
            lastSelectNode.expand()
            treeAdapter?.notifyDataSetChanged()
        }

        LoadingUtils.hideLoading()

        knowledgeLoadedMap[sectionId] = true
    }

    override fun showEnergy(energy: WelsaNexEnergyBean?) {
        showEnergyUpdate(energy)
    }

    /**
     * Keeps the user's energy in the controller, which the question-count page checks before a practice
     * starts. A failed request (null) keeps what the controller holds.
     */
    override fun showEnergyUpdate(bean: WelsaNexEnergyBean?) {
        if (bean != null) {
            val controller = WelsaNexController.getInstance()
            controller.energy = bean.energy
            controller.freeEnergy = bean.freeEnergy
            controller.isInfinite = bean.infinite
        }
    }

    /**
     * Entries whose objectType is not 1 are ignored, and existing map entries are never removed
     * here. In stage mode the position is reset to -1 so that setChapterPage(0) rebuilds page 0
     * with the new box state even when it is already showing.
     */
    override fun showExchangeEnergies(energies: List<WelsaNexExchangeEnergyBean>?) {
        energies?.forEach {
            if (it.objectType == 1) {
                this.energyExchangedMap[it.objectId] = true
            }
        }

        if (stageMode){
            this.chapterPosition = -1
            setChapterPage(0)
        }
    }

    /**
     * Overridable so a subclass can supply its own chapter-tree source.
     */
    open fun createChapterPresenter(): TikuPresenterContracts.ExerciseSubmitView<TikuPresenterContracts.ChapterTreeView<ChapterKnowledgeNodeModel>> {
        return ChapterListPresenter(ApiFactory.getInstance().jApi)
    }

    /**
     * Only the first material is used; an empty or null list shows the empty view and stops the
     * loading chain.
     */
    override fun showMaterials(list: List<Materiale>?) {
        if (list != null && list.isNotEmpty()) {
            materialId = list[0].id
            chapterPresenter.getChapterTree(UserHelper.getAuthorization(), materialId, 0, null, categoryId)
        } else {
            showEmptyView()
        }
    }

    /**
     * Returns true only when it started a knowledge request for a node that is collapsed and has
     * no children. Already expanded nodes, nodes with children, level-3 section nodes and other
     * holders return false. For the two handled holders a null node throws.
     */
    open fun onNodeToggle(node: TreeNode<*>?, isExpand: Boolean, holder: RecyclerView.ViewHolder?): Boolean {
        if (holder is ExpandableNodeViewHolder) {
            node!!
            lastSelectNode = node
            if (node.isExpand) {
                return false
            }
            if (lastSelectNode.childList.isEmpty()) {
                val content = node.content as ChapterKnowledgeNodeModel
                if (content.level == 3) {
                    return false
                }
                LoadingUtils.showLoading(activity)
                knowledgePresenter.getKnowledgeTree(UserHelper.getAuthorization(), categoryId, materialId, content.id, 0L, null)
                return true
            }
        } else if (holder is ChapterKnowledgeViewHolder) {
            node!!
            lastSelectNode = node
            if (node.isExpand) {
                return false
            }
            if (lastSelectNode.childList.isEmpty()) {
                LoadingUtils.showLoading(activity)
                val content = node.content as ChapterKnowledgeNodeModel
                knowledgePresenter.getKnowledgeTree(UserHelper.getAuthorization(), categoryId, materialId, content.id, 0L, null)
                return true
            }
        }
        return false
    }

    override fun showHomeChapterRecord(homeChapterRecordModel: HomeChapterRecordModel) {
    }

    /**
     * A refresh clears the section cache, resets the page, reloads the equity card and posts
     * UPDATE_CHAPTER_ENERGY, which onEventMainThread answers with loadEnergy. A plain load asks
     * for energy directly. Both paths then request the materials.
     */
    fun loadData(refresh: Boolean) {
        if (refresh) {
            knowledgeLoadedMap.clear()
            chapterPosition = -1
            binding.refreshListView.getmSmartRefreshLayout().resetNoMoreData()
            EquityCardManager.getInstance().refreshEquityCard(SpStorage.getInstance().getSecondCategoryId(activity))
            EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.UPDATE_CHAPTER_ENERGY))
        } else {
            loadEnergy()
        }
        materialPresenter.getMaterials(UserHelper.getAuthorization(), categoryId)
    }

    /** The user's energy in the chosen exam, from the server into showEnergyUpdate. */
    private fun loadEnergy() {
        // Skips the request while there is no view, which covers calls before onCreateView and
        // after onDestroyView. A second category id that cannot be parsed is sent as 0.
        if (view == null) {
            return
        }
        chapterListener?.showPracticeCount(SpStorage.getInstance().getSecondCategoryId(activity).toLongOrNull() ?: 0L)
    }

    override fun showStartDialog(activity: Activity, belongPage: String, force: Boolean, callback: WelsaNexResultCallback?) =
        launchDialog(activity, belongPage, force, callback)

    /**
     * Forwards to the top activity only when it implements the launcher itself; otherwise the
     * request is dropped.
     */
    override fun launchDialog(activity: Activity, belongPage: String, force: Boolean, callback: WelsaNexResultCallback?) {
        val topActivity = ActivityStackManager.getInstance().getTopActivity()
        if (topActivity is WelsaNexDialogLauncher) {
            topActivity.launchDialog(activity, belongPage, force, callback)
        }
    }

    /**
     * Reloads the record ids and hands the new set to all three binders. Only the tree list is
     * notified, so the stage list shows new marks the next time its page is built.
     */
    open fun refreshRecordState() {
        recordSet = loadRecordIds()
        chapterNodeBinder.recordSet = recordSet
        sectionNodeBinder.recordSet = recordSet
        knowledgeNodeBinder.recordSet = recordSet
        treeAdapter?.notifyDataSetChanged()
    }

    /**
     * Names the lesson at the top of the stage list. A knowledge model gives its section node's
     * name and a section header gives its own name, both with vibration. An empty list yields
     * position -1, and the exception that follows is logged.
     */
    fun updateLessonNameOnScroll() {
        val nodes = chapterNodes
        if (nodes != null && nodes.isNotEmpty()) {
            val layoutManager = binding.stageRecyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                try {
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    val item = welsaNexAdapter.getItem(firstVisiblePosition)
                    if (item is WelsaNexKnowledgeModel) {
                        val parentContent = item.node?.parent?.content
                        setLessonName((parentContent as ChapterKnowledgeNodeModel).knowledgeName, true)
                    } else if (item is WelsaNexLessonModel) {
                        setLessonName(item.name, true)
                    }
                } catch (e: Exception) {
                    EduLog.logException(this, e)
                }
            }
        }
    }

    /**
     * The binders are built here, before onCreateView, so createTreeAdapter and refreshRecordState
     * can use them as soon as data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            boxId = it.getLong(ARG_BOX_ID, 0)
            categoryId = it.getInt(ARG_CATEGORY_ID)
            stageMode = it.getBoolean(ARG_STAGE_MODE)
        }

        // Called before loadRecordIds; it receives boxId, so the argument has to be read first.
        ChapterBoxHelper.init(activity, boxId)

        recordSet = loadRecordIds()

        chapterNodeBinder = ChapterKnowledgeBinder(recordSet, shouldShowRecordMark(), itemClickListener)
        sectionNodeBinder = ExpandableNodeBinder(recordSet, shouldShowRecordMark(), itemClickListener)
        knowledgeNodeBinder = ChapterTitleBinder(recordSet, itemClickListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every presenter is attached before any request, because the first load is started from
        // onViewCreated.
        chapterPresenter = createChapterPresenter()
        chapterPresenter.onAttach(this)

        materialPresenter = MaterialListPresenter(ApiFactory.getInstance().jApi)
        materialPresenter.onAttach(this)

        knowledgePresenter = KnowledgeListPresenter(ApiFactory.getInstance().tikuApi)
        knowledgePresenter.onAttach(this)

        chapterListener = EnergyPresenter()
        chapterListener?.onAttach(this)

        binding = WelsaNexFragmentBinding.inflate(inflater, container, false)
        // The base class's status view must point at this layout's view before showLoadingView or
        // showEmptyView use it.
        mLoadingStatusView = binding.loadingStatusView
        val v = this
        binding.refreshListView.setOnRefreshListener {
            onRefreshLayout(v, it)
        }
        binding.refreshListView.recyclerView.setBackgroundColor(resources.getColor(android.R.color.white))
        mLoadingStatusView.setOnClickListener {
            onLoadingClick(v, it)
        }

        welsaNexAdapter = WelsaNexSectionAdapter(
            { onKnowledgeItemClick(this, it) },
            { onRetryChapter(this) }
        )
        welsaNexModel = WelsaNexModel()

        binding.stageRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.stageRecyclerView.adapter = welsaNexAdapter

        // The three states cover every scroll state change, so the lesson name is rechecked when
        // dragging starts, during settling and when the list stops.
        binding.stageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                    newState == RecyclerView.SCROLL_STATE_SETTLING ||
                    newState == RecyclerView.SCROLL_STATE_DRAGGING
                ) {
                    updateLessonNameOnScroll()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        binding.selectChapterView.setOnClickListener {
            onSelectChapterClick(this, it)
        }
        // A transparent spinner color hides the swipe indicator while still delivering the refresh
        // callback.
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.transparent)
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh(this)
        }

        return binding.root
    }

    /**
     * Detaches every presenter so that late replies do not reach a fragment without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        chapterPresenter.onDetach()
        materialPresenter.onDetach()
        knowledgePresenter.onDetach()
        chapterListener?.onDetach()
    }

    /**
     * Energy is reloaded on every UPDATE_CHAPTER_ENERGY event, whatever its category. Record marks
     * are refreshed only when the extra is an Int equal to categoryId and the type is a submit or
     * record-refresh event. An extra stored as a Long would not match.
     */
    fun onEventMainThread(homeworkEvent: HomeworkEvent) {
        if (homeworkEvent.type == HomeworkEvent.Type.UPDATE_CHAPTER_ENERGY) {
            loadEnergy()
        }
        val extra = homeworkEvent.getExtra("extra_category_id")
        if (extra != null) {
            if (extra is Int) {
                if (categoryId == extra) {
                    val type = homeworkEvent.type

                    if (type == HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL || type == HomeworkEvent.Type.HOME_CHAPTER_RECORD_REFRESH) {
                        refreshRecordState()
                    }
                }
            }
        }
    }

    /**
     * Stops every spinner. When the tree already has rows they stay on screen and no error view
     * replaces them.
     */
    override fun onError(e: Throwable) {

        LoadingUtils.hideLoading()
        EduLog.logError(this, "onError: ", e)
        binding.refreshListView.handleFinishRefreshData(false)
        binding.swipeRefreshLayout.isRefreshing = false
        if (treeAdapter != null && treeAdapter!!.itemCount > 0) {
            return
        }
        this.showLoadError(e)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * The first load starts here. In stage mode chapterNodes is still null at this point, so the
     * first page appears later through showExchangeEnergies.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshListView.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        loadData(false)

        updateStageMode(stageMode)
    }

    /**
     * Outside stage mode reload requests are ignored.
     */
    override fun updateNeedReload(needReload: Boolean) {
        if (stageMode) {
            super.updateNeedReload(needReload)
        }
    }

    /**
     * In stage mode needRefresh makes the next showKnowledgeTree rebuild the current page and
     * refetch its sections.
     */
    override fun reloadData() {
        super.reloadData()
        if (stageMode) {
            needRefresh = true
            loadData(false)
        }
    }


    open fun showEmptyView() {
        mLoadingStatusView?.showEmptyView("暂无内容~")
        needRefresh = false
    }

    /**
     * A new adapter replaces the old one on every call. Level-3 and level-4 node clicks return
     * true without a toggle; all other node clicks go through onNodeToggle.
     */
    override fun showKnowledgeTree(chapterNodes: List<TreeNode<ChapterKnowledgeNodeModel>>) {
        if (chapterNodes.isEmpty()) {
            showEmptyView()
        } else {
            this.chapterNodes = chapterNodes
            treeAdapter = createTreeAdapter(chapterNodes)
            treeAdapter!!.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
                override fun onClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder?): Boolean {
                    if (node != null) {
                        val content = node.content as ChapterKnowledgeNodeModel
                        if (content.level == 4 || content.level == 3) {
                            return true
                        }

                        return onToggle(node, node.isExpand, holder)
                    }

                    return true
                }

                override fun onToggle(node: TreeNode<*>?, isExpand: Boolean, holder: RecyclerView.ViewHolder?): Boolean {
                    return onNodeToggle(node, isExpand, holder)
                }
            })

            binding.refreshListView.recyclerView.adapter = treeAdapter

            // Only a stage reload with a page already shown rebuilds that page, with force and an
            // empty section cache. Every other case asks for exchanged energies, and their reply
            // opens page 0 in stage mode.
            if (this.needRefresh && chapterPosition != -1) {
                this.needRefresh = false
                this.knowledgeLoadedMap.clear()
                setChapterPage(chapterPosition, true)
            } else {
                chapterListener?.getExchangeEnergies(categoryId)
            }

        }

    }

    override fun showKnowledge(knowledges: List<Knowledge>) {
        TODO("Not yet implemented")
    }

    override fun showChapters(chapters: List<Chapter>) {
        TODO("Not yet implemented")
    }

    /**
     * The full-screen loading view appears only while the tree is empty, so a reload keeps the
     * existing rows visible.
     */
    override fun showLoading() {
        if (treeAdapter == null || treeAdapter!!.itemCount == 0) {
            super.showLoadingView()
        }
    }

    override fun hideLoading() {
        super.hideLoadingView()
    }

    override fun showLoadingView() {
        if (treeAdapter == null || treeAdapter!!.itemCount <= 0) {
            super.showLoadingView()
        }
    }

    /**
     * Also ends the pull-to-refresh and swipe states, so every completed load stops both
     * indicators.
     */
    override fun hideLoadingView() {
        super.hideLoadingView()
        binding.refreshListView.handleFinishRefreshData(false)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Only logs and hides the blocking spinner; no error view is shown here.
     */
    override fun onLoadError(throwable: Throwable) {
        EduLog.logException(this, throwable)
        LoadingUtils.hideLoading()
    }

    open fun showLoadError(throwable: Throwable) {
        mLoadingStatusView?.showErrorViewByThrowable(throwable)
    }

    /**
     * Stage mode hides the tree list and shows the chapter selector. The first page is built here
     * only when no page is shown yet and the chapters are already loaded.
     */
    open fun updateStageMode(stageMode: Boolean) {
        this.stageMode = stageMode

        if (stageMode) {
            binding.refreshListView.visibility = View.GONE
            binding.selectChapterView.visibility = View.VISIBLE

            if (chapterPosition == -1) {
                val chapterNodes = this.chapterNodes
                if (chapterNodes != null && chapterNodes.isNotEmpty()) {
                    setChapterPage(0)
                }
            }

        } else {
            binding.refreshListView.visibility = View.VISIBLE
            binding.selectChapterView.visibility = View.GONE
        }
    }

}
