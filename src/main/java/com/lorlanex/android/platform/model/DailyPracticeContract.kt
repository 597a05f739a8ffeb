package com.lorlanex.android.platform.model

/**
 * What a list shows while it has no rows: the state handed to its placeholder row.
 */
class DailyPracticeContract
