/*
 * Shows a data-migration screen with a simulated percentage counter while the presenter syncs the
 * user's data in the background. onCreate starts the sync and a handler-driven tick loop that
 * climbs slowly to a random ceiling in the low nineties and stalls there. A successful sync raises
 * the ceiling to 100 and speeds up the ticks; reaching 100 marks migration done and opens the home
 * screen. A failed sync shows a toast and closes the screen.
 */
package com.lorlanex.android.tiku.activity.migration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import com.android.tiku.fireman.R
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import app.ui.binding.DataMigrationBinding
import kotlin.random.Random

class DataMigrationActivity : AppBaseActivity(), MigrationContract.View2 {
    lateinit var binding: DataMigrationBinding
    lateinit var presenter: MigrationContract.Presenter<MigrationContract.View2>

    private val uiHandler: AppBaseActivity.UiHandler by lazy { AppBaseActivity.UiHandler(this) }


    private var progress: Int = 0
    /**
     * Pause in ms between ticks: 300 while the sync is pending, 70 once it has succeeded.
     */
    var delayMillis: Long = 300

    /**
     * The tick loop stops when progress reaches this. It starts at 92 to 96 and is raised to 100
     * on success.
     */
    var maxProgress: Int = 0

    var step: Int = 0
    override fun finish() {
        super.finish()
        this.overridePendingTransition(0, R.anim.popup_window_to_bottom)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataMigrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(R.drawable.ic_data_migration)
            .into(binding.animationView)

        this.presenter = MigrationPresenter(ApiFactory.getInstance().jApi)
        this.presenter.onAttach(this)

        this.presenter.syncData(UserHelper.getAuthorization());


        // nextInt(92, 97) excludes 97. So step = 92..96 / 90 = 1 in integer division, and each
        // tick adds 1 or 0.
        maxProgress = Random.nextInt(92, 97)
        step= maxProgress/90

        Log.e("TAG", "DataMigrationActivity onCreate [savedInstanceState] $maxProgress:");
        advanceProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.presenter.onDetach()
    }



    override fun onDataMigrationSuccess(success: Boolean) {
        Log.e("TAG", "DataMigrationActivity onDataMigrationSuccess [success]:");
        delayMillis = 70
        maxProgress=100
        // Drops the pending delayed tick and ticks at once, so the counter resumes at the faster
        // rate without two loops running.
        uiHandler.removeMessages(MSG_PROGRESS)
        uiHandler.sendEmptyMessage(MSG_PROGRESS)
    }

    override fun onError(throwable: Throwable) {
        Logger.e(this, " onError ", throwable)
        // Nothing is stored as migrated, so the next start offers the migration again.
        ToastUtils.showShort(this, "数据迁移失败，请稍后重试")
        finish()
    }

    private fun advanceProgress() {
        // The text is drawn before the increment, so the shown value trails progress by one tick.
        // The final 100 is drawn on the tick after progress reaches it.
        updateProgressText()
        if (progress >= maxProgress) {
            return
        }
        // nextInt(-1, 1) yields -1 or 0, so progress grows by 0 or 1 per tick. With step 1 it
        // lands exactly on maxProgress.
        progress += step+ Random.nextInt(-1,1)
        uiHandler.sendEmptyMessageDelayed(MSG_PROGRESS, delayMillis)
    }

    private fun updateProgressText() {
        var showProgress = progress
        if (showProgress >= 100) {
            showProgress = 100
        }
        val progressText = SpannableStringBuilder("$showProgress%")
        // Sizes only the trailing '%' character at 14dp so it differs from the digits.
        progressText.setSpan(
            AbsoluteSizeSpan(DensityUtils.dp2px(this,14f)),
            progressText.length - 1, progressText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.progressText.text = progressText

        // Once progress hits 100 the loop schedules no further ticks. The flag is stored and home
        // opens after a 200 ms delay.
        if (showProgress == 100) {
            SpStorage.getInstance().setDataMigrated(this)
            uiHandler.postDelayed({ HomeActivity.launchHome(this) }, 200)
        }
    }

    override fun onBackPressed() {
        //屏蔽返回
    }

    override fun onHandleMessage(activity: Activity?, message: Message?) {
        super.onHandleMessage(activity, message)
        when (message?.what) {
            MSG_PROGRESS -> {
                advanceProgress()
            }
            MSG_FINISHED -> {
                finish()
            }
        }
    }

    companion object {

        @JvmStatic
        fun startMigration(context: Activity) {
            val intent = Intent(context, DataMigrationActivity::class.java)
            context.startActivity(intent)
            // Slides the screen up from the bottom; finish() plays the matching slide-down.
            context.overridePendingTransition(R.anim.popup_window_from_bottom, 0)
        }

        private const val MSG_PROGRESS = 1
        private const val MSG_FINISHED = 2

    }

}
