/*
 * Turns question items into bitmaps for a share picture by three routes. captureRecyclerView
 * groups adapter positions by the view types in each ScreenshotConfig, gets a measured item view
 * for each position on the main thread, and draws the views either stacked into one bitmap per
 * config or one bitmap per item, then hands the list to onComplete on the main thread.
 * captureToLayouts, populateQuestionViews and populateAnalyzeViews instead fill ConstraintLayouts
 * with bound item views chained top to bottom. captureLayoutBitmaps draws whatever those layouts
 * hold when it runs, so they are filled before it is called.
 */
package com.lorlanex.android.tiku.question.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import ui.binding.AccuracyStatsBinding
import ui.binding.AnalyzeAnswerBinding
import ui.binding.AnalyzeYesNoBinding
import ui.binding.ChoiceMultiBinding
import databinding.ItemChoiceOptionBinding
import ui.binding.ChoiceSingleBinding
import ui.binding.FillAnswerBinding
import ui.binding.ItemAiAnalysisBinding
import ui.binding.ItemAnalyzeBinding
import ui.binding.ItemTopicBinding
import ui.binding.QuestionTitleBinding2
import ui.binding.TextAnswerBinding
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.BaseViewHolder
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.ScreenshotConfig
import com.lorlanex.android.tiku.question.viewholder.QuestionTitleViewHolder2
import com.lorlanex.android.tiku.question.viewholder.QuestionTypeFillAnswerViewHolder
import com.lorlanex.android.tiku.question.viewholder.TextAnswerViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AccuracyStatsViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AiAnalysisViewHolder2
import com.lorlanex.android.tiku.question.viewholder.analyze.AnalyzeAnswerViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AnalyzeViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AnalyzeYesNoViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.FromOneToOneViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.ChoiceOptionViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.MultiChoiceViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.SingleChoiceViewHolder
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no fields; every method works only on the views, adapters and scopes passed to it, so
 * calls do not share state.
 */
object QuestionScreenshotHelper {

    /**
     * 在主线程创建、绑定并测量 ViewHolder
     */
    private suspend fun createMeasuredHolder(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        recyclerView: RecyclerView,
        position: Int,
        width: Int
    ): RecyclerView.ViewHolder = withContext(Dispatchers.Main) {
        // The holder is created and bound outside the RecyclerView's own recycling, so it is not
        // attached to the list and the caller owns its itemView.
        val type = adapter.getItemViewType(position)
        val viewHolder = adapter.createViewHolder(recyclerView, type)
        adapter.onBindViewHolder(viewHolder, position)

        // Measures at most three times. Width is EXACTLY the given width and height is
        // UNSPECIFIED, so the item reports its full natural height. Example: heights 50, 50, 50
        // give attempt 0, wait 100 ms, attempt 1, wait 100 ms, then attempt 2 breaks regardless,
        // for 200 ms of waiting in all.
        var measureAttempts = 0
        while (measureAttempts < 3) {

            viewHolder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // layout() gives the view real bounds so a later draw() onto a Canvas renders it at
            // that size.
            viewHolder.itemView.layout(0, 0, width, viewHolder.itemView.measuredHeight)

            // 高度足够或已到最后一次尝试时停止
            if (viewHolder.itemView.measuredHeight >= 80 || measureAttempts >= 2) {
                break
            }

            measureAttempts++
            delay(100)
        }

        viewHolder
    }

    /**
     * Like createMeasuredHolder, but it first returns the holder the RecyclerView currently shows
     * for the position. A reused holder is not re-measured, so its on-screen size is what gets
     * drawn, and its itemView stays inside the list.
     */
    private suspend fun findOrCreateHolder(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        recyclerView: RecyclerView,
        position: Int,
        width: Int
    ): RecyclerView.ViewHolder = withContext(Dispatchers.Main) {
        // 优先获取已有视图，其次创建
        recyclerView.findViewHolderForAdapterPosition(position)?.let { return@withContext it }

        // Fallback for positions not currently laid out; the steps are the same as in
        // createMeasuredHolder.
        val type = adapter.getItemViewType(position)
        val viewHolder = adapter.createViewHolder(recyclerView, type)
        adapter.onBindViewHolder(viewHolder, position)

        var measureAttempts = 0
        while (measureAttempts < 3) {

            viewHolder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            viewHolder.itemView.layout(0, 0, width, viewHolder.itemView.measuredHeight)

            // 高度足够或已到最后一次尝试时停止
            if (viewHolder.itemView.measuredHeight >= 80 || measureAttempts >= 2) {
                break
            }

            measureAttempts++
            delay(100)
        }

        viewHolder
    }

