package model

import android.view.View
import com.velrono.data.server.sc.entity.SCLastUserGoodsVideoLog

/** The last lesson the user watched, with what a tap on its row and on its play action do. */
class PlayRecordModel(
    private val record: SCLastUserGoodsVideoLog,
    private val itemClickListener: View.OnClickListener? = null,
    private val playClickListener: View.OnClickListener? = null
) {
    fun getRecord(): SCLastUserGoodsVideoLog = record

    fun getItemClickListener(): View.OnClickListener? = itemClickListener

    fun getPlayClickListener(): View.OnClickListener? = playClickListener
}
