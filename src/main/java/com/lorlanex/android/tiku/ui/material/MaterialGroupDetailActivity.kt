/*
 * Shows one group-buying activity for study materials: onCreate reads openId and activityId from
 * the launching intent, attaches a presenter and asks it for the activity detail. The presenter
 * answers through the view callbacks. showActivityDetail builds one tab per pack, and
 * bindGroupStatus then chooses the panels, buttons, dialogs and countdown to show from the
 * activity and group status. Selecting a tab asks the presenter for that pack's documents, which
 * showDocuments puts into a fresh DocumentAdapter. Clicks create or restart a group, share a
 * mini-program link, open the package list or finish. After a successful creation the detail is
 * loaded again, so the whole page redraws in its new state.
 */
package com.lorlanex.android.tiku.ui.material

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import app.ui.binding.ActivityMaterialGroupDetailBinding
import app.ui.binding.MaterialItemDocumentBinding
import exception.ApiException
import com.bumptech.glide.Glide
import com.zaltenex.newclass.storage.StorageFacade
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.MiniProgramLauncher
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.net.NetClient
import com.lorlanex.android.tiku.ui.material.data.ActivityDetailRes
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes
import com.lorlanex.android.tiku.ui.material.widget.MaterialPackTabView
import com.lorlanex.android.tiku.utils.BitmapUtils
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.TimeStringUtil
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.HomeworkEvent
import kotlin.jvm.JvmStatic
import dialog.MaterialDialogUtils

