/*
 * Lets a user pick tags for a social-circle post, then posts the chosen list over EventBus. The
 * tags come from the server's admin and recently used lists, and the user can search them or
 * create a new tag by name. loadTags fetches the tags through the page refresh layout, fills
 * allTags for searching, and builds the grouped list in rv, placing the selected group first when
 * it already has tags. Typing in the search box is debounced and switches to the search layout,
 * where filterTags splits allTags into one exact match shown on tvSearchTag and partial matches
 * shown as related tags. Selecting or creating a tag sets isUserAdded, appends it to
 * selectedTagsGroup, refreshes rv and clears the search, while removal reverses these steps and
 * confirming posts the selected list with fromTagSignClick as the flag.
 */
package com.lorlanex.android.socialcircle.label

import account.AccountManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.debounce
import com.drake.net.utils.launchIn
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.google.gson.Gson
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayoutManager
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagsGroupModel
import com.lorlanex.android.socialcircle.data.entity.tag.CircleUserTagsModel
import com.lorlanex.android.socialcircle.data.entity.tag.isTagEnable
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostPublishTagGroupBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostPublishTagItemAddedBinding
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostPublishTagItemBinding
import com.lorlanex.android.socialcircle.databinding.SocialCircleSearchAndAddTagBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.widget.HighlightSpan
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 搜索/添加标签界面
 */
