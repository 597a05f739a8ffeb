package com.zaltenex.newclass.cspro.catalogue

import node.CSProLiveNodeTask
import node.CSProNodePlayback
import node.CSProRecordTask

/**
 * A tab of the CSPro video page told which task the player switched to.
 */
interface CatalogueVideoListener {

    fun onLiveTaskChanged(liveTask: CSProLiveNodeTask)

    fun onPlayBackTaskChanged(playBackTask: CSProNodePlayback)

    fun onRecordTaskChanged(recordTask: CSProRecordTask)
}