    /**
     * 根据题型创建对应的 ViewHolder
     * @param context 上下文
     * @param questionType 题型
     * @param topic 小题/Topic
     * @return 对应题型的 ViewHolder 实例
     */
    private fun createHolder(context: Context, questionType: Int, topic: BaseTopic?): BaseViewHolder? {
        // Question types 1 and 2 share MultiChoiceViewHolder, and any type outside 0 to 5 returns
        // null, which populateQuestionViews treats as having no answer-area view.
        val inflater = LayoutInflater.from(context)
        return when (questionType) {
            0 -> ChoiceOptionViewHolder(
                ItemChoiceOptionBinding.inflate(inflater, null, false),
                null, null
            )
            1,2 -> MultiChoiceViewHolder(
                ChoiceMultiBinding.inflate(inflater, null, false),
                null, null, null
            )
            3 -> SingleChoiceViewHolder(
                ChoiceSingleBinding.inflate(inflater, null, false),
                null, null
            )
            4 -> QuestionTypeFillAnswerViewHolder(
                FillAnswerBinding.inflate(inflater, null, false),
                null, null, null
            )
            5 -> TextAnswerViewHolder(
                TextAnswerBinding.inflate(inflater, null, false),
                null, null, null
            )
            else -> null
        }
    }

    /**
     * 查找指定类型的所有 position
     */
    private fun findPositionsByType(
        adapter: RecyclerView.Adapter<*>,
        types: List<Int>
    ): List<Int> {
        // Checks every adapter position, so the result is in ascending position order and is empty
        // when no item type matches.
        val positions = mutableListOf<Int>()
        val count = adapter.itemCount
        for (i in 0 until count) {
            if (types.contains(adapter.getItemViewType(i))) {
                positions.add(i)
            }
        }
        return positions
    }