class MaterialGroupDetailActivity : AppBaseActivity(),
    MaterialDetailContract.MaterialDetailView {
    private lateinit var binding: ActivityMaterialGroupDetailBinding
    private lateinit var mPresenter: MaterialDetailContract.MaterialDetailPresenter<MaterialDetailContract.MaterialDetailView>

    /**
     * Both values come from the intent in onCreate and are sent again on every detail reload and
     * group creation; a missing openId is sent as an empty string.
     */
    private var openId: String? = null
    private var activityId = 0

    /**
     * Only one countdown runs at a time: startCountDown cancels the previous timer before creating
     * a new one, and onDestroy cancels the last one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Read-only list of a pack's documents; a null list shows zero rows.
     */
    class DocumentAdapter(private var mDocuments: List<DocumentsRes.DataBean>?) :
        RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
            val binding = MaterialItemDocumentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DocumentViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return mDocuments?.size ?: 0
        }

        override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
            val item = mDocuments?.get(position)
            item?.let {
                holder.bind(it)
                // The last row gets the bottom-card background so the list closes off the card,
                // and every other row gets solid white (-0x1 is 0xFFFFFFFF). Both branches set a
                // background, so a recycled holder never keeps the last-row background at another
                // position.
                if (position == itemCount - 1) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_card_bottom)
                } else {
                    holder.itemView.setBackgroundColor(-0x1)
                }
            }
        }

        inner class DocumentViewHolder(private val binding: MaterialItemDocumentBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // Set once per holder rather than in bind, because every row uses the same
                // single-line title.
                binding.title.maxLines = 1
            }

            fun bind(item: DocumentsRes.DataBean) {
                binding.title.text = item.documentName
                // documentSize is shown as a short human-readable size, for example 2048 bytes as
                // about 2 kB, depending on the locale.
                binding.size.text = Formatter.formatShortFileSize(itemView.context, item.documentSize)
                // Swiping is turned off on each bind, so rows in this list can't be swiped.
                binding.swipeLayout.setSwipeEnabled(false)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialGroupDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Logger.debug(this, "onTabSelected: ")
                tab?.let {
                    // The tag is the pack id that showActivityDetail stored on the tab; the cast
                    // expects it to be a Long.
                    mPresenter.loadDocuments(tab.tag as Long)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        binding.recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.tvSuccessMessage.visibility = View.GONE
        // Returning false leaves every touch unconsumed, so the tab layout still scrolls as usual.
        binding.tabLayout.setOnTouchListener { _, _ -> false }
        // The "more" hint is recomputed on every scroll of the tab strip.
        binding.tabLayout.viewTreeObserver.addOnScrollChangedListener {
            updateScrollHint()
        }
        val tikuApi: ITikuApi = ApiFactory.getInstance().getTikuApi()
        // The presenter is attached before the first load so its callbacks reach this view. The
        // tab listener registered above only uses mPresenter once tabs exist, and tabs are added
        // in showActivityDetail, after this assignment.
        mPresenter = MaterialDetailPresenter(tikuApi)
        mPresenter.onAttach(this)
        openId = intent.getStringExtra(KEY_TEXT)
        activityId = intent.getIntExtra(KEY_ACTIVITY_ID, 0)
        mPresenter.loadActivityDetail(openId ?: "", activityId)
    }


    /**
     * Shows the moreTab hint while the tab strip is wider than the view and hides it at the far
     * scroll end. Example: view width 300, child width 500, no padding; at scrollX 200 the
     * distance is 500 - (300 + 200) = 0, so the hint hides. At scrollX 0 the last check shows it
     * again.
     */
    private fun updateScrollHint() {
        // Child 0 is the scrolled content, and its width is the full width of all tabs.
        val child = binding.tabLayout.getChildAt(0)
        val childWidth = child.width
        val width = binding.tabLayout.width

        val contentWidth = (
                childWidth + binding.tabLayout.paddingStart + binding.tabLayout.paddingEnd
                )
        if (width < contentWidth) {
            binding.moreTab.visibility = View.VISIBLE

            val scrollX = binding.tabLayout.getScrollX()

            val distance  = (
                    child.right - (binding.tabLayout.width + binding.tabLayout.scrollX)
                    )

            // 向左滚动到最尽头了
            if (distance == 0) {
                binding.moreTab.visibility = View.GONE
            }
            // 向右滚动到最尽头了
            if (scrollX <= 0) {
                binding.moreTab.visibility = View.VISIBLE
            }
        } else {
            binding.moreTab.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDetach()
        // Cancelling stops onTick from writing into the binding after the screen is gone.
        countDownTimer?.cancel()
    }

    override fun showDocumentsError(throwable: Throwable) {
        Logger.error(this@MaterialGroupDetailActivity, "onGetDocumentsFailure: ", throwable)
    }

    override fun showActivityDetail(data: ActivityDetailRes.DataBean) {
        binding.title.text = data.activityInfo.activityName
        // Tabs are rebuilt from scratch, because this method runs again each time showLoading
        // reloads the detail.
        binding.tabLayout.removeAllTabs()
        data.activityInfo.packs.forEach {
            val newTab = binding.tabLayout.newTab()
            newTab.customView = MaterialPackTabView.Builder(this@MaterialGroupDetailActivity)
                .setIcon(R.drawable.material_selector_pack_tab).setText(
                    if (it.packName.length > 5) {
                        it.packName.substring(0, 5) + "..."
                    } else {
                        it.packName
                    }
                ).build()
            newTab.tag = it.id
            binding.tabLayout.addTab(newTab)
        }

        if (data.activityInfo.packs.size == 1) {
            binding.tabLayout.tabMode = 1
        }

        binding.openGroupCount.text = "已拼团" + data.activityInfo.openGroupNum
        bindGroupStatus(data)
    }

    /**
     * Picks one of five layouts. If the activity is off the shelf (statusX 1) or past its end
     * time, and the group has not succeeded, the page shows the ended state. Otherwise: no group
     * gives the open-a-group state, and group status 1, 2 or 3 gives in progress, success or
     * failure. Each branch sets its own views, so only the two views reset first are shared.
     */
    private fun bindGroupStatus(data: ActivityDetailRes.DataBean) {
        binding.tvSuccessMessage.visibility = View.GONE
        binding.openGroupCount.visibility = View.VISIBLE
        // 活动下架或活动时间已到（且未拼团成功）时，显示结束
        if ((data.activityInfo.statusX == 1 || (data.activityInfo.activityEndTime > 0 && (data.activityInfo.activityEndTime * 1000 < System.currentTimeMillis())))
            && !(data.groupInfo != null && data.groupInfo.statusX == 2)
        ) {
            MaterialDialogUtils.show(
                this,
                "拼团失败",
                if (data.activityInfo.statusX == 1) "活动已下架，请另选活动参加" else "活动时间已到，请另选活动参加"
            )
            binding.tipsGroup.visibility = View.VISIBLE
            binding.headerImage.setImageResource(R.mipmap.material_header_detail)
            binding.rulePanel.visibility = View.GONE
            binding.timeCountDownText.visibility = View.VISIBLE
            binding.timeCountDownText.text = (if (data.activityInfo.statusX == 1) "活动已下架～" else "活动已结束～")
            binding.remainCount.visibility = View.GONE
            binding.openGroup.visibility = View.GONE
            binding.seeMaterial.visibility = View.GONE
            binding.optionMore.visibility = View.VISIBLE
            binding.headerPanel.visibility = View.GONE
            binding.optionMore.text = "返回列表"
            binding.optionMore.setOnClickListener { onBackClick(it) }
            // Returning here skips the group layouts, so the member avatars and countdown are not
            // bound for an ended activity.
            return
        }
        if (data.groupInfo == null) {
            // 一键开团，未开团state
            binding.tipsGroup.visibility = View.GONE
            binding.rulePanel.visibility = View.VISIBLE
            binding.ruleMemberCount.text =
                "${data.activityInfo.groupMembers}人成团"
            binding.ruleTime.text = "限时${data.activityInfo.groupHour}小时"
            binding.headerPanel.visibility = View.GONE
            binding.remainCount.visibility = View.GONE
            binding.seeMaterial.visibility = View.GONE
            binding.optionMore.visibility = View.GONE
            binding.openGroup.setText("一键开团")
            binding.openGroup.visibility = View.VISIBLE

            binding.openGroup.setOnClickListener { onInviteClick(data, it) }
            binding.timeCountDownText.visibility = View.VISIBLE
            // The countdown targets the activity end time, converted to milliseconds.
            startCountDown(
                "距离活动结束还剩  ",
                data.activityInfo.activityEndTime * 1000
            )
        } else {
            // Avatars are bound for every existing group before the status branch, including
            // status values outside 1 to 3.
            bindGroupMembers(data)
            // 进入页面，判断拼团状态
            when (data.groupInfo.statusX) {
                // 拼团进行中
                1 -> {
                    // 邀请参团
                    binding.tipsGroup.visibility = View.VISIBLE
                    binding.headerImage.setImageResource(R.mipmap.material_header_detail)
                    binding.rulePanel.visibility = View.GONE
                    binding.timeCountDownText.visibility = View.VISIBLE
                    startCountDown(
                        "拼团剩余时间  ",
                        data.groupInfo.endTime * 1000
                    )
                    // A full group hides the remaining-slots text, so the subtraction below is
                    // only shown when it is positive.
                    if (data.groupInfo.members.size >= data.activityInfo.groupMembers) {
                        binding.remainCount.visibility = View.GONE
                    } else {
                        binding.remainCount.visibility = View.VISIBLE
                        val spannableString = SpannableString(
                            "剩余" +
                                    (data.activityInfo.groupMembers - data.groupInfo.members.size) + "个名额"
                        )
                        // The span colours only the number. Example: groupMembers 3 and 1 member
                        // gives "剩余2个名额", which has length 6, so the span [2, 3) covers just "2".
                        // The fixed prefix is 2 characters and the fixed suffix is 3.
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFF5653E")),
                            2,
                            spannableString.length - 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.remainCount.text = spannableString
                    }
                    binding.openGroup.setText("邀请参团")
                    binding.openGroup.visibility = View.VISIBLE
                    // Sharing reads data.groupInfo.id, which is non-null here because this branch
                    // is inside the groupInfo != null case.
                    binding.openGroup.setOnClickListener { onShareClick(data, it) }
                    binding.seeMaterial.visibility = View.GONE
                    binding.optionMore.visibility = View.GONE
                }
                2 -> {
                    // 拼团成功
                    binding.tvSuccessMessage.visibility = View.VISIBLE
                    binding.tipsGroup.visibility = View.GONE
                    binding.headerImage.setImageResource(R.mipmap.material_header_success)
                    binding.rulePanel.visibility = View.GONE
                    binding.timeCountDownText.visibility = View.GONE
                    binding.remainCount.visibility = View.GONE
                    binding.openGroup.visibility = View.GONE
                    binding.seeMaterial.visibility = View.VISIBLE
                    binding.seeMaterial.text = "查看资料"
                    binding.seeMaterial.setOnClickListener { onViewPackClick(it) }
                    binding.optionMore.visibility = View.VISIBLE
                    binding.optionMore.text = "更多拼团"
                    binding.optionMore.setOnClickListener { onMoreGroupClick(it) }
                    binding.openGroupCount.visibility = View.GONE
                    // The success dialog appears on every bind in this state, including each
                    // reload.
                    MaterialDialogUtils.show(this, "拼团成功", "资料礼包已存入“我的”-“我的资料”内")


                }

                3 -> {
                    // 拼团失败
                    binding.tipsGroup.visibility = View.VISIBLE
                    binding.groupTips.setTextColor(Color.parseColor("#FFb6b6b6"))
                    binding.groupTips.text = "未完成拼团"
                    binding.groupTipsDividerEnd.setBackgroundColor(Color.parseColor("#FFb6b6b6"))
                    binding.groupTipsDividerStart.setBackgroundColor(Color.parseColor("#FFb6b6b6"))
                    binding.headerImage.setImageResource(R.mipmap.material_header_failure)
                    binding.rulePanel.visibility = View.GONE
                    binding.timeCountDownText.visibility = View.VISIBLE
                    // The remaining time is written once from the group end time; this branch
                    // starts no timer of its own.
                    binding.timeCountDownText.text =
                        TimeStringUtil.getMaterialGroupLessTimeSpannableStringBuilder(
                            this, "拼团剩余时间  ",
                            Color.parseColor("#FFFF6C4A"), data.groupInfo.endTime * 1000
                        )
                    if (data.groupInfo.members.size >= data.activityInfo.groupMembers) {
                        binding.remainCount.visibility = View.GONE
                    } else {
                        binding.remainCount.visibility = View.VISIBLE
                        val spannableString = SpannableString(
                            "剩余" +
                                    (data.activityInfo.groupMembers - data.groupInfo.members.size) + "个名额"
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFF5653E")),
                            2,
                            spannableString.length - 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.remainCount.text = spannableString
                    }
                    binding.openGroup.visibility = View.GONE
                    // The same seconds-to-milliseconds end check as at the top. When the activity
                    // has ended, restarting is not offered; otherwise the restart button appears
                    // and the dialog states how many slots were missing.
                    if (data.activityInfo.activityEndTime > 0 && data.activityInfo.activityEndTime * 1000 < System.currentTimeMillis()) {
                        binding.seeMaterial.visibility = View.GONE
                        MaterialDialogUtils.show(
                            this, "拼团失败",
                            "活动时间已到，请另选活动参加"
                        )
                    } else {
                        binding.seeMaterial.visibility = View.VISIBLE
                        binding.seeMaterial.text = "重新开团"
                        binding.seeMaterial.setOnClickListener { onRestartGroupClick(it) }
                        MaterialDialogUtils.show(
                            this, "拼团失败",
                            "剩余" + (data.activityInfo.groupMembers - data.groupInfo.members.size) + "个名额，未完成拼团"
                        )
                    }
                    binding.optionMore.visibility = View.VISIBLE
                    binding.optionMore.text = "返回列表"
                    binding.optionMore.setOnClickListener { onBackListClick(it) }
                }
            }

        }
    }


    /**
     * Slots are reset to the placeholder image and hidden first, so a reload never keeps avatars
     * from an earlier bind. Up to three slots are shown to match groupMembers, then the first
     * three members' avatars are loaded into them in order. Example: groupMembers 3 with 1 member
     * shows three slots, with one avatar and two placeholders.
     */
    private fun bindGroupMembers(data: ActivityDetailRes.DataBean) {
        binding.headerPanel.visibility = View.VISIBLE
        binding.header1.visibility = View.GONE
        binding.header2.visibility = View.GONE
        binding.header3.visibility = View.GONE

        binding.header1.setImageResource(R.mipmap.material_ic_group_member_header)
        binding.header2.setImageResource(R.mipmap.material_ic_group_member_header)
        binding.header3.setImageResource(R.mipmap.material_ic_group_member_header)

        // Any index from 3 upward breaks the loop, so at most three slots become visible, however
        // large groupMembers is.
        for (i in 0 until data.activityInfo.groupMembers) {
            when (i) {
                0 -> {
                    binding.header1.visibility = View.VISIBLE
                }
                1 -> {
                    binding.header2.visibility = View.VISIBLE
                }
                2 -> {
                    binding.header3.visibility = View.VISIBLE
                }
                else -> break
            }
        }
        for (i in 0 until data.groupInfo.members.size) {
            val member = data.groupInfo.members[i]
            when (i) {
                0 -> {
                    Glide.with(this)
                        .load(member.headImg)
                        .into(binding.header1)
                }
                1 -> {
                    Glide.with(this)
                        .load(member.headImg)
                        .into(binding.header2)
                }
                2 -> {
                    Glide.with(this)
                        .load(member.headImg)
                        .into(binding.header3)
                }
                else -> break
            }
        }
    }


    /**
     * time is an absolute end time in milliseconds. The timer runs for the gap between now and
     * that time, ticking each second. Each tick rebuilds the text from the absolute time, not from
     * millisUntilFinished. If the time has already passed, the duration is zero or negative, the
     * platform timer finishes at once without a tick, and the view keeps its earlier text.
     */
    private fun startCountDown(text: String, time: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(
            time - System.currentTimeMillis(), 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {

                binding.timeCountDownText.text =
                    TimeStringUtil.getMaterialGroupLessTimeSpannableStringBuilder(
                        this@MaterialGroupDetailActivity, text,
                        Color.parseColor("#FFFF6C4A"), time
                    )
            }

            override fun onFinish() {

            }

        }.also { it.start() }
    }


    override fun showCreateGroupError(throwable: Throwable) {
        Logger.error(this@MaterialGroupDetailActivity, "onCreateGroupFailure: ", throwable)
        // An ApiException carries the server's message, so it is shown directly; any other error
        // gets a fixed retry toast.
        if (throwable is ApiException) {
            ToastUtils2.show(this, throwable.message)
        } else {
            ToastUtils2.show(this, "开团失败,请重试")
        }
    }

    override fun showDocuments(list: List<DocumentsRes.DataBean>) {
        // A new adapter replaces the old one on every tab selection, so no earlier pack's rows
        // remain.
        binding.recycleView.adapter = DocumentAdapter(list)
    }

    /**
     * Despite the name, this shows the group-opened toast and reloads the detail with the same
     * openId and activityId, so bindGroupStatus redraws the page for the new group. It also posts
     * ON_UPDATE_MATERIAL_LIST on the default EventBus for its subscribers.
     */
    override fun showLoading() {
        ToastUtils2.show(this, "开团成功")
        mPresenter.loadActivityDetail(openId ?: "", activityId)
        EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ON_UPDATE_MATERIAL_LIST))
    }

    override fun showActivityError(throwable: Throwable) {
        Logger.error(this@MaterialGroupDetailActivity, "onGetActivityDetailFailure: ", throwable)
    }


    @SensorsDataInstrumented
    private fun onBackClick(view: View?) {
        // Each click handler performs its action and then reports the click to
        // SensorsDataAutoTrackHelper.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onInviteClick(data: ActivityDetailRes.DataBean, view: View?) {
        // Creates the group with the activity id from the loaded detail. The restart handler
        // instead uses the activityId from the intent.
        mPresenter.createGroup(data.activityInfo.id, openId ?: "")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onShareClick(data: ActivityDetailRes.DataBean, view: View) {
        // A non-empty web id v is appended to the path as "&v"; a null id appends nothing.
        var gioParams = Manifest.getWebId(this)
        if (!gioParams.isNullOrEmpty()) {
            gioParams = "&$gioParams"
        }
        var categoryStorage = StorageFacade.getInstance().categoryStorage
        var categoryName = categoryStorage.getCategoryName(data.activityInfo.categoryId)
        // Builds the mini-program page path with the user, group and activity ids and share
        // markers, e.g.
        // "pages/activity/activity?hquid=U&groupId=G&activityId=A&isShare=1&groupSource=8".
        var path = "pages/activity/activity?" +
                "hquid=" + UserHelper.getUserId() +
                "&groupId=" + data.groupInfo.id +
                "&activityId=" + activityId +
                "&isShare=1" +
                "&groupSource=8" +
                (gioParams ?: "")
        MiniProgramLauncher.launchMiniProgram(
            this,
            NetClient.getInstance().baseUrl,
            "${categoryName}的资料免费领啦，还不赶快看过来",
            path,
            "YOUR_MINI_PROGRAM_ID",
            BitmapUtils.drawMultilineTextToBitmap(
                view.context,
                R.mipmap.material_bg_mp_share,
                data.activityInfo.activityName,
                -1,
                DensityUtils.dp2px(17f),
                17
            ),
            false
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    @SensorsDataInstrumented
    private fun onViewPackClick(view: View) {
        MaterialPackageListActivity.start(view.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onMoreGroupClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRestartGroupClick(view: View) {
        mPresenter.createGroup(activityId, openId ?: "")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    @SensorsDataInstrumented
    private fun onBackListClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {
        private val KEY_TEXT = "openId"
        private val KEY_ACTIVITY_ID = "activityId"
        private val KEY_CATEGORY_ID = "extra_category_id"

        @JvmStatic
        fun launch(context: Context, openId: String, categoryId: Int, activityId: Int) {
            val starter = Intent(context, MaterialGroupDetailActivity::class.java)
            starter.putExtra(KEY_TEXT, openId)
            starter.putExtra(KEY_CATEGORY_ID, categoryId)
            starter.putExtra(KEY_ACTIVITY_ID, activityId)
            context.startActivity(starter)
        }
    }

}
