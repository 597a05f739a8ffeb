/*
 * Shows the active ranking, its title and its period, and renders itself into a Bitmap for
 * sharing. Both data setters, bindRankData and setType, rebuild the bitmap and hand it to
 * firstSetting.onShareBitmapChanged. getShareBitmap copies the drawing cache when one is
 * available. Otherwise it measures the view at screen width with unbounded height, lays it out and
 * draws it into a new bitmap.
 */
package com.lorlanex.android.socialcircle.activerank.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.activerank.model.ActiveRankType
import com.lorlanex.android.socialcircle.data.entity.ActiveRankModel
import com.lorlanex.android.socialcircle.databinding.ActiveRankShareBinding
import com.yy.android.educommon.log.Logger
import calendar.DateRanges

class ActiveRankShareView : ShareRankImageContentView {

    /**
     * Inflated straight into this view. The initializer runs after the super constructor and
     * before each constructor body, so initViews always finds the binding ready.
     */
    private val binding = ActiveRankShareBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Each of the three constructors calls this, so the row type is registered once per instance.
     */
    private fun initViews() {
        binding.rankRecycleView.linear().setup {
            addType<ActiveRankModel>(SocialCircleResources.ItemViewTypes.item_active_rank_share)
        }
    }

    private fun createViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * A null list is shown as an empty ranking, and name becomes the header text.
     */
    fun bindRankData(list: List<ActiveRankModel>?, name: String) {
        binding.name.text = name
        binding.rankRecycleView.bindingAdapter.models = list ?: arrayListOf()
        binding.rankRecycleView.bindingAdapter.notifyDataSetChanged()
        // The share bitmap is rebuilt after every data change so listeners get the current
        // content; when attached, it waits for the list to lay out the new rows.
        if (isAttachedToWindow) {
            post { firstSetting.onShareBitmapChanged(getShareBitmap()) }
        } else {
            // A runnable posted to a detached view would wait until it is attached, so the bitmap
            // is produced right away instead.
            firstSetting.onShareBitmapChanged(getShareBitmap())
        }
    }

    /**
     * 获取分享组件的Bitmap
     * @return bitmap
     */
    override fun getShareBitmap(): Bitmap? {
        // Stays null if any step below throws, so callers must handle a null bitmap.
        var bitmap: Bitmap? = null
        try {
            this.isDrawingCacheEnabled = true
            val drawingCache = this.drawingCache
            // The drawing cache is null when it cannot be built, for example when the view has
            // zero width or height, so the view is sized and drawn by hand.
            if (drawingCache == null) {
                val width = DensityUtils.getScreenWidth(context)
                val specWidth =
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                val specHeight =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                this.measure(specWidth, specHeight);

                //检测是否设置背景View
                setLayoutBackground()

                // Screen width is used for the layout and for the bitmap, matching the EXACTLY
                // spec; on a 1080px-wide screen the result is 1080 by measuredHeight.
                this.layout(0, 0, DensityUtils.getScreenWidth(context), this.measuredHeight);
                val measuredWidth = DensityUtils.getScreenWidth(context)
                val measuredHeight = this.measuredHeight
                bitmap = Bitmap.createBitmap(
                    measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888
                )
                draw(Canvas(bitmap))
            } else {
                // Uses the cache that is already drawn, at the view's current size, without
                // measuring again.
                bitmap = Bitmap.createBitmap(drawingCache);
            }
            // reset the drawn cache
            this.isDrawingCacheEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(this, "ShareImageContentView getShareBitmap 异常 ", e)
        }
        return bitmap
    }
    /**
     * Returns an empty list, so this view offers no bitmaps for that path.
     */
    override fun getXHSShareBitmaps(): MutableList<Bitmap> = arrayListOf()

    /**
     * Sets the title and period for the given type. Unlike bindRankData, it rebuilds and reports
     * the bitmap at once, without posting.
     */
    fun setType(type: ActiveRankType) {
        binding.title.text = "${type.text}活跃排行榜"
        val dateRange = DateRanges.rangeOf(type)
        binding.desc.text = "${dateRange.first} - ${dateRange.second}"
        firstSetting.onShareBitmapChanged(getShareBitmap())
    }

}
