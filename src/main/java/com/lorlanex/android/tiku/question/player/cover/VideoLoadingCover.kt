/*
 * Loading cover that starts hidden and reacts to player and error events. The first group of
 * player codes and any error event call updateLoadingVisible(false). The second group passes true,
 * which returns before changing anything, so within this class the cover only ever goes to GONE. A
 * group value listener that filters no keys stays attached while the receiver is bound.
 */
package com.lorlanex.android.tiku.question.player.cover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.yy.android.educommon.log.Logger
import playerbase.receiver.BaseCover
import playerbase.receiver.IReceiverGroup
import ui.binding.LoadingCoverBinding

class VideoLoadingCover(context: Context?) : BaseCover(context) {

    var binding: LoadingCoverBinding? = null

    init {
        setCoverVisibility(View.GONE)
    }

    // Showing is skipped; only hiding changes the cover
    private fun updateLoadingVisible(show: Boolean) {
        if (show) {
            return
        }
        setCoverVisibility(if (show) View.VISIBLE else View.GONE)
    }

    override fun onCreateCoverView(context: Context?): View {
        binding = LoadingCoverBinding.inflate(LayoutInflater.from(context))

        return binding!!.root
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Any event arriving through onErrorEvent() hides the cover.
        updateLoadingVisible(false)
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {


        Logger.info(this, "3699 onPlayerEvent show2 eventCode=" + eventCode)
        when (eventCode) {
            -99052,
            -99021,
            -99015,
            -99014,
            -99011 -> {
                updateLoadingVisible(false)
            }

            -99050,
            -99013,
            -99010,
            -99003,
            -99002,
            -99001 -> {
                // These codes reach the early return in updateLoadingVisible(), so the cover keeps
                // whatever visibility it already has.
                updateLoadingVisible(true)
            }
        }
    }

    /**
     * Registers valueListener here and removes the same instance in onReceiverUnBind(), so it is
     * attached only while bound.
     */
    override fun onReceiverBind() {
        super.onReceiverBind()
        getGroupValue().registerOnGroupValueUpdateListener(valueListener)
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        getGroupValue().unregisterOnGroupValueUpdateListener(valueListener)
    }

    /**
     * Filters no keys and ignores updates. The same instance is registered in onReceiverUnBind() and removed in
     * onReceiverBind().
     */
    private val valueListener = object : IReceiverGroup.OnGroupValueUpdateListener {
        override fun filterKeys(): Array<String> {
            return emptyArray()
        }

        override fun onValueUpdate(key: String, value: Any) {}
    }
}
