/*
 * Builds a review check-in poster card from an ExamStatModel in one of two layouts, chosen by
 * isScoreMode. Without a score, the score ring is hidden and three stat cells show duration, wrong
 * count and answered count. With a score, a ring shows mine/full and the cells show total, right
 * and wrong counts. Both layouts then fill the accuracy ring, the category title and an optional
 * background image. setStatText gives each stat cell a small gray label above its value.
 */
package studycard

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.toColorInt
import app.ui.binding.PosterReportStudyExerciseTodayBinding
import app.ui.binding.PosterShareBottomBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.CornerPosition
import com.lorlanex.android.tiku.widgets.RoundedCornersTransformation
import poster.ExamStatModel

/**
 * 复盘打卡卡片
 */
class ExamResultCard(private val model: ExamStatModel) : BaseCard() {
    override fun getView(context: Context, parent: ViewGroup): View {
        val binding = PosterReportStudyExerciseTodayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // A null submit time is shown as an empty string after the label.
        val submitTime: String = model?.submitTime ?: ""
        if (!model.isScoreMode) {
            binding.scoreRelativeLayout.setVisibility(View.GONE)
            binding.scoreLineView.setVisibility(View.GONE)
            binding.descText.setText("交卷时间：" + submitTime)
            setStatText(binding.totalQuestionText, model?.practiceDuration.toString(), "练习时间")
            setStatText(binding.rightQuestionText, model?.wrongCount.toString(), "我的错题")
            setStatText(binding.errorQuestionText, model?.questionCount.toString(), "本次答题数")
        } else {
            binding.rateDescText.setVisibility(View.GONE)
            binding.scoreDescText.setVisibility(View.GONE)
            // Both scores default to "0" when absent and stay strings, so their lengths can place
            // the spans.
            val mine = model?.score ?: "0"
            val full = model?.totalScore ?: "0"
            val prefix = "$mine/$full"
            val scoreText = prefix + "\n- 得分 -"
            val ss = SpannableString(scoreText)
            // For mine 85 and full 100, the text is 85/100 followed by a caption line. The 18sp
            // span covers 0 to 2, the digits 85, and the color span covers 0 to 2+3+1=6, the whole
            // 85/100.
            ss.setSpan(
                AbsoluteSizeSpan(18, true),
                0,
                mine?.length ?: 0,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan("#333333".toColorInt()),
                0,
                (mine?.length ?: 0) + (full?.length ?: 0) + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.scoreText.setText(ss)
            // Scores are parsed as doubles and truncated, so 99.5 becomes 99. A full score that
            // does not parse falls back to a max of 100, and a mine score that does not parse
            // gives 0 progress.
            binding.scoreProgressBar.max = full.toDoubleOrNull()?.toInt() ?: 100
            binding.scoreProgressBar.setProgress(mine.toDoubleOrNull()?.toInt() ?: 0)
            binding.descText.setText("交卷时间：${submitTime} | 用时${model?.practiceDuration}")
            // Gives the text and ring views of both the score and rate circles the same 96dp
            // square in score mode.
            val dp96 = DensityUtils.dpToPx(context, 96f)
            binding.scoreText.getLayoutParams().width = dp96
            binding.scoreText.getLayoutParams().height = dp96
            binding.scoreProgressBar.getLayoutParams().width = dp96
            binding.scoreProgressBar.getLayoutParams().height = dp96
            binding.rateText.getLayoutParams().width = dp96
            binding.rateText.getLayoutParams().height = dp96
            binding.rateProgressBar.getLayoutParams().width = dp96
            binding.rateProgressBar.getLayoutParams().height = dp96
            setStatText(binding.totalQuestionText, model?.questionCount.toString(), "总题数")
            setStatText(binding.rightQuestionText, model?.rightCount.toString(), "答对")
            setStatText(binding.errorQuestionText, model?.wrongCount.toString(), "答错")
        }
        // Accuracy is treated as a percent, so the rate ring's max is fixed at 100 in both
        // layouts.
        binding.rateProgressBar.max = 100
        val acc = model.accuracy
        val rateText = "$acc% \n- 正确率 -"
        val ssRate = SpannableStringBuilder(rateText)
        // With accuracy 92.5, the text starts 92.5%. The size span covers the four characters of
        // 92.5, and the color span covers one more to include the percent sign. A null accuracy
        // yields the text null% with zero-length spans.
        ssRate.setSpan(
            AbsoluteSizeSpan(18, true),
            0,
            acc?.length ?: 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssRate.setSpan(
            ForegroundColorSpan("#333333".toColorInt()),
            0,
            (acc?.length ?: 0) + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.rateText.setText(ssRate)
        // The same parse-and-truncate rule as the score applies, giving progress 92 for 92.5 and 0
        // for text that does not parse.
        binding.rateProgressBar.setProgress(acc?.toDoubleOrNull()?.toInt() ?: 0)

        //二级分类名称
        binding.secondCategoryNameText.setText("${model?.secondCategoryName}刷题打卡")

        //海报背景
        if (!TextUtils.isEmpty(model?.backgroundUrl)) {
            // With an empty or null background URL no image is loaded, and the layout's own
            // background stays.
            val dp10 = DensityUtils.dpToPx(context, 10f)
            val transformation = RoundedCornersTransformation(
                context,
                dp10,
                0,
                CornerPosition.CornerSide.TOP
            )
            Glide.with(context).load(model.backgroundUrl)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(binding.topBackground)
        }
        return binding.getRoot()

    }

    override fun getBottomView(context: Context, parent: ViewGroup): View {
        val binding =
            PosterShareBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding.getRoot()

    }

    /**
     * The label becomes the first line with a 12sp gray span, while the value on the second line
     * keeps the TextView's own style. For label 答对 and value 8, only the first two characters are
     * styled.
     */
    private fun setStatText(tv: TextView, value: String, label: String) {
        val full = (label + "\n" + value).trimIndent()
        val ss = SpannableString(full)
        val start = 0
        val end = label.length
        ss.setSpan(
            AbsoluteSizeSpan(12, true), start, end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ss.setSpan(
            ForegroundColorSpan("#ff9599a7".toColorInt()),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tv.setText(ss)
    }

    fun getModel(): ExamStatModel {
        return model
    }

    override val cardType: String
        get() = "ConquerKnowledgeNum"

}
