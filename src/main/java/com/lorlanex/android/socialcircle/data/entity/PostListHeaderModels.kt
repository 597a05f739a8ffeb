package com.lorlanex.android.socialcircle.data.entity

import java.io.Serializable

/** A pinned post shown above a circle's list. */
class TopPostModel(@JvmField val postModel: PostModel) : Serializable

/** The row above a circle's list that opens its featured posts ([featureCount] of them). */
class FeaturedEntranceModel(@JvmField val featureCount: Int) : Serializable

/** The row above a circle's list that opens the user's scheduled posts ([count] of them). */
class PostSchedulePublishModel(@JvmField val count: Int) : Serializable

/** The row above a circle's list saying that some posts failed to publish and can be sent again. */
class PostFailTipsHeaderModel(@JvmField val failCount: Int) : Serializable
