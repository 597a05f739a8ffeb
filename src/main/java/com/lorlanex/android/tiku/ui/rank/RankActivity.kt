/*
 * Hosts a category-tabbed ranking screen whose look and behaviour depend on an integer type passed
 * in the launch intent. onCreate reads that type before the base class sets itself up. The layout,
 * full-screen and tab-background hooks all ask RankingBean about that type. createFragment builds
 * one RankingFragment per question box, carrying the same type. For types 1, 3, 5 and 6 the title
 * bar gets a right-hand action that opens a rules dialog through the companion helpers.
 */
package com.lorlanex.android.tiku.ui.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.BulletinDialog
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity
import com.lorlanex.android.tiku.data.rank.RankingBean
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RankActivity : BaseCategoryTabActivity() {

    /**
     * Ranking type; 1 is the fallback both here and when the intent has no extra_type.
     */
    var type = 1

    override fun useWhiteTabBackground(): Boolean {
        return !RankingBean.isSupportFullScreen(type)
    }

    override fun createFragment(box: QuestionBox?): AppScreenAutoBaseFragment {
        // A null box gives category 0 and box id 0, so a fragment is still created.
        val categoryId = box?.safeCategoryId ?: 0
        val boxId = box?.id ?: 0L
        return RankingFragment.newInstance(boxId, categoryId, type)
    }

    override fun getLayoutResId(): Int {
        // Returns -1 instead of a layout id when the type is not full-screen.
        return if (RankingBean.isSupportFullScreen(type)) {
            R.layout.act_base_tab_new
        } else {
            -1
        }
    }

    override fun initViews() {
        super.initViews()
        // The safe call covers a layout without the header image; only types 5 and 6 set a
        // background, other types keep the layout's own.
        findViewById<ImageView>(R.id.iv_header)?.let { imageView ->
            if (type == 6) {
                imageView.setBackgroundResource(R.mipmap.challenge_rank_pk_bg)
            } else if (type == 5) {
                imageView.setBackgroundResource(R.mipmap.challenge_rank_brush_bg)
            }
        }
    }

    override fun isUIFullScreen(): Boolean {
        return RankingBean.isSupportFullScreen(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that any type-dependent override called during base setup
        // sees the intent value instead of the default 1.
        type = intent.getIntExtra("extra_type", 1)
        super.onCreate(savedInstanceState)
        setTitleText(RankingBean.getTitleText(type))
        if (type == 1 || type == 3
                || type == 5 || type == 6) {
            titleBar.setRightText("规则")
            // Types 5 and 6 also switch the right-hand text to white.
            if (type == 5 || type == 6) {
                titleBar.setRightTextColor(resources.getColor(android.R.color.white))
            }
            titleBar.setOnRightClickListener { view, _ ->
                val content: String = if (type == 6) {
                    view.context.resources.getString(R.string.rank_rule_content_pk)
                } else {
                    view.context.resources.getString(R.string.rank_rule_content)
                }
                showRule(view.context, content)

            }
        }
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, RankActivity::class.java)
            intent.putExtra("extra_type", type)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showRule(context: Context, ruleContent: String) {
            // Uses the default title from resources; callers that need another title use
            // showRuleWithTitle.
            val ruleTitle: String = context.resources.getString(R.string.rank_rule_title)
            showRuleWithTitle(context, ruleContent, ruleTitle)
        }

        @JvmStatic
        fun showRuleWithTitle(context: Context, ruleContent: String, ruleTitle: String) {
            val dialog = BulletinDialog(context)
                .setTitleText(ruleTitle).setContentText(ruleContent).setButtonText("知道了")
            // The button dismisses the dialog and then reports the click to Sensors analytics;
            // setCancelable lets the user close it without the button too.
            dialog.setOnButtonClickListener { view ->
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            dialog.setCancelable(true)
            dialog.show()
        }
    }
}
