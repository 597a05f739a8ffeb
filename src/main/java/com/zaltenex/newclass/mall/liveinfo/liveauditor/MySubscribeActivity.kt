/*
 * Hosts one fragment in a container made in code. The fragment loads the current exam's lives
 * through a category presenter and keeps only the booked ones as rows. Other screens open the page
 * through start.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.zaltenex.newclass.base.AppBaseActivity
import com.lorlanex.android.platform.mvp.ListMvpView
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.tiku.question.utils.NumberParser
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.live.presenter.LiveCategoryTypePresenter
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.zaltenex.newclass.mall.liveinfo.BaseLiveTypeListenerFragment

/** The lives the user has booked, of the current exam. */
class MySubscribeActivity : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "我的预约"
        val container = FrameLayout(this)
        // The container needs an id so the fragment transaction has a place to put the fragment.
        container.id = View.generateViewId()
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, SubscribedLiveFragment()).commit()
        }
    }

    /** The current exam's lives, of which only the booked ones are listed. */
    class SubscribedLiveFragment : BaseLiveTypeListenerFragment() {

        override fun getPresenter(): ListPresenter<ListMvpView<GoodsLiveDetailBean?>?> {
            // The second category id is read from stored preferences, with 0 given as the fallback
            // for the parse.
            val secondCategoryId = NumberParser.parseIntOrDefault(
                SpStorage.getInstance().getSecondCategoryId(requireContext()), 0
            )
            return LiveCategoryTypePresenter(secondCategoryId, 0)
        }

        /**
         * A null list adds nothing. Each booked bean is appended as a row that shares the base
         * fragment's item listener, and groupSize and groupIndex stay at 0.
         */
        override fun addDataToAdapter(list: MutableList<GoodsLiveDetailBean>?) {
            list?.filter { it.isSubscribe() }?.forEach { bean ->
                val item = LiveGoodsItem()
                item.detailBean = bean
                item.itemListener = liveListener.itemListener
                mAdapter.addData(item)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MySubscribeActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
