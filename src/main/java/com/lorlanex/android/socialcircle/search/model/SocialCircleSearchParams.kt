package com.lorlanex.android.socialcircle.search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a circle search looks for: the keyword, in which kind of result (SearchResultType). */
@Parcelize
data class SocialCircleSearchParams(
    var keyword: String? = null,
    var businessType: Long = 0,
) : Parcelable
