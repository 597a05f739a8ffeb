package com.lorlanex.android.tiku.ui.exerciserecord

/**
 * An entry of the record-type popup in ExerciseRecordFragment: the type id, its title, and whether
 * it is the type shown now.
 */
class DocumentDownloadPresenter(val id: Int, val title: String) {
    var isChecked: Boolean = false
}