    /**
     * 将一组已测量好的 View 绘制成 Bitmap
     */
    private fun drawViews(views: List<View>, width: Int, totalHeight: Int): Bitmap? {
        // Returns null instead of creating a bitmap when there is nothing to draw or a dimension
        // is not positive, since Bitmap.createBitmap rejects a zero or negative size.
        if (views.isEmpty() || width <= 0 || totalHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Each view is drawn below the previous one by its measuredHeight. Example: heights 300
        // and 500 put the second view at y = 300, and the caller's total height of 800 makes the
        // last view end exactly at the bitmap's bottom.
        var offsetY = 0
        for (v in views) {
            canvas.save()
            canvas.translate(0f, offsetY.toFloat())
            v.draw(canvas)
            canvas.restore()
            offsetY += v.measuredHeight
        }
        return bitmap
    }

    /**
     * 主函数：收集所有类型的 Bitmap 列表返回
     */
    fun captureRecyclerView(
        recyclerView: RecyclerView,
        configs: List<ScreenshotConfig>,
        coroutineScope: CoroutineScope,
        onComplete: (List<Bitmap>) -> Unit
    ) {
        // Waits 400 ms, then posts to the RecyclerView so the capture runs on the UI thread's
        // queue after messages already posted to it.
        coroutineScope.launch(Dispatchers.Main) {
            delay(400)
            recyclerView.post {
                // 真正绘制流程（在主线程拿到 ViewHolder，然后放到 IO 线程处理 Bitmap）
                val adapter = recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
                    ?: return@post
                // Items are measured and drawn at the list's content width, that is, excluding its
                // horizontal padding.
                val width = recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
                // Appended to only inside the single IO coroutine below, one config after another,
                // so bitmaps come out in config order and then position order.
                val result = mutableListOf<Bitmap>()

                // 使用协程，在 IO 线程中处理 Bitmap
                coroutineScope.launch(Dispatchers.IO) {
                    configs.forEach { config ->
                        // 找到属于当前 type 的所有 position
                        val positions = findPositionsByType(adapter, config.itemTypes)
                        // A config whose types match no position adds no bitmap, so the result can
                        // hold fewer entries than there are configs.
                        if (positions.isEmpty()) return@forEach
                        val viewList = mutableListOf<View>()
                        var totalHeight = 0
                        positions.forEach { pos ->
                            val holder = withContext(Dispatchers.Main) {
                                findOrCreateHolder(adapter, recyclerView, pos, width)
                            }
                            val v = holder.itemView
                            viewList.add(v)

                            delay(100)

                            // Sums the heights used for the merged bitmap; a reused on-screen
                            // holder contributes the height it has in the list.
                            totalHeight += v.measuredHeight
                        }
                        delay(200) // 等待渲染完成
                        // Merging yields one bitmap per config; otherwise every item with a
                        // positive measured size yields its own bitmap.
                        if (config.mergeToSingleImage) {
                            val bmp = withContext(Dispatchers.Main) {
                                drawViews(viewList, width, totalHeight)
                            }
                            // drawViews returns null when the summed height is zero, in which case
                            // this config adds nothing.
                            if (bmp != null) result.add(bmp)
                        } else {
                            viewList.forEach { v ->
                                if (v.measuredWidth <= 0 || v.measuredHeight <= 0) return@forEach
                                // The bitmap is allocated on the IO thread, and only the draw()
                                // call moves to the main thread.
                                val single = Bitmap.createBitmap(
                                    v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888
                                )
                                // Bitmap.createBitmap throws IllegalArgumentException for a zero
                                // width or height, so items that measured to a zero size are
                                // skipped.
                                withContext(Dispatchers.Main) {
                                    v.draw(Canvas(single))
                                }
                                result.add(single)
                            }
                        }
                    }

                    // 回到主线程返回所有 Bitmap
                    withContext(Dispatchers.Main) {
                        // onComplete always runs on the main thread, with an empty list when no
                        // config matched.
                        onComplete(result)
                    }
                }
            }
        }
    }

    /**
     * Fills constraintLayouts[i] with fresh copies of the items matching configs[i]. It only
     * starts a coroutine and returns, so the caller gets no signal when the layouts are filled.
     */
    fun captureToLayouts(
        recyclerView: RecyclerView,
        constraintLayouts: List<ConstraintLayout>?,
        configs: List<ScreenshotConfig>?,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch(Dispatchers.Main) {
            // The mismatch is only logged; no layout is changed in that case.
            if (configs == null || constraintLayouts == null || configs.size != constraintLayouts.size) {
                Logger.d(this, "configs.size must match constraintLayouts.size")
                return@launch
            }
            delay(400)
            // A missing adapter ends the coroutine silently, leaving every layout untouched.
            val adapter =
                recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return@launch
            val width =
                recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight

            // Both lists are required here, and layout i is filled from configs[i]; the check
            // above returns when either is missing or the sizes differ.
            for (index in configs!!.indices) {
                val layout = constraintLayouts!![index]
                // Clearing first means calling again replaces, rather than appends to, a layout's
                // earlier content.
                layout.removeAllViews()       // 清空旧内容
                // -1 is the value of View.NO_ID, so the first item is attached to the parent's top
                // by the check below.
                var previousId = -1         // 前一个 View 的 Id，用来做链式约束

                val positions = findPositionsByType(adapter, configs[index].itemTypes)
                for (pos in positions) {
                    // A fresh holder is created for every item, so the list's own item views
                    // stay in the list.
                    val vh   = createMeasuredHolder(adapter, recyclerView, pos, width)
                    val itemView = vh.itemView

                    // 如果 itemView 已经被某个 ViewGroup 持有，先 detach,
                    // 以免 “view already has a parent” 异常
                    (itemView.parent as? ViewGroup)?.removeView(itemView)

                    // 1) 确保每个 View 都有唯一 Id
                    if (itemView.id == View.NO_ID) {
                        // ConstraintSet addresses views only by id, so an item without one gets a
                        // generated id before it is constrained.
                        itemView.id = View.generateViewId()
                    }

                    // 2) 把它加到 ConstraintLayout
                    layout.addView(itemView)

                    // 3) 用 ConstraintSet 给它设定链式约束
                    ConstraintSet().apply {
                        // clone() copies the constraints of every child already in the layout, and
                        // applyTo() writes them back along with the new item's, so earlier links
                        // survive each pass; the work grows with the number of children.
                        clone(layout)
                        // 左右填满父容器
                        connect(itemView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        connect(itemView.id, ConstraintSet.END,   ConstraintSet.PARENT_ID, ConstraintSet.END)
                        // 上边对齐：第一个靠父顶，后面靠前一个的底
                        if (previousId == View.NO_ID) {
                            connect(itemView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        } else {
                            connect(itemView.id, ConstraintSet.TOP, previousId, ConstraintSet.BOTTOM)
                        }
                        applyTo(layout)
                    }

                    // 4) 更新链条
                    previousId = itemView.id
                }
            }
        }
    }

    /**
     * 将提供的 ConstraintLayout 列表转换为对应的 Bitmap 列表，可供外部自行处理
     * @param context 上下文，用于获取屏幕宽度
     * @param layouts 需要截图的 ConstraintLayout 列表，为空时返回空列表
     * @return Bitmap 列表
     */
    suspend fun captureLayoutBitmaps(
        context: Context,
        layouts: List<ConstraintLayout>?
    ): List<Bitmap> = withContext(Dispatchers.Default) {
        // Null and empty input both give an empty list without touching any thread.
        if (layouts == null || layouts.isEmpty()) return@withContext emptyList()

        // Every layout is measured at the screen width, whatever width its parent gives it.
        val width = DensityUtils.screenWidth(context)
        val result = mutableListOf<Bitmap>()

        // Bitmap 的创建在后台线程，测量和绘制在主线程
        try {
            for (layout in layouts) {
                try {
                    // UI操作必须在主线程
                    withContext(Dispatchers.Main) {
                        layout.measure(
                            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        // Lays the layout out at its measured size so draw() has bounds to render
                        // into.
                        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
                    }

                    // 创建并绘制Bitmap
                    val viewWidth = layout.measuredWidth
                    val viewHeight = layout.measuredHeight

                    // Layouts taller than 4000 px, or with no size, are skipped without a log.
                    // Example: heights 1200, 4500, 900 give two bitmaps, so result indices no
                    // longer line up with layouts.
                    if (viewWidth > 0 && viewHeight > 0 && viewHeight <= 4000) {
                        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        withContext(Dispatchers.Main) {
                            layout.draw(canvas)
                        }
                        result.add(bitmap)
                    }
                } catch (e: Exception) {
                    // 单个布局失败不影响其他布局
                    Logger.d("BitmapCapture", "Failed to capture view: ${e.message}")
                }
            }
        } catch (e: OutOfMemoryError) {
            // OOM处理
            result.forEach { it.recycle() }
            result.clear()
            Logger.d(this, "BitmapCaptureOOM: ${e.message}")
        }

        return@withContext result
    }

    /**
     * 填充小红书分享图的解析信息区域
     * @param context Context，用于 inflate 和拿屏幕宽度
     * @param infoLayout 要拼接的 ConstraintLayout
     * @param question 当前题目数据
     */
    fun populateAnalyzeViews(
        context: Context,
        infoLayout: ConstraintLayout,
        question: BaseQuestionWrapper?
    ) {
        // Returns before removeAllViews, so on null the layout keeps whatever it showed before.
        if (question == null) {
            Logger.d(this, "populateAnalyzeViews小红书分享视图失败：question=null")
            return
        }

        // baseQuestion may be null; it is still passed to the accuracy holder, and firstTopic is
        // then null as well.
        val baseQuestion = question.getBaseQuestion()
        // 清空旧视图
        infoLayout.removeAllViews()
        DensityUtils.screenWidth(context)
        var lastViewId: Int? = null
        val firstTopic = baseQuestion?.firstTopic

        // The order of additions to this list is the top-to-bottom order in the layout.
        val viewHolderList = mutableListOf<BaseViewHolder>()

        // 1. 正确率统计视图
        val accuracyStatsBinding = AccuracyStatsBinding.inflate(LayoutInflater.from(context), infoLayout, false)
        val accuracyStatsHolder = AccuracyStatsViewHolder(accuracyStatsBinding)
        accuracyStatsHolder.bind(baseQuestion)
        viewHolderList.add(accuracyStatsHolder)

        // 2. 添加 AnalyzeViewHolder
        val analyzeBinding = ItemAnalyzeBinding.inflate(LayoutInflater.from(context), infoLayout, false)
        val analyzeHolder = AnalyzeViewHolder(analyzeBinding)
        analyzeHolder.bind(question)
        viewHolderList.add(analyzeHolder)

        // 3. 添加 AnalyzeYesNoViewHolder
        val analyzeYesNoBinding = AnalyzeYesNoBinding.inflate(LayoutInflater.from(context), infoLayout, false)
        val analyzeYesNoHolder = AnalyzeYesNoViewHolder(analyzeYesNoBinding)
        analyzeYesNoHolder.bind(-1)
        viewHolderList.add(analyzeYesNoHolder)

        // 4. 添加 FromOneToOneViewHolder
        val topicBinding = ItemTopicBinding.inflate(LayoutInflater.from(context), infoLayout, false)
        val fromOneToOneHolder = FromOneToOneViewHolder(topicBinding, null)
        fromOneToOneHolder.bind(firstTopic)
        viewHolderList.add(fromOneToOneHolder)

        // 5. AI 解析内容
        val aiAnalysisBinding = ItemAiAnalysisBinding.inflate(LayoutInflater.from(context), infoLayout, false)
        val aiAnalysisHolder = AiAnalysisViewHolder2(aiAnalysisBinding)
        aiAnalysisHolder.bind(firstTopic)
        viewHolderList.add(aiAnalysisHolder)

        // ==== 统一布局 ====
        for (vh in viewHolderList) {
            // A holder without an itemView is skipped, and the next view chains to the last one
            // that was added.
            val v = vh.itemView ?: continue
            // A new id is generated on every call, replacing any id from the layout file, so the
            // chain never links to a stale view.
            v.id = View.generateViewId()
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // The first view sits at the parent's top and each later one below the previous; all
            // stretch between the parent's start and end.
            if (lastViewId == null) {
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                lp.topToBottom = lastViewId
            }
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            infoLayout.addView(v, lp)
            lastViewId = v.id
        }

    }

    /**
     * 填充小红书分享图的题目信息区域
     * @param context Context，用于 inflate 和拿屏幕宽度
     * @param infoLayout 要拼接的 ConstraintLayout
     * @param question 当前题目数据
     */
    fun populateQuestionViews(
        context: Context,
        infoLayout: ConstraintLayout,
        question: BaseQuestion?
    ) {
        // As with the analysis area, a null question leaves the layout's previous views in place.
        if (question == null) {
            Logger.d(this, "populateQuestionViews小红书分享视图失败：question=null")
            return
        }

        // 清空旧视图
        infoLayout.removeAllViews()
        DensityUtils.screenWidth(context)
        val currTopic = question.getFirstTopic()

        // ==== 收集所有 ViewHolder 实例 ====
        val viewHolderList = mutableListOf<BaseViewHolder>()

        // 题目标题
        val titleBinding = QuestionTitleBinding2.inflate(LayoutInflater.from(context), infoLayout, false)
        var lastViewId: Int? = null
        val titleHolder = QuestionTitleViewHolder2(titleBinding, null)
        titleHolder.bind(question)
        viewHolderList.add(titleHolder)
        // 动态题型视图
        createHolder(context, question.getQuestionType(), currTopic)?.let { holder ->
            holder.bind(currTopic)
            viewHolderList.add(holder)
        }
        // 答案解析
        val analyzeAnswerBinding = AnalyzeAnswerBinding.inflate(LayoutInflater.from(context), infoLayout, false)
        val analyzeAnswerHolder = AnalyzeAnswerViewHolder(analyzeAnswerBinding)
        analyzeAnswerHolder.bind(question)
        viewHolderList.add(analyzeAnswerHolder)
        // ==== 统一布局 ====
        for (vh in viewHolderList) {
            // Same chaining as in populateAnalyzeViews: parent top for the first view, then the
            // previous view's bottom, full width throughout.
            val v = vh.itemView ?: continue
            v.id = View.generateViewId()
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            if (lastViewId == null) {
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                lp.topToBottom = lastViewId!!
            }
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            infoLayout.addView(v, lp)
            lastViewId = v.id
        }
    }


    /** The fragments' names for the share picture's capture and its two halves. */
    suspend fun captureLayouts(context: Context, layouts: List<ConstraintLayout>?): List<Bitmap> =
        captureLayoutBitmaps(context, layouts)

    /**
     * Delegates unchanged to populateQuestionViews, with the same null handling.
     */
    fun renderQuestionLayout(context: Context, infoLayout: ConstraintLayout, question: BaseQuestion?) =
        populateQuestionViews(context, infoLayout, question)

    /**
     * Delegates unchanged to populateAnalyzeViews, with the same null handling.
     */
    fun renderAnalysisLayout(context: Context, infoLayout: ConstraintLayout, question: BaseQuestionWrapper?) =
        populateAnalyzeViews(context, infoLayout, question)
}
