/*
 * Lets a user manage a circle's columns through an activity and its single list fragment. The
 * activity reads the circle params and the columns from its intent, hands both to
 * CircleColumnManagerFragment as arguments, and opens the column editor from the title bar's right
 * text to create a column. The fragment lists the columns, opens the editor to rename one, and
 * deletes one through SocialCircleRepository. It keeps its list in step through EventBus: after a
 * successful delete it posts a delete message, and it applies the create and edit messages it
 * receives. It registers with EventBus once its view is made and unregisters when the view is
 * destroyed.
 */
package com.lorlanex.android.socialcircle.post.column

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.socialcircle.base.SocialCircleBaseSingleFragmentActivity
import com.lorlanex.android.socialcircle.data.entity.CircleColumnModel
import com.lorlanex.android.socialcircle.data.net.SocialCircleRepository
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import de.greenrobot.event.EventBus

/** Managing a circle's columns: create one, rename or delete each. */
class CircleColumnManagerActivity : SocialCircleBaseSingleFragmentActivity<SocialCircleParams>() {

    override fun initView() {
        super.initView()
        binding.titleBar.setTitle("管理专栏")
        binding.titleBar.setRightText("新建专栏")
        // Opens the editor with no column, which means a new one; a null mParams falls back to
        // default params.
        binding.titleBar.setOnRightClickListener { _, _ ->
            CircleColumnInfoEditorActivity.start(this, mParams ?: SocialCircleParams())
        }
    }

    override fun createFragment(): Fragment {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val columns = intent.getSerializableExtra(EXTRA_COLUMNS) as? ArrayList<CircleColumnModel> ?: arrayListOf()
        return CircleColumnManagerFragment.newInstance(mParams ?: SocialCircleParams(), columns)
    }

    companion object {
        private const val EXTRA_COLUMNS = "columns"

        @JvmStatic
        fun start(context: Context, params: SocialCircleParams, columns: MutableList<CircleColumnModel>?) {
            // Copying into a new ArrayList turns a null list into an empty one and makes the extra
            // Serializable; each column must be Serializable as well for the intent to be written.
            context.startActivity(
                Intent(context, CircleColumnManagerActivity::class.java)
                    .putExtra("intent_params", params)
                    .putExtra(EXTRA_COLUMNS, ArrayList(columns.orEmpty()))
            )
        }
    }
}

/** The list of CircleColumnManagerActivity. */
class CircleColumnManagerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val params = args.getParcelable<SocialCircleParams>("intent_params") ?: SocialCircleParams()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val columns = args.getSerializable("columns") as? ArrayList<CircleColumnModel> ?: arrayListOf()
        val list = view as RecyclerView
        list.linear().setup {
            addType<CircleColumnModel>(R.layout.social_circle_column_manage_item)
            onBind {
                findView<TextView>(R.id.tv_column_name).text = getModel<CircleColumnModel>().name
            }
            onClick(R.id.tv_edit) {
                // Opens the editor with this row's column, so that column can be renamed.
                CircleColumnInfoEditorActivity.start(requireActivity(), params, getModel())
            }
            onClick(R.id.tv_delete) {
                val column = getModel<CircleColumnModel>()
                // The request runs in a scope tied to the fragment's lifecycle. A failed response
                // shows the server's message, and a thrown error falls to catch.
                scopeNetLife {
                    val result = SocialCircleRepository.deleteColumn(column)
                    if (result.isSuccessful) {
                        // Removes the column from the adapter's own models by equality and
                        // redraws. The message posted next lets other listeners drop the column
                        // too.
                        list.bindingAdapter.mutable.remove(column)
                        list.bindingAdapter.notifyDataSetChanged()
                        EventBus.getDefault().post(AppMessage("social_circle_delete_column_info", column))
                    } else {
                        // Shows the server's message, or "删除失败" when the message is null.
                        ToastUtils2.show(requireContext(), result.mStatus.msg ?: "删除失败")
                    }
                }.catch {
                    ToastUtils2.show(requireContext(), "删除失败，请重试")
                }
            }
        }
        list.models = columns
        // Each view lifetime gets one registration, which onDestroyView ends, so a re-created view
        // registers again without a duplicate.
        EventBus.getDefault().register(this)
    }

    /** A column made or renamed in the editor shows here too, as on the columns page. */
    fun onEventMainThread(msg: AppMessage) {
        // Events that arrive while there is no view, or whose data is not a column, are dropped.
        val list = view as? RecyclerView ?: return
        val column = msg.data as? CircleColumnModel ?: return
        // A created column goes to the top. An edit renames, in place, every row with the same id.
        // Any other message type returns before the redraw.
        when (msg.type) {
            "social_circle_create_column_info" -> list.bindingAdapter.mutable.add(0, column)
            "social_circle_edit_column_info" ->
                list.models?.forEach { if (it is CircleColumnModel && it.id == column.id) it.name = column.name }
            else -> return
        }
        // A full redraw covers both an inserted row and renamed rows.
        list.bindingAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Unregistering before super ends delivery while the view is still there, so no event
        // reaches a fragment without a view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(params: SocialCircleParams, columns: ArrayList<CircleColumnModel>): CircleColumnManagerFragment {
            return CircleColumnManagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("intent_params", params)
                    putSerializable("columns", columns)
                }
            }
        }
    }
}
