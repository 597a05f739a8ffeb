/*
 * Runs the equity card screen: pulling to refresh asks EquityCardManager to reload, and its
 * callbacks fill a three-row list and then load detail content through JsUrlPresenter. Tapping a
 * goods action adds it to the cart through FreeGoodsPresenter, which on success opens order
 * confirmation for the goods held in goodsDetail. The fragment keeps the latest card info, user
 * card and goods detail in fields shared by the callbacks. Presenters and manager listeners are
 * attached in onViewCreated and released in onDestroyView. Event-bus handlers reload the card
 * after payment or purchase, relabel the exam on a category switch and forward goods selection.
 */
package com.lorlanex.android.tiku.ui.equitycard

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.tiku.fireman.R
import com.zaltenex.newclass.order.activity.OrderConfirmActivity
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.equitycard.EquityCardGoodsDetailModel
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel
import com.lorlanex.android.tiku.data.equitycard.PlusBenefits
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.lorlanex.android.tiku.ui.equitycard.adapter.EquityCardAdapter
import com.lorlanex.android.tiku.ui.equitycard.dialog.GoodsBuyDialog
import com.lorlanex.android.tiku.ui.equitycard.dialog.WebContentDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.yy.android.educommon.log.Logger
import app.ui.binding.HomeEquityCardBinding
import exception.ApiException
import event.HomeworkEvent
import event.PaymentEvent
import equityitem.BenefitsConfigItem
import model.BenefitsItem
import model.BenefitsListItem
import model.EmptyItem
import presenter2.AddToCartContract
import presenter2.FreeGoodsPresenter
import presenter2.JsDataContract
import presenter2.JsUrlPresenter
import event.BuyGoodsEvent
import event.CategoryEventType
import account.AccountManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the view for both presenters and as a listener for both EquityCardManager callbacks, so
 * every result comes back through the override methods below.
 */
