/*
 * Shows a tabbed screen of category lists under a collapsing header by filling in the hooks of
 * BaseCategoryTabActivity. startActivity passes two ids in the Intent, and initData reads them
 * before super.initData. Each tab's EstimateCategoryFragment gets secondCategoryId plus its box's
 * own ids, and categoryId picks the initially selected tab. Paper delete, save and submit events
 * reload the current tab. The share button sends a mini-program card through ShareUtils and logs
 * the share with LiveEnterStat.
 */
package com.lorlanex.android.tiku.estimatescore.categorylist

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import app.ui.binding.ActEstimateCategoryBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ShareUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity
import com.lorlanex.android.tiku.net.NetClient
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import event.HomeworkEvent
import java.util.UUID

class EstimateCategoryActivity : BaseCategoryTabActivity(), EstimateCategoryCallback {

    /**
     * Both fields default to 0 and are overwritten from the Intent in initData; a categoryId of 0
     * means there is no preferred tab.
     */
    var secondCategoryId = 0
    var categoryId = 0

    private lateinit var binding: ActEstimateCategoryBinding

    /**
     * Builds the page for one box. secondCategoryId is read when this is called, so it must
     * already have been set by initData.
     */
    override fun createFragment(questionBox: QuestionBox): AppScreenAutoBaseFragment {
        return EstimateCategoryFragment.newInstance(secondCategoryId, questionBox.safeCategoryId, questionBox.safeId)
    }

    override fun setContentLayout() {
        binding = ActEstimateCategoryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    /**
     * Selects the tab whose box matches categoryId; if several boxes match, the last one wins
     * because the loop keeps overwriting index. With categoryId 0, a null box list or no match,
     * index stays -1 and the base class's own choice applies.
     */
    override fun restoreSelectedBox() {
        var index = -1
        if (categoryId > 0) {
            questionBoxes?.forEachIndexed { i, questionBox ->
                if (questionBox.safeCategoryId == categoryId) {
                    index = i
                }
            }
        }
        if (index >= 0) {
            viewPager.currentItem = index
        } else {
            super.restoreSelectedBox()
        }
    }

    override fun initData() {
        // The current field values serve as defaults, so a missing extra leaves 0.
        secondCategoryId = intent.getIntExtra(EXTRA_SECOND_CATEGORY_ID, secondCategoryId)
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, categoryId)
        // The ids are set before super.initData runs, so any tab setup it triggers already sees
        // them.
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        binding.layoutHeaderBar.ivBack.setOnClickListener {
            // 返回按钮点击事件
            finish()
        }
        binding.layoutHeaderBar.tvShare.setOnClickListener {
            // 分享小程序按钮点击事件
            shareEstimate()
        }

        // Keeps the collapsing header from reacting to taps of its own.
        binding.collapsingToolbarLayout.isClickable = false
        binding.collapsingToolbarLayout.isEnabled = false
    }

    override fun initViews() {
        // Assigns the base class's pager, tab layout and add-category fields from this screen's
        // layout.
        viewPager = binding.viewPager
        tabLayout = binding.tabView.tabLayout
        addCategoryView = binding.tabView.iconAddCategory
        binding.tabView.root.setBackgroundColor(resources.getColor(android.R.color.white))

        // Posted so it runs after the current message, by which point layoutHeader and the header
        // bar normally have measured, non-zero heights.
        binding.root.post {
            adjustLayoutHeights()
        }
        binding.headerSecondCategoryName.text = SpStorage.getInstance().getSubjectName(this)
    }

    override fun onEventMainThread(message: HomeworkEvent) {
        super.onEventMainThread(message)
        when(message.type) {
            // Any change to a paper reloads only the current tab; other event types are left to
            // super.
            HomeworkEvent.Type.ESTIMATE_PAPER_DELETE,  HomeworkEvent.Type.ESTIMATE_PAPER_SAVE,
            HomeworkEvent.Type.ESTIMATE_PAPER_SUBMIT -> requestCurrentReload()
            else -> {}
        }
    }

    /**
     * 分享带图小程序
     */
    override fun shareEstimate() {
        // sharePageId goes into the shared path. A second UUID is generated for the statistics
        // below, so the two ids differ.
        val sharePageId = UUID.randomUUID().toString()
        val path = "pages/assessmentList/assessmentList?gid=$secondCategoryId&utm_source=快题库app&appShareId=$sharePageId"
        // decodeResource returns null when the drawable can't be decoded, and in that case nothing
        // is shared or logged.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.share_estimate_miniogram_card_bg)
        if (null != bitmap) {
            val shareTips = this.getString(R.string.share_mini_program_path_tips_estimate, SpStorage.getInstance().getSubjectName(this))
            ShareUtils.share(this, NetClient.getInstance().getToken(),
                    shareTips, path,
                    "YOUR_MINI_PROGRAM_ID",
                    bitmap, false, object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {}
                // Only a successful share shows a toast; error and cancel are ignored.
                override fun onResult(share_media: SHARE_MEDIA) {
                    ToastUtil.show(this@EstimateCategoryActivity, "分享成功")
                }
                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                }
                override fun onCancel(share_media: SHARE_MEDIA) {
                }
            })
            // 分享统计
            val shareId = UUID.randomUUID().toString()
            LiveEnterStat.onAppShare(applicationContext, "真题估分列表页",
                    "微信好友", secondCategoryId, shareTips,
                    "小程序", shareId, "邀请好友")
        }
    }

    private fun adjustLayoutHeights() {
        val collapsingHeight = binding.layoutHeader.height
        // The pin height is the header bar's measured height plus 20dp (56 − 36) converted to
        // pixels. For example, a 48px bar at density 3 gives 48 + 60 = 108px.
        val pinHeight = binding.layoutHeaderBar.root.height + DensityUtils.dp2px(this, 56 - 36f)
        // 1. 设置collapsing区域高度（直接设置最大高度）
        binding.collapsingToolbarLayout.layoutParams.let {
            // Reassigning layoutParams makes the view request a new layout with the new height.
            it.height = collapsingHeight
            binding.collapsingToolbarLayout.layoutParams = it
        }
        // 2. 设置pin区域高度（直接设置最大高度）
        binding.pinLayout.layoutParams.let {
            it.height = pinHeight
            binding.pinLayout.layoutParams = it
        }
    }

    override fun isUIFullScreen(): Boolean {
        return true
    }

    companion object {

        /**
         * Marked JvmStatic so Java code can call it on the class. categoryId defaults to 0,
         * meaning no preferred tab, and FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
         * the screen.
         */
        @JvmStatic
        fun startActivity(context: Context, secondCategoryId: Int, categoryId: Int = 0) {
            val intent = Intent(context, EstimateCategoryActivity::class.java)
            intent.putExtra(EXTRA_SECOND_CATEGORY_ID, secondCategoryId)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        const val EXTRA_SECOND_CATEGORY_ID = "extra_second_category_id"
        const val EXTRA_CATEGORY_ID = "extra_category_id"
    }

}
