/*
 * Renders a share card for a score: updateScore picks one of three banner images by score band,
 * sizes and shows the formatted score, then loads a remote image into ivMiniProgramCode with
 * Glide. When that image arrives, the view passes shareBitmap, inherited from
 * ShareImageContentView, to mOnLoadImageListener. A failed load, or a null shareBitmap, reports
 * onLoadFailed instead. A caller should therefore wait for one of these callbacks before using the
 * card.
 */
package com.lorlanex.android.tiku.estimatescore

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.EstimateShareContentBinding
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.URLUtils
import com.lorlanex.android.tiku.utils.getNeatString
import com.lorlanex.android.tiku.widgets.ShareImageContentView
import java.net.URLEncoder

class EstimateShareContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ShareImageContentView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view as
     * soon as it is constructed.
     */
    private val binding = EstimateShareContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Builds the image request URL as a query string. The gid from SpStorage is folded into the
     * scene value, which is URL-encoded as a whole so its own & and = stay inside a single
     * parameter; the other values are appended unencoded.
     */
    private fun getMiniProgramCode(): String {
        val gid = SpStorage.getInstance().getGid(context)
        val scene = "s=1&gid=$gid&utm_source=pyqhb"
        val sb = StringBuilder()
        sb.append("http://api.example/weixin/v1/interface/getwxacodeunlimit")
            .append("?mp=").append("YOUR_MP_NAME")
            .append("&_appid=").append(Manifest.getAppId(context))
            .append("&_os=").append("1")
            .append("&org_id=").append("2")
            .append("&_v=").append(URLUtils.versionName())
            .append("&_t=").append(System.currentTimeMillis())
            .append("&platform=").append("android")
            .append("&page=").append("pages/assessmentList/assessmentList")
            .append("&scene=").append(URLEncoder.encode(scene))
        return sb.toString()
    }

    fun updateScore(score: Double) {
        when {
            // The bands are: above 70 is high, 50 through 70 inclusive is middle, and below 50 is
            // low. For example, 70 gives middle and 70.5 gives high.
            score > 70 -> {
                // 高分段
                binding.tvShareText.setImageResource(R.drawable.estimate_share_hight_text)
            }
            score >= 50 -> {
                // 中分段
                binding.tvShareText.setImageResource(R.drawable.estimate_share_middle_text)
            }
            else -> {
                // 低分段
                binding.tvShareText.setImageResource(R.drawable.estimate_share_low_text)
            }
        }

        // Text shrinks as the formatted string grows: a 3-character string such as "100" gets 82,
        // a 4-character one such as "85.5" gets 76, and 5 or more characters get 70.
        val scoreStr = score.getNeatString()
        when {
            scoreStr.length >= 5 -> {
                binding.tvScore.textSize = 70f
            }
            scoreStr.length >= 4 -> {
                binding.tvScore.textSize = 76f
            }
            else -> {
                binding.tvScore.textSize = 82f
            }
        }
        binding.tvScore.text = scoreStr

        // The request is tied to this view's lifecycle. Both listener callbacks return false, so
        // Glide still goes on to deliver to the target given in into.
        Glide.with(this@EstimateShareContentView)
            .load(getMiniProgramCode())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    mOnLoadImageListener?.onLoadFailed()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The drawable is set here, ahead of Glide's own delivery to the target, so
                    // the image is already in place when shareBitmap is read just below.
                    binding.ivMiniProgramCode.setImageDrawable(resource)
                    if (null != mOnLoadImageListener) {
                        // The local copy lets the null check and the call use one value.
                        val shareBitmap = shareBitmap
                        if (shareBitmap != null) {
                            mOnLoadImageListener!!.onLoadSuccess(shareBitmap)
                        } else {
                            mOnLoadImageListener!!.onLoadFailed()
                        }
                    }
                    return false
                }

            })
            .into(binding.ivMiniProgramCode)
    }
}