class SocialCircleSearchAndAddTagActivity :
    BaseSocialCircleActivity<SocialCircleSearchAndAddTagBinding, SocialCircleParams>(R.layout.social_circle_search_and_add_tag) {

    /**
     * 是否从标签入口点击进入，随添加结果一并回传。
     */
    private var fromTagSignClick = false

    /**
     * 圈子管理员标签分组。
     */
    private var adminTagsGroup: CircleTagsGroupModel? = null
    /**
     * 最近使用标签分组。
     */
    private var recentTagsGroup: CircleTagsGroupModel? = null

    /**
     * 可供搜索的全部标签（管理员标签与最近使用标签）。
     */
    private val allTags = mutableListOf<CircleTagModel>()
    /**
     * Reused group for the partial matches of the current query; filterTags clears and refills its
     * list on every search, and it is the only model of relativeTagRv while searching.
     */
    private val searchTagsGroup = CircleTagsGroupModel(type = 3)
    /**
     * Tags chosen by the user, both existing ones from the search box and newly created ones;
     * removeUserTag drops entries from it.
     */
    private val userAddedTags = mutableListOf<CircleTagModel>()
    /**
     * Group of tags chosen on this page; type 0 makes its items use the deletable layout, and it
     * is inserted at position 0 of rv only while it holds tags.
     */
    private val selectedTagsGroup = CircleTagsGroupModel(type = 0)
    /**
     * Last non-empty search text, used both for highlighting related tags and as the name sent
     * when creating a new tag.
     */
    private var searchKeyword = ""
    /**
     * Color applied to the matched part of related tag names.
     */
    private val highlightColor = HighlightSpan.getHighlightColor()

    override fun initIntentParams() {
        super.initIntentParams()
        // Reads the flag written by start, defaulting to false; it is attached to the confirm
        // event later.
        fromTagSignClick = intent.getBooleanExtra("isFromTagSignClick", false)
    }

    override fun initData() {
        if (mParams?.circleId == null) {
            ToastUtils2.showToast(requireActivity(), "圈子ID为空")
        }
        // The selected group carries the circle ID like the groups built from the server response.
        selectedTagsGroup.circleId = mParams!!.circleId
        // Registers loadTags as the refresh handler and shows the loading state, which starts the
        // first load.
        binding.scrollContainer.onRefresh { loadTags(this) }.showLoading()
    }

    /**
     * 页面初始化
     */
    override fun initView() {
        binding.tvSignNewTag.setOnClickListener(::onCreateTagClick)
        binding.tvSearchTag.setOnClickListener(::onSearchTagClick)
        binding.tvConfirm.setOnClickListener(::onConfirmClick)
        binding.tvCancel.setOnClickListener(::onCancelClick)
        // Search results list: a single group row whose inner flow list shows the related tags.
        binding.relativeTagRv.linear().setup { setupRelativeTagList(this) }
        // Main list of tag groups: selected, circle (admin) and recently used.
        binding.rv.linear().setup { setupUserTagGroups(this) }

        binding.etSearch.requestFocus()
        // The keyboard is shown 100 ms after focus is requested rather than immediately.
        binding.etSearch.postDelayed({ focusSearchInput() }, 100)

        binding.ivClearSearch.setOnClickListener(::onClearSearchClick)
        // Text changes are debounced, repeated values are dropped, and the collector runs in this
        // activity's scope. Empty text returns to the grouped list; any other text switches to the
        // search layout, runs the filter and rebinds the related list.
        binding.etSearch.debounce()
            .distinctUntilChanged()
            .launchIn(this) { value ->
                binding.ivClearSearch.visibility = if (TextUtils.isEmpty(value)) View.GONE else View.VISIBLE
                if (TextUtils.isEmpty(value)) {
                    showTagList()
                } else {
                    showSearchLoading()
                    searchKeyword = value
                    showSearchResult(searchKeyword)
                    // A new list wrapping the same group is assigned so the adapter rebinds after
                    // filterTags changed the group's contents.
                    binding.relativeTagRv.bindingAdapter.models = mutableListOf(searchTagsGroup)
                }
            }
    }

    /**
     * 初始化搜索结果（相关标签）列表。
     */
    private fun setupRelativeTagList(adapter: BindingAdapter) {
        adapter.addType<CircleTagsGroupModel>(R.layout.social_circle_post_publish_tag_group)
        //相关标签分组
        adapter.onCreate { createRelativeGroupHolder(this) }
        //绑定相关标签分组
        adapter.onBind { bindRelatedTagsGroup(this) }
    }

    /**
     * 初始化已选、圈子及最近使用标签的分组列表。
     */
    private fun setupUserTagGroups(adapter: BindingAdapter) {
        adapter.addType<CircleTagsGroupModel>(R.layout.social_circle_post_publish_tag_group)
        //用户标签分组
        adapter.onCreate { createUserGroupHolder(this) }
        //绑定用户标签分组
        adapter.onBind { bindGroupItem(this) }
    }

    /**
     * 绑定相关标签分组。
     */
    private fun bindRelatedTagsGroup(holder: BindingAdapter.BindingViewHolder) {
        if (holder.itemViewType == R.layout.social_circle_post_publish_tag_group) {
            val model = holder.getModel<CircleTagsGroupModel>()
            val binding = holder.getBinding<SocialCirclePostPublishTagGroupBinding>()
            // The whole group row is hidden when there is no partial match, for example when the
            // only hit is the exact match shown on tvSearchTag.
            if (!model.tagList.isNullOrEmpty()) {
                binding.root.visibility = View.VISIBLE
                binding.tvTitle.text = "相关标签"
                binding.tagRv.bindingAdapter.models = model.tagList
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    /**
     * 创建相关标签分组。
     */
    private fun createRelativeGroupHolder(holder: BindingAdapter.BindingViewHolder) {
        if (holder.itemViewType == R.layout.social_circle_post_publish_tag_group) {
            val binding = holder.getBinding<SocialCirclePostPublishTagGroupBinding>()
            // Each created group holder gets its own flow layout and one decoration adding 12 dp
            // to the right and bottom of every tag; doing this in onCreate instead of onBind keeps
            // decorations from piling up on rebinding.
            binding.tagRv.apply {
                layoutManager = FlowLayoutManager()
                //设置标签之间的间距
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.right = DensityUtils.dp2px(
                            holder.itemView.context,
                            12f,
                        )
                        outRect.bottom = DensityUtils.dp2px(
                            holder.itemView.context,
                            12f,
                        )
                    }
                })
                setup { setupTagList(this) }
            }
        }
    }

    /**
     * 初始化相关标签列表项展示。
     */
    private fun setupTagList(adapter: BindingAdapter) {
        // 标签列表项
        adapter.addType<CircleTagModel>(R.layout.social_circle_post_publish_tag_item)
        //标签点击事件
        adapter.onClick(R.id.item_root_view) { onTagItemClick(this) }
        //标签列表项绑定
        adapter.onBind { bindSearchResultItem(this) }
    }

    /**
     * 绑定相关标签项，并高亮其中的搜索关键词。
     */
    private fun bindSearchResultItem(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<CircleTagModel>()
        // Tags already added and tags that isTagEnable rejects for this circle are drawn at half
        // alpha; all others are fully opaque.
        if (holder.itemViewType == R.layout.social_circle_post_publish_tag_item) {
            val binding = holder.getBinding<SocialCirclePostPublishTagItemBinding>()
            //已添加或不可用的标签置灰
            if (!model.isUserAdded) {
                if (model.isTagEnable(mParams!!.circleId)) {
                    binding.tvTagContent.alpha = 1f
                } else {
                    binding.tvTagContent.alpha = 0.5f
                }
            } else {
                binding.tvTagContent.alpha = 0.5f
            }
            // Only the first case-sensitive occurrence is highlighted. Example: tag "abcab" with
            // keyword "ab" gives start 0 and a span from 0 to 2; a name without the keyword is
            // shown plainly.
            if (!searchKeyword.isNullOrEmpty()) {
                val start = model.tagName.indexOf(searchKeyword)
                if (start != -1) {
                    val string = SpannableString(model.tagName)
                    string.setSpan(
                        ForegroundColorSpan(highlightColor),
                        start,
                        searchKeyword.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTagContent.text = string
                } else {
                    binding.tvTagContent.text = model.tagName
                }
            } else {
                binding.tvTagContent.text = model.tagName
            }
        }
    }

    /**
     * 创建用户标签分组。
     */
    private fun createUserGroupHolder(holder: BindingAdapter.BindingViewHolder) {
        // No view type check is made here because this adapter registers only the group type.
        val binding = holder.getBinding<SocialCirclePostPublishTagGroupBinding>()
        binding.tagRv.apply {
            layoutManager = FlowLayoutManager()
            //设置标签之间的间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = DensityUtils.dp2px(
                        holder.itemView.context,
                        12f,
                    )
                    outRect.bottom = DensityUtils.dp2px(
                        holder.itemView.context,
                        12f,
                    )
                }
            })
            setup { setupUserTagList(binding, this) }
        }
    }

    /**
     * 初始化用户标签分组中的标签项。
     */
    private fun setupUserTagList(groupBinding: SocialCirclePostPublishTagGroupBinding, adapter: BindingAdapter) {
        // 已选标签分组使用可删除的布局
        adapter.addType<CircleTagModel> {
            // The layout is chosen from the group type that bindGroupItem stores on tagRv.tag
            // before assigning models. Tags of the selected group (type 0) therefore use the
            // deletable layout, and tags of every other group use the plain one. The cast expects
            // that tag to be set.
            if (groupBinding.tagRv.tag as Int == 0) {
                R.layout.social_circle_post_publish_tag_item_added
            } else {
                R.layout.social_circle_post_publish_tag_item
            }
        }
        // Clicks on the tag body try to select it, and clicks on the delete icon of the deletable
        // layout remove it.
        adapter.onClick(R.id.item_root_view) { onUserTagItemClick(this) }
        adapter.onClick(R.id.iv_delete) { onRemoveTagClick(this) }
        adapter.onBind { bindSearchTagItem(this) }
    }

    /**
     * 绑定用户标签分组中的标签项。
     */
    private fun bindSearchTagItem(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<CircleTagModel>()
        // Plain tags follow the same alpha rule as search results, while tags in the selected
        // group only show their name.
        if (holder.itemViewType == R.layout.social_circle_post_publish_tag_item) {
            //普通标签
            val binding = holder.getBinding<SocialCirclePostPublishTagItemBinding>()
            binding.tvTagContent.text = model.tagName
            //已添加或不可用的标签置灰
            if (!model.isUserAdded) {
                if (model.isTagEnable(mParams!!.circleId)) {
                    binding.tvTagContent.alpha = 1f
                } else {
                    binding.tvTagContent.alpha = 0.5f
                }
            } else {
                binding.tvTagContent.alpha = 0.5f
            }
        } else if (holder.itemViewType == R.layout.social_circle_post_publish_tag_item_added) {
            //已添加标签
            val binding = holder.getBinding<SocialCirclePostPublishTagItemAddedBinding>()
            binding.tvTagContent.text = model.tagName
        }
    }

    /**
     * 绑定用户标签分组。
     */
    private fun bindGroupItem(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<SocialCirclePostPublishTagGroupBinding>()
        val model = holder.getModel<CircleTagsGroupModel>()
        val isForSelectedTag = model.type == 0
        // This must happen before the models are assigned below, so the inner adapter's type
        // lambda sees the type of the group being bound.
        binding.tagRv.tag = model.type//记录分组类型，供标签项区分布局
        if (isForSelectedTag) {
            binding.tvTitle.text = "已选标签"
            if (!model.tagList.isNullOrEmpty()) binding.tagRv.bindingAdapter.models = model.tagList
        } else if (model.type == 1) {
            binding.tvTitle.text = "圈子标签"
            if (!model.tagList.isNullOrEmpty()) binding.tagRv.bindingAdapter.models = model.tagList
            //设置标签分组名称的顶部边距
            val textView = binding.tvTitle
            //获取textView的LayoutParams
            val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
            //设置顶部边距
            if (holder.layoutPosition == 0) {
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = DensityUtils.dp2px(
                    holder.itemView.context,
                    20f,
                )
            }
            textView.layoutParams = layoutParams
        } else if (model.type == 2) {
            binding.tvTitle.text = "最近使用标签"
            if (!model.tagList.isNullOrEmpty()) binding.tagRv.bindingAdapter.models = model.tagList
        }
    }

    /**
     * 加载当前用户可选的标签数据。
     */
    private fun loadTags(layout: PageRefreshLayout) {
        layout.scope {
            // Fetches the user's selectable tags for this circle with the passport header; there
            // is no try block, so a failed await ends inside the layout's scope.
            val model = Get<CircleUserTagsModel>("/circle/tag/v1/showUserSelectAndUseTagList") {
                setHeader("passport", AccountManager.getInstance().passport)
                param("circleId", mParams!!.circleId)
            }.await()
            val newList = ArrayList<Any?>()
            // allTags is rebuilt on each refresh, so searches see only the latest response.
            allTags.clear()
            if (!selectedTagsGroup.tagList.isNullOrEmpty()) {
                //已经选中标签也进行展示
                newList.add(selectedTagsGroup)
            }
            // Groups are added in a fixed order of selected (type 0), admin (type 1) and recent
            // (type 2), and a group with no tags is left out.
            if (!model.adminTags.isNullOrEmpty()) {
                adminTagsGroup = CircleTagsGroupModel(model.adminTags, model.circleId, 1)
                newList.add(adminTagsGroup!!)
                // The same instances go into allTags and the groups, so flagging a tag found by
                // search also greys it out in its group.
                allTags.addAll(model.adminTags)
            }
            if (!model.recentUserTags.isNullOrEmpty()) {
                recentTagsGroup = CircleTagsGroupModel(model.recentUserTags, model.circleId, 2)
                newList.add(recentTagsGroup!!)
                allTags.addAll(model.recentUserTags)
            }

            // The trailing lambda returns false, telling the refresh layout there is no further
            // page to load.
            layout.addData(newList) { false }
        }
    }

    /**
     * Uses the last non-empty search text, which is also the text of the prompt shown in
     * tvSignNewTag.
     */
    private fun onCreateTagClick(view: View) {
        //点击新增标签功能
        addTagByName(searchKeyword)
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onClearSearchClick(view: View) {
        resetSearchState()
    }

    private fun onConfirmClick(view: View) {
        //点击确定，回传已选标签
        if (!selectedTagsGroup.tagList.isNullOrEmpty()) {
            val eventBus = EventBus.getDefault()
            // Subscribers receive the selected group's tag list under the key
            // "social_circle_add_tag_list", with fromTagSignClick as the flag.
            val event = AppMessage("social_circle_add_tag_list", selectedTagsGroup.tagList)
            event.setFlag(fromTagSignClick)
            eventBus.post(event)
        }
        finish()
    }

    private fun onTagItemClick(holder: BindingAdapter.BindingViewHolder) {
        //点击相关标签
        val tagModel = holder.getModel<CircleTagModel>()
        onTagSelected(tagModel)
    }

    private fun onUserTagItemClick(holder: BindingAdapter.BindingViewHolder) {
        //已选标签不响应点击
        if (holder.itemViewType == R.layout.social_circle_post_publish_tag_item_added) {
            return
        }
        onTagSelected(holder.getModel<CircleTagModel>())
    }

    /**
     * Rejects a tag that is already added with a plain toast, or one not enabled for this circle
     * with a warning toast; otherwise the existing instance is added.
     */
    private fun onTagSelected(tagModel: CircleTagModel) {
        if (tagModel.isUserAdded) {
            ToastUtils2.showToast(requireActivity(), "已添加该标签")
            return
        }
        if (!tagModel.isTagEnable(mParams!!.circleId)) {
            ToastUtils2.showWarningToast(requireActivity(), "该标签不允许使用，试试别的吧")
            return
        }
        //添加已有标签
        addUserTag(tagModel)
    }

    /**
     * The tag holds the exact match from the last search, if any. An enabled exact match is added
     * as the existing instance through addUserTag.
     */
    private fun onSearchTagClick(view: View) {
        (binding.tvSearchTag.tag as? CircleTagModel)?.let { model ->
            if (model.isUserAdded) {
                ToastUtils2.showToast(requireActivity(), "已添加该标签")
                // This return leaves onSearchTagClick itself, not only the let block.
                return
            } else {
                if (model.isTagEnable(mParams!!.circleId)) {
                    //点击添加标签功能
                    addUserTag(model)
                } else {
                    ToastUtils2.showWarningToast(requireActivity(), "该标签不允许使用，试试别的吧")
                    return
                }
            }
        } ?: run {
            //无匹配的已有标签
            ToastUtils2.showWarningToast(requireActivity(), "该标签不允许使用，试试别的吧")
        }
    }

    private fun onRemoveTagClick(holder: BindingAdapter.BindingViewHolder) {
        //删除用户标签
        val tagModel = holder.getModel<CircleTagModel>()
        removeUserTag(tagModel)
    }

    /**
     * 向服务端新增标签，成功后加入已选标签。
     */
    private fun addTagByName(name: String) {
        // A loading dialog is shown for the duration of the request, and any exception from the
        // call or the UI updates that follow is caught and reported with a failure toast.
        scopeDialog(LoadingUtils.createLoadingDialog(requireActivity())) {
            try {
                val tag = Post<CircleTagModel>("/circle/tag/v1/addOrdinaryArticleTag") {
                    setHeader("passport", AccountManager.getInstance().passport ?: "")
                    json("circleId" to mParams!!.circleId, "tagName" to name)
                }.await()
                // The created tag is marked added so it is drawn as selected and rejected if
                // picked again.
                tag.isUserAdded = true
                Logger.info("AddTag", "addTag = " + Gson().toJson(tag))
                userAddedTags.add(tag)

                // 添加到已选标签列表
                selectedTagsGroup.tagList.add(tag)

                // The selected group is inserted at the top of rv only when it is not already
                // shown; notifyDataSetChanged then rebinds every group so alpha states also
                // refresh.
                if (!binding.rv.bindingAdapter.mutable.contains(selectedTagsGroup)) {
                    binding.rv.bindingAdapter.mutable.add(0, selectedTagsGroup)
                }
                // 更新已选标签分组
                binding.rv.bindingAdapter.notifyDataSetChanged()
                // Ends any running refresh or loading state of the page layout.
                binding.scrollContainer.finish()

                updateConfirmEnabled()
                resetSearchState()
            } catch (e: Exception) {
                ToastUtils2.showToast(requireActivity(), "添加标签失败")
            }
        }
    }

    private fun removeUserTag(tag: CircleTagModel) {
        // Clearing the flag lets the tag be picked again and restores full alpha where the tag is
        // enabled.
        tag.isUserAdded = false
        selectedTagsGroup.tagList.remove(tag)
        //移除标签
        if (userAddedTags.contains(tag)) {
            userAddedTags.remove(tag)
        }
        //已选标签为空时移除该分组
        if (selectedTagsGroup.tagList.isEmpty()) {
            binding.rv.bindingAdapter.mutable.remove(selectedTagsGroup)
        }
        //更新已选标签分组
        binding.rv.bindingAdapter.notifyDataSetChanged()
    }

    private fun addUserTag(tag: CircleTagModel) {
        // The flag is set on the shared instance, so every list that shows this tag greys it out
        // after rebinding.
        tag.isUserAdded = true

        // 添加到已选标签列表
        selectedTagsGroup.tagList.add(tag)

        if (!binding.rv.bindingAdapter.mutable.contains(selectedTagsGroup)) {
            binding.rv.bindingAdapter.mutable.add(0, selectedTagsGroup)
        }
        updateConfirmEnabled()
        Logger.info("AddTag", "addExistTag = " + Gson().toJson(tag))
        // 更新用户标签分组
        binding.rv.bindingAdapter.notifyDataSetChanged()
        resetSearchState()
    }

    /**
     * The grouped list and the search area are mutually exclusive; this method and
     * showSearchLoading only swap which one is visible.
     */
    private fun showTagList() {
        //显示标签列表
        binding.scrollContainer.visibility = View.VISIBLE
        binding.searchLayout.visibility = View.GONE
    }

    private fun showSearchLoading() {
        //显示搜索结果区域
        binding.scrollContainer.visibility = View.GONE
        binding.searchLayout.visibility = View.VISIBLE
    }

    /**
     * With an exact match, its name is shown on tvSearchTag and the match is stored in that view's
     * tag for onSearchTagClick, while the create prompt is hidden. Without one, the prompt offers
     * to add the keyword as a new tag.
     */
    private fun showSearchResult(value: String) {
        //显示搜索结果
        showSearchLoading()

        val exactMatchTag = filterTags(value)
        if (exactMatchTag != null) {
            binding.tvSearchTag.visibility = View.VISIBLE
            binding.tvSearchTag.text = exactMatchTag.tagName
            binding.tvSignNewTag.visibility = View.GONE
            // 根据标签状态设置显示
            if (!exactMatchTag.isUserAdded) {  // 非用户添加的标签
                if (exactMatchTag.isTagEnable(mParams!!.circleId)) {
                    binding.tvSearchTag.alpha = 1f
                } else {
                    binding.tvSearchTag.alpha = 0.5f
                }
            } else {
                binding.tvSearchTag.alpha = 0.5f
            }
            // 记录匹配的标签，供点击时使用
            binding.tvSearchTag.tag = exactMatchTag
        } else {
            // 没有完全匹配的标签，提示新增
            binding.tvSearchTag.visibility = View.GONE
            binding.tvSearchTag.alpha = 1f
            binding.tvSignNewTag.visibility = View.VISIBLE
            // Uses searchKeyword, which the search collector sets to the current value before
            // calling this method.
            binding.tvSignNewTag.text = "添加「$searchKeyword」标签"
        }
    }

    /**
     * Exact name equality is tested first, so the exact match never appears among related tags.
     * Partial matches skip tags already listed or already selected. Example: with tags "cat",
     * "cats" and "bobcat" and the query "cat", "cat" is returned and the related list holds "cats"
     * and "bobcat". If several tags match exactly, the last one in allTags is returned.
     */
    private fun filterTags(value: String): CircleTagModel? {
        var exactMatchTag: CircleTagModel? = null
        // 过滤搜索结果
        searchTagsGroup.tagList.clear()
        allTags.forEach {
            when {
                it.tagName == value -> exactMatchTag = it
                it.tagName.contains(value) -> {
                    if (!searchTagsGroup.tagList.contains(it) && !selectedTagsGroup.tagList.contains(it)) {
                        searchTagsGroup.tagList.add(it)
                    }
                }
            }
        }
        return exactMatchTag
    }

    /**
     * 根据已选标签更新确认按钮状态。
     */
    private fun updateConfirmEnabled() {
        // The confirm button is enabled only while at least one tag is selected.
        binding.tvConfirm.isEnabled = selectedTagsGroup.tagList.isNotEmpty()
    }

    /**
     * 重置搜索页面
     */
    private fun resetSearchState() {
        // 清空搜索框
        binding.etSearch.setText(null)
        // 隐藏清除按钮
        binding.ivClearSearch.visibility = View.GONE
        //显示标签列表
        showTagList()
    }

    /**
     * 展示软键盘。
     */
    private fun focusSearchInput() {
        showSoftInput()
    }

    companion object {
        /**
         * Launches the page with params under "intent_params" and the flag under
         * "isFromTagSignClick", the key initIntentParams reads.
         */
        fun start(context: Context, params: SocialCircleParams, fromTagSignClick: Boolean = false) {
            context.startActivity(Intent(context, SocialCircleSearchAndAddTagActivity::class.java).apply {
                putExtra("intent_params", params)
                putExtra("isFromTagSignClick", fromTagSignClick)
            })
        }
    }
}
