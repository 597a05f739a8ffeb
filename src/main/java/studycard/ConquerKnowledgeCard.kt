/*
 * Builds the view for a daily study poster card from an ExamStatModel, plus a shared bottom strip.
 * getView inflates its binding detached from the parent and loads the background image with
 * rounded top corners. It then copies the model's category name, counts, accuracy and duration
 * into text views as strings. The bottom view is inflated with no data bound.
 */
package studycard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ConquerKnowledgeBinding
import app.ui.binding.PosterShareBottomBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CornerPosition
import com.lorlanex.android.tiku.widgets.RoundedCornersTransformation
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import poster.ExamStatModel

/**
 * 今日学习数据
 */
class ConquerKnowledgeCard(private val model: ExamStatModel) : BaseCard() {
    override val cardType: String
        get() = "ConquerKnowledgeNum"

    override fun getView(context: Context, parent: ViewGroup): View {
        val binding =
            ConquerKnowledgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        //海报背景
        val dp10 = DensityUtils.dpToPx(context, 10f)
        val transformation = RoundedCornersTransformation(
            context,
            dp10,
            0,
            CornerPosition.CornerSide.TOP
        )

        // The 10dp radius from the transformation is applied to the top corners only.
        Glide.with(context).load(model.backgroundUrl).apply(RequestOptions.bitmapTransform(transformation))
            .into(binding.ivTopBg)

        // String templates turn a null model field into the text null rather than leaving the view
        // empty.
        binding.tvSecondcategoryName.setText("我正在备考「${model.secondCategoryName}」")
        binding.tvDayCount.setText("${model.headline}")
        binding.tvAccuracy.setText("${model.accuracy}")
        binding.tvPracticeDuration.setText("${model.practiceDuration}")
        binding.tvDayCountTxt.setText("${model.dayCountText}")
        binding.tvQuestionCount.setText("${model.questionCount}")
        binding.tvDayCount.setText("${model.caption}")

        return binding.getRoot()
    }

    override fun getBottomView(context: Context, parent: ViewGroup): View {
        val binding =
            PosterShareBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding.getRoot()
    }

    /**
     * Computed from the current time on every read. The month is its full English name and the day
     * is unpadded in the default locale, joined by a spaced line break, so the fifth of March
     * gives March and 5 on two lines.
     */
    val dateLabel: String
        get() {
            val midTime = Date()
            val monthFormat: DateFormat = SimpleDateFormat("MMMM", Locale.ENGLISH)
            val dayFormat: DateFormat = SimpleDateFormat("d")
            return monthFormat.format(midTime) + " \n " + dayFormat.format(midTime)
        }

    fun getModel(): ExamStatModel {
        return model
    }

}
