/*
 * Displays a fill-in-the-blank question title built from HTML, with blanks drawn as underlined,
 * tappable ranges. setHtml parses the HTML into a TagNode tree and caches it in tagNode.
 * adjustNode then gives each blank a content child, and handleTagNode turns the tree into a
 * spannable through HqHtmlSpanner on the main thread. setSpannable styles each blank's range,
 * stores the ranges as UnderLineInfo, and onDraw draws the underlines beneath the text.
 * changeSeqContent edits the cached tree in place, and refresh rebuilds the text from it; taps on
 * a blank report its index to onFillBlankClickListener.
 */
package com.lorlanex.android.tiku.question.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.annotation.Keep

import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.studycenter.memorycard.htmlspanner.HtmlSpanner
import com.lorlanex.android.studycenter.memorycard.htmlspanner.TagNodeHandler
import com.lorlanex.android.studycenter.memorycard.widget.HighlightedTextView
import com.lorlanex.android.studycenter.memorycard.widget.HqHtmlSpanner
import com.lorlanex.android.tiku.question.utils.SpanTextUtils
import com.yy.android.educommon.log.Logger

import span.UnderLineSpan

import callback.CaseIndexProvider
import callback.FillBlankClickListener

import res.R

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

import org.htmlcleaner.HtmlCleaner
import org.htmlcleaner.BaseToken
import org.htmlcleaner.ContentNode
import org.htmlcleaner.TagNode

/**
 * 自定义一个textview  可以设置下划线颜色、下划线宽度和上下边距 下划线的起始结束位置 起始结束位置可以利用
 * html中的span的下划线点击事件监听回调告诉这个view
 */
class FillBlankQuestionTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    HighlightedTextView(context, attrs, defStyleAttr) {

    /**
     * Read from the UnderlineTextView attributes in init, where it defaults to red and is copied
     * into mPaint.
     */
    var underLineColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Shortens the underline at the start of a range's first row, and only when positive.
     */
    private var underlineStartMargin: Float = 0f

    /**
     * Shortens the underline at the end of a range's last row, and only when positive.
     */
    private var underlineEndMargin: Float = 0f

    /**
     * Gap between a line's bottom bound and its underline; setPadding also adds it to the bottom
     * padding so the last row's underline has room.
     */
    var underlineTopMargin: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Stroke width of the underline paint; setPadding also adds it to the bottom padding.
     */
    var underlineWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val logTag = "UnderlineTextViews"

    /**
     * Reused by drawUnderLines to receive each line's bounds, so no Rect is allocated per drawn
     * row.
     */
    lateinit var mRect: Rect
    var mPaint: Paint

    /**
     * Character ranges of the blanks in the current text, rebuilt by each setSpannable; null or
     * empty means onDraw draws no underlines.
     */
    private var startEnds: List<UnderLineInfo>? = null

    /**
     * Supplies a case index that handleUnderLineFillBank adds one to before comparing it with each
     * blank's id.
     */
    var currentCaseIndexGetter: CaseIndexProvider? = null

    /**
     * Parsed question tree, parsed once by setHtml and then edited in place by adjustNode and
     * changeSeqContent.
     */
    var tagNode: TagNode? = null
    /**
     * Overwritten with the current text on every onDraw and used only to skip drawing when the
     * text is empty.
     */
    var content: String = ""

    /**
     * 利用org.htmlCleaner库解析没有解析过的原始html为tagNode
     */
    val hqHtmlCleaner = HtmlCleaner()

    /**
     * 解释htmlSpannable的类
     */
    val htmlSpanner = HqHtmlSpanner(context, true, DensityUtils.dpToPx(context, 1F))

    /**
     * 监听回调
     */
    var onFillBlankClickListener: FillBlankClickListener? = null

    /**
     * The paint is created before init runs, because init sets its color and stroke width.
     */
    init {
        mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Defaults: red color, 2dp width and top margin, and zero start and end margins; recycle
        // comes last because the TypedArray must not be read after it.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.UnderlineTextView,
            defStyleAttr,
            0
        ).apply {
            underLineColor =
                getColor(R.styleable.UnderlineTextView_underlineColor, Color.RED)

            underlineWidth = getDimension(
                R.styleable.UnderlineTextView_underlineWidth,
                DensityUtils.dpToPxFloat(context, 2F)
            )
            underlineTopMargin =
                getDimension(
                    R.styleable.UnderlineTextView_underlineTopMargin,
                    DensityUtils.dpToPxFloat(context, 2F)
                )

            underlineStartMargin =
                getDimension(
                    R.styleable.UnderlineTextView_underlineStartMargin,
                    0f
                )
            underlineEndMargin =
                getDimension(
                    R.styleable.UnderlineTextView_underlineEndMargin,
                    0f
                )
            recycle()
        }

