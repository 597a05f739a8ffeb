/*
 * Posts one AppMessage of type KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE on the default EventBus,
 * carrying a DownloadGood built from the goods id and name. categoryId and productId only reach
 * the log, so subscribers learn just the goods.
 */
package com.zaltenex.newclass.download.fragment.material.downloadlist

import com.lorlanex.android.platform.AppMessage
import com.yy.android.educommon.log.Logger
import com.zaltenex.newclass.download.bean.DownloadGood
import de.greenrobot.event.EventBus
import event.AppMessageType

/** Tells the download lists that materials of a course were added to the downloads. */
object MaterialDownloadListNavigator {

    @JvmStatic
    fun onMaterialDownload(goodsId: Int, categoryId: Int, productId: Long, goodsName: String?) {
        Logger.info(this, "keepon onMaterialDownload goodsId=$goodsId categoryId=$categoryId productId=$productId")
        EventBus.getDefault().post(
            AppMessage.create(AppMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE, DownloadGood(goodsId, goodsName))
        )
    }
}
