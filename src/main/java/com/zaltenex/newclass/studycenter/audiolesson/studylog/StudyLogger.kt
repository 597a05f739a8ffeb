package com.zaltenex.newclass.studycenter.audiolesson.studylog

import android.content.Context
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.service.studycenter.params.GoodsParams
import com.velrono.data.DataManager
import com.yy.android.educommon.log.Logger
import com.zaltenex.newclass.studycenter.audiolesson.LessonAudioPlayItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The audio lesson's study log: counts how long each lesson really plays (see StudyLogRecorder) and,
 * at each stop or end that the player reports, sends that listening time with the position to the
 * server's audio log. Pausing, loading, finishing and closing all stop the count until playing
 * resumes; a reset drops the unreported time.
 */
class StudyLogger(
    context: Context,
    goodsParams: GoodsParams?,
    private val disposable: CompositeDisposable?
) {
    private var context: Context? = context
    private var goodsParams: GoodsParams? = goodsParams
    private val recorder = StudyLogRecorder()

    fun setPositionProvider(provider: StudyLogRecorder.PositionProvider) {
        recorder.positionProvider = provider
    }

    fun attachContext(context: Context?) {
        if (context != null) {
            this.context = context
        }
    }

    fun updateGoodsParams(newGoodsParams: GoodsParams?) {
        goodsParams = newGoodsParams
    }

    fun startRecord(startTime: Long, startPosition: Long) {
        recorder.start(startTime, startPosition)
    }

    fun setStartPosition(position: Int) {
        recorder.startPosition = position.toLong()
    }

    fun resume() {
        recorder.resume()
    }

    fun pause() {
        recorder.pause()
    }

    fun loadingStart() {
        recorder.pause()
    }

    fun suspend() {
        recorder.pause()
    }

    fun finish() {
        recorder.pause()
    }

    fun close() {
        recorder.pause()
    }

    fun stop() {
        recorder.pause()
    }

    fun reset() {
        recorder.reset()
    }

    fun handleDestroy() {
        recorder.pause()
        recorder.reset()
        context = null
    }

    /**
     * Sends the item's listening time since the last report, state 1 when it played to the end, and
     * starts a new segment. Nothing is sent without an item, a signed-in user or listening time.
     */
    fun updatePlayState(item: LessonAudioPlayItem?, state: Int, isFinish: Boolean) {
        val params = goodsParams
        val lengthSeconds = recorder.getListenedMs() / 1000
        val position = recorder.getPosition().toLong()
        val startTime = recorder.startTime
        val startPosition = recorder.startPosition
        recorder.restart()
        if (item == null || params == null || lengthSeconds <= 0 || AccountUtils.getUid() <= 0) {
            return
        }
        Logger.info(this, "keepon updatePlayState lessonId=${item.lessonId} len=$lengthSeconds state=$state")
        val subscription = DataManager.getInstance().getStudyCenterApi().saveAudioLog(
            AccountUtils.getToken(), item.lessonId.toInt(), lengthSeconds, state, 0, position, startTime,
            0, if (isFinish) 1 else 0, params.goodsId, startPosition, null, params.productId.toInt(), 0,
            item.duration, null, (item.duration / 1000).toInt(), item.resourceId
        ).subscribeOn(Schedulers.io()).subscribe(
            { Logger.info(this, "keepon saveAudioLog lessonId=${item.lessonId} done") },
            { Logger.error(this, "keepon saveAudioLog ", it) })
        disposable?.add(subscription)
    }
}
