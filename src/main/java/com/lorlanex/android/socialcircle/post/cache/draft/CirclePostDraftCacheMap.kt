package com.lorlanex.android.socialcircle.post.cache.draft

import com.lorlanex.android.socialcircle.data.entity.PostModel
import java.io.Serializable

/**
 * Post drafts by draft key (one key per editor entry); each key keeps its drafts in the order saved,
 * the latest last. Each method reports whether it changed the map, so callers store it only then.
 */
class CirclePostDraftCacheMap : Serializable {

    private val drafts = HashMap<Int, ArrayList<PostModel>>()

    /** Adds the draft under draftKey; false when that very draft is stored there already. */
    fun addPost(draftKey: Int, postModel: PostModel): Boolean {
        val posts = drafts.getOrPut(draftKey) { ArrayList() }
        if (posts.any { it === postModel }) {
            return false
        }
        posts.add(postModel)
        return true
    }

    fun getPosts(draftKey: Int): List<PostModel> {
        return drafts[draftKey] ?: emptyList()
    }

    /** The latest draft under draftKey. */
    fun getPost(draftKey: Int): PostModel? {
        return drafts[draftKey]?.lastOrNull()
    }

    fun findPost(draftKey: Int, postId: Long): PostModel? {
        return drafts[draftKey]?.firstOrNull { it.id == postId }
    }

    /** Stores the draft under draftKey in place of the one with its unPublishId, or adds it. */
    fun putDraft(draftKey: Int, postModel: PostModel): Boolean {
        val posts = drafts.getOrPut(draftKey) { ArrayList() }
        val index = posts.indexOfFirst { it.unPublishId == postModel.unPublishId }
        if (index < 0) {
            posts.add(postModel)
        } else {
            posts[index] = postModel
        }
        return true
    }

    /** Removes the draft with the unPublishId; false when there is none. */
    fun removeDraft(draftKey: Int, unPublishId: Long): Boolean =
        drafts[draftKey]?.removeAll { it.unPublishId == unPublishId } ?: false

    /** The latest answer draft under draftKey to the question [questionId]. */
    fun findAnswerDraft(draftKey: Int, questionId: Long): PostModel? =
        drafts[draftKey]?.lastOrNull { it.question?.id == questionId }

    /** Replaces the draft under draftKey with the same post id; false when there is none. */
    fun updatePost(draftKey: Int, postModel: PostModel): Boolean {
        val posts = drafts[draftKey] ?: return false
        val index = posts.indexOfFirst { it.id == postModel.id }
        if (index < 0) {
            return false
        }
        posts[index] = postModel
        return true
    }
}
