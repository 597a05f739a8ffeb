/*
 * Shows the columns of one social circle and keeps them in step with edits made on other screens.
 * A pull on the state layout fetches the column model for the circle id, fills each column's post
 * list (or a blank placeholder row), binds the model to the layout and passes the columns to the
 * hosted list fragment. EventBus messages from the name editor and column manager then change the
 * same shared `columnModel` in place. The fragment must be created in `initView` before a refresh
 * reaches `setColumns`.
 */
package com.lorlanex.android.socialcircle.post.column

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drake.net.utils.scope
import com.drake.statelayout.StateLayout
import com.lorlanex.android.base.module.AbstractSingleFragmentActivity
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.entity.CircleColumnModel
import com.lorlanex.android.socialcircle.data.entity.SocialCircleColumnModel
import com.lorlanex.android.socialcircle.data.net.SocialCircleNet
import com.lorlanex.android.socialcircle.databinding.ActivityCircleColumnListBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.model.SocialCircleUserManager
import com.lorlanex.android.socialcircle.post.bean.ListBlankEmptyModel
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import com.lorlanex.android.socialcircle.SocialCircleRouter
import kotlin.math.abs

class CircleColumnListActivity :
    BaseSocialCircleActivity<ActivityCircleColumnListBinding, SocialCircleParams>(
        R.layout.activity_circle_column_list
    ) {


    companion object {

        @JvmStatic
        fun start(context: Context, params: SocialCircleParams) {
            // The params travel under the "intent_params" extra.
            val intent = Intent(context, CircleColumnListActivity::class.java)
                .putExtra("intent_params", params)
            context.startActivity(intent)
        }

    }

    /**
     * Shared between the network refresh and the event handlers. It stays null until the first
     * load succeeds, so any message that arrives earlier falls through the safe calls and changes
     * nothing.
     */
    private var columnModel: SocialCircleColumnModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so the activity stops receiving messages once it
        // is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onEventMainThread(msg: AppMessage) {
        super.onEventMainThread(msg)
        val data = msg.data
        when (msg.key) {
            "social_circle_edit_column_name" -> {
                // 栏目管理名称更新
                columnModel?.circleInfo?.tabName = data as String
                // The payload is cast to String, so a message with this key but another data type
                // throws a ClassCastException.
                binding.tabNameView.text = data as String
            }
            "social_circle_modify_column_sort" -> {
                // 栏目管理排序更新
                val newColumnIdList = data as MutableList<Long>
                // Columns are ordered by their position in the received id list. For ids [7, 3],
                // column 3 sorts before column 7. An id missing from the list gets index -1 and
                // sorts ahead of all listed ones.
                val columnList = columnModel?.circleTabList?.toMutableList()?.sortedWith(
                    Comparator { column1, column2 ->
                        return@Comparator newColumnIdList.indexOf(column1.id) -
                                newColumnIdList.indexOf(column2.id)
                    }
                )
                // Replaces the list with a new mutable list instead of reordering the old one.
                columnList?.let { columnModel?.circleTabList = it.toMutableList() }
            }
            "social_circle_create_column_info" -> {
                // 创建栏目更新
                val newColumn = data as CircleColumnModel
                // 在最前方添加数据
                columnModel?.circleTabList?.add(0, newColumn)
                // 界面更新
                columnModel?.notifyChange()
            }
            "social_circle_edit_column_info" -> {
                // 栏目管理编辑栏目更新
                val newColumn = data as CircleColumnModel
                // Only the name and article count are copied onto the matching existing column, so
                // its loaded subList is kept.
                columnModel?.circleTabList?.forEach {
                    if (it.id == newColumn.id) {
                        it.name = newColumn.name
                        it.articleNum = newColumn.articleNum
                    }
                }
            }
            "social_circle_delete_column_info" -> {
                // 栏目管理删除栏目更新，遍历副本以便从原列表中移除
                val deleteColumn = data as CircleColumnModel
                // Every column whose id matches is removed, not only the first.
                columnModel?.circleTabList?.toMutableList()?.forEach {
                    if (it.id == deleteColumn.id) {
                        columnModel?.circleTabList?.remove(it)
                    }
                }
                columnModel?.notifyChange()

            }
        }
    }


    private lateinit var mCircleColumnListFragment: CircleColumnListFragment

    override fun initData() {
        binding.backView.setOnClickListener {
            finish()
        }

        binding.stateLayout.onRefresh {
            scope {
                // Requires non-null params, or `!!` throws. Any exception in this block ends in
                // the catch below.
                columnModel = SocialCircleNet.fetchColumnModel(mParams!!.circleId)

                // A null model shows the empty state and skips binding and navigation.
                if (columnModel == null) {
                    this@onRefresh.showEmpty()
                    return@scope
                }

                binding.columnModel = columnModel
                binding.executePendingBindings()

                columnModel?.circleTabList?.forEach { column ->
                    column.subList.clear()
                    if (column.articleNum > 0) {
                        // Articles are requested from offset 0 with a size of 1000. Because of
                        // `await` inside the loop, columns are fetched one after another.
                        val posts = SocialCircleNet.fetchColumnArticles(
                            this, mParams!!.circleId,
                            column.id, 0, 1000
                        ).await()

                        if (posts.isNotEmpty()) {
                            column.subList.addAll(posts)
                        } else {
                            // A column with a positive count but no returned posts still gets one
                            // placeholder row, the same as a column with zero articles.
                            column.subList.add(ListBlankEmptyModel())
                        }

                    } else {
                        column.subList.add(ListBlankEmptyModel())
                    }
                }

                // Needs the lateinit fragment from initView, otherwise Kotlin throws
                // UninitializedPropertyAccessException.
                mCircleColumnListFragment.setColumns(columnModel!!.circleTabList)

                this@onRefresh.showContent()

                SocialCircleRouter.navigateCircle(
                    this@CircleColumnListActivity,
                    columnModel!!.circleId.toString(),
                    columnModel!!.circleInfo.name,
                    true,
                    SocialCircleUserManager.instance.getUser(columnModel!!.circleId)?.run {
                        // The role name comes from the cached user for this circle; with no such
                        // user an empty string is passed.
                        SocialCircleRouter.getRoleName(role, specialTag)
                    } ?: ""
                )

            }.catch { error ->
                Logger.e("", error)
                // Any failure while loading or navigating is logged and turns the layout into its
                // error state.
                this@onRefresh.showError()
            }
        }.showLoading()
    }

    override fun initView() {
        // The fragment is built from the same params as the activity and placed into the container
        // view.
        mCircleColumnListFragment = CircleColumnListFragment.newInstance(mParams!!)
        binding.fragmentContainer.also { container ->
            AbstractSingleFragmentActivity.replaceFragment(
                supportFragmentManager,
                mCircleColumnListFragment,
                container.id
            )
        }

        // 状态栏内边距作用于根布局
        setStatusBarParamGetter(object : AltStatusBarParamGetter() {
            override fun getViewSetStatusBarPadding(): View {
                return binding.root
            }

            override fun keyBarEnable(): Boolean {
                return false
            }
        })

        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (abs(verticalOffset) / binding.appBarLayout.totalScrollRange.toFloat() > 0.8f) {
                binding.collapsedTopBar.visibility = View.VISIBLE
            } else {
                binding.collapsedTopBar.visibility = View.GONE
            }
        }

        binding.editNameView.setOnClickListener {
            // Passes the current tab name, which is null before the first load.
            CircleColumnEntranceNameEditorActivity.start(
                requireActivity(), mParams!!,
                columnModel?.circleInfo?.tabName
            )
        }

        binding.manageColumnView.setOnClickListener {
            // Hands over a copy of the column list, or null if nothing has loaded yet.
            CircleColumnManagerActivity.start(
                requireActivity(), mParams!!, columnModel?.circleTabList?.toMutableList()
            )
        }

    }

}
