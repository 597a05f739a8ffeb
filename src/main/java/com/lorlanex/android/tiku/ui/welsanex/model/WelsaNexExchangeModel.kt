/*
 * Pairs an energy price with a score quantity, plus a selection flag that can change.
 */
package com.lorlanex.android.tiku.ui.welsanex.model

import androidx.annotation.Keep

@Keep
class WelsaNexExchangeModel(
        /**
         * 价格
         */
        val energy: Int,
        /**
         * 数量
         */
        val score: Int,
        var isSelect: Boolean = false) {

}
