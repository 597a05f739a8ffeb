/*
 * Runs the search screen for one social circle: the user types a keyword, taps a suggested tag, or
 * switches to search by date. initView wires the search bar and builds the tag list. initData then
 * fetches the circle's tags and fills that list. A non-blank keyword is saved to the search
 * history and opens the result screen with a stats event, and this screen then closes. Every
 * branch reads the circle from mParams with !!, so it must be set before any handler or initData
 * runs.
 */
package com.lorlanex.android.socialcircle.search

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.lorlanex.android.platform.utils.KeyboardUtils
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayoutManager
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.startTagArticleList
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagsGroupModel
import com.lorlanex.android.socialcircle.data.entity.tag.CircleUserTagsModel
import com.lorlanex.android.socialcircle.databinding.ActivitySocialCircleSearchBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleSearchMainTagItemBinding
import com.lorlanex.android.socialcircle.model.SocialCircleDataManager
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.search.cache.SearchHistoryCache
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchParams
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import service.ServiceFactory
import stat.SocialCircleStat

class SocialCircleSearchActivity : BaseSocialCircleActivity<ActivitySocialCircleSearchBinding, SocialCircleParams>(R.layout.activity_social_circle_search) {

    /**
     * Carries the keyword to SocialCircleSearchResultActivity. It is created fresh in initView and
     * its keyword is set only by performSearch, so it must not be read before initView.
     */
    lateinit var mSocialCircleSearchParams: SocialCircleSearchParams

    override fun initView() {
        mSocialCircleSearchParams = SocialCircleSearchParams()
        // Applies the status bar padding to the whole root view, so the search bar sits below the
        // system status bar.
        statusBarParamGetter = object : AltStatusBarParamGetter() {
            override fun getViewSetStatusBarPadding(): View {
                return binding.root
            }

            override fun keyBarEnable(): Boolean {
                return false
            }
        }
        binding.searchBar.ivBack.setOnClickListener {
            onBackClick(it)
        }

        binding.rvTag.layoutManager = FlowLayoutManager()
        // Adds 12dp to the right and bottom of every tag chip, which gives the flow layout its
        // horizontal and vertical gaps between chips.
        binding.rvTag.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = DensityUtils.dp2px(this@SocialCircleSearchActivity, 12.0f)
                outRect.bottom = DensityUtils.dp2px(this@SocialCircleSearchActivity, 12.0f)
            }

        })
        // Each CircleTagModel is bound as a single text chip. Tapping its name opens that tag's
        // article list for the current circle, passing an empty string when tagName is null.
        binding.rvTag.setup {
            addType<CircleTagModel>(R.layout.social_circle_search_main_tag_item)
            onClick(R.id.tv_tag_name) { _ ->
                getModel<CircleTagModel>().run {
                    startTagArticleList(requireActivity(), mParams!!, tagId, tagName ?: "")
                }
            }
            onBind {
                val model = getModel<CircleTagModel>()
                val binding = getBinding<SocialCircleSearchMainTagItemBinding>()
                binding.tvTagName.text = model.tagName
            }
        }

        binding.searchBar.tvSearch.setOnClickListener {
            onSearchButtonClick(it)
        }
        // Only the keyboard's search action is consumed: it searches and hides the keyboard. Any
        // other action returns false so the default editor handling still applies.
        binding.searchBar.etSearch.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                KeyboardUtils.hideSoftInput(v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.tvSearchByDate.setOnClickListener {
            onSearchByDateClicked(it)
        }
        binding.searchBar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is only shown while there is text to clear
                if (s.isNullOrEmpty()) {
                    binding.searchBar.ivClear.visibility = View.GONE
                } else {
                    binding.searchBar.ivClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.searchBar.ivClear.setOnClickListener {
            onClearClick(it)
        }
    }


    /**
     * The text is checked with isNotBlank, so input such as "   " only shows a toast. Accepted
     * text is stored untrimmed, so "  cat " is saved and searched with its spaces. finish() comes
     * last, after the result screen is started, so Back from the results skips this screen.
     */
    private fun performSearch() {
        val value = binding.searchBar.etSearch.text.toString()
        if (value.isNotBlank()) {
            mSocialCircleSearchParams.keyword = value
            SearchHistoryCache.save(value)
            hideInputMethod()
            SocialCircleSearchResultActivity.start(this, mParams!!, mSocialCircleSearchParams)
            reportXes(value)
            finish()
        } else {
            ToastUtils2.showToast(this, "请输入搜索内容")
        }
    }

    /**
     * The role text is filled in only when SocialCircleDataManager has user info for this circle;
     * otherwise an empty string is reported. The fourth argument to trackSearch is always true
     * here.
     */
    private fun reportXes(value: String) {
        val context = requireActivity()
        val circleId = mParams!!.circleId.toString()
        val circleName = mParams!!.circleName ?: ""
        val circleRole = SocialCircleDataManager.getInstance().getUserInfo(mParams!!.circleId)?.let {
            SocialCircleStat.getRoleText(it.role, it.specialTag)
        } ?: ""
        SocialCircleStat.trackSearch(context, circleId, circleName, true, circleRole, value)
    }

    private fun buildTagGroups(model: CircleUserTagsModel?): List<CircleTagsGroupModel> {
        return model!!.run {
            val ret = ArrayList<CircleTagsGroupModel>()
            if (!adminTags.isNullOrEmpty()) {
                ret.add(CircleTagsGroupModel(adminTags, circleId, 1))
            }
            if (!recentUserTags.isNullOrEmpty()) {
                ret.add(CircleTagsGroupModel(recentUserTags, circleId, 2))
            }
            ret
        }
    }

    /**
     * The request runs in scopeLife, a coroutine scope from the Net library that is bound to this
     * activity's lifecycle. It sends the account passport and the circle id.
     */
    override fun initData() {
        scopeLife {
            val responseEntry = Get<CircleUserTagsModel>("/circle/tag/v1/showUserSelectAndUseTagList") {
                param("passport", ServiceFactory.getAccountService().getPassport())
                param("circleId", mParams!!.circleId)
            }.await()
            // Only adminTags feed the list, capped at ten. With 15 admin tags, the first 10 are
            // shown. With none, both the title and the list are hidden.
            val accountTags = responseEntry.adminTags.take(10)
            if (accountTags.isEmpty()) {
                binding.rvTag.visibility = View.GONE
                binding.tvTagTitle.visibility = View.GONE
            } else {
                binding.rvTag.visibility = View.VISIBLE
                binding.tvTagTitle.visibility = View.VISIBLE
                binding.rvTag.bindingAdapter.models = accountTags.take(10)
            }
        }
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, params: SocialCircleParams) =
            context.startActivity(Intent(context, SocialCircleSearchActivity::class.java).apply {
                putExtra("intent_params", params)
            })
    }

    /**
     * Each click handler runs its action first and then reports the click to Sensors Analytics
     * with trackViewOnClick.
     */
    @SensorsDataInstrumented
    private fun onSearchByDateClicked(view: View) {
        SocialCircleSearchByDateActivity.start(this, mParams!!)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private fun onClearClick(view: View) {
        // Clearing the text fires onTextChanged with empty text, which hides the clear button
        // again.
        binding.searchBar.etSearch.text.clear()
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private fun onSearchButtonClick(view: View) {
        performSearch()
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
