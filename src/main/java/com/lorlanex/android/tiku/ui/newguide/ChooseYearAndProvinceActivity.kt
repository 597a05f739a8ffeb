/*
 * Runs a full-screen, three-page onboarding guide in which the user picks an exam year and a
 * province. After a 1200 ms delay, a robot image on the first page shrinks and moves onto a
 * smaller robot image, and then the second page (year tabs) is shown. Next switches to the third
 * page, a province list filled by the presenter's dictionary callback. Complete hands the selected
 * province and year to a background task and ends the guide. The shared state is the selected year
 * tab, `selectedYear` and `provinceAdapter`, which the click handlers read when the user finishes.
 */
package com.lorlanex.android.tiku.ui.newguide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lorlanex.android.account.entity.UserInfoDicListBean
import com.lorlanex.android.account.presenter.UserInfoContract
import com.lorlanex.android.account.presenter.UserInfoPresenter
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.service.MyIntentService
import com.lorlanex.android.tiku.service.task.ApplyInfoIntentService
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lzf.easyfloat.utils.DisplayUtils
import com.yy.android.educommon.log.Logger
import app.ui.binding.ChooseYearAndProvinceBinding
import account.AccountNavigation
import java.util.Calendar

class ChooseYearAndProvinceActivity : AppBaseActivity(), UserInfoContract.View2 {

    private lateinit var binding: ChooseYearAndProvinceBinding
    private var presenter: UserInfoContract.Presenter<UserInfoContract.View2>? = null
    private var provinceAdapter: ChooseProvinceAdapter? = null
    /**
     * Currently highlighted year tab, kept so the next selection can clear it and only one tab
     * stays selected.
     */
    private var selectedYearView: TextView? = null

    /**
     * Set once and never cleared in this class, so the robot animation runs at most once per
     * activity instance.
     */
    private var animating = false // 是否执行动画

    var selectedProvince: String = ""
        get() = field
        set(value) {
            field = value
        }
    var selectedYear: String = ""
        get() = field
        set(value) {
            field = value
        }

    private fun selectYearView(tv: TextView) {
        //重置之前点击的View
        val previousYearView = selectedYearView
        if (previousYearView != null) {
            previousYearView!!.isSelected = false
        }
        //记录新的点击的View
        selectedYearView = tv
        tv.isSelected = true
        // Stores the tab's displayed text unchanged; Complete later passes this string on.
        selectedYear = tv.text.toString()
    }

    private fun initYearTabs() {
        val dateList = ArrayList<String>()
        // Builds six consecutive years starting at the current one; for current year Y, tabs tv1
        // to tv5 show Y through Y+4.
        var year = Calendar.getInstance().get(Calendar.YEAR)
        for (i in 0 until 6) {
            dateList.add(year.toString())
            ++year
        }
        binding.tv1.text = dateList[0]
        binding.tv2.text = dateList[1]
        binding.tv3.text = dateList[2]
        binding.tv4.text = dateList[3]
        binding.tv5.text = dateList[4]
        binding.tv1.setOnClickListener {
            selectYearView(it as TextView)
        }
        binding.tv2.setOnClickListener {
            selectYearView(it as TextView)
        }
        binding.tv3.setOnClickListener {
            selectYearView(it as TextView)
        }
        binding.tv4.setOnClickListener {
            selectYearView(it as TextView)
        }
        binding.tv5.setOnClickListener {
            selectYearView(it as TextView)
        }

        // Only swaps the second page for the third; the year choice is already held in
        // `selectedYear`.
        binding.tvNext.setOnClickListener {
            binding.thirdPage.visibility = View.VISIBLE
            binding.secondPage.visibility = View.GONE
        }
        // Preselects the first tab so `selectedYear` is never empty when the user reaches
        // Complete.
        binding.tv1.performClick()
    }

