/*
 * Shows the homework for one lesson. `start` packs the lesson id, name, optional schedule, stage,
 * question ids and web URL into intent extras, and `onCreate` reads them back under the same keys.
 * `onCreate` then shows the web URL with a copy button, attaches a presenter and requests the
 * homework. The presenter answers through the three `IMvpView` callbacks: empty and failure switch
 * the loading status view, while success fills a vertical list. The presenter is attached in
 * `onCreate` and detached in `onDestroy`.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrono.data.courseschedule.entity.IntentCourseSchedule
import com.velrono.data.courseschedule.entity.IntentStage
import com.velrono.data.server.entity.Homework
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkModel
import com.zaltenex.newclass.studycenter.homework.adapter.ScheduleHomeworkAdapter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.HomeworkCustomPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.IHomeworkCustomContract
import com.gyf.immersionbar.ImmersionBar
import com.lorlanex.android.platform.utils.ClipboardUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.ViewUtils
import com.lorlanex.android.studycenter.databinding.ActivityScheduleHomeworkDetailBinding

class ScheduleHomeworkDetailActivity : AppBaseActivity(), IHomeworkCustomContract.IMvpView {
    private lateinit var mBinding: ActivityScheduleHomeworkDetailBinding
    private var lessonId: Int = 0
    private lateinit var mHomeworkPresenter: HomeworkCustomPresenter
    private var lessonName: String? = null
    private var questionIds: ArrayList<Long>? = null
    private var mCourseSchedule: IntentCourseSchedule? = null
    private var mStage: IntentStage? = null

    companion object {

        /**
         * @param webHomeworkUrl web端地址
         */
        @JvmStatic
        fun start(
            context: Context,
            lessonId: Int,
            lessonName: String,
            mSchedule: IntentCourseSchedule?,
            stage: IntentStage?,
            questionIds: ArrayList<Long>?,
            webHomeworkUrl: String?
        ) {
            val intent = Intent(context, ScheduleHomeworkDetailActivity::class.java)
            intent.putExtra("lessonId", lessonId)
            intent.putExtra("lessonName", lessonName)
            // Null optional values are left out of the intent, so their getters in `onCreate`
            // return null.
            mSchedule?.let { intent.putExtra("extra_course_schedule", it) }
            stage?.let { intent.putExtra("extra_stage_id", it) }
            questionIds?.let { intent.putExtra("questionIds", it) }
            webHomeworkUrl?.let { intent.putExtra("webHomeworkUrl", it) }
            // NEW_TASK lets a caller start this screen from a non-Activity context such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun getDataFromServer() {
        val pVal = questionIds
        // Question ids take precedence over the lesson id. An empty but non-null list still goes
        // to the question-id query, while a missing extra falls back to `lessonId`.
        if (pVal != null) {
            mHomeworkPresenter.getHomeworkInfoByQuestionId(pVal)
        } else {
            mHomeworkPresenter.getHomeworkInfoByLessonId(lessonId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, `lessonId` becomes 0.
        lessonId = intent.getIntExtra("lessonId", 0)
        lessonName = intent.getStringExtra("lessonName")
        mCourseSchedule = intent.getParcelableExtra("extra_course_schedule")
        mStage = intent.getParcelableExtra("extra_stage_id")
        // The extra is stored as a Serializable list, so it is cast back. It stays null when
        // `start` was given no ids.
        questionIds = intent.getSerializableExtra("questionIds") as ArrayList<Long>?

        val webHomeworkUrl = intent.getStringExtra("webHomeworkUrl")
        mBinding = ActivityScheduleHomeworkDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        ViewUtils.fitStatusBar(this, mBinding.root)
        // A null or empty URL leaves the text view with its layout default.
        if (!webHomeworkUrl.isNullOrEmpty()) {
            mBinding.tvHomeworkUrl.text = webHomeworkUrl
        }
        mBinding.btnCopyUrl.setOnClickListener {
            // The click handler captures the local URL and checks it again on each click, so it
            // shows a toast either way.
            if (!webHomeworkUrl.isNullOrEmpty()) {
                ClipboardUtils.copyText(this, webHomeworkUrl)
                ToastUtils2.showToast(this, "复制成功")
            } else {
                ToastUtils2.showToast(this, "无可复制作业地址链接~")
            }
        }
        // The presenter must be created and attached before `getDataFromServer`, because that call
        // uses the lateinit field and the presenter's callbacks target this view.
        mHomeworkPresenter = HomeworkCustomPresenter()
        mHomeworkPresenter.onAttach(this)

        getDataFromServer()
        if (!lessonName.isNullOrEmpty()) {
            mBinding.tvLessonName.text = lessonName
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHomeworkPresenter.onDetach()
    }

    override fun onGetHomeworkEmpty() {
        mLoadingDataStatusView.showEmptyView()
    }

    override fun onGetHomeworkInfoFailed(throwable: Throwable) {
        mLoadingDataStatusView.showErrorView()
    }

    /**
     * Each `Homework` is wrapped in its own `HomeworkModel`, keeping the list order. A new adapter
     * is built on every success, which replaces any list shown before.
     */
    override fun onGetHomeworkInfoSuccess(homeworkList: List<Homework>) {
        val models: MutableList<HomeworkModel> = ArrayList()
        for (item in homeworkList) {
            val model = HomeworkModel()
            model.homework = item
            models.add(model)
        }
        val adapter = ScheduleHomeworkAdapter(this)
        adapter.data = models
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
    }

}
