/*
 * Hosts the course-selection page. The title shows the stored category name, and a child
 * TKHomeCourseFragment is added for the stored second category id when one exists. Tapping the
 * title opens the course manager screen. A category-switch HomeworkEvent rereads the stored id and
 * name. It updates the title and asks the existing child to reload with the new id instead of
 * replacing the child.
 */
package com.lorlanex.android.tiku.ui.home.course

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.ActUtils
import app.ui.binding.FragmentHomeCourseBinding
import event.HomeworkEvent

class HomeCourseFragment : AppScreenAutoBaseFragment() {

    private lateinit var binding: FragmentHomeCourseBinding

    /**
     * Stays null when no second category id was stored at view creation, and then category
     * switches update only the title.
     */
    private var courseFragment: TKHomeCourseFragment? = null

    companion object {

        @JvmStatic
        fun newInstance(): HomeCourseFragment {
            return HomeCourseFragment()
        }
    }

    override fun trackPageTitle(): String = "选课页"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system attaches the returned root itself.
        binding =
            FragmentHomeCourseBinding.inflate(
                layoutInflater,
                container,
                false
            )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //分类切换
    fun onEventMainThread(msg: HomeworkEvent) {
        // Only ON_SWITCH_CATEGORY is handled; any other HomeworkEvent type is ignored.
        if (msg.type === HomeworkEvent.Type.ON_SWITCH_CATEGORY) {
            refreshCategory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeTitleText.setOnClickListener { v ->
            ActUtils.toCourseMangerAct(activity, false, false, false)
        }
        val secondCategoryIdStr = SpStorage.getInstance().getSecondCategoryId(context)
        if (!TextUtils.isEmpty(secondCategoryIdStr)) {
            // The stored id is kept as a string and parsed to Int only after the emptiness check.
            courseFragment = TKHomeCourseFragment.create(secondCategoryIdStr.toInt())
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, courseFragment!!)
                .commit()
        }
        binding.homeTitleText.setText(SpStorage.getInstance().getCategoryName(activity))
    }

    private fun refreshCategory() {
        val secondCategoryIdStr = SpStorage.getInstance().getSecondCategoryId(context)
        binding.homeTitleText.setText(SpStorage.getInstance().getCategoryName(activity))
        // The child created in onViewCreated is reused. If none was created, no child is added
        // here even when an id is now stored.
        if (!TextUtils.isEmpty(secondCategoryIdStr) && courseFragment != null) {
            courseFragment!!.setCategoryIdAndReload(secondCategoryIdStr!!.toInt())
        }
    }

}
