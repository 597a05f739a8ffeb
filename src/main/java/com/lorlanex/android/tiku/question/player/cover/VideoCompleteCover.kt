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
 * Cover whose shown state is mirrored under the "complete_show" key, so a later M() call can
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
        n()
    }

    private fun initClickListener() {
        // Replay hides the cover and clears the stored flag, so a later M() does not show it
        // again.
        binding?.replayButton?.setOnClickListener {
            g(null)
            setCompleteShown(false)
        }
    }

    private fun setViewVisible(show: Boolean) {
        m(if (show) View.VISIBLE else View.GONE)
    }

    // Shows or hides the cover and keeps the state in the group value
    private fun setCompleteShown(show: Boolean) {
        m(if (show) View.VISIBLE else View.GONE)
        C().putBoolean("complete_show", show)
    }

    /**
     * Reapplies the stored "complete_show" flag on each call and writes the same value back.
     */
    override fun M() {
        super.M()
        if (C().getBoolean("complete_show")) {
            setCompleteShown(true)
        } else {
            setCompleteShown(false)
        }
    }

    override fun O(context: Context?): View {
        binding = CompleteCoverBinding.inflate(LayoutInflater.from(context))

        return binding!!.root
    }

    override fun a(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -88011 -> setCompleteShown(false)
        }
    }

    override fun b(eventCode: Int, bundle: Bundle?) {}

    override fun i(eventCode: Int, bundle: Bundle?) {
        Logger.info(this, "3699 onPlayerEvent show2 eventCode=$eventCode")

        when (eventCode) {
            -99016 -> {
                // This only changes visibility. The stored flag is left as is, so M() restores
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

    override fun l(): Int {
        return K(15)
    }


    override fun p() {
        super.p()
        C().t(valueListener)
    }

    override fun v() {
        super.v()
        // Icon visibility follows the login state read when v() runs. Nothing in this class
        // refreshes it afterwards.
        if (AccountManager.getInstance().isLoggedIn()) {
            binding?.iconView?.visibility = View.VISIBLE
        } else {
            binding?.iconView?.visibility = View.GONE
        }

        initClickListener()
        C().s(valueListener)
    }
}
