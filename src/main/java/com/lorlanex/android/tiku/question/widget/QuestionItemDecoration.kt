/*
 * Sizes the gaps around each row of a question list and paints them in one color. getItemOffsets
 * reads the row's view type from a QuestionListAdapter. It picks top and bottom gaps from sizes
 * converted once at construction, gated by the compact flag and the two Action<Boolean> callbacks,
 * which are invoked on every measurement. For the last row, a visible bottom sheet layout replaces
 * the bottom gap with the sheet's current height. onDraw calls getItemOffsets again for each
 * visible child, so the painted bands match the measured gaps.
 */
package com.lorlanex.android.tiku.question.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.SectionedAdapter
import com.lorlanex.android.tiku.question.behavior.StopOverBottomSheetBehavior
import com.lorlanex.android.tiku.question.viewholder.QuestionListAdapter
import com.lorlanex.android.tiku.question.viewholder.QuestionPagePresenter.QuestionPageViewGetter
import callback.Action

/**
 * 按条目类型设置题目列表的间距，并用分隔色填充间距区域。
 */
class QuestionItemDecoration(
    private val context: Context,
    private val viewGetter: QuestionPageViewGetter,
    private val compact: Boolean,
    private val isQuestionAnswerType: Action<Boolean>,
    private val isTopicAnswerType: Action<Boolean>
) : RecyclerView.ItemDecoration() {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 +
     * 0.5 = 8.75, truncated to 8.
     */
    private fun dpToPx(dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Each size is resolved to pixels once, when the decoration is created; the number in a
     * field's name is the dp input.
     */
    private val largeTopSpacing = DensityUtils.dip2px(context, 37f)
    private val smallTopSpacing = DensityUtils.dip2px(context, 10f)
    private val mediumSpacing = DensityUtils.dip2px(context, 20f)
    private val spacing18 = DensityUtils.dip2px(context, 18f)
    private val spacing19 = DensityUtils.dip2px(context, 19f)
    private val spacing28 = DensityUtils.dip2px(context, 28f)
    private val spacing50 = DensityUtils.dip2px(context, 50f)
    private val spacing30 = DensityUtils.dip2px(context, 30f)
    private val spacing4 = DensityUtils.dip2px(context, 4f)
    private val spacing8 = DensityUtils.dip2px(context, 8f)
    private val spacing16 = DensityUtils.dip2px(context, 16f)
    private val spacing12 = DensityUtils.dip2px(context, 12f)


    /**
     * With any adapter other than a QuestionListAdapter it returns before touching outRect. Only
     * top and bottom are ever set here, and bottom comes from bottomSpacing, which stays 0 unless
     * the view type sets it.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (parent.getAdapter() !is QuestionListAdapter) {
            return
        }
        val adapter = parent.getAdapter() as QuestionListAdapter?
        val viewType = adapter!!.getItemViewType(position)

        //判断是否是最后一个子项
        val isLastItem = position == adapter.getItemCount() - 1

        // 初始化默认的底部间距
        var bottomSpacing = 0

        val bottomLayout: View? = viewGetter.getBottomSheetLayout()
        val bsb: StopOverBottomSheetBehavior<*>? = viewGetter.getStopOverBottomSheetBehavior()

        // 根据条目类型调整间距
        when (viewType) {
            // Types 7 and 36 get a 30 dp bottom gap only in compact mode with both callbacks true;
            // every other combination leaves 0.
            7, 36 -> {
                if (compact) {
                    if (isQuestionAnswerType.invoke() && isTopicAnswerType.invoke()) {
                        bottomSpacing = spacing30
                    }
                }
            }

            1 -> {
                if (compact) {
                    outRect.top = spacing8
                } else {
                    outRect.top = 0
                }
            }

            // Types 2 to 5 get a 20 dp bottom gap whenever the question-answer callback returns
            // true, in either mode.
            3, 5, 2, 4 ->
                if (isQuestionAnswerType.invoke()) {
                    bottomSpacing = mediumSpacing
                }

            21 -> outRect.top = spacing12

            15 -> outRect.top = 0

            18 -> {
                outRect.top = spacing18
                bottomSpacing = spacing19
            }

            16 -> outRect.top = spacing28
            // Type 24 gets a 20 dp bottom gap only as the last row, and even then the bottom sheet
            // height below can replace it.
            24 ->
                if (isLastItem) {
                    bottomSpacing = mediumSpacing
                } else {
                    bottomSpacing = 0
                }

            37 -> outRect.top = spacing16

            11 -> outRect.top = smallTopSpacing

            // In compact mode type 6 needs both callbacks true, otherwise only the question-answer
            // callback; either way the gap is 50 dp.
            6 ->
                if (compact) {
                    if (isQuestionAnswerType.invoke() && isTopicAnswerType.invoke()) {
                        bottomSpacing = spacing50
                    }
                } else {
                    if (isQuestionAnswerType.invoke()) {
                        bottomSpacing = spacing50
                    }
                }

            12 ->
                outRect.top = mediumSpacing

            10 ->
                outRect.top = spacing16

            else -> {}
        }


        //最后一个子项设置底部间距和BottomSheetLayout高度
        if (isLastItem) {
            // A visible layout plus a non-null behavior makes the last row's bottom the sheet's
            // current height, discarding bottomSpacing: a last type-18 row with a 300 px sheet
            // gets 300 instead of 19 dp. If either is null or the layout is not VISIBLE,
            // bottomSpacing is used.
            if (bottomLayout != null && bottomLayout.getVisibility() == View.VISIBLE && bsb != null) {
                outRect.bottom = bsb.getCurrentHeight()
            } else {
                outRect.bottom = bottomSpacing
            }
        } else {
            outRect.bottom = bottomSpacing
        }
    }


    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Resolves the color on each call, using Context.getColor from API 23 and Resources.getColor
     * below it.
     */
    private fun getDividerColor(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(com.android.tiku.fireman.R.color.question_item_decoration_bg)
        } else {
            context.getResources().getColor(com.android.tiku.fireman.R.color.question_item_decoration_bg)
        }
    }

    /**
     * Decoration onDraw runs before the rows draw, so the bands sit under row content; children
     * are skipped unless the adapter is a QuestionListAdapter.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        paint.color = getDividerColor()
        Log.i("3699volor", "*********" + getDividerColor())
        val childCount = parent.getChildCount()
        for (i in 0..<childCount) {
            val child = parent.getChildAt(i)

            val position = parent.getChildAdapterPosition(child)
            val adapter = parent.getAdapter() as? QuestionListAdapter
            if (adapter == null) {
                continue
            }
            val rect = Rect()
            // A fresh zeroed rect is filled by the same logic used for layout, so each band's size
            // matches the gap reserved for it.
            getItemOffsets(rect, child, parent, state)
            // Adding the child's translation keeps each band attached to its row while the row is
            // translated.
            val left: Float = child.getLeft().toFloat()
            val top: Float = child.getTop().toFloat()
            val right: Float = child.getRight().toFloat()
            val bottom: Float = child.getBottom().toFloat()
            val x = child.getTranslationX()
            val y = child.getTranslationY()
            if (rect.left > 0) {
                // 向左绘制margin
                canvas.drawRect(
                    left - rect.left + x, top + y,
                    left + x, bottom + y,
                    paint
                )
            }
            if (rect.right > 0) {
                // 向右绘制margin
                canvas.drawRect(
                    right + x, top + y,
                    right + rect.right + x, bottom + y,
                    paint
                )
            }
            // Fills a band rect.top pixels high across the row's width, ending at the row's top
            // edge.
            if (rect.top > 0) {
                // 向上绘制margin
                canvas.drawRect(
                    left + x, top - rect.top + y,
                    right + x, top + y,
                    paint
                )
            }
            if (rect.bottom > 0) {
                // The last row's bottom gap is never painted, so the space kept for the bottom
                // sheet or final spacing stays unfilled.
                if (position != adapter.getItemCount() - 1) {
                    // 向下绘制margin
                    canvas.drawRect(
                        left + x, bottom + y,
                        right + x, bottom + rect.bottom + y,
                        paint
                    )
                }
            }
        }
    }

    /**
     * These accessors return the pixel sizes computed at construction, not the dp inputs.
     */
    fun getLargeTopSpacing(): Int {
        return largeTopSpacing
    }

    fun getSmallTopSpacing(): Int {
        return smallTopSpacing
    }

    fun getMediumSpacing(): Int {
        return mediumSpacing
    }

    fun getSpacing18(): Int {
        return spacing18
    }

    fun getSpacing19(): Int {
        return spacing19
    }

    fun getSpacing28(): Int {
        return spacing28
    }

    fun getSpacing50(): Int {
        return spacing50
    }

    fun getSpacing30(): Int {
        return spacing30
    }

    fun getSpacing4(): Int {
        return spacing4
    }

    fun getSpacing8(): Int {
        return spacing8
    }

    fun getSpacing16(): Int {
        return spacing16
    }

    fun getSpacing12(): Int {
        return spacing12
    }

    fun getViewGetter(): QuestionPageViewGetter {
        return viewGetter
    }

    fun isCompact(): Boolean {
        return compact
    }

    fun getQuestionAnswerType(): Action<Boolean> {
        return isQuestionAnswerType
    }

    fun getTopicAnswerType(): Action<Boolean> {
        return isTopicAnswerType
    }
}
