package com.zaltenex.newclass.download.materialdetail

import com.zaltenex.newclass.download.bean.ResourceSpaceType

/**
 * The presenter of a downloads page by the kind of resource it lists.
 */
object MaterialDetailPresenterFactory {

    @JvmStatic
    fun create(resourceType: Int): MaterialDetailPresenter {
        // Cloud lists open in select mode, to pick files for download; the others list what is
        // downloaded, to open or delete.
        val cloud = resourceType == ResourceSpaceType.CSPRO || resourceType == ResourceSpaceType.CSPRO_MATERIAL ||
            resourceType == ResourceSpaceType.OFFICIAL_PAPER
        return DownloadedMaterialPresenter(cloud)
    }
}
