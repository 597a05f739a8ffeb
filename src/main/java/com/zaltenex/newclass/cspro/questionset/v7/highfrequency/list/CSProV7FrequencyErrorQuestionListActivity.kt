/*
 * Lists the ids of the user's wrong questions in one state and starts answering them. handleIntent
 * copies the extras that startForResult put in. initView sets the title from type. initData loads
 * the ids for the goods, the categories, the cycle, the source and the state, and shows how many
 * there are. The practice button copies those ids into question params for the homework answer
 * screen and marks this screen's result as OK.
 */
package com.zaltenex.newclass.cspro.questionset.v7.highfrequency.list

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivityV2
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.questionset.v7.CSProV7Params
import com.lorlanex.android.base.module.ModuleBaseViewBindingActivity
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.studycenter.databinding.CSProV7FrequencyErrorQuestionListBinding
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.Logger
import account.AccountManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's wrong questions in one state (0 waiting to be practised, 1 still answered wrong,
 * 2 corrected), with the practice of them. Practising them answers as source 2031 (错题整理), which
 * the analysis screen counts again on its return.
 */
class CSProV7FrequencyErrorQuestionListActivity :
    ModuleBaseViewBindingActivity<CSProV7FrequencyErrorQuestionListBinding>() {

    /**
     * Null when the caller passed no params; the CSProV7Params getters then send 0 ids.
     */
    private var params: CSProParams? = null
    private var sourceType = 0
    private var cycleType = 0
    /**
     * 0 when the extra is missing, which gives the waiting-to-practise title and state.
     */
    private var type = 0
    /**
     * Filled only by a successful load. startPractice reads it, so the button does nothing useful
     * until a load has returned ids.
     */
    private val questionIds = ArrayList<Long>()
    /**
     * Disposed in onDestroy, so a load still running when the screen closes never touches the
     * binding.
     */
    private val disposables = CompositeDisposable()

    override fun createBinding(inflater: LayoutInflater): CSProV7FrequencyErrorQuestionListBinding {
        return CSProV7FrequencyErrorQuestionListBinding.inflate(inflater)
    }

    override fun handleIntent(intent: Intent) {
        params = intent.getParcelableExtra("params")
        sourceType = intent.getIntExtra("sourceType", 0)
        cycleType = intent.getIntExtra("cycleType", 0)
        type = intent.getIntExtra("type", 0)
    }

    override fun initView() {
        // Only 1 and 2 have their own titles; 0 and any other value show the waiting title.
        binding.tvTitle.text = when (type) {
            1 -> "持续错题"
            2 -> "已纠正"
            else -> "待练习"
        }
    }

    override fun initListener() {
        super.initListener()
        binding.tvBack.setOnClickListener { finish() }
        binding.btnStartPractice.setOnClickListener { startPractice() }
    }

    override fun initData() {
        disposables.add(
            StudyCenterRepo.getInstance().cspro.getUserErrorAndCorrectQuestionIds(
                AccountManager.instance().userId,
                CSProV7Params.goodsId(params),
                CSProV7Params.categoryId(params),
                CSProV7Params.secondCategoryId(params),
                cycleType,
                sourceType,
                type
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    questionIds.clear()
                    // A failed response or null data leaves the list empty, and the count shows
                    // 共0道题.
                    if (res.isSuccessful && res.data != null) {
                        questionIds.addAll(res.data)
                    }
                    binding.tvCount.text = "共${questionIds.size}道题"
                }, {
                    Logger.e(this, "keepon getUserErrorAndCorrectQuestionIds ", it)
                    // On error the ids are not cleared, so ids from an earlier successful load
                    // could still be practised.
                    binding.tvCount.text = "加载失败，请重试"
                })
        )
    }

    private fun startPractice() {
        if (questionIds.isEmpty()) {
            ToastUtils2.showToast(this, "暂无题目")
            return
        }
        // Copied once, so the null check and the reads after it see the same params.
        val p = params
        val questionParams = CSProBaseQuestionParams()
        // Passes a copy, so a later reload that clears questionIds does not change the list given
        // to the answer screen.
        questionParams.setQuestionIds(ArrayList(questionIds))
        questionParams.setCategoryId(CSProV7Params.categoryId(p))
        questionParams.setSecondCategoryId(CSProV7Params.secondCategoryId(p))
        questionParams.setGoodsId(CSProV7Params.goodsId(p))
        if (p != null) {
            // Product id and names are set only when params exist; the id getters above fall back
            // to 0 on their own.
            questionParams.setProductId(p.productId)
            questionParams.setCategoryName(p.categoryName)
            questionParams.setGoodsName(p.goodsName)
        }
        questionParams.setOpenType(1)
        questionParams.setSourceType(2031)
        CSProHomeworkAnswerActivityV2.launch(this, questionParams)
        // The screen stays open after launching the practice; only the result is set, and the
        // caller sees it when this screen finishes.
        setResult(Activity.RESULT_OK)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {

        /** @param type the state of the wrong questions listed: 0 waiting, 1 still wrong, 2 corrected */
        @JvmStatic
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            params: CSProParams?,
            sourceType: Int,
            cycleType: Int,
            type: Int
        ) {
            val intent = Intent(activity, CSProV7FrequencyErrorQuestionListActivity::class.java)
            intent.putExtra("params", params)
            intent.putExtra("sourceType", sourceType)
            intent.putExtra("cycleType", cycleType)
            intent.putExtra("type", type)
            // A started-for-result launch, so the caller learns through requestCode whether a
            // practice was started.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
