/*
 * Keeps question-and-answer post drafts in one serialized map, stored under a name that includes
 * the cache id read when the object is first initialised. Reads go straight to that map. Writes
 * change the loaded map in place, then assign it back to the delegated property only when the
 * map's method returns true, and that assignment is what stores it.
 */
package com.lorlanex.android.socialcircle.post.cache.draft

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.delegate.SerialLazyDelegate
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.serialize.config.SocialCircleSerializeConfig

/**
 * 问答贴草稿缓存
 *
 */
@SerializeConfig(mmapID = "circle_question_and_answer_post_draft_cache_config")
object QuestionAnswerPostDraftCache {
    // 缓存名在初始化时确定
    var draftCache: CirclePostDraftCacheMap by SerialLazyDelegate(
        CirclePostDraftCacheMap(),
        CirclePostDraftCacheMap::class.java,
        "circle_question_and_answer_post_draft_data_cache-${SocialCircleSerializeConfig.getCacheId()}".let { name -> { name } },
        null
    )

    /**
     * 保存草稿数据
     * draftKey 草稿数据的key
     * postModel 草稿数据
     */
    fun savePost(draftKey: Int, postModel: PostModel) {
        // The map is changed in place, so assigning the same instance back is what makes the
        // delegate write it out again.
        val cache = draftCache
        if (draftCache.addPost(draftKey, postModel)) {
            draftCache = cache
        }
    }

    /**
     * 获取缓存数据
     * draftKey 草稿数据的key
     * return 草稿数据
     */
    fun getPost(draftKey: Int, postId: Long): PostModel? {
        // Looks up the draft for one post, identified by postId, within the drafts held under
        // draftKey.
        return draftCache.findPost(draftKey, postId)
    }

    fun getPosts(draftKey: Int): List<PostModel> {
        return draftCache.getPosts(draftKey)
    }

    /**
     * Makes the same single-draft lookup for the key that PostDraftCache.getPost uses.
     */
    fun getLatestPost(draftKey: Int): PostModel? {
        return draftCache.getPost(draftKey)
    }

    /**
     * 更新缓存数据
     * draftKey 草稿数据的key
     * postModel 草稿数据
     */
    fun updatePost(draftKey: Int, postModel: PostModel) {
        val cache = draftCache
        // When the result is false, the reassignment is skipped and the stored map is not written
        // again.
        if (cache.updatePost(draftKey, postModel)) {
            draftCache = cache
        }
    }


}
