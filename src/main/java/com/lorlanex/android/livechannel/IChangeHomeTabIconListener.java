package com.lorlanex.android.livechannel;

/** A home page whose tab icon changes once its channel page is scrolled away from the top. */
public interface IChangeHomeTabIconListener {

    /** scrolled: the page is no longer at its top. */
    void changeTabIcon(boolean scrolled);
}
