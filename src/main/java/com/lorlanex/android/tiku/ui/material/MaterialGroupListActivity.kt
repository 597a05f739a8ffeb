/*
 * Shows one exam category's material activities as a list and sends a tap either to a group detail
 * screen or to a WeChat mini program. The category comes from the launch extra, or from storage
 * when the extra is 0. The presenter attaches in onCreate, loads on every onStart and detaches in
 * onDestroy. A recorded group id decides where a tap goes.
 */
package com.lorlanex.android.tiku.ui.material

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MaterialGroupBinding
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.MiniProgramLauncher
import com.lorlanex.android.tiku.AppConstants
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import material.activity.MaterialGroupAdapter

class MaterialGroupListActivity : AppBaseActivity(),
    MaterialActivityContract.MaterialActivityView {
    /**
     * 0 stands for no category passed in; onCreate then tries the stored category.
     */
    private var categoryId = 0
    /**
     * Set through the showToast callback; when it is blank, taps open the mini program instead of
     * the group detail.
     */
    private var groupId: String? = null
    private lateinit var binding: MaterialGroupBinding
    private lateinit var presenter: ActivityListPresenter<MaterialActivityContract.MaterialActivityView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaterialGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setOnRightClickListener { view, bar ->
            MaterialPackageListActivity.start(view.context)
        }

        // An absent extra also reads as 0, so a launch without a category uses the stored one: a
        // stored "12" becomes 12. If nothing is stored, the value stays 0.
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0)
        if (categoryId == 0) {
            SpStorage.getInstance().getCategoryId(this)?.let {
                categoryId = it.toInt()
            }
        }

        binding.recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleView.addItemDecoration(GroupItemDecoration())
        presenter =
            ActivityListPresenter(ApiFactory.getInstance().tikuApi)
        presenter.onAttach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart repeats the request each time the activity becomes visible again,
        // such as when returning from a detail screen.
        presenter.loadActivities(categoryId, UserHelper.getAuthorization())
    }

    override fun showToast(groupId: String?) {
        this.groupId = groupId
    }

    override fun showActivities(list: List<ActivityListRes.DataBean.ListBean>) {
        binding.recycleView.adapter =
            MaterialGroupAdapter(this::onGroupItemClick).apply { items = list }
    }

    override fun showActivitiesError(throwable: Throwable) {
        Logger.e(this, "onGetActivityListError: ", throwable)
    }

    private fun onGroupItemClick(data: ActivityListRes.DataBean.ListBean) {
        // Copying the field into a local lets the blank check smart-cast it to non-null.
        val groupId = groupId
        if (!groupId.isNullOrBlank()) {
            MaterialGroupDetailActivity.launch(
                this, groupId, data.categoryId, data.id
            )
        } else {
            // 如果没有群id，直接跳转到群小程序
            val webId = Manifest.getWebId(this)
            // A non-empty web id is appended as an extra query segment, so "abc" adds "&abc";
            // otherwise nothing is added.
            val webIdTemp: String = if (!webId.isNullOrEmpty()) {
                "&${webId}"
            } else {
                ""
            }
            val path =
                "pages/activity/activity?hquid=${UserHelper.getUserId()}&activityId=${data.id}&groupSource=8&token=${UserHelper.getAuthorization()}${webIdTemp}"
            MiniProgramLauncher.launch(
                this, Manifest.getWxAppId(this),
                AppConstants.MiniProgramOriginIds.originId,
                path
            )
        }
    }

    class GroupItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val offset = DensityUtils.dpToPx(15f)
            // Each item gets 15dp on the left, top and right and none at the bottom, so the
            // spacing between rows comes from the top offsets.
            outRect.set(offset, offset, offset, 0)
        }
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extra_category_id"

        @JvmStatic
        fun launch(context: Context, categoryId: Int) {
            val intent = Intent(context, MaterialGroupListActivity::class.java)
            // NEW_TASK lets this start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            context.startActivity(intent)
        }
    }
}
