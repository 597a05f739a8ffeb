/*
 * Loads a splash ad through the beizi SplashAd SDK and reports the result to the view. loadAd
 * reads the slot id from manifest metadata, builds the ad with a listener and starts loading it at
 * screen size. Once the ad is loaded, the listener shows it in the view's container, and it
 * forwards closing and load failure to the view. Every callback checks isActive first, so
 * callbacks that arrive after the view is detached do nothing.
 */
package com.lorlanex.android.tiku.activity.splash

import android.content.Context
import com.beizi.fusion.AdListener
import com.beizi.fusion.SplashAd
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.utils.Manifest

class SplashAdPresenter<V : SplashContract.AdView> : BasePresenter<V>(), SplashContract.AdPresenter<V> {
    /**
     * Stays null until loadAd runs, so calling cancelAd earlier does nothing.
     */
    private var splashAd: SplashAd? = null

    override fun loadAd(context: Context) {
        val adId = Manifest.MetaData.getString(context, "BEIZI_SPLASH_ID")
        splashAd = SplashAd(context, null, adId, object : AdListener() {
            override fun onAdShown() {}
            override fun onAdClicked() {}
            override fun onAdTick(millisUntilFinished: Long) {}
            override fun onAdClosed() {
                if (isActive) {
                    mvpView.onAdDismissed()
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                if (isActive) {
                    mvpView.onAdLoadFailed()
                }
            }

            override fun onAdLoaded() {
                if (isActive) {
                    splashAd?.show(mvpView.getAdContainer())
                }
            }
        }, 3000)
        // splashAd was assigned just above, so the !! cannot throw here. Screen width and height
        // pass through DensityUtils.convertSize before loading.
        splashAd!!.loadAd(DensityUtils.convertSize(context, DensityUtils.getScreenWidth(context)), DensityUtils.convertSize(context, DensityUtils.getScreenHeight(context)))
    }

    override fun cancelAd(context: Context) {
        splashAd?.cancel(context)
    }
}
