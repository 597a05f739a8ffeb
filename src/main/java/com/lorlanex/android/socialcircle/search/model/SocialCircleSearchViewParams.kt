package com.lorlanex.android.socialcircle.search.model

import android.os.Parcelable
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import kotlinx.parcelize.Parcelize

/** The file a search result opens, and the post it belongs to. */
@Parcelize
class SocialCircleSearchViewParams(
    var articleId: Long = 0,
    var fileModel: PostFileInfoModel = PostFileInfoModel(),
) : Parcelable
