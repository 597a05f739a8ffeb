/*
 * Shows the user's CSPro opinion feedback and sends new feedback. onCreate wires the back and
 * submit views and loads the list. submit sends the text, the contact and the course ids from the
 * intent. On success it clears the text and calls loadFeedback again, so the new entry appears.
 * Both requests are kept in mCompositeSubscription.
 */
package com.zaltenex.newclass.cspro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import account.AccountManager
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.studycenter.R
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProFeedbackCommitRes
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Opinion feedback on a CSPro course; opened from the home's More menu: the user's feedback with whether each was
 * answered, and a new one sent for the course's category (subject) on screen.
 */
class CSProFeedbackActivity : StudyCenterBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cspro_feedback)
        findViewById<View>(R.id.feedback_back_view).setOnClickListener { finish() }
        findViewById<View>(R.id.feedback_submit_view).setOnClickListener { submit() }
        loadFeedback()
    }

    private fun loadFeedback() {
        // This is one request with the passport and the fixed arguments 0, 1 and 20; no further
        // pages are fetched here.
        mCompositeSubscription.add(
            DataManager.getInstance().getCSProService()
                .getOpinionFeedbackList(AccountManager.getInstance().passport, null, null, 0, 1, 20, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val list = findViewById<LinearLayout>(R.id.feedback_list_container)
                    // The list is cleared first, so a reload after submit replaces the rows
                    // instead of adding to them.
                    list.removeAllViews()
                    val items = res.data?.list ?: emptyList()
                    if (items.isEmpty()) {
                        val empty = TextView(this)
                        // With no items, the text separates a successful empty list from a
                        // failure, which shows the server's message or a fallback.
                        empty.text = if (res.isSuccessful) "还没有反馈" else res.message ?: "加载失败"
                        list.addView(empty)
                    }
                    for (item in items) {
                        // Rows reuse the study-task item layout. Its title holds the content, with
                        // the reply on a second line when there is one, and its status reads as
                        // replied only for status 2.
                        val row = layoutInflater.inflate(R.layout.item_cspro_study_task, list, false)
                        row.findViewById<TextView>(R.id.task_title_view).text =
                            if (item.reply.isNullOrEmpty()) item.content else "${item.content}\n回复：${item.reply}"
                        row.findViewById<TextView>(R.id.task_status_view).text = if (item.status == 2) "已回复" else "待回复"
                        list.addView(row)
                    }
                }, { YLog.error(this, "getOpinionFeedbackList failed", it) })
        )
    }

    private fun submit() {
        val content = findViewById<EditText>(R.id.feedback_content_edit).text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils2.showToast(this, "请填写反馈内容")
            return
        }
        // The contact field may be left empty; only the content is required.
        val contact = findViewById<EditText>(R.id.feedback_contact_edit).text.toString().trim()
        mCompositeSubscription.add(
            Observable.fromCallable {
                // execute runs the Retrofit call synchronously, so it sits inside fromCallable on
                // the io scheduler. The extras are also read there, and the goods and second
                // category ids, stored as Int, are widened to Long.
                val response = DataManager.getInstance().getCSProService().addOpinionFeedback(
                    contact, AccountManager.getInstance().passport, content, 0, 0, "",
                    intent.getIntExtra("extra_category_id", 0), intent.getLongExtra("extra_product_id", 0),
                    intent.getIntExtra("extra_goods_id", 0).toLong(),
                    intent.getIntExtra("extra_second_category_id", 0).toLong()
                ).execute()
                // A response with no body becomes a default CSProFeedbackCommitRes, so the
                // subscriber still receives a value.
                response.body() ?: CSProFeedbackCommitRes()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful) {
                        ToastUtils2.showToast(this, "提交成功")
                        findViewById<EditText>(R.id.feedback_content_edit).setText("")
                        loadFeedback()
                    } else {
                        // A server failure shows its message or a fallback. A thrown error,
                        // handled below, is logged and shows the fallback.
                        ToastUtils2.showToast(this, res.message ?: "提交失败")
                    }
                }, {
                    YLog.error(this, "addOpinionFeedback failed", it)
                    ToastUtils2.showToast(this, "提交失败")
                })
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context, goodsId: Int, categoryId: Int, productId: Long, secondCategoryId: Int) {
            val intent = Intent(context, CSProFeedbackActivity::class.java)
            // These extra types must match the getters in submit: productId is a Long read with
            // getLongExtra, and the others are Int. With a mismatch, the getter returns its
            // default of 0.
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_product_id", productId)
            intent.putExtra("extra_second_category_id", secondCategoryId)
            context.startActivity(intent)
        }
    }
}
