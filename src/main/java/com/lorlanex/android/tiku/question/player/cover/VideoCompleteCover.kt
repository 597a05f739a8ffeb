package com.lorlanex.android.tiku.question.player.cover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.yy.android.educommon.log.Logger
import playerbase.receiver.BaseCover
import playerbase.receiver.IReceiverGroup
import ui.binding.CompleteCoverBinding
import account.AccountManager

/**
 * Cover whose shown state is mirrored under the "complete_show" key, so a later onCoverAttachedToWindow() call can
 * restore it.
 */
class VideoCompleteCover(context: Context?) : BaseCover(context) {

    var binding: CompleteCoverBinding? = null

    private val valueListener = object : IReceiverGroup.OnGroupValueUpdateListener {
        override fun filterKeys(): Array<String> {
            return emptyArray()
        }

        override fun onValueUpdate(key: String, value: Any) {}
    }

    init {
        setCoverVisibility(View.GONE)
    }

    private fun initClickListener() {
        // Replay hides the cover and clears the stored flag, so a later onCoverAttachedToWindow() does not show it
        // again.
        binding?.replayButton?.setOnClickListener {
            requestReplay(null)
            setCompleteShown(false)
        }
    }

    private fun setViewVisible(show: Boolean) {
        setCoverVisibility(if (show) View.VISIBLE else View.GONE)
    }

    // Shows or hides the cover and keeps the state in the group value
    private fun setCompleteShown(show: Boolean) {
        setCoverVisibility(if (show) View.VISIBLE else View.GONE)
        getGroupValue().putBoolean("complete_show", show)
    }

    /**
     * Reapplies the stored "complete_show" flag on each call and writes the same value back.
     */
    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        if (getGroupValue().getBoolean("complete_show")) {
            setCompleteShown(true)
        } else {
            setCompleteShown(false)
        }
    }

    override fun onCreateCoverView(context: Context?): View {
        binding = CompleteCoverBinding.inflate(LayoutInflater.from(context))

        return binding!!.root
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -88011 -> setCompleteShown(false)
        }
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        Logger.info(this, "3699 onPlayerEvent show2 eventCode=$eventCode")

        when (eventCode) {
            -99016 -> {
                // This only changes visibility. The stored flag is left as is, so onCoverAttachedToWindow() restores
                // whichever state was last saved.
                setViewVisible(true)
            }

            -99015,
            -99008,
            -99001 -> {
                setCompleteShown(false)
            }
        }
    }

    override fun getCoverLevel(): Int {
        return levelMedium(15)
    }


    override fun onReceiverBind() {
        super.onReceiverBind()
        getGroupValue().registerOnGroupValueUpdateListener(valueListener)
        initClickListener()
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        // Icon visibility follows the login state read when onReceiverUnBind() runs. Nothing in this class
        // refreshes it afterwards.
        if (AccountManager.getInstance().isLoggedIn()) {
            binding?.iconView?.visibility = View.VISIBLE
        } else {
            binding?.iconView?.visibility = View.GONE
        }

        initClickListener()
        getGroupValue().unregisterOnGroupValueUpdateListener(valueListener)
    }
}
