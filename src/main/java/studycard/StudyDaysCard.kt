/*
 * Builds a persistence-days poster card from PosterParams. getView loads a background image with
 * rounded top corners, then fills the category line, question count, accuracy and duration, and
 * splits the total day count across three digit views. Text fields are filled from the model
 * through string templates. The bottom view is a shared strip inflated with no data.
 */
package studycard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PosterReportPersistInDaysLayoutBinding
import app.ui.binding.PosterShareBottomBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CornerPosition
import com.lorlanex.android.tiku.widgets.RoundedCornersTransformation
import poster.PosterParams

/**
 * 坚持天数卡片信息
 */
class StudyDaysCard(private val model: PosterParams) : BaseCard() {
    override fun getView(context: Context, parent: ViewGroup): View {
        val binding = PosterReportPersistInDaysLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val dp10 = DensityUtils.dpToPx(context, 10f)
        val transformation = RoundedCornersTransformation(
            context,
            dp10,
            0,
            CornerPosition.CornerSide.TOP
        )
        // Only the top corners are rounded, with a 10dp radius.
        Glide.with(context).load(model.backgroundUrl).apply(RequestOptions.bitmapTransform(transformation))
            .into(binding.ivTopBg)
        binding.tvSecondcategoryName.setText("我正在备考「${model.secondCategoryName}」")

        binding.tvProverb.setText("${model.headline}")

        binding.tvQuestionCount.setText("${model.questionCount}")
        binding.tvAccuracy.setText("${model.accuracy}")
        binding.tvPracticeDuration.setText("${model.practiceDuration}")
        // splitDigits returns three entries, so all three places are filled for any total. For
        // example, 7 gives 0, 0, 7 and 1234 gives 12, 3, 4.
        val daysCountStr = splitDigits(model.totalDays)
        if (daysCountStr.size != 0) {
            binding.tvDayCountFirstPlace.setText(daysCountStr.get(0))
            binding.tvDayCountSecondPlace.setText(daysCountStr.get(1))
            binding.tvDayCountThirdPlace.setText(daysCountStr.get(2))
        }

        binding.tvProverb.setText("" + model.caption)

        return binding.getRoot()
    }

    override fun getBottomView(context: Context, parent: ViewGroup): View {
        val binding =
            PosterShareBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding.getRoot()

    }

    /**
     * Padding to three characters guarantees that indexes length-2 and length-1 exist, so 45
     * becomes 045 and splits into 0, 4, 5.
     */
    private fun splitDigits(number: Int): Array<String?> {
        val strings = arrayOfNulls<String>(3)
        // Numbers with more than three digits are not padded; the first entry holds all leading
        // digits beyond the last two.
        val ones = (number.toString() + "").padStart(3, '0')
        strings[0] = ones.substring(0, ones.length - 2) + ""
        strings[1] = ones.get(ones.length - 2).toString() + ""
        strings[2] = ones.get(ones.length - 1).toString() + ""
        return strings
    }

    fun getModel(): PosterParams {
        return model
    }

    /**
     * The type key StudyTotalDays separates this card from the two exam-stat cards, which both
     * return ConquerKnowledgeNum.
     */
    override val cardType: String
        get() = "StudyTotalDays"

}
