package com.zaltenex.newclass.studycenter.audiolesson.play

import android.content.Context
import com.zaltenex.newclass.studycenter.audiolesson.LessonAudioPlayItem
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.service.studycenter.params.GoodsParams
import com.yy.android.educommon.log.Logger

/**
 * Where the user stopped in the audio course: the course's one play record (lesson and position)
 * in the play record table, kept per user and goods. recordPosition is the kept position on
 * entering the course; once a lesson's position is saved, the next item starts from its own.
 */
class PlayRecordManager(context: Context, goodsParams: GoodsParams?) {
    private var goodsParams: GoodsParams? = goodsParams

    var recordPosition: Long = 0
        private set

    init {
        loadRecord()
    }

    fun updateGoodsParams(newGoodsParams: GoodsParams?) {
        goodsParams = newGoodsParams
        loadRecord()
    }

    private fun loadRecord() {
        val params = goodsParams
        val uid = AccountUtils.getUid()
        recordPosition = 0
        if (params == null || uid <= 0) {
            return
        }
        try {
            val record = com.lorlanex.android.playercontroller.PlayRecordManager.getPlayRecord(
                params.productId.toInt(), params.goodsId.toLong(), uid
            )
            recordPosition = record?.position?.toLong() ?: 0
        } catch (e: Exception) {
            Logger.error(this, "keepon loadRecord ", e)
        }
    }

    /** Keeps the item's lesson and the player's position as the course's record. */
    fun saveRecord(item: LessonAudioPlayItem?) {
        val params = goodsParams ?: return
        val uid = AccountUtils.getUid()
        if (item == null || uid <= 0 || !AudioLessonPlayer.isInstanceCreated()) {
            return
        }
        val position = AudioLessonPlayer.getInstance().currentPosition
        try {
            com.lorlanex.android.playercontroller.PlayRecordManager.savePlayRecord(
                item.lessonId.toInt(), params.productId.toInt(), params.secondCategory, uid.toString(),
                position, item.name, null, params.productName, System.currentTimeMillis(), 0,
                params.goodsId.toLong(), item.resourceId.toInt()
            )
        } catch (e: Exception) {
            Logger.error(this, "keepon saveRecord ", e)
        }
        recordPosition = 0
    }
}