        // The default spacing matters here because drawUnderLines subtracts lineSpacingExtra
        // from every underline's y.
        if (lineSpacingExtra <= 0) {
            // 设置行间距默认值
            setLineSpacing(DensityUtils.dpToPxFloat(context, 2F), lineSpacingMultiplier)
        }

        // The paint gets its color and width only here, from the values just read.
        mRect = Rect()
        mPaint.color = underLineColor
        mPaint.strokeWidth = underlineWidth
    }

    /**
     * 设置起始结束位置
     */
    fun setStartEnds(startEnds: List<UnderLineInfo>?) {
        // An empty or null list is still stored, replacing the old ranges, but no redraw is
        // requested for it.
        this.startEnds = startEnds

        if (!startEnds.isNullOrEmpty()) {
            invalidate()
        }
    }

    /**
     * 把html转换为分离成几个节点的tagNode
     */
    fun setHtml(
        html: String
    ) {
        // Parsing happens only while no tree is cached, so later calls reuse the existing tree and
        // ignore their html argument.
        if (tagNode == null) {
            tagNode = hqHtmlCleaner.clean(html)
        }
        // Normalizing must precede building the text, so every blank has the content TagNode that
        // getFillContentNode and handleUnderLineFillBank look up.
        adjustNode(tagNode)
        handleTagNode(tagNode)
    }

    /**
     * Walks the tree depth first, rewriting the children of each fill-blank node and recursing
     * into other tag nodes, but not into a blank's own children. For example, a blank holding only
     * the text "x" becomes [x, fill content(" ")]. An empty child tag gets a single space so it
     * produces text. Once a tree has been normalized, running this again leaves it unchanged.
     */
    private fun adjustNode(questionTagNode: TagNode?) {
        if (questionTagNode?.getAllChildren() == null) {
            return
        }
        val children = questionTagNode.getAllChildren()
        for (node in children) {
            if (node is TagNode && HqHtmlSpanner.isFillBlank(node)) {
                // Only ContentNode and TagNode children are collected, in their original order.
                val subList: MutableList<BaseToken> = ArrayList()
                val fillBlankChildren = node.getAllChildren()
                for (fillBlankNodeChild in fillBlankChildren) {
                    if (fillBlankNodeChild is ContentNode) {
                        subList.add(fillBlankNodeChild)
                    }
                    if (fillBlankNodeChild is TagNode) {
                        if (fillBlankNodeChild.getAllChildren().isEmpty()) {
                            fillBlankNodeChild.addChild(ContentNode(" "))
                        }
                        subList.add(fillBlankNodeChild)
                    }
                }
                // When the only collected child is ContentNode, a TagNode named "fill content" is appended,
                // so every blank yields a TagNode in subList.
                if (subList.size == 1) {
                    // list 里只有一个节点 这个节点是ContentNode类型的 也就是空白的节点
                    if (subList[0] is ContentNode) {
                        val fillContentNode = TagNode("fill content")
                        if (fillContentNode.getAllChildren().isEmpty()) {
                            fillContentNode.addChild(ContentNode(" "))
                        }
                        subList.add(fillContentNode)
                        com.yy.android.educommon.log.Logger.i(
                            this,
                            "keepon adjustNode 添加一个空白节点 "
                        )
                    }
                }
                // Replaces the blank's children with the filtered list, so tokens that are neither
                // content nor tag nodes are dropped; a blank with no children stays empty.
                node.setChildren(subList)
            } else if (node is TagNode) {
                adjustNode(node)
            }
        }
    }

    /**
     * 填空内容改变刷新界面
     */
    fun changeSeqContent(questionId: String?, content: String?): Boolean {
        // Returns false when setHtml has not yet produced a tree.
        val tagNode = tagNode ?: return false
        val fillContentNode = getFillContentNode(questionId, tagNode)
        return if (fillContentNode != null) {
            // Only the tree changes here; the shown text updates on the next refresh or setHtml.
            fillContentNode.removeAllChildren()
            fillContentNode.addChild(ContentNode(SpanTextUtils.cleanHtmlText(content)))
            true
        } else {
            false
        }
    }

    /**
     * 根据changeSeqContent 里的id获取到填空的节点TagNode
     */
    private fun getFillContentNode(questionId: String?, tagNode: TagNode): TagNode? {
        // Depth-first search that returns the first match in document order. Blanks whose id does
        // not match are not searched deeper. For example, questionId "2" matches a blank whose id
        // is " 2 ", because the id is trimmed.
        if (tagNode.getAllChildren() == null) return null
        val children = tagNode.getAllChildren()
        for (node in children) {
            if (node is TagNode && HqHtmlSpanner.isFillBlank(node)) {
                val fillBlankChildren = node.getAllChildren()
                for (subNode in fillBlankChildren) {
                    if (subNode is TagNode) {
                        // The id is read from the parent blank, and the first TagNode under a matching
                        // parent is returned. A null questionId matches a parent whose id is null.
                        val fillBlankId = node.getAttributeByName("id")
                        if (questionId == fillBlankId?.trim()) {
                            return subNode
                        }
                    }
                }
            } else if (node is TagNode) {
                val subNode = getFillContentNode(questionId, node)
                if (subNode != null) {
                    return subNode
                }
            }
        }
        return null
    }

    fun handleTagNode(tagNode: TagNode?) {
        // The spannable is built and delivered on the main thread, where changeSeqContent edits the
        // tree, so builds never overlap an edit and arrive in order; setSpannable changes the view.
        // Errors are only logged, and the previous text stays.
        Observable.create(
            ObservableOnSubscribe<SpannableStringBuilder> { subscriber: ObservableEmitter<SpannableStringBuilder> ->
                try {
                    val htmlContent = getQuestionHtml(tagNode)
                    subscriber.onNext(htmlContent)
                    subscriber.onComplete()
                } catch (e: Exception) {
                    subscriber.onError(e)
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<SpannableStringBuilder>() {
                override fun onNext(htmlContent: SpannableStringBuilder) {
                    setSpannable(htmlContent)
                }

                override fun onError(e: Throwable) {
                    Logger.e(this, "onError: ", e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * A null tree yields an empty builder, which setSpannable still applies, clearing the text and
     * the ranges.
     */
    private fun getQuestionHtml(tagNode: TagNode?): SpannableStringBuilder {
        if (tagNode == null) {
            return SpannableStringBuilder()
        }
        val questionHtmlContent =
            htmlSpanner.fromTagNode(tagNode, null)

        return questionHtmlContent
    }

    override fun onDraw(canvas: Canvas) {
        content = text.toString()

        // With no ranges or no text, only the text is drawn.
        if (startEnds.isNullOrEmpty() || TextUtils.isEmpty(content)) {
        } else {
            val layout = layout
            // Underlines are drawn before super.onDraw so the text paints over them, shifted by the
            // padding as the text is. The layout is assumed non-null once the text is non-empty and
            // ranges exist.
            canvas.save()
            canvas.translate(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
            drawUnderLines(canvas, layout!!, startEnds!!)
            canvas.restore()
        }
        super.onDraw(canvas)
    }

    /**
     * Rebuilds the text from the cached tree, picking up edits made by changeSeqContent.
     */
    fun refresh() {
        handleTagNode(tagNode)
    }

    /**
     * Blank spans are added first, then their ranges are collected. The ranges are stored before
     * the text is set, so the redraw that follows sees the new ones. The link movement method lets
     * taps reach clickable spans, and the transparent highlight hides the press highlight.
     */
    private fun setSpannable(builder: SpannableStringBuilder) {
        handleUnderLineFillBank(tagNode, builder, htmlSpanner)
        //监听回调
        val underLineSpans = builder.getSpans(
            0, builder.length,
            UnderLineSpan::class.java
        )
        val startEndList = mutableListOf<UnderLineInfo>()
        if (underLineSpans != null) {
            // position is the span's index in the getSpans result, not the blank's id attribute.
            for ((position, underLineSpan) in underLineSpans.withIndex()) {
                val start = underLineSpan.getStart()
                val end = underLineSpan.getEnd()
                startEndList.add(UnderLineInfo(start, end))
                underLineSpan.setClickListener(object : UnderLineSpan.ClickListener {
                    override fun onClick(widget: View) {
                        onFillBlankClickListener?.onFillBlankUnderLineClick(position)
                    }
                })
            }
        }
        setStartEnds(startEndList)
        text = builder
        movementMethod = LinkMovementMethod.getInstance()
        setHighlightColor(Color.TRANSPARENT)
    }

    /**
     * 增加填空下划线 也就是增加填空的颜色和背景等等 使得在界面里是能够显示的
     */
    private fun handleUnderLineFillBank(
        builder: TagNode?,
        stringBuilder: SpannableStringBuilder,
        htmlSpanner: HtmlSpanner
    ) {
        // Recurses through child tags; a blank is styled only when htmlSpanner holds both of its
        // offsets. Offsets are read from this view's htmlSpanner, while the htmlSpanner parameter
        // only reaches FillBlankSpanHandler.
        if (builder == null) {
            return
        }
        val nodes = builder.getChildren()
        if (nodes == null) {
            return
        }
        for (node in nodes) {
            if (HqHtmlSpanner.isFillBlank(node)) {
                val start = this.htmlSpanner.getStart(node)
                val end = this.htmlSpanner.getEnd(node)
                // Holds the text of the blank's fill content child rather than an id, searching
                // direct children only.
                val fillBankId = node.findElementByName("fill content", false)?.text?.toString()
                // A blank without both offsets is not styled itself. Its children are searched
                // instead.
                if (start == null || end == null) {
                    handleUnderLineFillBank(node, stringBuilder, htmlSpanner)
                } else {
                    // The blank counts as empty when its fill content is null or blank, and this picks
                    // the wider margins.
                    val isEmpty = TextUtils.isEmpty(fillBankId?.trim())
                    // A blank without a "long" attribute counts as short, which selects the
                    // smaller empty-blank margins.
                    val isShortLine = !node.hasAttribute("long")
                    // For example, a blank with text gets 12dp on both sides, an empty short blank
                    // gets 21dp at the start and 18dp at the end, and an empty long blank gets
                    // 47dp on both sides.
                    val hasBgMargin: Int =
                        getLineMargin(isShortLine, isEmpty)

                    val listener: UnderLineSpan.UnderLineSpanListener =
                        FillBlankSpanHandler(htmlSpanner, stringBuilder)
                    // The span covers start to end, and that range later becomes the blank's
                    // underline in drawUnderLines.
                    val clickSpan = UnderLineSpan(start.toInt(), end.toInt(), node, listener)

                    stringBuilder.setSpan(
                        clickSpan, start.toInt(), end.toInt(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    val userAnswer = node.getAttributeByName("id")
                    // The case index is incremented before comparing with the id label, e.g.
                    // index 2 matches "3". With no provider, matchResult is false unless the id is
                    // also null.
                    val currentCaseIndex = this.currentCaseIndexGetter?.getCurrentCaseIndex()?.inc()
                    val matchResult = TextUtils.equals(userAnswer, currentCaseIndex?.toString())

                    // Only non-empty ranges get the badge, padding, color and size spans.
                    if (end > start) {
                        val answerSpan = BadgeSpan(
                            context,
                            hasBgMargin,
                            matchResult,
                            label = userAnswer
                        )
                        // The badge covers as many characters as the id label has, or one without
                        // an id. For example, start 10, end 20 and id "3" give a badge on 10..11,
                        // end padding on 19..20, and color and 15sp size on 11..20.
                        stringBuilder.setSpan(
                            answerSpan, start.toInt(), (start + (userAnswer?.length ?: 1)).toInt(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        val rightMargin = getLineMarginForEnd(isShortLine, isEmpty)
                        stringBuilder.setSpan(
                            TextPaddingSpan(context, rightMargin),
                            (end - (userAnswer?.length ?: 1)).toInt(),
                            end.toInt(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // Color and size apply only to the answer text after the badge characters.
                        val answerTextColor = Color.parseColor("#4F46E5")
                        stringBuilder.setSpan(
                            ForegroundColorSpan(answerTextColor),
                            (start + (userAnswer?.length ?: 1)).toInt(),
                            end.toInt(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        stringBuilder.setSpan(
                            AbsoluteSizeSpan(15, true),
                            (start + (userAnswer?.length ?: 1)).toInt(),
                            end.toInt(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }

                }
            } else {
                handleUnderLineFillBank(node, stringBuilder, htmlSpanner)
            }
        }
    }

    /**
     * Start-side margin passed to BadgeSpan, in pixels converted from dp.
     */
    private fun getLineMargin(
        isShortLine: Boolean,
        isEmpty: Boolean
    ): Int {
        var hasBgMargin = 0
        if (!isEmpty) {
            hasBgMargin += DensityUtils.dpToPx(context, 12.toFloat())
        } else {
            if (isShortLine) {
                hasBgMargin = DensityUtils.dpToPx(context, 21.toFloat())
            } else {
                hasBgMargin = DensityUtils.dpToPx(context, 47.toFloat())
            }
        }
        return hasBgMargin
    }

    /**
     * End-side margin passed to TextPaddingSpan; it differs from getLineMargin only for empty
     * short blanks, 18dp instead of 21dp.
     */
    private fun getLineMarginForEnd(
        isShortLine: Boolean,
        isEmpty: Boolean
    ): Int {
        var rightMargin = 0
        if (!isEmpty) {
            rightMargin += DensityUtils.dpToPx(context, 12.toFloat())
        } else {
            if (isShortLine) {
                rightMargin = DensityUtils.dpToPx(context, 18.toFloat())
            } else {
                rightMargin = DensityUtils.dpToPx(context, 47.toFloat())
            }
        }
        return rightMargin
    }

    /**
     * For each range, draws one segment per layout line from the start's line to the end's line.
     * The first row starts at the start offset's x, the last row ends at the end offset's x, and
     * middle rows run from 0 to the view width. Coordinates are in layout space because onDraw has
     * already translated the canvas by the padding.
     */
    private fun drawUnderLines(
        canvas: Canvas,
        layout: Layout,
        startEnds: List<UnderLineInfo>
    ) {
        for (startEnd in startEnds) {
            val startOffset = startEnd.start
            val endOffset = startEnd.end
            // Ranges starting before 0 or ending at 0 are logged and skipped.
            if (startOffset < 0 || endOffset == 0) {
                Log.e(logTag, "起止索引有误!")
            } else {
                val firstRow = layout.getLineForOffset(startOffset)
                val lastRow = layout.getLineForOffset(endOffset)
                if (lastRow < firstRow) {
                } else {
                    for (i in firstRow..lastRow) {
                        val firstRowLeft = if (i == firstRow) layout.getLineLeft(i) else 0f
                        val lastRowRight = if (i == lastRow) layout.getLineRight(i) else width.toFloat()

                        val startX =
                            if (i == firstRow) layout.getPrimaryHorizontal(startOffset) else firstRowLeft
                        val endX = if (i == lastRow) layout.getPrimaryHorizontal(endOffset) else lastRowRight
                        layout.getLineBounds(i, mRect)
                        // The bottom bound includes the extra line spacing, so it is subtracted.
                        // For example, bottom 100, top margin 4 and spacing 4 put the line at y
                        // 100.
                        val y = (mRect.bottom + underlineTopMargin - lineSpacingExtra)

                        var startMargin = 0f
                        var endMargin = 0f

                        if (i == firstRow && underlineStartMargin > 0) {
                            startMargin = underlineStartMargin
                        }
                        if (i == lastRow && underlineEndMargin > 0) {
                            endMargin = underlineEndMargin
                        }
                        canvas.drawLine(
                            startX + startMargin,
                            y.toFloat(),
                            endX - endMargin,
                            y.toFloat(),
                            mPaint
                        )
                    }
                }
            }
        }
    }

    /**
     * Every call adds the underline's top margin and width to the requested bottom padding, using
     * their values at the moment of the call.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val addHeight = underlineTopMargin.toInt() + underlineWidth.toInt()
        super.setPadding(
            left, top, right,
            (bottom + addHeight)
        )
    }

    /**
     * Keep stops code shrinking from removing or renaming this class.
     */
    @Keep
    data class UnderLineInfo(val start: Int, val end: Int)

    /**
     * Gives each UnderLineSpan the builder it was attached to and lookup of the spanner's tag
     * handlers.
     */
    class FillBlankSpanHandler(
        private val spanner: HtmlSpanner,
        private val spannableBuilder: SpannableStringBuilder
    ) : UnderLineSpan.UnderLineSpanListener {

        override fun getSpannableBuilder(): SpannableStringBuilder {
            return spannableBuilder
        }

        override fun getTagNodeHandler(tagNode: TagNode): TagNodeHandler? {
            return spanner.getTagNodeHandler(tagNode)
        }

    }
}
