/*
 * Shows the types of destroyed wrong questions for one category and teach id as a list, each row
 * with a type name and its total. The arguments written by `newInstance` are read back in
 * `onCreate`, which also builds the presenter. The view attaches to the presenter in
 * `onCreateView` and detaches in `onDestroyView`, and `onViewCreated` asks for the types. The
 * presenter answers through `showQuestionTypes` or `onError`, and tapping a row with questions
 * opens `CollectionActivityV2` with that row's question ids.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WrongQuestionTypesBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes
import com.lorlanex.android.tiku.ui.wrong.WrongQuestionTypeContract
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger

class WrongDestroyQuestionTypesFragment : AppScreenAutoBaseFragment(), WrongQuestionTypeContract.WrongQuestionTypeView {
    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int, boxId: Long, teachId: Long, boxName: String): WrongDestroyQuestionTypesFragment {
            val fragment = WrongDestroyQuestionTypesFragment()
            val bundle = Bundle()
            bundle.putInt("ARG_CATEGORY_ID", categoryId)
            bundle.putLong("ARG_BOX_ID", boxId)
            bundle.putLong("ARG_TEACH_ID", teachId)
            bundle.putString("ARG_BOX_NAME", boxName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: WrongQuestionTypesBinding

    private var boxId: Long? = null
    private var categoryId: Int? = null
    private var boxName: String? = null
    var teachId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `getLong` and `getInt` return 0 for absent keys, so these fields are only null when
        // there are no arguments at all. In that case the `!!` in `onViewCreated` throws.
        arguments?.let {
            boxId = it.getLong("ARG_BOX_ID")
            categoryId = it.getInt("ARG_CATEGORY_ID")
            boxName = it.getString("ARG_BOX_NAME")
            teachId = it.getLong("ARG_TEACH_ID")
        }


        // This must run before `onCreateView`, which calls `onAttach` on this lateinit field.
        presenter = DestroyQuestionTypePresenter(ApiFactory.getInstance().jApi)


    }
    private lateinit var presenter: WrongQuestionTypeContract.WrongQuestionTypePresenter<WrongQuestionTypeContract.WrongQuestionTypeView>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Attaching before inflating is fine because loading only starts in `onViewCreated`, after
        // `binding` exists.
        presenter.onAttach(this)

        binding = WrongQuestionTypesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {

        // The presenter is detached before `super`, pairing with the attach in `onCreateView`, so
        // each view instance attaches exactly once.
        presenter.onDetach()

        super.onDestroyView()
    }

    /**
     * The loading view is hidden on failure as well as on success, and the error is only logged,
     * so the list stays empty.
     */
    override fun onError(e: Throwable) {
        if (activity is AppBaseActivity) {
            (activity as AppBaseActivity).hideLoadingView()
        }

        Logger.logThrowable(this, e)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // The request uses the current user's authorization with the category and teach id from
        // the arguments. `boxId` and `boxName` are not sent.
        val authorization = UserHelper.getAuthorization()
        presenter.loadQuestionTypes(
            authorization,
            categoryId!!,
            teachId!!
        )
    }

    /**
     * Each result builds a fresh adapter and replaces any earlier one, so repeated loads do not
     * merge rows.
     */
    override fun showQuestionTypes(data: List<WrongQuestionTypeListRes.DataBean>) {
        if (activity is AppBaseActivity) {
            (activity as AppBaseActivity).hideLoadingView()
        }

        val adapter = QuestionTypeAdapter()
        adapter.setData(data)
        binding.recyclerView.adapter = adapter
    }

    inner class QuestionTypeAdapter() :
        RecyclerView.Adapter<QuestionTypeAdapter.ViewHolder>() {

        private var data: List<WrongQuestionTypeListRes.DataBean>? = null


        /**
         * The list is held by reference and is not copied. Changes to it are not announced to the
         * `RecyclerView`.
         */
        fun getData(): List<WrongQuestionTypeListRes.DataBean>? {
            return data
        }

        fun setData(data: List<WrongQuestionTypeListRes.DataBean>?) {
            this.data = data
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wrong_question_type, parent, false)
            return ViewHolder(view)
        }

        /**
         * A null list counts as empty, which also keeps `onBindViewHolder` and its `data!!` from
         * being called before `setData`.
         */
        override fun getItemCount(): Int {
            return if (data == null) 0 else data!!.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The divider is hidden on the last row only. For example, with 3 items, position 2 is
            // hidden and positions 0 and 1 stay visible.
            if ((position == itemCount - 1)) {
                holder.dividerView.visibility = View.GONE
            } else {
                holder.dividerView.visibility = View.VISIBLE
            }

            val dataBean = data!![position]
            holder.titleView.text = dataBean.typeName
            holder.totalCountView.text = dataBean.total.toString()
            // The bean is stored on the row so that the click listener, set once per holder, reads
            // whichever item the row is bound to at click time.
            holder.itemView.tag = dataBean
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView
            val totalCountView: TextView
            val dividerView: View

            init {
                titleView = itemView.findViewById(com.tanodxyz.itext722g.R.id.tv_title)
                totalCountView = itemView.findViewById(R.id.total_error_count)
                dividerView = itemView.findViewById(R.id.bottom_divider)
                // A total of 0 only shows a toast. Any other total opens the collection screen
                // with the row's question ids, the fixed mode 3, the box id as a string, the teach
                // id and the category id.
                itemView.setOnClickListener { view ->
                    val item = view.tag as WrongQuestionTypeListRes.DataBean
                    if (item.total == 0) {
                        ToastUtils2.show(view.context, "暂无已消灭错题")
                    } else {
                        CollectionActivityV2.startWithCategoryId(
                            activity!!,
                            item.questionIds.toLongArray(),
                            3,
                            boxId.toString(),
                            teachId,
                            categoryId!!
                        )
                    }
                }
            }
        }
    }
}
