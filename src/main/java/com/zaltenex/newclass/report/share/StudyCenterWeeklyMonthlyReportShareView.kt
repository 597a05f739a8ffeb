/*
 * Renders a weekly or monthly study report as a shareable image. Each constructor calls initViews,
 * which loads the banner, fills in the user name and footer slogan and starts loadTopImage.
 * bindReportData then passes every section binding to reportBinder and picks the banner poem and
 * date range from reportType. getShareBitmap renders the full view at screen width, and
 * getXHSShareBitmaps captures the visible sections one by one. In the QR-code and top-image loads,
 * fallback images are set only while mOnLoadImageListener is registered.
 */
package com.zaltenex.newclass.report.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.DateRangeHelper
import com.lorlanex.android.tiku.widgets.ShareImageContentView
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.WeeklyMonthlyReportShareBinding
import com.lorlanex.android.studycenter.model.UserWeekOrMonthReportGroupData
import com.yy.android.educommon.log.Logger

class StudyCenterWeeklyMonthlyReportShareView : ShareImageContentView {

    /**
     * Kotlin runs the property initializers, binding included, before each secondary constructor
     * body, so initViews can use binding even though it is declared further down.
     */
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

    private fun initViews() {
        // The banner load uses Glide.with(this), which ties it to this view, whereas the account
        // image loads use the application context.
        Glide.with(this).load(StudyCenterResources.StudyCenterIcons.weekly_monthly_top_banner).into(binding.includeWeeklyMonthlyTop.includeTopBanner.ivBanner)
        binding.includeWeeklyMonthlyTop.tvUserName.text = AccountUtils.getUserName().toString()
        binding.includeShareFooter.tvSlogan.text = resources.getString(StudyCenterResources.StringRes2.share_footer_title) + "\n移动学习 职达未来"
        // The top image starts loading during construction, before any report data is bound.
        loadTopImage()
    }

    /**
     * Renders every report section; bindReportData hands it all section bindings in a single call.
     */
    private val reportBinder = createPage.WeeklyMonthlyRenderer()
    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view.
     */
    private val binding: WeeklyMonthlyReportShareBinding = WeeklyMonthlyReportShareBinding.inflate(
        LayoutInflater.from(getContext()),
        this,
        true
    )

    /**
     * Draws the given view into a new bitmap of its current size.
     */
    private fun captureView(view: View): Bitmap {
        // No size check is made here, so callers must pass a laid-out view; Bitmap.createBitmap
        // rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    override fun getShareBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Reuses the drawing cache if present; otherwise the view is measured at screen width
            // with unbounded height, laid out and drawn into a new bitmap.
            this.isDrawingCacheEnabled = true
            var bm: Bitmap? = this.drawingCache
            if (bm == null) {
                // An unspecified height lets the content grow to its natural height; for example,
                // a 1080px screen with 2800px of content gives a 1080x2800 bitmap.
                this.measure(
                    MeasureSpec.makeMeasureSpec(
                        DensityUtils.getScreenWidth(context),
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                setLayoutBackground()
                layout(0, 0, DensityUtils.getScreenWidth(context), measuredHeight)
                bitmap = Bitmap.createBitmap(
                    DensityUtils.getScreenWidth(context),
                    measuredHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                draw(canvas)
            } else {
                // Built from the cache before the cache is disabled in the next step.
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


    public override fun getXHSShareBitmaps(): List<Bitmap?> {
        val bitmaps = mutableListOf<Bitmap?>()

        // Sections are collected in this order: daily chart, question details, knowledge points,
        // top area. They are chosen by visibility alone, so each included view must already be
        // laid out.
        if (binding.flForwardEveryDayContainer.isVisible) {
            bitmaps.add(captureView(binding.flForwardEveryDayContainer))
        }
        if (binding.includeQuestionDetails.root.isVisible) {
            bitmaps.add(captureView(binding.includeQuestionDetails.includeQuestionDetails))
        }
        if (binding.includeKnowledgePointsLine.root.isVisible) {
            bitmaps.add(captureView(binding.includeKnowledgePointsLine.includeKnowledgePointsLine))
        }
        if (binding.includeWeeklyMonthlyTop.root.isVisible) {
            bitmaps.add(captureView(binding.includeWeeklyMonthlyTop.includeWeeklyMonthlyTop))
        }
        return bitmaps
    }

    fun setQrcodeUrl(url: String) {
        Glide.with(context.applicationContext)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The fallback QR image is set only when a listener is registered, and no
                    // image callback is made here.
                    mOnLoadImageListener?.run {
                        binding.includeShareFooter.ivQrcode.setImageResource(StudyCenterResources.DrawableRes2.qrcode_default)
                    }
                    Logger.e(
                        this,
                        "${url}学习中心周报分享二维码显示失败->",
                        e
                    )
                    // Returning true marks the failure as handled, so Glide skips its own error
                    // handling for the target.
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
                        // Set by hand because the listener runs before Glide updates the target;
                        // returning false then lets Glide apply the drawable as well.
                        binding.includeShareFooter.ivQrcode.setImageDrawable(resource)
                    }
                    return false
                }
            })
            .into(binding.includeShareFooter.ivQrcode)
    }

    fun loadTopImage() {
        // Mirrors setQrcodeUrl for the top image, with top_image_default as the fallback and no
        // log on failure.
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
                        binding.includeWeeklyMonthlyTop.ivTopImage.setImageResource(
                            StudyCenterResources.DrawableRes2.top_image_default
                        )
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
                        binding.includeWeeklyMonthlyTop.ivTopImage.setImageDrawable(resource)
                    }
                    return false
                }
            })
            .into(binding.includeWeeklyMonthlyTop.ivTopImage)
    }

    fun bindReportData(
        reportData: UserWeekOrMonthReportGroupData?,
        reportType: Int,
        rankType: Int
    ) {
        // Every section binding goes to the renderer together with the raw data and both type
        // codes, which are passed on unchanged.
        reportBinder.bindReport(
            binding.includeEmptyContainer,
            binding.includeWeeklyMonthlyTop,
            binding.includeForwardEveryDay,
            binding.includeQuestionDetails,
            binding.includeKnowledgePointsLine,
            reportData,
            reportType,
            rankType
        )
        // Content is hidden when the user has not studied or the report is still generating. A
        // null reportData makes both checks false, so the content stays visible.
        if (reportData?.isNotStudy == true || reportData?.isReportGenerating == true) {
            binding.reportContentLayout.visibility = View.GONE
        } else {
            binding.reportContentLayout.visibility = View.VISIBLE
        }
        // A reportType of 4097 selects the last-week range and its poem; any other value uses the
        // last-month range.
        if (reportType == 4097) {
            val dateRange = DateRangeHelper.getLastWeekWithoutWeekend("M/d")
            binding.includeWeeklyMonthlyTop.includeTopBanner.tvPoem.text = "问渠哪得清如许 为有源头活水来"
            // The range is shown as first-second in M/d format; for example, a pair of 3/4 and 3/8
            // displays as 3/4-3/8.
            binding.includeWeeklyMonthlyTop.includeTopBanner.tvDateRange.text = "${dateRange.first}-${dateRange.second}"
        } else {
            val dateRange = DateRangeHelper.getLastMonthWithoutWeekend("M/d")
            binding.includeWeeklyMonthlyTop.includeTopBanner.tvPoem.text = "吾尝终日而思矣，不如须臾之所学也"
            binding.includeWeeklyMonthlyTop.includeTopBanner.tvDateRange.text = "${dateRange.first}-${dateRange.second}"
        }
    }
}
