/*
 * Shows a mall circle's introduction page: a single-fragment activity hosting
 * MallCirclePostListFragment, with a title bar that is updated once the fragment reports circle
 * info. Parameters come from the "intent_params" extra that launch sets, or from separate
 * "circleId" and "circleName" extras when mParams is still null after base initialization. The
 * circle-info listener copies circle and study-goods fields into mParams, and the right-button
 * click handler reads them back later, so that click depends on the copy having run first.
 */
package com.lorlanex.android.socialcircle.mall

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.didi.drouter.annotation.Router
import com.drake.engine.base.app
import com.velrono.data.db.entity.DBUserGoods
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.openSocialCircle
import com.itxca.spannablex.spannable
import router.GoodsRouter
import account.AccountNavigation

/**
 * 商城圈子介绍页
 */
@Router(path = "/circleIntroduce")
class MallCircleIntroduceActivity : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    override fun initIntentParams() {
        super.initIntentParams()

        // Fallback for callers passing raw extras: a missing circleId becomes 0 and a missing name
        // stays null.
        if (mParams == null) {
            val circleId = intent.getIntExtra("circleId", 0)
            val circleName = intent.getStringExtra("circleName")
            mParams = SocialCircleParams(circleId = circleId, circleName = circleName)
        }
    }

    override fun initView() {
        super.initView()

        binding.root.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.mall_circle_page_bg))
    }

    override fun initData() {
        // The title is set only when a name is known; the circle-info listener may replace it
        // later.
        mParams?.circleName?.let {
            binding.titleBar.setTitle(it)
        }
    }

    override fun createFragment(): Fragment {
        // Requires mParams to have been filled in initIntentParams; a null mParams throws here.
        val fragment = MallCirclePostListFragment.newInstance(mParams!!.circleId.toString(), false, "圈子介绍页")
        fragment.setOnCircleInfoListener { circleInfo ->
            mParams?.let { params ->
                params.circleId = circleInfo.circleId
                params.circleName = circleInfo.circleName
                params.secondCategory = circleInfo.secondCategory
                params.secondCategoryName = circleInfo.secondCategoryName

                params.goodsId = circleInfo.studyGoods.goodsId
                params.goodsBusinessType = circleInfo.studyGoods.goodsBusinessType
                params.buyOrderId = circleInfo.studyGoods.buyOrderId
                params.buyType = circleInfo.studyGoods.buyType
            }

            mParams?.let {
                it.circleName?.let { circleName ->
                    binding.titleBar.setTitle(circleName)
                }
            }

            // The right button appears only when courseType is not negative and goodsGroupId is
            // positive; for example courseType 0 with goodsGroupId 12 shows it, while goodsGroupId
            // 0 clears the text instead.
            if (circleInfo.courseType >= 0 && circleInfo.goodsGroupId > 0) {
                binding.titleBar.setRightText(fragment.requireActivity().resources.getString(R.string.mall_circle_introduce_right_text).spannable {
                    absoluteSize(14, true)
                    color(ContextCompat.getColor(app, R.color.mall_circle_right_text_color))
                })
                binding.titleBar.setOnRightClickListener { v, bar ->
                    if (circleInfo.hasCircleAuth) {
                        val goods = DBUserGoods()
                        // isStudyPro and goodsName are not written by the listener, so they keep
                        // whatever values mParams already held.
                        goods.isStudyPro = mParams!!.isStudyPro
                        goods.goodsId = mParams!!.goodsId
                        goods.goodsName = mParams!!.goodsName
                        goods.buyOrderId = mParams!!.buyOrderId
                        goods.buyType = mParams!!.buyType
                        mParams!!.sourcePage = "圈子介绍页"
                        openSocialCircle(fragment.requireActivity(), mParams!!, goods, 0)
                    } else {
                        if (circleInfo.courseType == 3) {
                            GoodsRouter.startGoodsGroup(
                                fragment.requireActivity(),
                                circleInfo.circleId,
                                circleInfo.goodsGroupId,
                                "圈子介绍页"
                            )
                        } else {
                            AccountNavigation.startGoodsDetail(
                                fragment.requireActivity(),
                                circleInfo.goodsGroupId.toInt(),
                                "圈子介绍页",
                                "",
                                ""
                            )
                        }
                    }
                }
            }else{
                binding.titleBar.setRightText("")
            }
        }

        return fragment
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun launch(
            context: Context,
            circleId: Int,
            circleName: String
        ) {
            // Both values are packed into one SocialCircleParams under "intent_params" rather than
            // the separate extras that initIntentParams falls back to.
            val intent = Intent(context, MallCircleIntroduceActivity::class.java)
            intent.putExtra("intent_params", SocialCircleParams(circleId = circleId, circleName = circleName))
            context.startActivity(intent)
        }
    }
}
