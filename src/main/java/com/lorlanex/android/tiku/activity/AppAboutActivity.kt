/*
 * Shows the about screen. onCreate inflates act_about and binds views from the window's decor
 * view. It wires click handling, then fills in the version label, hides the update-check row for
 * one channel, sets up a hidden debug entry on the logo, and appends rows to the model table.
 * bindViews must run before initHeader and the rest of onCreate: every view field starts null, and
 * later code dereferences most of them with !!. Every click from a registered view goes through
 * the single onClick, which branches on view id.
 */
package com.lorlanex.android.tiku.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import app.update.AppUpdateNotifier
import com.android.tiku.fireman.R
import com.duowan.appupdatelib.builder.UpdateInitBuilder
import com.duowan.appupdatelib.UpdateHelper
import com.lorlanex.android.platform.utils.ExecutorUtils
import com.lorlanex.android.tiku.common.base.BasePermissionActivity
import com.lorlanex.android.tiku.data.ModelInfo
import com.lorlanex.android.tiku.data.addModelRow
import com.lorlanex.android.tiku.net.download.UpgradeManager
import com.lorlanex.android.tiku.test.DebugActivity
import com.lorlanex.android.tiku.utils.ChannelUtils
import com.lorlanex.android.tiku.utils.DialogUtil
import com.lorlanex.android.tiku.utils.Manifest
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 关于界面
 */
class AppAboutActivity : BasePermissionActivity(), View.OnClickListener {
    /**
     * These view fields stay null until bindViews runs, so touching them earlier with !! throws.
     */
    private var arrowTitleView: TextView? = null
    private var middleTitleView: TextView? = null
    private var versionTextView: TextView? = null
    private var updateSuffixView: ImageView? = null
    private var newVersionTextView: TextView? = null

    private var servicePhoneLayout: RelativeLayout? = null
    private var servicePhoneAfterSaleLayout: RelativeLayout? = null
    private var checkVersionLayout: RelativeLayout? = null
    private var webOfficialLayout: RelativeLayout? = null
    private var rootLayout: LinearLayout? = null

    private var logoImageView: ImageView? = null  // Logo图片视图
    private var modelTableLayout: TableLayout? = null  // AI模型表格布局

    private var downloadHelper: UpgradeManager? = null

    /**
     * findViewById returns null for an id that is absent from the inflated layout, and the later
     * !! accesses would then throw.
     */
    private fun bindViews(root: View) {
        arrowTitleView = root.findViewById(R.id.tv_arrow_title)
        middleTitleView = root.findViewById(R.id.tv_middle_title)
        versionTextView = root.findViewById(R.id.about_text_version)
        updateSuffixView = root.findViewById(R.id.iv_updatesuffix)
        newVersionTextView = root.findViewById(R.id.tv_have_new_version)

        servicePhoneLayout = root.findViewById(R.id.rlty_service_phone)
        servicePhoneAfterSaleLayout = root.findViewById(R.id.rlty_service_phone_shouhou)
        checkVersionLayout = root.findViewById(R.id.rlty_check_version)
        webOfficialLayout = root.findViewById(R.id.rlty_web_official)
        rootLayout = root.findViewById(R.id.root_app_about)

        logoImageView = root.findViewById(R.id.app_logo)
        modelTableLayout = root.findViewById(R.id.ai_model_table)
    }

    /**
     * The update library's init and check run on a pool thread. Results go to the
     * AppUpdateNotifier, which is handed this activity's fragment manager.
     */
    private fun checkForUpdate() {
        // 在线程池中执行版本检查
        ExecutorUtils.getExecutor().submit(Runnable {
            // 构建并执行版本检查
            val builder: UpdateInitBuilder =
                UpdateHelper.INSTANCE.init(this)
            builder
                .setUpdateNotifier(AppUpdateNotifier(supportFragmentManager))
                .build()
                .checkUpdate(1)
        })
    }

