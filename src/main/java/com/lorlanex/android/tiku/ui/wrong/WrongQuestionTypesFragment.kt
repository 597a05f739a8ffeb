/*
 * Lists the wrong-question types of one box and lets the user open a type's questions. newInstance
 * packs category, box, teach id and box name into arguments, and onCreate reads them back and
 * builds a presenter. onViewCreated then asks the presenter for the types, and showQuestionTypes
 * hides the parent's loading view and installs a fresh TypeAdapter. Tapping a row that has
 * questions opens a dialog that starts either SelectQueNumForWrongQuestionActivity or
 * CollectionActivityV2. The presenter is attached in onCreateView and detached in onDestroyView,
 * pairing it with the view's lifecycle.
 */
package com.lorlanex.android.tiku.ui.wrong

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WrongQuestionTypesBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.DialogItem
import com.lorlanex.android.platform.model.DialogStyle
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonListDialog
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.activity.select.SelectQueNumForWrongQuestionActivity
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger

class WrongQuestionTypesFragment : AppScreenAutoBaseFragment(), WrongQuestionTypeContract.WrongQuestionTypeView {

    /**
     * These fields are set from arguments in onCreate. Without arguments they stay null, and the
     * !! reads in onViewCreated throw.
     */
    private var categoryId: Int? = null
    private var boxId: Long? = null
    var teachId: Long? = null
    private var boxName: String? = null
    private lateinit var presenter: WrongQuestionTypeContract.WrongQuestionTypePresenter<WrongQuestionTypeContract.WrongQuestionTypeView>

    private lateinit var binding: WrongQuestionTypesBinding

    /**
     * Builds a new adapter for every result instead of updating the old one. The loading view is
     * hidden only when the parent is an AppScreenAutoBaseFragment.
     */
    override fun showQuestionTypes(list: List<WrongQuestionTypeListRes.DataBean>) {
        (parentFragment as? AppScreenAutoBaseFragment)?.hideLoadingView()
        val adapter = TypeAdapter()
        adapter.data = list
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getLong and getInt return 0 for a missing key. A bundle without these entries
            // therefore yields ids of 0, which the dialog's first option then ignores.
            boxId = it.getLong(ARG_BOX_ID)
            categoryId = it.getInt(ARG_CATEGORY_ID)
            boxName = it.getString(ARG_BOX_NAME)
            teachId = it.getLong(ARG_TEACH_ID)
        }
        presenter =
            WrongQuestionTypePresenter(
                ApiFactory.getInstance().jApi
            )
    }

    /**
     * Hides the parent's loading view just as success does, so it doesn't stay up, then logs the
     * error. The list is left unchanged.
     */
    override fun onError(throwable: Throwable) {
        Log.e("TAG", "WrongQuestionTypesFragment onError [throwable]:")

        (parentFragment as? AppScreenAutoBaseFragment)?.hideLoadingView()
        Logger.error(this, throwable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaches before inflation. The first request is sent only in onViewCreated, after
        // binding is assigned, so showQuestionTypes can safely use binding.
        presenter.onAttach(this)
        binding = WrongQuestionTypesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val authorization = UserHelper.getAuthorization()
        // Needs categoryId and teachId from the arguments. The authorization comes from the
        // current user.
        presenter.loadQuestionTypes(authorization, categoryId!!, teachId!!)
    }

    inner class TypeAdapter : RecyclerView.Adapter<TypeAdapter.TypeViewHolder>() {

        /**
         * Null until showQuestionTypes sets it. getItemCount counts null as zero rows, so data!!
         * in onBindViewHolder only runs once data exists.
         */
        var data: List<WrongQuestionTypeListRes.DataBean>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return TypeViewHolder(inflater.inflate(R.layout.item_wrong_question_type, parent, false))
        }

        override fun getItemCount(): Int {
            return data?.let { it.size } ?: 0
        }

        override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
            // With three items, position 2 hides its divider. The else branch is needed because a
            // recycled holder may still be GONE from an earlier last row.
            if (position == itemCount - 1) {
                holder.bottomDivider.visibility = View.GONE
            } else {
                holder.bottomDivider.visibility = View.VISIBLE
            }
            val dataBean = data!![position]
            holder.titleView.text = dataBean.typeName
            holder.totalCountView.text = dataBean.total.toString()
            // The click listener is set once per holder in init, so the current bean is read back
            // from this tag at click time.
            holder.itemView.tag = dataBean
        }

        inner class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(com.tanodxyz.itext722g.R.id.tv_title)
            val totalCountView: TextView = itemView.findViewById(R.id.total_error_count)
            val bottomDivider: View = itemView.findViewById(R.id.bottom_divider)

            init {

                itemView.setOnClickListener {
                    handleItemClick(it)
                }
            }

            @SensorsDataInstrumented
            private fun handleItemClick(view: View) {
                val dataBean = view.tag as WrongQuestionTypeListRes.DataBean
                // A type with total 0 only shows a toast. The click is still reported to analytics
                // before returning, as on the normal path.
                if (dataBean.total == 0) {
                    ToastUtils2.show(view.context, "暂无错题")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                // Dialog positions 0, 1 and 2 follow the three entries in order. Cancel has no
                // branch in handleDialogItemClick, so choosing it does nothing there.
                CommonListDialog<DialogItem>(activity!!)
                    .setDialogTitle("请选择")
                    .setData(
                        *arrayOf(
                            DialogItem("消灭错题", DialogStyle.TYPE_NEUTRAL),
                            DialogItem("查看错题", DialogStyle.TYPE_NEUTRAL),
                            DialogItem("取消"))
                    )
                    .setOnItemClickListener { item, position ->
                        handleDialogItemClick(
                            item,
                            position,
                            dataBean
                        )
                    }
                    .showAtCenter()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            private fun handleDialogItemClick(
                item: DialogItem,
                position: Int,
                dataBean: WrongQuestionTypeListRes.DataBean
            ) {
                when (position) {
                    0 -> {
                        // Starts selection only when both boxId and teachId are positive;
                        // otherwise the choice is silently ignored. The count passed is the size
                        // of this type's question ID list.
                        if (boxId!! > 0 && teachId!! > 0) {
                            val questionIds = dataBean.questionIds
                            SelectQueNumForWrongQuestionActivity.start(activity!!, categoryId!!, boxId!!, teachId!!, 0, 0, 5, boxName, questionIds.size, dataBean.typeCode)
                        }
                    }

                    1 -> {
                        val questionIds = dataBean.questionIds
                        // Opens this type's question IDs as a LongArray and passes boxId as a
                        // string.
                        CollectionActivityV2.startWithTechId(activity!!, questionIds.toLongArray(), 2, boxId.toString(), teachId)
                    }
                }
            }

        }
    }

    companion object {

        private const val ARG_BOX_ID = "ARG_BOX_ID"
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_BOX_NAME = "ARG_BOX_NAME"
        private const val ARG_TEACH_ID = "ARG_TEACH_ID"

        @JvmStatic
        fun newInstance(categoryId: Int, boxId: Long, teachId: Long, boxName: String): WrongQuestionTypesFragment {
            val fragment = WrongQuestionTypesFragment()
            val args = Bundle()

            args.putInt(ARG_CATEGORY_ID, categoryId)
            args.putLong(ARG_BOX_ID, boxId)
            args.putLong(ARG_TEACH_ID, teachId)
            args.putString(ARG_BOX_NAME, boxName)

            fragment.arguments = args
            return fragment
        }
    }

}
