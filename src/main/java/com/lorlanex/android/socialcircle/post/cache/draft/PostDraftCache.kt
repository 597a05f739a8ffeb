package com.lorlanex.android.socialcircle.post.cache.draft

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.delegate.SerialLazyDelegate
import com.lorlanex.android.socialcircle.data.entity.PostModel
import com.lorlanex.android.socialcircle.serialize.config.SocialCircleSerializeConfig

/**
 * 帖子草稿缓存
 */
@SerializeConfig(mmapID = "circle_post_draft_cache_config")
object PostDraftCache {

    // 缓存名在初始化时确定
    var draftCache: CirclePostDraftCacheMap by SerialLazyDelegate(
        CirclePostDraftCacheMap(),
        CirclePostDraftCacheMap::class.java,
        "circle_post_draft_data_cache-${SocialCircleSerializeConfig.getCacheId()}".let { name -> { name } },
        null
    )

    /**
     * 保存草稿数据
     * draftKey 草稿数据的key
     * postModel 草稿数据
     */
    fun savePost(draftKey: Int, postModel: PostModel) {
        // The map is changed in place. Assigning it back through the delegate is what stores it,
        // and that only happens when addPost reports a change.
        val cache = draftCache
        if (draftCache.addPost(draftKey, postModel)) {
            draftCache = cache
        }
    }

    /**
     * 获取缓存数据
     * draftKey 草稿数据的key
     * return 草稿数据列表
     */
    fun getPosts(draftKey: Int): List<PostModel>? {
        return draftCache.getPosts(draftKey)
    }

    /**
     *  获取对应草稿数据
     */
    fun getPost(draftKey: Int): PostModel? {
        return draftCache.getPost(draftKey)
    }

    /** Saves the answer draft [postModel], in place of an earlier save of the same draft. */
    fun saveDraft(draftKey: Int, postModel: PostModel) {
        val cache = draftCache
        if (cache.putDraft(draftKey, postModel)) {
            draftCache = cache
        }
    }

    fun removeDraft(draftKey: Int, postModel: PostModel) {
        val cache = draftCache
        if (cache.removeDraft(draftKey, postModel.unPublishId)) {
            draftCache = cache
        }
    }

    /** The latest draft of the circle's post editor. */
    fun getDraft(draftKey: Int): PostModel? = draftCache.getPost(draftKey)

    /** The answer draft to the question post [postId] (a question post's question has the post's id). */
    fun getDraft(draftKey: Int, postId: Long): PostModel? = draftCache.findAnswerDraft(draftKey, postId)

    /**
     * 更新缓存数据
     * draftKey 草稿数据的key
     * postModel 草稿数据
     */
    fun updatePost(draftKey: Int, postModel: PostModel) {
        // Same write-back rule as savePost: storage is rewritten only when updatePost returns
        // true, so a no-op update costs no write.
        val cache = draftCache
        if (cache.updatePost(draftKey, postModel)) {
            draftCache = cache
        }
    }

}