    /**
     * This activity registers itself as listener for the back arrow, the two phone rows and the
     * check-version row, which are the views onClick branches on.
     */
    private fun initHeader() {
        middleTitleView!!.text = "关于"
        arrowTitleView!!.setOnClickListener(this)
        servicePhoneLayout!!.setOnClickListener(this)
        servicePhoneAfterSaleLayout!!.setOnClickListener(this)
        checkVersionLayout!!.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Each branch handles one registered view, and the analytics call after the chain runs for
        // every click, whichever branch matched.
        val viewId = view.id
        if (viewId == R.id.rlty_check_version) {
            checkForUpdate()
        } else if (viewId == R.id.rlty_service_phone) {
            // Dialing happens only when the dialog runs this Runnable as its confirm action. The
            // after-sale branch below passes an explicit number instead of using the no-argument
            // call.
            val dialogListener = Runnable { callPhoneByCheckPermission() }
            DialogUtil.showAlertDialog(
                this,
                "提示",
                "确定拨打客服电话吗？",
                "确定",
                "取消",
                dialogListener,
                null
            )
        } else if (viewId == R.id.rlty_service_phone_shouhou) {
            val dialogListener = Runnable { callPhoneByCheckPermission("55500000") }
            DialogUtil.showAlertDialog(
                this,
                "提示",
                "确定拨打客服电话吗？",
                "确定",
                "取消",
                dialogListener,
                null
            )
        } else if (viewId == R.id.tv_arrow_title) {
            // The back arrow behaves the same as the system back key.
            this.onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_about)
        // After setContentView, the decor view contains the inflated act_about, so bindViews can
        // find its ids there.
        val root = window.decorView
        bindViews(root)
        initHeader()

        try {
            // If NameNotFoundException is thrown, it is caught, and the version label keeps
            // whatever text the layout gave it.
            val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
            val versionName = packageInfo.versionName
            val versionCode = Manifest.getVersionCode(this)

            // For example, versionName "2.3.1" and versionCode 45 give "V 2.3.1-45".
            val version = "V %s-%d".format(versionName, versionCode)
            versionTextView!!.text = version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val channel: String? = ChannelUtils.getChannel(this)
        // A null channel just compares unequal, so the check-version row stays visible.
        if ("HW" == channel) {
            checkVersionLayout!!.visibility = View.GONE
        }
        // The new-version indicator is always hidden and the label shows a prompt. No update
        // lookup happens until the user taps the check row.
        updateSuffixView!!.visibility = View.GONE
        newVersionTextView!!.text = "点击检查更新"

        // 连续点击Logo图片2次及以上，会跳转到测试入口页面
        val logoClicks = logoImageView!!.clicks().share()
        // share() lets buffer and its debounce boundary use one subscription to the view, since
        // clicks() installs the view's click listener. A batch closes once 200 ms pass with no
        // further tap. Three taps 100 ms apart give one list of size 3, which opens DebugActivity,
        // while a single tap gives size 1 and does nothing.
        logoClicks.buffer(logoClicks.debounce(200, TimeUnit.MILLISECONDS))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewClicked ->
                    if (viewClicked.size >= 2) {
                        DebugActivity.start(this)
                    }
                },
                { ignoreError ->
                },
            )

        // The rows are hard-coded, and each entry becomes one table row in list order.
        val models = listOf(
            ModelInfo(
                "示例智能教辅算法",
                "110108219894901240011",
                "示例科技有限公司"
            ),
            ModelInfo(
                "豆包企业版大模型算法",
                "110108823483901230065",
                "北京火出引擎科技有限公司"
            ),
            ModelInfo(
                "DeepSeek大语言模型算法",
                "110108970550101240011",
                "北京深度求索人工智能基础技术研究有限公司"
            ),
        )

        // The safe call means no rows are added when the table view was not found.
        models.forEach { model ->
            modelTableLayout?.addModelRow(this, model)
        }
    }
}
