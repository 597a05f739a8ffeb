/*
 * Hosts a search result viewer. The launch intent carries two parcelables, and the search params
 * decide whether an audio fragment or a PDF fragment fills the container. The chosen fragment is
 * kept so the share button can act on it later. start() writes both extras and initIntentParams
 * reads the search params back; initView has to run after that because createContentFragment
 * dereferences them. The share button first asks for storage read/write permission and only then
 * forwards to the fragment's share(), if the fragment implements IShareListener.
 */
package com.lorlanex.android.socialcircle.search

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.lorlanex.android.base.module.AbstractSingleFragmentActivity
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.PermissionHelper
import com.lorlanex.android.platform.utils.permission.PermissionRequests
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.databinding.SocialCircleActivitySearchViewBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.openArticle
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchViewParams
import listener.IShareListener

class SocialCircleSearchViewActivity :
    BaseSocialCircleActivity<SocialCircleActivitySearchViewBinding, SocialCircleParams>(SocialCircleResources.ItemViewTypes.social_circle_activity_search_view) {

    private var searchParams: SocialCircleSearchViewParams? = null
    /**
     * Holds the fragment built in createContentFragment so onShareClick can reach it; while it is
     * still null, sharing does nothing.
     */
    private var contentFragment: Fragment? = null

    override fun finish() {
        super.finish()
    }

    override fun initIntentParams() {
        super.initIntentParams()
        // The key must match the one start() writes; a missing extra leaves searchParams null, and
        // createContentFragment requires it to be non-null.
        searchParams =
            intent.getParcelableExtra<SocialCircleSearchViewParams>("circle_search_params")
    }

    override fun initView() {
        setStatusBarParamGetter(StatusBarParamGetter())
        // The fragment is placed before the button listeners are wired, so contentFragment is
        // already set by the time share can be clicked.
        AbstractSingleFragmentActivity.replaceFragment(supportFragmentManager, createContentFragment(), binding.fragmentContainer.id)
        binding.previousButton.setOnClickListener(this::onBackClick)
        binding.nextButton.setOnClickListener(this::onShareClick)
        binding.articleButton.setOnClickListener(this::onArticleClick)
    }

    private fun createContentFragment(): Fragment {
        when {
            // Audio files get the MP3 player fragment and every other file type gets the PDF
            // fragment, so the choice depends only on isAudioFile().
            searchParams!!.fileModel.isAudioFile() -> {
                contentFragment =
                    SocialCircleSearchViewMp3Fragment.newInstance(mParams!!, searchParams!!)
            }
            else -> {
                contentFragment =
                    SocialCircleSearchViewPdfFragment.newInstance(mParams!!, searchParams!!)
            }
        }
        return contentFragment!!
    }

    override fun enableAudioFlow(): Boolean {
        return true
    }


    override fun initData() {
    }

    companion object {
        /**
         * 开启页面
         */
        @JvmStatic
        fun start(
            context: Context,
            params: SocialCircleParams,
            searchParams: SocialCircleSearchViewParams
        ) {
            val intent = Intent(context, SocialCircleSearchViewActivity::class.java)
            intent.putExtra("intent_params", params)
            // The search params go under circle_search_params, the key initIntentParams reads
            // back; the other value goes under intent_params.
            intent.putExtra("circle_search_params", searchParams)
            context.startActivity(intent)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onShareClick(view: View) {
        // Sharing needs storage access, so the fragment is only asked to share inside onGrant; on
        // denial the user gets a toast and the callback returns false.
        PermissionRequests(this).rwStorage(object : PermissionHelper.PermissionCallback {

            override fun onDenied(showRational: Boolean): Boolean {
                ToastUtils2.showMessage(this@SocialCircleSearchViewActivity, "请允许应用访问存储权限，否则无法分享")
                return false
            }

            override fun onGrant() {
                (contentFragment as? IShareListener)?.run {
                    share()
                }
            }
        })
    }

    private fun onArticleClick(view: View) {
        // Without search params the article id falls back to 0L.
        openArticle(this, mParams!!, searchParams?.articleId ?: 0L, null)
    }

    inner class StatusBarParamGetter : AltStatusBarParamGetter() {
        /**
         * Status bar padding is applied to the layout's root view, and keyBarEnable is switched
         * off for this screen.
         */
        override fun getViewSetStatusBarPadding(): View = binding.root
        override fun keyBarEnable() = false
    }
}
