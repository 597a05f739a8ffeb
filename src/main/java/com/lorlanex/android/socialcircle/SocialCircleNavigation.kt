package com.lorlanex.android.socialcircle

import android.content.Context
import android.content.Intent
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.tag.TagPostListActivity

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
