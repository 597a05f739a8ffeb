/*
 * Shows an estimated-score screen the user can save or share. start puts the score and second
 * category id into the Intent; onCreate reads them back, picks a text image by score band and a
 * text size by the length of the formatted score, then wires the close, save and share buttons.
 * Saving and sharing both go through loadShareBitmap, which fills an EstimateShareContentView with
 * the score and passes the resulting bitmap to the caller's listener while a loading indicator
 * shows. Saving first asks for storage permission; sharing targets WeChat Moments and records a
 * share stat.
 */
package com.lorlanex.android.tiku.estimatescore

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.image.ImageLoadListener
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ShareUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.PermissionHelper
import com.lorlanex.android.tiku.common.base.BasePermissionActivity
import com.lorlanex.android.tiku.utils.getNeatString
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.ui.binding.EstimateShareBinding
import java.util.UUID

class EstimateShareActivity : BasePermissionActivity() {

    private lateinit var binding: EstimateShareBinding
    /**
     * The defaults 0.0 and -1 remain when the Intent lacks these extras.
     */
    var estimateScore = 0.0
    var secondCategoryId = -1

    companion object {
        private const val EXTRA_ESTIMATE_SCORE = "estimate_score"
        private const val EXTRA_SECOND_CATEGORY_ID = "extra_second_category_id"

        @JvmStatic
        fun start(context: Context, estimateScore: Double, secondCategoryId: Int) {
            val intent = Intent(context, EstimateShareActivity::class.java)
            intent.putExtra(EXTRA_ESTIMATE_SCORE, estimateScore)
            intent.putExtra(EXTRA_SECOND_CATEGORY_ID, secondCategoryId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the status and navigation bars, hides the navigation bar, and
        // the next line makes the status bar transparent.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        window.statusBarColor = Color.TRANSPARENT
        binding = EstimateShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            this.estimateScore = it.getDoubleExtra(EXTRA_ESTIMATE_SCORE, this.estimateScore)
            this.secondCategoryId = it.getIntExtra(EXTRA_SECOND_CATEGORY_ID, this.secondCategoryId)
        }

        // Scores above 70 get the high image, 50 to 70 inclusive the middle image, and below 50
        // the low image, so exactly 70 gets the middle one.
        if (estimateScore > 70) {
            binding.shareTextImage.setImageResource(R.drawable.estimate_share_hight_text)
        } else if (estimateScore >= 50) {
            binding.shareTextImage.setImageResource(R.drawable.estimate_share_middle_text)
        } else {
            binding.shareTextImage.setImageResource(R.drawable.estimate_share_low_text)
        }
        val intScore = estimateScore.getNeatString()
        // Longer score text gets a smaller size: five or more characters get 70, four get 76, and
        // shorter text gets 82.
        if (intScore.length >= 5) {
            binding.scoreText.textSize = 70f
        } else if (intScore.length >= 4) {
            binding.scoreText.textSize = 76f
        } else {
            binding.scoreText.textSize = 82f
        }
        binding.scoreText.text = intScore
        binding.closeButton.setOnClickListener { finish() }
        BitmapUtils2.setBackgroundBitmap(this, binding.shareBackground,
                BitmapFactory.decodeResource(resources, R.drawable.estimate_share_bg))

        // 保存图片
        binding.savePictureText.setOnClickListener {
            // Once permission is granted, the bitmap is built and saved. The activity closes only
            // when saveBitmap returns true; a false result shows no message.
            rwStorageByCheckPermission(object : PermissionHelper.PermissionCallback {
                override fun onGrant() {
                    loadShareBitmap(object : ImageLoadListener {
                        override fun onBitmapReady(shareBitmap: Bitmap) {
                            val saveResult = BitmapUtils2.saveBitmap(this@EstimateShareActivity,
                                    shareBitmap)
                            if (saveResult) {
                                ToastUtils2.showSuccess(this@EstimateShareActivity, "保存成功")
                                finish()
                            }
                        }

                        override fun onLoadFailed() {
                            ToastUtils2.showError(this@EstimateShareActivity, "保存失败")
                        }
                    })
                }

                // Denial shows the same failure toast as a failed bitmap load.
                override fun onDenied(neverAskAgain: Boolean?): Boolean {
                    ToastUtils2.showError(this@EstimateShareActivity, "保存失败")
                    return false
                }
            })
        }

        // 发送到朋友圈
        binding.shareWechatFriendText.setOnClickListener {
            loadShareBitmap(object : ImageLoadListener {
                override fun onBitmapReady(shareBitmap: Bitmap) {
                    // All share callbacks are empty, so the stat below is recorded right after
                    // shareImage is called, not when the share completes.
                    ShareUtils.shareImage(this@EstimateShareActivity, shareBitmap, SHARE_MEDIA.WEIXIN_CIRCLE,
                            object : UMShareListener {
                        override fun onStart(share_media: SHARE_MEDIA?) {

                        }

                        override fun onResult(platform: SHARE_MEDIA?) {

                        }

                        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {

                        }

                        override fun onCancel(platform: SHARE_MEDIA?) {

                        }

                    })

                    // Each share gets a fresh random UUID as its message id.
                    val messageId = UUID.randomUUID().toString()
                    LiveEnterStat.onAppShare(applicationContext,
                            "估分结果页面", "微信朋友圈",
                            secondCategoryId, "",
                            "图片", messageId, "分享")
                }

                override fun onLoadFailed() {
                    ToastUtils2.showError(this@EstimateShareActivity, "分享失败")
                }
            })
        }
    }

    /**
     * Shows loading and creates a new content view for each request. Both result paths dismiss the
     * loading indicator before forwarding to the caller. The listener is registered before
     * updateScore so it is in place for any result that call produces.
     */
    private fun loadShareBitmap(listener: ImageLoadListener) {
        LoadingUtils.showLoading(this)
        val shareView = EstimateShareContentView(this)
        shareView.setOnLoadImageListener(object : ImageLoadListener {
            override fun onBitmapReady(shareBitmap: Bitmap) {
                LoadingUtils.dismissLoading()
                listener.onBitmapReady(shareBitmap)
            }

            override fun onLoadFailed() {
                LoadingUtils.dismissLoading()
                listener.onLoadFailed()
            }
        })
        shareView.updateScore(estimateScore)
    }
}
