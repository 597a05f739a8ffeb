/* Stand-in for the BeiZi ad SDK's AdListener: the splash ad callbacks. */
package com.beizi.fusion;

public abstract class AdListener {
    public abstract void onAdLoaded();

    public abstract void onAdShown();

    public abstract void onAdFailedToLoad(int errorCode);

    public abstract void onAdClosed();

    public abstract void onAdTick(long millisUntilFinished);

    public abstract void onAdClicked();
}
