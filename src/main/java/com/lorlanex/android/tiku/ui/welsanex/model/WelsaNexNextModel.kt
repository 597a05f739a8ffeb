package com.lorlanex.android.tiku.ui.welsanex.model

import androidx.annotation.Keep

/**
 * The "next chapter" row at the end of a chapter: the next chapter's id, its zero-based position,
 * its name and whether it is unlocked.
 */
@Keep
class WelsaNexNextModel(val id: Long, val curChapter: Int, val name: String?, val isOpen: Boolean)
