package com.lorlanex.android.tiku.ui.home.course.viewholder

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager
import account.AccountNavigation
import app.ui.binding.TkMallRecommendCourseItemBinding
import com.velrono.data.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * One recommended course of the course grid: its goods group is loaded by id and shown on the
 * card; tapping the card opens the goods detail.
 */
class CourseGridItemViewHolder(
    val binding: TkMallRecommendCourseItemBinding,
    val handler: Handler
) : RecyclerView.ViewHolder(binding.root) {

    private var goodsId: Long = 0
    private var loading: Disposable? = null

    init {
        binding.root.setOnClickListener {
            if (goodsId > 0) {
                AccountNavigation.openGoodsDetail(it.context, goodsId, "选课页", "推荐课程")
            }
        }
    }

    /** Shows the card blank, then the goods group of id once it has loaded. */
    fun bindId(id: Long) {
        goodsId = id
        loading?.dispose()
        binding.root.showUnloadedState()
        loading = DataManager.getInstance().getEduServerApi()
            .getCommonCourseByIds(id.toString(), AccountManager.getAccountService().getPassport())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val goods = res.data?.firstOrNull()
                if (goodsId == id && res.isSuccessful && goods != null) {
                    binding.root.setGoodsInfo(goods)
                }
            }, { })
    }
}
