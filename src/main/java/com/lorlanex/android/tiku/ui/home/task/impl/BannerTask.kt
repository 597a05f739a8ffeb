/*
 * Shows a home-screen popup banner at most once per calendar day. awaitResult returns null if a
 * banner was already shown today; otherwise it returns the banner API result for the stored exam
 * id. doWork checks that the first banner entry is available, loads its image with Glide on the IO
 * scheduler, and shows a BannerDialog on the main thread. Skipped or failed paths call
 * resumeContinuationSafely, while a shown dialog calls trigNextTask only once it is dismissed.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.widgets.CornerPosition
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskListener
import com.lorlanex.android.tiku.data.response.TikuBannerRes
import com.lorlanex.android.tiku.model.Banner
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import com.lorlanex.android.tiku.utils.DateUtils
import com.lorlanex.android.tiku.utils.TkBannerUtils
import com.lorlanex.android.tiku.widgets.BannerDialog
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope

class BannerTask @JvmOverloads constructor(
    context: Context,
    private val priority: Int,
    private var callback: TaskListener? = null
) : Task(context) {

    override suspend fun awaitResult(): Any? {
        // 同一天只出现一次
        val today = Calendar.getInstance()
        // The last show time is read from SpStorage, so the once-per-day rule survives app
        // restarts.
        val updateDate = Calendar.getInstance().apply {
            timeInMillis = SpStorage.getInstance().getLastBannerShowTime(context)
        }
        // A null result here sends doWork down its early-exit path without any network call.
        if (DateUtils.sameDate(today, updateDate)) {
            return null
        }

        val examId = SpStorage.getInstance().getExamId(context)
        return HomeTaskApi.getTikuBanner(examId.toInt())
    }

    override fun setCallback(callback: TaskListener?) {
        this.callback = callback
    }

    override fun getCallback(): TaskListener? = callback

    override fun getPriority(): Int = priority

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        // Only the first entry of data is used; a null, unsuccessful, empty or unavailable
        // response skips the banner.
        val bannerRes = value as? TikuBannerRes
        if (bannerRes == null || !bannerRes.isSuccessful || bannerRes.data == null
            || bannerRes.data.size <= 0 || !bannerRes.data[0].isAvailable
        ) {
            resumeContinuationSafely()
            return
        }

        // load the bitmap through an Observable and show the dialog when it arrives
        Observable.create<Bitmap> {
            // Glide's get() blocks, so the emitter runs on Schedulers.io() while the observer runs
            // on the main thread to build the dialog.
            loadBannerBitmap(bannerRes.data[0], it)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<Bitmap>() {
            override fun onNext(bitmap: Bitmap) {
                // The show time is stored only after the bitmap has loaded, so a failed image load
                // does not use up today's slot.
                SpStorage.getInstance().setLastBannerShowTime(context.applicationContext, System.currentTimeMillis())
                val dialog = BannerDialog(context, bitmap)
                dialog.setOnBannerClickListener {
                    TkBannerUtils.jumpByBanner(
                        context,
                        bannerRes.data[0],
                        "首页",
                        "弹窗广告",
                        null
                    )
                    dialog.dismiss()
                }
                // This fires for the click path above, which dismisses the dialog, and for any
                // other dismissal, so the next task is triggered once per shown dialog.
                dialog.setOnDismissListener { trigNextTask() }
                dialog.showDialog()
            }

            // A load failure is logged and the banner is skipped.
            override fun onError(e: Throwable) {
                Logger.error(this, e)
                resumeContinuationSafely()
            }

            override fun onComplete() {
            }
        })
    }

    private fun loadBannerBitmap(banner: Banner, subscriber: ObservableEmitter<Bitmap>) {
        try {
            // Passing Int.MIN_VALUE for both sizes is Glide's original-size marker, and
            // skipMemoryCache keeps the bitmap out of the memory cache.
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(banner.path)
                .skipMemoryCache(true)
                .transform(
                    CornerPosition(
                        context,
                        8,
                        1,
                        CornerPosition.CornerSide.ALL
                    )
                )
                .into(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
            subscriber.onNext(bitmap!!)
            subscriber.onComplete()
        } catch (e: Exception) {
            subscriber.onError(e)
        }
    }

}
