/*
 * Chooses between the free-card dialog and the purchase page. When the cached card info has free
 * goods, `show` asks the manager to fetch them, passing one callback that opens the purchase page
 * and one that shows this dialog. Otherwise it opens the purchase page directly. `showDialog`
 * keeps to one instance through a flag that dismiss clears.
 */
package com.lorlanex.android.tiku.ui.equitycard.dialog

import account.AccountManager
import android.content.Context
import com.lorlanex.android.tiku.data.equitycard.EquityCardInfoModel
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager

/**
 * 开通特权卡 Dialog
 */
class OpenEquityCardDialog(val _context: Context) : EquityCardFreeOrOpenDialog(_context) {
    companion object {
        private var isShowing = false

        /**
         * 展示对话框
         */
        fun show(context: Context) {
            val cardModel: EquityCardInfoModel?
            cardModel = EquityCardManager.getInstance().equityCardInfo
            // Missing card info counts as having no free goods.
            var hasFreeGoods = cardModel != null && cardModel.hasFreeGoods()
            if (hasFreeGoods) {
                EquityCardManager.getInstance().fetchFreeGoods(context,
                        { AccountManager.getInstance().openPurchase(context) },
                        { showDialog(context) }
                )
            } else {
                AccountManager.getInstance().openPurchase(context)
            }
        }

        private fun showDialog(context: Context): Boolean {
            // A second request while one dialog is open does nothing and returns false.
            if (isShowing) {
                return false
            }

            isShowing = true

            val dialog = OpenEquityCardDialog(context)
            dialog.setOnDismissListener { isShowing = false }
            dialog.show()
            return true
        }
    }

}
