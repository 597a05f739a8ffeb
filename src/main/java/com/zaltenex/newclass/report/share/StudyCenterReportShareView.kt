/*
 * Renders a study-center summary report as a shareable image. The init block inflates the layout
 * into this view, hides the extra and action views and sets up the two-column progress grid.
 * Callers then fill sections through bindSummary, bindReportData and setBarChartTopDesc, which
 * pass binding sections to reportBinder. loadTopImage and setQrcodeUrl load images asynchronously
 * with Glide and, when a listener is registered, hand it a freshly rendered getShareBitmap result
 * on each outcome. getShareBitmap renders the whole view at screen width, while getXHSShareBitmaps
 * captures selected sections as separate bitmaps in a fixed order.
 */
package com.zaltenex.newclass.report.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velrono.data.server.response.StudyCenterMilestoneInfoRes
import com.zaltenex.newclass.report.adapter.ReportStudyProgressAdapter
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.tiku.widgets.ShareImageContentView
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.SpaceItemDecoration
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.ReportShareBinding
import com.lorlanex.android.studycenter.model.KnowledgeMasterModel
import com.lorlanex.android.studycenter.model.ReportCategoryStudySumData
import com.lorlanex.android.studycenter.model.ReportGoodsStudySumData
import com.lorlanex.android.studycenter.model.ReportMainCourseData
import com.lorlanex.android.studycenter.model.ReportStudyTimeModel
import com.lorlanex.android.studycenter.response.SCNewReportProgressRes
import com.yy.android.educommon.log.Logger
import reportdata.ReportProgressItem

class StudyCenterReportShareView : ShareImageContentView {

    /**
     * Renderer that writes report content into the section bindings; the bind and set methods
     * below delegate to it rather than filling those views themselves.
     */
    private val reportBinder = createPage.BarChartRenderer()
    private val binding: ReportShareBinding

