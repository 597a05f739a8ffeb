/*
 * Shows the share held by ShareHelper as a preview of its bitmap and one text entry per share
 * type. A tap sends the type to the sharing page's listener together with a ShareHandler for this
 * page. The page finishes on cancel or when the handler reports the share finished, and tells
 * ShareHelper only when it truly closes.
 */
package com.lorlanex.android.platform.share

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.platform.databinding.ActivityShareDialogBinding
import com.lorlanex.android.platform.model.ShareChannel
import com.lorlanex.android.platform.share.handler.IShareHandler
import com.lorlanex.android.platform.share.handler.ShareHandler
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The share dialog page: a preview of the picture to share and a row of channels. A tap on a
 * channel goes to the sharing page's listener with a handler for this page and picture; the page
 * closes when the share is over or on cancel.
 */
class ShareDialogActivity : AppBaseActivity() {

    lateinit var binding: ActivityShareDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a pending share there is nothing to show, so the page closes at once.
        val share = ShareHelper.getInstance().pendingShare
        if (share == null) {
            finish()
            return
        }
        share.bitmap?.let { binding.ivSharePreview.setImageBitmap(it) }
        val handler = ShareHandler(this, share.bitmap, object : DayExerciseTask.Callback {
            // Left empty because the tap is already reported to the listener when the channel
            // entry is clicked.
            override fun onShareClick(handler: IShareHandler, channel: ShareChannel) {}

            override fun onShareSuccess(media: SHARE_MEDIA) {
                share.listener.onShareSuccess(media)
            }

            override fun onPublishToCommunityClick(bottomContent: String?) {
                share.listener.onPublishToCommunityClick(bottomContent)
            }

            // Any path through the handler that ends a share closes this page.
            override fun onShareFinished() {
                finish()
            }
        })
        // 12 dp in pixels: at density 2.0 this is 24 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        for (type in share.shareTypes) {
            val channel = TextView(this)
            channel.text = type.name
            channel.gravity = Gravity.CENTER
            channel.setPadding(padding, padding, padding, padding)
            // The listener does the sharing through the handler it is given here.
            channel.setOnClickListener { share.listener.onShareClick(handler, type) }
            binding.layoutShareChannels.addView(channel, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        binding.tvCancel.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroy without finishing, such as a configuration change, keeps the pending share for
        // the recreated page. Only a real close lowers ShareHelper's count of open dialogs.
        if (isFinishing) {
            ShareHelper.getInstance().onShareDialogClosed(this)
        }
    }
}