    private fun playRobotAnimation() {
        if (animating)
            return
        try {
            animating = true
            //机器人移动并缩小到小图位置
            val animatorSet = AnimatorSet()
            val ivRobot = binding.ivRobot
            val ivRobotSmall = binding.ivRobotSmall

            // Difference between the two views' centres; for example, big left 100 and right 300
            // (centre 200) against small left 20 and right 60 (centre 40) gives 160, applied as
            // -160. Because scaling pivots on the view centre by default, moving the centre there
            // lands the big robot exactly on the small one.
            val xDistance =
                ((ivRobot.left + ivRobot.right) / 2f - (ivRobotSmall.left + ivRobotSmall.right) / 2f)
            val yDistance =
                ((ivRobot.bottom + ivRobot.top) / 2f - (ivRobotSmall.bottom + ivRobotSmall.top) / 2f)

            // Size ratio of the small view to the big one; in the example, width 40 / 200 gives
            // 0.2. The bounds are read from the layout, so the views must already be laid out,
            // which the delayed post in onCreate allows time for.
            val scaleX =
                (ivRobotSmall.right - ivRobotSmall.left) * 1.0f / (ivRobot.right - ivRobot.left)
            val scaleY =
                (ivRobotSmall.bottom - ivRobotSmall.top) * 1.0f / (ivRobot.bottom - ivRobot.top)

            val trans1 = ObjectAnimator.ofFloat(ivRobot, "translationX", 0f, -xDistance)
            val trans2 = ObjectAnimator.ofFloat(ivRobot, "translationY", 0f, -yDistance)

            val large1 = ObjectAnimator.ofFloat(ivRobot, "scaleX", 1.0f, scaleX)
            val large2 = ObjectAnimator.ofFloat(ivRobot, "scaleY", 1.0f, scaleY)

            animatorSet.playTogether(trans1, trans2, large1, large2)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                // Page switching happens only on end; cancel does nothing here.
                override fun onAnimationEnd(animator: Animator) {
                    showFallbackView()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            animatorSet.setDuration(500).start()
        } catch (e: java.lang.Exception) {
            showFallbackView()
            Logger.e(this, " doAnimator ", e)
        }
    }

    private fun showFallbackView() {
        // Shared by the animation end and the failure path: the small robot is shown and the first
        // page is replaced by the year page.
        binding.ivRobotSmall.visibility = View.VISIBLE
        binding.firstPage.visibility = View.GONE
        binding.secondPage.visibility = View.VISIBLE
    }

    override fun isUIFullScreen(): Boolean {
        return true
    }

    override fun onUserInfoDicLoaded(userInfoDicListBean: UserInfoDicListBean?, refresh: Boolean) {
        // With no map or an empty province list, the method returns and `provinceAdapter` stays
        // null, so Complete then sends an empty province.
        if (userInfoDicListBean?.userAgentDicMap == null
            || userInfoDicListBean!!.userAgentDicMap!!.applayPlaceList.isEmpty()
        ) {
            return
        }
        provinceAdapter =
            ChooseProvinceAdapter(this, userInfoDicListBean!!.userAgentDicMap!!.applayPlaceList)
        // Preselects the first province in the list.
        provinceAdapter!!.setSelectedDicId(userInfoDicListBean!!.userAgentDicMap!!.applayPlaceList[0].dicId)
        binding.provinceRecyclerView.adapter = provinceAdapter
    }

    override fun onLoadError(ex: Throwable?, refresh: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooseYearAndProvinceBinding.inflate(layoutInflater)
        setContentView(binding.constraintLayout)
        val storedCategoryId = SpStorage.getInstance().getCategoryId(this)
        // -1 means no category is stored, which skips the province request below.
        val categoryId = if (storedCategoryId.isNotEmpty()) storedCategoryId.toInt() else -1
        intent.getIntExtra("extra_category_id", 0)

        //未选择科目就不走选择省份请求流程
        if (categoryId != -1) {
            presenter = UserInfoPresenter()
            presenter!!.onAttach(this)
            val array = intArrayOf(2)
            // The result arrives through `onUserInfoDicLoaded`, and failures go to the empty
            // `onLoadError`.
            presenter?.getUserInfoDic(array, false)
        }


        binding.tvSkip.setOnClickListener {
            // Ends the guide without starting the apply-info task.
            AccountNavigation.finishGuide(this, false)
        }
        binding.tvSkip.postDelayed({
            playRobotAnimation()
        }, 1200)

        initYearTabs()

        binding.provinceRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.provinceRecyclerView.addItemDecoration(object :
            androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

            // Computed once, then added above and below every row, so adjacent provinces are 20dp
            // apart.
            val offset = DisplayUtils.dp2px(this@ChooseYearAndProvinceActivity, 10f)
            override fun getItemOffsets(
                outRect: android.graphics.Rect,
                view: View,
                parent: androidx.recyclerview.widget.RecyclerView,
                state: androidx.recyclerview.widget.RecyclerView.State
            ) {
                outRect.bottom = offset
                outRect.top = offset
            }
        })

        binding.tvComplete.setOnClickListener {
            // Falls back to an empty string when the province list never loaded.
            selectedProvince = provinceAdapter?.selectedName ?: ""
            if (selectedYear.contains("年")) {
                selectedYear.substring(0, selectedYear.indexOf("年"))
            }

            // The task is queued before the guide is finished, so both values are captured at the
            // time of the click.
            MyIntentService.startTask(
                this,
                ApplyInfoIntentService(selectedProvince, selectedYear)
            )

            AccountNavigation.finishGuide(this, false)
        }
    }

    override fun onDestroy() {
        // `presenter` is null when no category was stored; the safe call covers that case.
        presenter?.onDetach()
        super.onDestroy()
    }

    /**
     * `super` is not called, so the only ways out are Skip and Complete.
     */
    override fun onBackPressed() {
        // 禁止返回键
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseYearAndProvinceActivity::class.java))
        }

    }
}
