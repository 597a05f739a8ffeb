/*
 * Immutable reminder record: title, description, two Long times, an Int and a false-by-default
 * flag.
 */
package com.lorlanex.android.tiku.ui.dralelor.detail.model

data class MockCalendarInfo(
    val title: String,
    val description: String,
    val reminderTime: Long,
    val endTime: Long,
    val previousMinutesval: Int,
    val remind: Boolean = false
)
