package app.goods

import android.os.Handler
import com.lorlanex.android.goodscardview.GoodsCardView
import com.velrono.data.server.entity.GoodsGroupListBean

/**
 * Redraws a goods card once a second while its time-limited offer runs, on the given handler (no
 * handler, no ticking).
 */
class CountdownHelper(private val handler: Handler?, private val cardView: GoodsCardView) {

    private var goods: GoodsGroupListBean? = null

    private val tick = object : Runnable {
        override fun run() {
            val current = goods ?: return
            cardView.updateGoods(current)
            handler?.postDelayed(this, 1000L)
        }
    }

    fun setData(goods: GoodsGroupListBean) {
        this.goods = goods
    }

    fun start() {
        stop()
        handler?.postDelayed(tick, 1000L)
    }

    fun stop() {
        handler?.removeCallbacks(tick)
    }
}
