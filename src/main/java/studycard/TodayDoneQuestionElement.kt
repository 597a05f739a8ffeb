/*
 * Builds the report's poster card. The body inflates the image layout and has Glide load the
 * poster background into it; the bottom view is the share strip layout.
 */
package studycard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PosterReportStudyImageBinding
import app.ui.binding.PosterShareBottomBinding
import com.bumptech.glide.Glide
import poster.PosterParams

/**
 * The "today's questions" poster card: the poster picture made for the report, with the share
 * strip below it.
 */
class TodayDoneQuestionElement(private val params: PosterParams) : BaseCard() {

    override val cardType: String
        get() = "TodayDoneQuestionNum"

    override fun getView(context: Context, parent: ViewGroup): View {
        // attachToParent is false, so the caller adds the returned view to parent itself.
        val binding = PosterReportStudyImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Glide loads asynchronously, so the view returns before the image shows.
        Glide.with(context).load(params.backgroundUrl).into(binding.ivTopBg)
        return binding.root
    }

    override fun getBottomView(context: Context, parent: ViewGroup): View {
        return PosterShareBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    }
}
