/*
 * A debug screen whose buttons each open another feature screen or run a small demo. onCreate
 * inflates the view binding, installs it as the content view, then attaches one click listener per
 * button. Most listeners call the target activity's static start or launch helper with fixed
 * arguments. Two read text fields: the address goes to AppRedirecter, and the goods id goes to
 * GoodsDetailActivity. Other buttons show a floating window, render sample HTML in a view, or open
 * a Flutter page; start opens this screen from elsewhere.
 */
package com.lorlanex.android.tiku.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.ui.binding.ActivityDemoBinding

import com.android.tiku.fireman.R
import com.zaltenex.newclass.flutter.MyFlutterActivity
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity
import com.lorlanex.android.tiku.activity.migration.DataMigrationActivity
import com.lorlanex.android.tiku.estimatescore.categorylist.EstimateCategoryActivity
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeRecordListActivity
import com.lorlanex.android.tiku.ui.challengequestions.match.ChallengeMatchActivity
import com.lorlanex.android.tiku.ui.welsanex.CategoryWelsaNexActivity
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import com.lorlanex.android.tiku.ui.dralelor.detail.DraleLorActivity
import com.lorlanex.android.tiku.ui.newguide.ChooseYearAndProvinceActivity
import com.lorlanex.android.tiku.ui.rank.RankActivity
import com.lorlanex.android.tiku.ui.weeklytest.WeeklyTestActivity
import com.lorlanex.android.tiku.utils.AppRedirecter
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.yy.android.educommon.log.Logger
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

class DemoActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before setContentView and before any binding field is used below.
        binding = ActivityDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnOpenBrowse.setOnClickListener {
            // Only surrounding whitespace is removed; the text, even if empty, goes to redirect
            // with every other argument null.
            val path = binding.address.text.trim().toString()
            AppRedirecter.redirect(this@DemoActivity, path, null, null, null, null)
        }

        binding.dayExercise.setOnClickListener { v ->
            CategoryDayExerciseActivity.start(this)
        }

        binding.rankChallenge.setOnClickListener {
        }

        binding.dataMigration.setOnClickListener { v ->
            DataMigrationActivity.startMigration(this)
        }

        binding.rank.setOnClickListener { v -> RankActivity.launch(this, 5) }

        // 挑战赛答题记录 列表
        binding.recordChallenge.setOnClickListener { v -> ChallengeRecordListActivity.start(this) }

        // 挑战赛答题首页
        binding.challengeHome.setOnClickListener { v -> ChallengeHomeActivity.start(this) }

        binding.reportChallenge.setOnClickListener {
        }

        binding.welsaNex.setOnClickListener { v -> CategoryWelsaNexActivity.startWithIndex(v.context, "章节练习", 0) }

        // 挑战赛 匹配页
        binding.btnChallengeMatch.setOnClickListener { v ->
            val context = v.context
            // Opened with 0 and 0L as its two arguments.
            ChallengeMatchActivity.launch(context, 0, 0L)
        }

        // 周周练列表页
        binding.btnWeeklyTest.setOnClickListener { v -> WeeklyTestActivity.start(v.context) }

        // 选择年份，选择省份
        binding.chapterExercisseSelect.setOnClickListener { v -> ChooseYearAndProvinceActivity.start(v.context) }

        binding.btnMonthlyTest.setOnClickListener {
        }

        // Builds a floating window tagged "testFloat"; tapping the window dismisses it by that
        // tag, so the tag in setTag and in dismiss must stay identical.
        binding.btnFloatNotification.setOnClickListener { v ->
            EasyFloat.with(this)
                .setLayout(R.layout.notification_float_window) {
                    // The title id comes from another library's R class while the subtitle id
                    // comes from the app's R; the inflated layout must contain both ids for these
                    // text assignments to work.
                    val tv = it.findViewById<TextView>(com.tanodxyz.itext722g.R.id.tv_title)
                    tv.text = "浮窗 demo"
                    val tvSubTitle = it.findViewById<TextView>(R.id.tv_sub_title)
                    tvSubTitle.text = "浮窗 demo"
                    it.setOnClickListener {
                        Logger.log(this@DemoActivity, "onCreate: ")
                        EasyFloat.dismiss("testFloat")
                    }
                }
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.TOP)
                .setTag("testFloat")
                .setDragEnable(false)
                .hasEditText(false)
                .setGravity(49, 0, 0)
                .setBorder(100, 100, 800, 800)
                .setMatchParent(widthMatch = true, heightMatch = false)
                .setAnimator(DefaultAnimator())
                .registerCallback {
                    // Every callback is a no-op except touchEvent, which only logs.
                    createResult { _, _, _ -> }
                    show { }
                    hide { }
                    dismiss { }
                    touchEvent { _, _ ->
                        // logs with the callback builder as the tag object
                        Logger.log(this, "onCreate: ")
                    }
                    drag { _, _ -> }
                    dragEnd { }
                }
                .show()
        }

        binding.btnWanrenmokao.setOnClickListener { v -> DraleLorActivity.launch(v.context, 105) }


        binding.testFragment.setOnClickListener { v -> TestFragmentContainerActivity.start(v.context) }

        binding.btnEstimateScore.setOnClickListener { v ->
            val appChartId = SpStorage.getInstance().getExamId(this).toInt()
            EstimateCategoryActivity.startActivity(this, appChartId)
        }

        binding.btnOpenGoodsDetail.setOnClickListener { view ->
            if (binding.etGoodsId.text == null) {
                // A null Editable ends the click here without opening anything.
                return@setOnClickListener
            }
            // The goods id must be a decimal integer in Int range; empty or non-numeric text is
            // ignored.
            val goodsId = binding.etGoodsId.text.trim().toString().toIntOrNull() ?: return@setOnClickListener
            // Both remaining string arguments are passed empty.
            GoodsDetailActivity.start(view.context, goodsId, "", "")
        }

        binding.parseHtml.setOnClickListener {
            // The markup is passed entity-escaped (&lt;p&gt; and so on), not as raw tags.
            binding.itvOptionContent.setHtml(
                "&lt;p&gt;好啊&lt;/p&gt;&lt;p&gt;&lt;img src=&quot;http://images.example/52ff2db0e223d641ac523197aff58a78a3f8431b.png&quot;/&gt;&lt;/p&gt;"
            )
        }

        binding.btnIntegrationMall.setOnClickListener {
            // Uses the clicked view's context to start the Flutter page.
            MyFlutterActivity.startIntegrationPage(it.context)
        }
    }

    companion object {

        /**
         * JvmStatic lets Java call DemoActivity.start(context) without going through Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            // No intent flags are added, so the caller should pass an Activity context; starting
            // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, DemoActivity::class.java))
        }
    }
}