    /**
     * Assigned once in init and kept for the view's lifetime; bindReportData swaps its data
     * instead of creating a new adapter.
     */
    private var progressAdapter: ReportStudyProgressAdapter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the property initializers, so reportBinder already exists. The binding is
     * inflated with attachToParent true, which makes the layout a child of this view.
     */
    init {
        binding = ReportShareBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The extra and action views are hidden so they do not appear in the captured image.
        binding.includeKnowledgePointsCircle.knowledgeExtraView.isVisible = false
        binding.includeTop.topExtraView.isVisible = false
        binding.includeTop.topActionView.isVisible = false
        binding.includeTop.tvUserName.setText(AccountUtils.getUserName().toString())
        // Progress items lay out in two columns, with 12dp spacing converted to pixels for the
        // current screen density.
        binding.includeStudyProgress.rvStudyProgress.layoutManager = GridLayoutManager(context, 2)
        progressAdapter = ReportStudyProgressAdapter(context)
        binding.includeStudyProgress.rvStudyProgress.adapter = progressAdapter
        binding.includeStudyProgress.rvStudyProgress.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(context, 12f), true))
        // The footer slogan is the resource string followed by a fixed second line.
        binding.includeShareFooter.tvSlogan.text = resources.getString(StudyCenterResources.StringRes2.share_footer_title) + "\n移动学习 职达未来"
    }

    /**
     * Draws the given view into a new bitmap of its current size.
     */
    private fun captureView(view: View): Bitmap {
        // Needs a laid-out view, because Bitmap.createBitmap throws on a zero width or height;
        // getXHSShareBitmaps checks isViewMeasured before calling this.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    // 检查视图是否已经完成测量
    private fun isViewMeasured(view: View): Boolean {
        // Both sizes must be positive, so a view sized 720x0 still counts as unmeasured and is
        // skipped.
        return view.width > 0 && view.height > 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindReportData(
        dayTimeList: List<ReportStudyTimeModel>?,
        progressResponse: SCNewReportProgressRes?,
        progressList: List<ReportProgressItem>?,
        knowledgeList: List<KnowledgeMasterModel>?,
        milestoneInfo: StudyCenterMilestoneInfoRes.StudyCenterMilestoneInfo?,
        subjectRank: List<ReportMainCourseData>?
    ) {
        // A null or empty list hides the whole progress section, so no blank grid appears in the
        // image.
        if (progressList.isNullOrEmpty()) {
            binding.includeStudyProgress.root.visibility = View.GONE
        } else {
            binding.includeStudyProgress.root.visibility = View.VISIBLE
            // The adapter gets the full list and is redrawn as a whole, which is why the
            // NotifyDataSetChanged lint warning is suppressed.
            progressAdapter.setData(progressList)
            progressAdapter.notifyDataSetChanged()
        }
        // The remaining sections are always handed to reportBinder, possibly with null data; a
        // null progressResponse passes null advice.
        reportBinder.bindDayTimeChart(binding.includeStudyTime, dayTimeList)
        reportBinder.bindAdvice(binding.includeStudyAdvice, progressResponse?.ordReportStudyAdvice)
        //我的知识点
        reportBinder.bindKnowledgePoints(binding.includeKnowledgePointsCircle, knowledgeList)
        reportBinder.bindMilestone(binding.includeMilestone, milestoneInfo)
        reportBinder.bindMainCourses(binding.includeMainCourse, subjectRank)
    }

    fun bindSummary(sumData: ReportGoodsStudySumData?, days: Int) {
        // Both values go into the includeSummary part of the top area, and days is forwarded
        // unchanged.
        reportBinder.bindGoodsSummary(binding.includeTop.includeSummary, sumData)
        reportBinder.bindDistanceTime(binding.includeTop.includeSummary.tvDistanceTimeDate, days)
    }

    override fun getShareBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // The drawing cache is turned on to reuse an existing rendering; when none is
            // available, the view is measured, laid out and drawn by hand.
            this.isDrawingCacheEnabled = true
            var bm: Bitmap? = this.drawingCache
            if (bm == null) {
                // An exact screen width with an unspecified height lets the content take its full
                // natural height, so a tall report is not clipped to the screen. For example, on a
                // 1080px-wide screen with content measuring 3200px, the bitmap is 1080x3200.
                this.measure(
                    MeasureSpec.makeMeasureSpec(
                        DensityUtils.getScreenWidth(context),
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                setLayoutBackground()
                // Layout must follow measure so that children have positions before draw;
                // setLayoutBackground is applied between the two steps.
                layout(0, 0, DensityUtils.getScreenWidth(context), measuredHeight)
                bitmap = Bitmap.createBitmap(
                    DensityUtils.getScreenWidth(context),
                    measuredHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                draw(canvas)
            } else {
                // The result is built from the cache before the cache is switched off in the next
                // step.
                bitmap = Bitmap.createBitmap(bm)
            }
            this.isDrawingCacheEnabled = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Logger.e(
                this,
                "ShareImageContentView getShareBitmap 异常 ",
                e
            )
        }
        return bitmap
    }


    override fun getXHSShareBitmaps(): List<Bitmap?> {
        val bitmaps = mutableListOf<Bitmap?>()

        // Sections are captured in this order: daily chart, study progress, knowledge points, then
        // the top area. Hidden or zero-sized sections are left out, so the list may be empty.
        if (isViewMeasured(binding.forwardEveryDayLayout)) {
            bitmaps.add(captureView(binding.forwardEveryDayLayout))
        }
        if (binding.includeStudyProgress.root.isVisible && isViewMeasured(binding.includeStudyProgress.includeStudyProgress)) {
            bitmaps.add(captureView(binding.includeStudyProgress.includeStudyProgress))
        }
        if (binding.includeKnowledgePointsCircle.root.isVisible && isViewMeasured(binding.includeKnowledgePointsCircle.includeKnowledgePointsCircle)) {
            bitmaps.add(captureView(binding.includeKnowledgePointsCircle.includeKnowledgePointsCircle))
        }
        if (isViewMeasured(binding.includeTop.topLayout)) {
            bitmaps.add(captureView(binding.includeTop.topLayout))
        }
        return bitmaps
    }

    fun setBarChartTopDesc(performance: ReportCategoryStudySumData?) {
        // The highlight colour is resolved from resources here and passed to the renderer together
        // with the target text view.
        reportBinder.bindTopDesc(binding.tvForwardEveryDayDesc, performance, resources.getColor(StudyCenterResources.ColorRes.top_desc_highlight))
    }

    fun setQrcodeUrl(url: String) {
        // Loads with the application context, so the request follows the application lifecycle
        // rather than this view's.
        Glide.with(context.applicationContext)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The fallback QR image is set and the listener notified only when
                    // mOnLoadImageListener is non-null; shareBitmap re-renders the whole view
                    // through getShareBitmap.
                    mOnLoadImageListener?.run {
                        binding.includeShareFooter.ivQrcode.setImageResource(StudyCenterResources.DrawableRes2.qrcode_default)
                        onImageLoaded(shareBitmap)
                    }
                    Logger.e(
                        this,
                        "${url}学习中心总报告分享二维码显示失败->",
                        e
                    )
                    // Returning true tells Glide the failure is handled, so Glide does not apply
                    // its own error handling to the target.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    mOnLoadImageListener?.run {
                        // Glide calls the listener before it updates the target, so the drawable
                        // is set by hand first to make it show in the captured bitmap.
                        binding.includeShareFooter.ivQrcode.setImageDrawable(resource)
                        onImageLoaded(shareBitmap)
                    }
                    // Returning false lets Glide still deliver the resource to the target as
                    // usual.
                    return false
                }
            })
            .into(binding.includeShareFooter.ivQrcode)
    }

    fun loadTopImage() {
        // Same flow as setQrcodeUrl but for the user's top image, with top_image_default as the
        // fallback and no failure log.
        Glide.with(context.applicationContext)
            .load(AccountUtils.getTopImageUrl())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    mOnLoadImageListener?.run {
                        binding.includeTop.ivTopImage.setImageResource(
                            StudyCenterResources.DrawableRes2.top_image_default
                        )
                        onImageLoaded(shareBitmap)
                    }
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    mOnLoadImageListener?.run {
                        binding.includeTop.ivTopImage.setImageDrawable(resource)
                        onImageLoaded(shareBitmap)
                    }
                    return false
                }
            })
            .into(binding.includeTop.ivTopImage)
    }
}
