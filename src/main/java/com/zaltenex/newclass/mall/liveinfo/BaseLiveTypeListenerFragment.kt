/*
 * Shows a paged list of lives in a pull-to-refresh RecyclerView. A subclass supplies the presenter
 * and turns each page of GoodsLiveDetailBean into rows (day headers or lives) through
 * mAdapter.addData. The presenter calls back into the ListMvpView methods here, which reset or
 * append the rows and tell the refresh layout how loading ended. The presenter lives from
 * onViewCreated to onDestroyView, so refresh and load-more requests outside that window are
 * dropped.
 */
package com.zaltenex.newclass.mall.liveinfo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeLiveItemBinding
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.mvp.ListMvpView
import com.lorlanex.android.platform.mvp.ListPresenter
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.ui.home.index.viewholder.LiveItemViewHolder
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveDayItem
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveGoodsItem
import live.LiveClickListener

/**
 * A page of lives: the presenter pages through them (pull down to refresh, up for more) and the
 * subclass turns each page into rows (day headers and lives) in mAdapter. A tap on a live opens it (its
 * row decides how), the book button goes to liveListener; a closed "booked" dialog reloads the list.
 */
abstract class BaseLiveTypeListenerFragment : AppScreenAutoBaseFragment(), ListMvpView<GoodsLiveDetailBean?> {

    /**
     * Belongs to the fragment rather than its view, so rows stay until a refresh or an empty
     * result clears them.
     */
    protected val mAdapter = LiveTypeAdapter()
    protected var source = 0
    protected val liveListener = LiveTypeListener()
    /**
     * This is null before onViewCreated and after onDestroyView. Every use goes through ?. so
     * calls outside that window do nothing.
     */
    private var presenter: ListPresenter<ListMvpView<GoodsLiveDetailBean?>?>? = null
    private var refreshLayout: CustomSmartRefreshLayout? = null

    /**
     * Called once each time the view is created; the result is attached to this view before the
     * first page is requested.
     */
    abstract fun getPresenter(): ListPresenter<ListMvpView<GoodsLiveDetailBean?>?>

    /**
     * Receives the page with nulls dropped, or null when the presenter gave no list. It should
     * only add rows, because the callers clear the adapter and notify it.
     */
    abstract fun addDataToAdapter(list: MutableList<GoodsLiveDetailBean>?)

    /**
     * An inner class, so the dialog callback can reach this fragment's refreshData.
     */
    inner class LiveTypeListener {
        /** The book button of a live: a live that is on now opens its room. */
        val itemListener = LiveClickListener { view, bean ->
            val now = System.currentTimeMillis()
            // Both ends of the window count: a live from 10:00 to 11:00 opens at 10:00, 10:30 or
            // 11:00, while before 10:00 or at 11:01 the tap does nothing.
            if (view != null && bean != null && LiveTimeUtils.toStartMillis(bean.startTime) <= now
                && now <= LiveTimeUtils.toEndMillis(bean.endTime)
            ) {
                LiveActivityProxy.startLive(
                    view.context, LiveParams(
                        bean.topId, bean.sid, bean.lessonId, bean.cname, bean.classId,
                        bean.liveLessonId, bean.liveProductId, bean.goodsId
                    )
                )
            }
        }

        fun onSubscribeSuccessDialogClose() {
            refreshData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        val layout = CustomSmartRefreshLayout(context)
        layout.setRefreshContent(recyclerView)
        layout.setOnRefreshListener { refreshData() }
        layout.setOnLoadMoreListener { presenter?.getNextPageDataList() }
        refreshLayout = layout
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = getPresenter().also {
            it.onAttach(this)
            it.getNextPageDataList()
        }
    }

    override fun onDestroyView() {
        presenter?.onDetach()
        presenter = null
        super.onDestroyView()
    }

    /** Reloads the lists from the first page. */
    fun refreshData() {
        presenter?.getRefreshDataList()
    }

    /**
     * A refresh replaces every row. For example, a page [a, null, b] leaves only the rows the
     * subclass builds from a and b.
     */
    override fun onRefreshListData(list: MutableList<GoodsLiveDetailBean?>?, noMoreData: Boolean) {
        mAdapter.clear()
        addDataToAdapter(list?.filterNotNull()?.toMutableList())
        mAdapter.notifyDataSetChanged()
        refreshLayout?.finishRefresh()
        refreshLayout?.setNoMoreData(noMoreData)
    }

    override fun onGetMoreListData(list: MutableList<GoodsLiveDetailBean?>?, noMoreData: Boolean) {
        addDataToAdapter(list?.filterNotNull()?.toMutableList())
        mAdapter.notifyDataSetChanged()
        refreshLayout?.finishLoadMore()
        refreshLayout?.setNoMoreData(noMoreData)
    }

    /**
     * An empty result clears rows left from earlier pages and ends only the refresh animation.
     */
    override fun onNoData() {
        mAdapter.clear()
        mAdapter.notifyDataSetChanged()
        refreshLayout?.finishRefresh()
    }

    override fun onNoMoreData() {
        refreshLayout?.finishLoadMoreWithNoMoreData()
    }

    /**
     * Passing false ends the matching refresh or load-more as failed; the rows on screen are kept.
     */
    override fun onError(isRefresh: Boolean, e: Throwable?) {
        if (isRefresh) refreshLayout?.finishRefresh(false) else refreshLayout?.finishLoadMore(false)
    }

    /** The rows of the list: LiveDayItem headers and LiveGoodsItem lives. */
    class LiveTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val datas: MutableList<Any?> = ArrayList()

        /**
         * getOrNull gives null for a position outside the list, such as NO_POSITION (-1) from a
         * holder that is no longer bound.
         */
        fun getItem(position: Int): Any? = datas.getOrNull(position)

        fun addData(item: Any) {
            datas.add(item)
        }

        fun clear() {
            datas.clear()
        }

        override fun getItemCount(): Int = datas.size

        /**
         * Type 0 is a day header; anything else, lives included, gets type 1 and the live row
         * layout.
         */
        override fun getItemViewType(position: Int): Int = if (datas[position] is LiveDayItem) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                val textView = TextView(parent.context)
                // This gives 16 dp of padding left and right and half that above and below.
                val padding = DensityUtils.dp2px(parent.context, 16f)
                textView.setPadding(padding, padding / 2, padding, padding / 2)
                textView.gravity = Gravity.CENTER_VERTICAL
                return object : RecyclerView.ViewHolder(textView) {}
            }
            val binding = HomeLiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // A tap goes to the listener of the live the row shows at the time.
            lateinit var holder: LiveItemViewHolder
            // The click lambda is built before holder exists, hence lateinit. At tap time it looks
            // the row up and calls that row's own itemListener, so a row that is not a
            // LiveGoodsItem ignores the tap.
            holder = LiveItemViewHolder(binding, LiveClickListener { view, bean ->
                (getItem(holder.adapterPosition) as? LiveGoodsItem)?.itemListener?.onLiveClick(view, bean)
            }, 0)
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Items of any other type are left unbound.
            when (val item = datas[position]) {
                is LiveDayItem -> (holder.itemView as TextView).text = item.dayText
                is LiveGoodsItem -> (holder as LiveItemViewHolder).bind(item.detailBean, position)
            }
        }
    }
}
