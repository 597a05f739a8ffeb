/*
 * Shows the text draft of an audio lesson in a scrolling column of title, play position and draft
 * text, all built in code. Lesson params arrive in the arguments through newInstance and later
 * through handleDataIfNeed. Each call updates the title but fetches the draft only when the lesson
 * id differs from the one loaded. updateProgress writes the play position only for the draft's
 * lesson. Requests share one CompositeDisposable, which is cleared before each new load and when
 * the view is destroyed; destroying the view also forgets the loaded lesson.
 */
package com.zaltenex.newclass.studycenter.audiolesson.draft

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import api.CSProService
import com.zaltenex.newclass.studycenter.audiolesson.LessonAudioPlayItem
import com.zaltenex.newclass.utils.TokenUtils
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.repo.StudyCenterAudioApi
import com.velrono.data.DataManager
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timeformat.TimeFormatter

/**
 * The draft tab of the audio lesson page: the text of the lesson playing, loaded for each lesson
 * it is given, with how far the audio has played.
 */
class AudioDraftFragment : Fragment() {
    /**
     * Starts from the arguments and is replaced by each handleDataIfNeed call; updateProgress
     * compares item ids against it.
     */
    private var lessonParams: LessonParams? = null
    /**
     * -1 means no draft is loaded or loading. It is reset after a failure so the same lesson can
     * be fetched again, and in onDestroyView so a new view reloads.
     */
    private var loadedLessonId: Long = -1
    private var titleView: TextView? = null
    private var progressView: TextView? = null
    private var contentView: TextView? = null
    /**
     * Cleared before each load, so a slow response for an earlier lesson can't overwrite the newer
     * lesson's text.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lessonParams = arguments?.getParcelable(ARG_LESSON_PARAMS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp in pixels: at density 2.0 this is 32.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding)
        titleView = TextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            it.setTextColor(Color.parseColor("#333333"))
            content.addView(it)
        }
        progressView = TextView(context).also {
            it.setTextColor(Color.parseColor("#999999"))
            content.addView(it)
        }
        contentView = TextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            it.setTextColor(Color.parseColor("#333333"))
            it.setLineSpacing(0f, 1.4f)
            content.addView(it)
        }
        val scroll = ScrollView(context)
        scroll.addView(content)
        return scroll
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load happens here because handleDataIfNeed stops before loading while
        // contentView is still null.
        handleDataIfNeed(lessonParams)
    }

    /** Shows the draft of the lesson given, loading it when it is another lesson than the one shown. */
    fun handleDataIfNeed(params: LessonParams?) {
        params ?: return
        lessonParams = params
        titleView?.text = params.name ?: ""
        // Skips the fetch when this lesson is already loaded or loading, or when no view exists
        // yet. In that second case loadedLessonId stays unchanged, so onViewCreated still loads
        // it.
        if (params.lessonId == loadedLessonId || contentView == null) {
            return
        }
        loadedLessonId = params.lessonId
        contentView?.text = "文稿加载中…"
        val api = DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterAudioApi::class.java)
        disposable.clear()
        disposable.add(api.getLessonDraft(TokenUtils.getToken(), params.lessonId, params.resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                contentView?.text = if (res.isSuccessful && !res.data.isNullOrEmpty()) res.data else "本节暂无文稿"
            }, {
                Logger.error(this, "keepon getLessonDraft ", it)
                // Forgetting the id lets the next call for the same lesson try again.
                loadedLessonId = -1
                contentView?.text = "文稿加载失败"
            }))
    }

    /** How far the lesson playing has played, shown when it is the lesson of the draft. */
    fun updateProgress(progress: Int, duration: Int, item: LessonAudioPlayItem) {
        // Progress for any other lesson is ignored, as is all progress while no lesson params are
        // set.
        if (item.lessonId != lessonParams?.lessonId) {
            return
        }
        val position = progress.toLong()
        val total = duration.toLong()
        // Position and duration each get their own format from TimeFormatter, then are joined as
        // "position / total".
        progressView?.text = TimeFormatter.format(TimeFormatter.getFormat(position), position) + " / " +
            TimeFormatter.format(TimeFormatter.getFormat(total), total)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
        titleView = null
        progressView = null
        contentView = null
        // A recreated view starts with no loaded lesson, so onViewCreated fetches the draft again.
        loadedLessonId = -1
    }

    companion object {
        private const val ARG_LESSON_PARAMS = "lesson_params"
        private const val ARG_COURSE_PARAMS = "intent_params"

        @JvmStatic
        fun newInstance(lessonParams: LessonParams?, courseDetailParams: CourseDetailParams?): AudioDraftFragment {
            val fragment = AudioDraftFragment()
            val args = Bundle()
            args.putParcelable(ARG_LESSON_PARAMS, lessonParams)
            args.putParcelable(ARG_COURSE_PARAMS, courseDetailParams)
            fragment.arguments = args
            return fragment
        }
    }
}
