package com.lorlanex.android.socialcircle

import android.content.Context
import android.content.Intent
import com.velrono.data.db.entity.DBUserGoods
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.tag.TagPostListActivity
import com.zaltenex.newclass.utils.NoteShareHelper

private const val POST_DETAIL_ACTIVITY = "com.lorlanex.android.socialcircle.post.detail.PostDetailActivity"

/** Opens the detail page of the post (article) [articleId] of the circle in [params]. */
fun openArticle(context: Context, params: SocialCircleParams, articleId: Long, fromPage: String?) {
    val intent = Intent().setClassName(context, POST_DETAIL_ACTIVITY)
        .putExtra("intent_params", params)
        .putExtra("post_id", articleId)
    if (fromPage != null) {
        intent.putExtra("from_page", fromPage)
    }
    context.startActivity(intent)
}

/** Opens the list of the circle's posts filed under the tag. */
fun startTagArticleList(context: Context, params: SocialCircleParams, tagId: Long, tagName: String) {
    TagPostListActivity.start(context, params, tagId, tagName)
}

/** Enters the circle in [params] through the course [goods] it belongs to ([from]: the entry, 0 for a page of the app). */
fun openSocialCircle(context: Context, params: SocialCircleParams, goods: DBUserGoods, from: Int) {
    NoteShareHelper.openScheduleCourse(context, params, goods, from)
}

/** From a post, enters its circle in [params] through the course [goods]; [from] as for openSocialCircle. */
fun navigateToPost(context: Context, params: SocialCircleParams, goods: DBUserGoods, from: Int) {
    openSocialCircle(context, params, goods, from)
}
