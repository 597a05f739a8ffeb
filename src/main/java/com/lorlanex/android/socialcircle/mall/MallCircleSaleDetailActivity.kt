/*
 * Hosts the circle sale page as a deferred single fragment, building CourseBuyParams from the
 * intent and handing it, along with the "source" extra, to MallCircleSaleFragment. The activity
 * listens on the default EventBus from onCreate until onDestroy and closes itself when a buy-goods
 * event matches its circle or carries courseType 5.
 */
package com.lorlanex.android.socialcircle.mall

import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.didi.drouter.annotation.Router
import com.drake.serialize.intent.bundle
import com.lorlanex.android.base.module.BaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.R
import de.greenrobot.event.EventBus
import event.BuyGoodsEvent
import event.CategoryEventType

/**
 * 商城圈子售卖页
 */
@Router(path = "/circleSaleDetail")
class MallCircleSaleDetailActivity : BaseSingleFragmentActivity<CourseBuyParams>() {

    /**
     * Read from the intent extras under "source", defaulting to an empty string.
     */
    val mSource: String by bundle("source", "")


    override fun isFragmentDeferred(): Boolean = true

    /**
     * 初始化界面参数相关
     */
    override fun initIntentParams() {
        super.initIntentParams()

        // Raw-extra fallback used when no params object was supplied; any missing value becomes 0.
        if (mParams == null) {
            val circleId = intent.getIntExtra("circleId", 0)
            val goodsGroupId = intent.getLongExtra("goodsGroupId", 0)
            val courseType = intent.getIntExtra("courseType", 0)
            mParams = CourseBuyParams(circleId = circleId, goodsGroupId = goodsGroupId, courseType = courseType)
            Log.i("circleSaleDetail","circleId:$circleId,goodsGroupId:$goodsGroupId,courseType:$courseType")
        }

        // Runs on both paths, so it replaces any orderFromPage already in mParams; a missing extra
        // gives 100.
        val fromPage = intent.getIntExtra("extra_order_from_page", 100)
        mParams!!.orderFromPage = fromPage
    }

    override fun initView() {
        super.initView()
        binding.root.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.mall_circle_page_bg))
    }

    override fun initData() {
    }

    override fun createContentFragment(): Fragment = MallCircleSaleFragment.newInstance(
        mParams!!,
        mSource
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread for buy-goods events. A circleId parameter takes priority: when
     * present, only a matching circle closes the page and courseType is never checked, so an event
     * with circleId 7 and courseType 5 leaves a page for circle 8 open.
     */
    fun onEventMainThread(buyGoodsChange: BuyGoodsEvent) {
        if (buyGoodsChange.type === CategoryEventType.ON_BUY_GOODS) {
            if (buyGoodsChange.getParam("circleId") !=null){
                val circleId  = buyGoodsChange.getParam("circleId") as Int
                if (circleId==mParams!!.circleId){
                    //购买成功后关闭购买页
                    finish()
                }
            }
            else if (buyGoodsChange.getParam("courseType") !=null && buyGoodsChange.getParam("courseType") ==5){
                finish()
            }
        }
    }

}