class HomeEquityCardFragment : AppScreenAutoBaseFragment(),
    EquityCardManager.UserEquityCardListener, EquityCardManager.EquityCardInfoListener, AddToCartContract.AddToCartViewContract,
    JsDataContract.JsDataViewContract {

    private lateinit var binding: HomeEquityCardBinding
    private var adapter: EquityCardAdapter? = null
    private var userCard: UserEquityCardModel? = null
    private var cardInfo: EquityCardInfoModel? = null
    private var goodsDetail: EquityCardGoodsDetailModel? = null
    /**
     * Assigned in initPresenter, which must run before initViews because the adapter's action
     * callback calls this presenter.
     */
    private lateinit var addToCartPresenter: AddToCartContract.AddToCartPresenterContract<AddToCartContract.AddToCartViewContract>
    private lateinit var jsDataPresenter: JsDataContract.JsDataPresenterContract<JsDataContract.JsDataViewContract>
    @Volatile
    private var addingToCart: Boolean = false

    //当前正在选中的考试科目
    private var secondCategoryId: Int? = 0

    companion object {
        @JvmStatic
        fun newInstance(): HomeEquityCardFragment {
            return HomeEquityCardFragment()
        }
    }

    private fun initPresenter() {
        addToCartPresenter = FreeGoodsPresenter()
        addToCartPresenter.onAttach(this)

        jsDataPresenter = JsUrlPresenter()
        jsDataPresenter.onAttach(this)
    }

    private fun initViews() {
        binding.tvCurrentExam.text = SpStorage.getInstance().getSecondCategoryName(activity)
        // When the fragment has no activity the adapter stays null, and every later adapter call
        // is skipped by the safe calls.
        adapter = activity?.run {
            EquityCardAdapter(this,
                    secondCategoryId,
                    object : EquityCardAdapter.EquityCardListener {
                // Shows the rule text from the latest cardInfo in a dialog, or an empty string
                // when no info has arrived yet.
                override fun onRefresh() {
                    activity?.run {
                        WebContentDialog(this, cardInfo?.rule?: "").show()
                    }
                }

                override fun onDetailClick(model: EquityCardGoodsDetailModel?) {
                    goodsDetail = model
                }

                // Stores the model first because goToOrderConfirm later reads goodsDetail for the
                // id; a null model sends an empty id.
                override fun onActionClick(model: EquityCardGoodsDetailModel?) {
                    goodsDetail = model
                    LoadingUtils.showLoading(activity, false)
                    addToCartPresenter.addToCart(AccountManager.getInstance().hqToken, model?.id?:"")
                }

                override fun onBenefitClick(item: PlusBenefits, position: Int) {
                    //直接点击快速定位到对应位置
                    binding.rvEquityCard.scrollToPosition(2)
                    // The 300 ms wait gives the scroll time to happen before the adapter refreshes
                    // the item at the clicked position.
                    binding.rvEquityCard.postDelayed({
                        adapter?.notifyRefreshItem(position)
                    }, 300L)
                }
            })
        }
        binding.rvEquityCard.setAdapter(adapter)
        binding.rvEquityCard.setLayoutManager(LinearLayoutManager(activity))
        binding.slEquityCard.setColorSchemeResources(R.color.equity_card_black_color)
        binding.slEquityCard.setOnRefreshListener { refreshData() }
    }

    private fun refreshData() {
        // The local value shadows the field; the raw string, even if empty, is still passed to the
        // manager.
        val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(context)
        if (!TextUtils.isEmpty(secondCategoryId)) {
            this.secondCategoryId = secondCategoryId.toInt()
        }
        EquityCardManager.getInstance().refreshEquityCard(secondCategoryId)
    }

    override fun onUserCardChanged(secondCategoryId: String, cardModel: UserEquityCardModel?) {
        // Stops the pull-to-refresh spinner whether or not a card model came back.
        binding.slEquityCard.isRefreshing = false
        userCard = cardModel
        val imagUrls: MutableList<String> = mutableListOf()
        // The one-second delay lets an info callback that arrives shortly after this one still be
        // used, because the list is built from whatever cardInfo holds after the wait.
        lifecycleScope.launch {
            delay(1000L)
            adapter?.let { adapter ->
                adapter.clearData()
                adapter.selectedPosition = this@HomeEquityCardFragment.secondCategoryId
                val benefitsItem = BenefitsItem().apply {
                    card = userCard
                    list = cardInfo?.plusBenefitsList
                }
                adapter.addData(benefitsItem)
                //1 部分权益配置，这个block的显隐通过cardInfo?.plusBenefitsConfigList集合是否为空判断
                if (!cardInfo?.plusBenefitsConfigList.isNullOrEmpty()) {
                    val configItem = BenefitsConfigItem().apply {
                        card = userCard
                        list = cardInfo?.plusBenefitsConfigList
                        courseId = cardInfo?.courseList?.firstOrNull()?.courseId
                    }
                    adapter.addData(configItem)
                } else {
                    adapter.addData(EmptyItem())
                }
                //2 全部权益列表
                val listItem = BenefitsListItem().apply {
                    card = userCard
                    list = cardInfo?.plusBenefitsList
                }
                adapter.addData(listItem)
                adapter.notifyDataSetChanged()

                // Collects only non-blank detail strings; for details "a", null and " " just "a"
                // is kept, and nothing is loaded when none remain.
                cardInfo?.plusBenefitsList?.forEach { item ->
                    item.detail?.let {
                        if (!it.isNullOrBlank()) {
                            imagUrls.add(it)
                        }
                    }
                }
                if (imagUrls.isNotEmpty()) {
                    // Results come back in onJsDataLoaded and are bound into the adapter.
                    jsDataPresenter.loadJsData(imagUrls)
                }
            }
            binding.statusView.hide()
        }
    }

    override fun onInfoChanged(secondCategoryId: String, cardModel: EquityCardInfoModel?) {
        // Only stores the model; it is shown the next time onUserCardChanged builds the list.
        cardInfo = cardModel
    }

    override fun onLoadFailure(throwable: Throwable) {
        binding.slEquityCard.isRefreshing = false
        Logger.e(this, "onLoadFailure: ", throwable)
        ToastUtils2.showToast(activity, "加载失败，请重试")
    }

    /**
     * Called after a successful add to cart; opens order confirmation with the id that
     * onActionClick stored.
     */
    override fun goToOrderConfirm() {
        LoadingUtils.hideLoading()
        addingToCart = true
        OrderConfirmActivity.start(activity, 0, goodsDetail?.id, false, false)
    }

    override fun onJsDataLoaded(dataList: HashMap<String, String>) {
        adapter?.bindDetailHtml(dataList)
    }

    override fun onAddToCartFailure(throwable: Throwable) {
        addingToCart = false
        LoadingUtils.hideLoading()
        Logger.e(this, "onAddToCartFailure: ", throwable)
        // Server errors show their own message, and any other failure shows the generic retry
        // text.
        if (throwable is ApiException) {
            ToastUtils2.showToast(activity, throwable.message)
        } else {
            ToastUtils2.showToast(activity, "加入购物车失败，请重试")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeEquityCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Unregisters from the manager before detaching the presenters, so no card callback reaches a
     * view that is being destroyed.
     */
    override fun onDestroyView() {
        EquityCardManager.getInstance().removeInfoListener(this)
        EquityCardManager.getInstance().removeUserCardListener(this)
        addToCartPresenter.onDetach()
        jsDataPresenter.onDetach()
        super.onDestroyView()
    }

    fun onEventMainThread(message: HomeworkEvent) {
        when (message.type) {
            // A category switch updates only the exam label; the card data is reloaded only on
            // pull-to-refresh, payment or purchase.
            HomeworkEvent.Type.ON_SWITCH_CATEGORY -> binding.tvCurrentExam.text = SpStorage.getInstance().getSecondCategoryName(activity)
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenters come first because initViews builds callbacks that use them, and listeners
        // are registered last, once binding and adapter exist.
        initPresenter()
        initViews()
        EquityCardManager.getInstance().registerInfoListener(this)
        EquityCardManager.getInstance().registerUserCardListener(this)
    }

    /**
     * 处理优惠卡开通情况
     */
    fun checkEquityCardBeforeBuy(): Boolean {
        // Returns false after showing the buy dialog only when an activity exists, the goods
        // discount is effective, the user card needs opening or is 7 days overdue, and the dialog
        // is due; it returns true in every other case.
        activity?.apply {
            if (goodsDetail?.discountEffective() == true) {
                EquityCardManager.getInstance().userEquityCard?.let {
                    if (it.isNeedOpenEquityCardOrOverdue7Days() && TikuPrefs.isOpenEquityCardDialogDue(this)) {
                        // Records the time the dialog was shown so that isOpenEquityCardDialogDue
                        // can limit how often it appears.
                        TikuPrefs.markOpenEquityCardDialogTime(this)
                        GoodsBuyDialog.show(this, goodsDetail?.goodsDetails) {
                            onBuyClicked()
                        }
                        return false
                    }
                }
            }
        }
        return true
    }

    private fun onBuyClicked() {
        // Goes through the adapter's listener, so buying from the dialog follows the same
        // add-to-cart path as tapping the action button.
        adapter?.listener?.onActionClick(goodsDetail)
    }

    /**
     * 支付成功事件
     */
    fun onEventMainThread(msg: PaymentEvent) {
        // Both pay-success types reload the card for the category currently saved in preferences.
        if (msg.type == PaymentEvent.Type.PAY_SUCCESS || msg.type == PaymentEvent.Type.WX_PAY_SUCCESS) {
            Logger.info(this, "支付成功更新状态 : $msg")
            EquityCardManager.getInstance().refreshEquityCard(SpStorage.getInstance().getSecondCategoryId(activity))
        }
    }

    /**
     * 商品选中事件
     */
    fun onEventMainThread(message: AppMessage) {
        // Treats the message data as the selected goods index and passes it to the adapter.
        if (message.action == "EQUITY_CARD_EVENT_SELECTED_GOODS_INDEX") {
            adapter?.notifySelectedItem(message.data as Int)
        }
    }

    fun onEventMainThread(message: BuyGoodsEvent) {
        // A successful purchase reloads the card the same way a payment does.
        if (message.type == CategoryEventType.ON_BUY_GOODS) {
            Logger.info(this, "购买商品成功 : $message")
            EquityCardManager.getInstance().refreshEquityCard(SpStorage.getInstance().getSecondCategoryId(activity))
        }
    }
}
