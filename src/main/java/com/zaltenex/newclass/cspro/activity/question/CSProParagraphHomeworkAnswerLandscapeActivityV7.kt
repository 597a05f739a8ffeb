/*
 * Shows the paragraph question screen in landscape, with its own layout bound through a view
 * binding. A landscape header handler is installed whose callbacks route back to this activity,
 * the submit view triggers submitAnswerAll, and the answer card opens as a right-side window.
 * launch builds the intent: openType is 1 when the paragraph has no userHomeworkAnswerIdStr, and
 * 2, with that id attached, otherwise. The course and resource values are packed under the extra
 * keys the data activity and its parent read.
 */
package com.zaltenex.newclass.cspro.activity.question

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.text.TextUtils
import com.velrono.data.server.cspro.entity.CSProParagraphInfo
import com.velrono.data.server.cspro.entity.CSProSimpleResource
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.headerview.CSProLandscapeQuestionHeaderViewHandler
import com.zaltenex.newclass.studycenter.homework.headerview.callback.LandScapeHeaderViewCallBack
import com.zaltenex.newclass.studycenter.homework.widget.HomeworkCardWindow
import com.zaltenex.newclass.studycenter.homework.widget.theme.CSProQuestionLayoutTheme
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.ActivityCsproParagraphHomeworkLandscapeBinding
import kotlin.jvm.JvmStatic

class CSProParagraphHomeworkAnswerLandscapeActivityV7 : CSProParagraphHomeworkAnswerDataActivity() {

    /**
     * lateinit, so reading it before initViews runs throws.
     */
    lateinit var binding: ActivityCsproParagraphHomeworkLandscapeBinding

    override fun getContentLayoutResourceId(): Int {
        return StudyCenterResources.LayoutRes2.activity_cspro_paragraph_homework_landscape
    }

    override fun setRootViewMarginTopForQuestionType() {
        setRootViewMarginTop(resources.getDimensionPixelOffset(StudyCenterResources.DimenRes2.question_type_margin_top))
    }

    override fun onInitScreenOrientation() {
        // On API level 26 exactly, no orientation is forced; on every other level the screen is
        // locked to landscape.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun initViews() {
        // Bound before super.initViews, so that any step reached from the parent's setup can
        // already use it; the parent then looks up the same root_view for mRootView.
        binding = ActivityCsproParagraphHomeworkLandscapeBinding.bind(findViewById(StudyCenterResources.IdRes2.root_view))
        super.initViews()
    }

    override fun neeToShowQuestionIndex(): Boolean {
        return true
    }

    override fun handleHomeworkCardClick() {
        // 答题卡
        homeworkCardWindow = HomeworkCardWindow(this, true)
        homeworkCardWindow.handleQuestionLayoutTheme(CSProQuestionLayoutTheme())
        homeworkCardWindow.setOnHomeworkSelectListener(onHomeworkSelectListener)
        homeworkCardWindow.setHorizontalData(homeworkList)
        homeworkCardWindow.setShowMode(answerCardMode)
        homeworkCardWindow.showRight()
    }

    override fun initHeaderView() {
        super.initHeaderView()
        val layoutQuestionHeader = binding.layoutQuestionHeader
        // The parent's refreshTitle uses this handler once it is set here.
        questionHeaderViewHandler = CSProLandscapeQuestionHeaderViewHandler(
            this,
            layoutQuestionHeader,
            object : LandScapeHeaderViewCallBack {
                override fun getCurrentQuestionInfo(): QuestionInfo {
                    return this@CSProParagraphHomeworkAnswerLandscapeActivityV7.currentQuestionInfo
                }

                override fun getHomeworkList(): ArrayList<QuestionInfo> {
                    return this@CSProParagraphHomeworkAnswerLandscapeActivityV7.homeworkList
                }

                override fun getHomeworkTitleString(): String {
                    return this@CSProParagraphHomeworkAnswerLandscapeActivityV7.getHomeworkTitleString()
                }

                override fun onAnswerCardClick() {
                    this@CSProParagraphHomeworkAnswerLandscapeActivityV7.handleHomeworkCardClick()
                }

                override fun onBackClick() {
                    // Back from the header goes through onCloseActivity, so unfinished questions
                    // bring up the exit dialog.
                    this@CSProParagraphHomeworkAnswerLandscapeActivityV7.onCloseActivity()
                }

                override fun onCollectClick() {
                    this@CSProParagraphHomeworkAnswerLandscapeActivityV7.handleCollectionButtonClick()
                }

                override fun onSettingClick() {
                    this@CSProParagraphHomeworkAnswerLandscapeActivityV7.handelSettingClick()
                }
            })
    }

    override fun initListener() {
        super.initListener()
        // Submits all answers at once through submitAnswerAll.
        binding.submitView.setOnClickListener { onSubmitClick() }
    }

    private fun onSubmitClick() {
        submitAnswerAll()
    }

    override fun needToAdjustMarginTopInit(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun launch(
                context: Context,
                resource: CSProSimpleResource?,
                chapterId: Int,
                chapterSecondId: Int,
                courseId: Long,
                resourceId: Int,
                blockRecordId: String?,
                categoryId: Int,
                courseSource: Int,
                currentTrainUnitName: String?,
                token: String?,
                paragraph: CSProParagraphInfo,
                nodeId: Long
        ) {
            val intent = Intent(context, CSProParagraphHomeworkAnswerLandscapeActivityV7::class.java)
            // A null or empty id means the paragraph has not been answered: openType 1 opens it
            // for answering, and 2 reopens it with the stored answer id.
            if (TextUtils.isEmpty(paragraph.userHomeworkAnswerIdStr)) { // 未作答
                intent.putExtra("openType", 1)
            } else { // 已出答案
                intent.putExtra("openType", 2)
                intent.putExtra("userAnswerId", paragraph.userHomeworkAnswerIdStr)
            }
            intent.putExtra("sourceType", 2034)
            intent.putExtra("parent_resource", resource)
            intent.putExtra("category_id", chapterId)
            intent.putExtra("second_category_id", chapterSecondId)
            intent.putExtra("productId", courseId)
            intent.putExtra("knowledgeId", resourceId)
            intent.putExtra("knowledgeName", blockRecordId)
            intent.putExtra("goodsId", categoryId)
            // The token argument is stored as startPlayTime, which initDataParams reads back and
            // createSubmitParams sends as resourceStartTime.
            intent.putExtra("startPlayTime", token)
            intent.putExtra("paragraph", paragraph)
            intent.putExtra("intent_path_id", nodeId)
            intent.putExtra("path_source", courseSource)
            // plan_date is added only for a non-empty name.
            if (!TextUtils.isEmpty(currentTrainUnitName)) {
                intent.putExtra("plan_date", currentTrainUnitName)
            }
            context.startActivity(intent)
        }
    }
}
