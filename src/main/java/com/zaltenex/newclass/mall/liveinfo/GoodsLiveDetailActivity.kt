/*
 * Builds its screen in code, takes the live id from the intent, asks the live-info API for that
 * live's detail on an io thread and handles the reply on the main thread. A successful reply with
 * data goes to show, which writes the text and decides whether the enter button appears. Any other
 * reply, or an error, leaves only a message in the text view. Other screens open the page through
 * start with the id.
 */
package com.zaltenex.newclass.mall.liveinfo

import account.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltenex.newclass.base.AppBaseActivity
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.velrono.data.DataManager
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A live course (by id) as the server gives it: its name, time, teacher and introduction; while it
 * is on, the button enters the live room.
 */
class GoodsLiveDetailActivity : AppBaseActivity() {

    private lateinit var infoView: TextView
    private lateinit var enterButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "直播详情"
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        infoView = TextView(this)
        enterButton = Button(this)
        enterButton.text = "进入直播"
        enterButton.visibility = View.GONE
        layout.addView(infoView)
        layout.addView(enterButton)
        setContentView(layout)
        // A missing extra gives id 0, which is still sent to the server; the page then shows
        // whatever the reply brings.
        val id = intent.getIntExtra(EXTRA_ID, 0)
        compositeSubscription.add(
            DataManager.getInstance().liveInfoApi.getGoodsLiveDetail(id, AccountManager.getInstance().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val bean = res.data
                    // A reply that reports success but carries no data is handled like a failed
                    // one.
                    if (res.isSuccessful && bean != null) show(bean) else infoView.text = "直播不存在"
                }, { infoView.text = "加载失败，请检查网络" })
        )
    }

    private fun show(bean: GoodsLiveDetailBean) {
        // For a live starting on 1 May at 9:05 this pattern gives "5月1日 09:05": month and day have
        // no leading zero, hours and minutes do.
        val format = SimpleDateFormat("M月d日 HH:mm", Locale.getDefault())
        val start = LiveTimeUtils.toStartMillis(bean.startTime)
        val end = LiveTimeUtils.toEndMillis(bean.endTime)
        // listOfNotNull drops a null name, teacher or introduction, so their lines vanish instead
        // of printing "null"; the time line is always present.
        infoView.text = listOfNotNull(
            bean.cname,
            "时间：" + format.format(Date(start)) + " - " + format.format(Date(end)),
            bean.teacherName?.let { "老师：$it" },
            bean.introduce
        ).joinToString("\n")
        val now = System.currentTimeMillis()
        // The range includes both ends, and the check runs only when the detail arrives, so a page
        // opened before the start keeps the button hidden until the detail is loaded again.
        if (now in start..end) {
            enterButton.visibility = View.VISIBLE
            enterButton.setOnClickListener {
                LiveActivityProxy.startLive(
                    this, LiveParams(
                        bean.topId, bean.sid, bean.lessonId, bean.cname, bean.classId,
                        bean.liveLessonId, bean.liveProductId, bean.goodsId
                    )
                )
            }
        }
    }


    companion object {
        private const val EXTRA_ID = "extra_live_id"

        @JvmStatic
        fun start(context: Context, id: Int) {
            val intent = Intent(context, GoodsLiveDetailActivity::class.java).putExtra(EXTRA_ID, id)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, since there is no task to join.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
