/*
 * Shows one question-list fragment under a two-line title bar. start puts the params in the Intent
 * under the "intent_params" extra. initView sets the page background and builds the title: a fixed
 * 16sp medium heading, then the params' subtitle in 12sp regular on the next line. createFragment
 * hands the same params to the fragment. Both methods assume mParams is already set.
 */
package com.lorlanex.android.socialcircle.my.question

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.itxca.spannablex.spannable
import font.Fonts

class MyQuestionPostListActivity constructor(
) : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    companion object {

        @JvmStatic
        fun start(context: Context, params: SocialCircleParams) {
            val intent = Intent(context, MyQuestionPostListActivity::class.java)
            intent.putExtra("intent_params", params)
            context.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()

        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.page_background
            )
        )

        // Title on the first line, subtitle from the params in a smaller font below
        val title = "我的提问".spannable {
            typeface(Fonts.medium())
            absoluteSize(16, true)
            newline()
            mParams!!.subtitle.span {
                typeface(Fonts.regular())
                absoluteSize(12, true)
            }
        }
        // Multi-line with no ellipsizing, so the subtitle's line stays visible instead of being
        // cut off.
        binding.titleBar.middleTextView.setSingleLine(false)
        binding.titleBar.middleTextView.ellipsize = null
        binding.titleBar.middleTextView.text = title

    }

    override fun createFragment(): Fragment {
        // Throws NullPointerException if no params were supplied.
        val params = mParams!!
        return MyQuestionPostListFragment.newInstance(params)
    }

}
