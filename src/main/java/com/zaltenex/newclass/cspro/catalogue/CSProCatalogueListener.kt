package com.zaltenex.newclass.cspro.catalogue

import node.CSProLiveNodeTask
import node.CSProNodePlayback
import node.CSProRecordTask

/**
 * Told by the CSPro video page when the catalogue's current node changes; a tab that does not care
 * keeps the empty defaults.
 */
interface CSProCatalogueListener {

    fun onCurrentLiveNodeChanged(liveTask: CSProLiveNodeTask) {}

    fun onCurrentCoursePlaybackChanged(playback: CSProNodePlayback) {}

    fun onCurrentCourseRecordNodeChanged(recordTask: CSProRecordTask) {}
}
