/*
 * Shows the user's material packs in a vertical list and opens a pack's detail screen on tap.
 * onCreate builds the list, attaches a UserPackPresenter and asks it to load packs with the
 * current authorization. Results arrive in showUserPacks, which installs a fresh PackAdapter, and
 * failures arrive in onError. Tapping the loading status view repeats the load. PackAdapter shows
 * one placeholder row when there are no packs, and PackItemDecoration spaces the rows by adapter
 * position.
 */
package com.lorlanex.android.tiku.ui.material

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MaterialItemPackBinding
import app.ui.binding.MaterialPackageListBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.ui.material.data.UserPackRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.EmptyViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger

/**
 * 资料包列表
 */
class MaterialPackageListActivity : AppBaseActivity(),
        MaterialPackContract.MaterialPackView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, MaterialPackageListActivity::class.java)
            // The new-task flag lets start be called with a Context that is not an Activity.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: MaterialPackageListBinding
    private lateinit var presenter: MaterialPackContract.MaterialPackPresenter<MaterialPackContract.MaterialPackView>

    class PackAdapter(var items: List<UserPackRes.DataBean>?) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class PackViewHolder(val binding: MaterialItemPackBinding) :
                RecyclerView.ViewHolder(binding.root) {
            init {
                // The listener is set once per holder, and the pack id is read from the view tag
                // that bind writes, so a recycled holder opens the pack it currently shows.
                this.itemView.setOnClickListener { onItemClick(it) }
            }

            @SensorsDataInstrumented
            private fun onItemClick(v: View) {
                MaterialPackageDetailActivity.LAUNCHER.start(v.context, v.tag as Long)

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            fun bind(pack: UserPackRes.DataBean, position: Int) {
                binding.titleText.text = pack.packName
                binding.categoryNameText.text = pack.categoryName
                val itemView = itemView
                // Covers cycle by position. With the three-cover flag set the modulus is 3, so
                // position 4 gives 4 % 3 = 1 and cover 2. Otherwise the modulus is 2, so position
                // 4 gives 0 and cover 1, and the third cover is never used.
                when (position % (if (itemView.resources.getBoolean(R.bool.theme_default_home_material_three_covers)) 3 else 2)) {
                    0 -> {
                        binding.coverImage.setImageResource(R.mipmap.material_cover_1)
                    }
                    1 -> {
                        binding.coverImage.setImageResource(R.mipmap.material_cover_2)
                    }
                    2 -> {
                        binding.coverImage.setImageResource(R.mipmap.material_cover_3)
                    }
                }
                itemView.tag = pack.id
            }
        }

        override fun getItemCount(): Int {
            // Null or an empty list gives one placeholder row.
            return items?.takeIf { it.isNotEmpty() }?.size ?: 1
        }

        // Type 2 marks the placeholder row and type 1 a pack row, and onCreateViewHolder depends
        // on these exact values.
        override fun getItemViewType(position: Int): Int {
            return if (items.isNullOrEmpty()) 2 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var holder: RecyclerView.ViewHolder
            if (viewType == 1) {
                val binding = MaterialItemPackBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                holder = PackViewHolder(binding)
            } else {
                val emptyView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_empty_view, parent, false)
                holder = EmptyViewHolder(emptyView, null)
            }
            return holder
        }

        // Pack rows exist only for view type 1, which requires a non-empty list, so position
        // indexes a real item here. The placeholder branch casts itemView, so the root of
        // item_empty_view must be a LoadingDataStatusView.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PackViewHolder) {
                items?.get(position)?.let { holder.bind(it, position) }
            } else if (holder is EmptyViewHolder) {
                (holder.itemView as LoadingDataStatusView).showEmptyView(R.mipmap.material_ic_empty,
                        "没有资料？可以参加不定期\n资料拼团活动免费领取哦!", android.R.color.transparent)
            }
        }

    }

    class PackItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val padding = DensityUtils.dpToPx(15f)
            // The last position gets bottom padding as well, and with an empty list that is the
            // single placeholder row. Other rows get 15 dp on the left, top and right only, so
            // neighbouring rows end up 15 dp apart.
            if (position == parent.adapter!!.itemCount - 1) {
                outRect.set(padding, padding, padding, padding)
            } else {
                outRect.set(padding, padding, padding, 0)
            }
        }
    }

    @SensorsDataInstrumented
    private fun onLoadingClick(v: View) {
        // A retry reads the authorization again instead of reusing the one from onCreate.
        val authorization = UserHelper.getAuthorization()
        presenter.loadUserPacks(authorization)

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun showUserPacks(items: List<UserPackRes.DataBean>?) {
        // Each result replaces the whole adapter, so items from an earlier load are not kept.
        binding.recyclerView.adapter = PackAdapter(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaterialPackageListBinding.inflate(layoutInflater)
        // The status view is assigned here, before onError or the retry click can run, because
        // both of them use it.
        mLoadingDataStatusView = binding.loadingStatusView
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(PackItemDecoration())

        mLoadingDataStatusView.setOnClickListener { v -> onLoadingClick(v) }

        val api = ApiFactory.getInstance().tikuApi
        presenter = UserPackPresenter(api)
        // Attaching before loadUserPacks gives the presenter its view before any result can be
        // delivered, and onDestroy detaches it again.
        presenter.onAttach(this)

        val authorization = UserHelper.getAuthorization()
        presenter.loadUserPacks(authorization)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onError(throwable: Throwable) {
        Logger.e(this, "onError: ", throwable)
        // The error view replaces the content only when nothing is shown yet. PackAdapter always
        // reports at least one row, so once any adapter is installed, even for an empty list,
        // later errors are only logged.
        if (binding.recyclerView.adapter == null || binding.recyclerView.adapter!!.itemCount == 0) {
            mLoadingDataStatusView.showErrorViewByThrowable(throwable)
        }
    }
}
