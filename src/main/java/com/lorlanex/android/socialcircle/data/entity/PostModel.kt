package com.lorlanex.android.socialcircle.data.entity

import account.AccountManager
import com.lorlanex.android.socialcircle.data.entity.ai.PostAgentModel
import com.lorlanex.android.socialcircle.data.entity.comment.PostCommentModel
import com.lorlanex.android.socialcircle.data.entity.tag.CircleTagModel
import com.lorlanex.android.socialcircle.post.publish.upload.UploadState
import java.io.Serializable

/** A post of a circle: what the server sends, or what the user writes before it is published. */
class PostModel(
    @JvmField var id: Long = 0,
    @JvmField var content: String? = null,
    /** PostArticleType.type of the post. */
    @JvmField var articleAnswerType: Int = 0,
    @JvmField var imgList: MutableList<PostImageInfo>? = null,
    @JvmField var commentNum: Int = 0,
    @JvmField var isCollected: Boolean = false,
    @JvmField var files: MutableList<PostFileInfoModel>? = null,
    @JvmField var lessons: MutableList<PostCourseModel>? = null,
    @JvmField var links: MutableList<Any>? = null,
    @JvmField var topics: MutableList<Any>? = null,
    @JvmField var agents: MutableList<PostAgentModel>? = null,
    @JvmField var praisePersonList: Int = 0,
    @JvmField var praiseNum: Int = 0,
    @JvmField var publishDate: Long = 0,
    @JvmField var publisher: PostUser? = null,
    @JvmField var user: UserSpecialInfo? = null,
    @JvmField var noticeType: Int = 0,
    /** The question a question or answer post belongs to. */
    @JvmField var question: PostQuestionAnswerModel? = null,
    /** Negative while the post waits to be published, to tell it from the published ones. */
    @JvmField var unPublishId: Long = 0,
) : Serializable {
    /** The comments the list shows under the post (the server's first ones, then those written here). */
    @JvmField var adapterCommentList: MutableList<PostCommentModel> = ArrayList()
    @JvmField var answer: PostQuestionAnswerModel? = null
    @JvmField var articleAn: String? = null
    @JvmField var audioList: MutableList<PostFileInfoModel>? = null
    @JvmField var buyType: Int = 0
    @JvmField var circleId: Int = 0
    @JvmField var circleInfoSimpleDto: CircleInfoSimpleModel = CircleInfoSimpleModel()
    @JvmField var circleName: String? = null
    @JvmField var fileList: MutableList<PostFileInfoModel> = ArrayList()
    @JvmField var goodsId: Int = 0
    /** The AI agents attached to the post. */
    @JvmField var intelligenceEntityList: MutableList<PostAgentModel>? = null
    @JvmField var ipLocation: String? = null
    /** 1 when the post is published without the writer's name. */
    @JvmField var anonymous: Int = 0
    @JvmField var isEdit: Boolean = false
    /** The courses attached to the post. */
    @JvmField var lessonList: MutableList<PostCourseModel> = ArrayList()
    @JvmField var orderId: Long = 0
    @JvmField var scheduleTaskId: Int = 0
    @JvmField var scheduledTime: Long = 0
    @JvmField var uploadState: UploadState? = null
    /** Whether the content (and the quoted question) run past the lines a list item shows. */
    @JvmField var contentTextOverMaxLines: Boolean = false
    @JvmField var questionTextOverMaxLines: Boolean = false

    val isAnonymous: Boolean get() = anonymous == 1

    /** Whether the post is an edit of a published one (isEdit, under the publish editor's name). */
    var edit: Boolean
        get() = isEdit
        set(value) {
            isEdit = value
        }

    val isQuestionPost: Boolean
        @JvmName("questionPost") get() = articleAnswerType == PostArticleType.QUESTION.type

    val isAnswerPost: Boolean
        @JvmName("answerPost") get() = articleAnswerType == PostArticleType.ANSWER.type

    fun isQuestionPost(): Boolean = isQuestionPost

    fun isAnswerPost(): Boolean = isAnswerPost

    /** The text as it is shown. */
    val contentSpanString: CharSequence get() = content ?: ""

    /** A question post whose answer the signed-in user wrote. */
    fun postIsAnsweredByMe(): Boolean =
        isQuestionPost && answer?.publisher?.uid == AccountManager.getInstance().uid

    /** A question post the signed-in user asked. */
    fun postIsAskByMe(): Boolean = isQuestionPost && publisher?.uid == AccountManager.getInstance().uid

    /** The tags the post is filed under. */
    @JvmField var tagList: MutableList<CircleTagModel>? = null
    @JvmField var collected: Boolean = false
    @JvmField var collectNum: Int = 0
    /** Whether the circle's managers marked the post as featured (精华). */
    @JvmField var featured: Boolean = false
    /** Whether the signed-in user liked the post. */
    @JvmField var pointed: Boolean = false
    /** The size the list draws the content in, as the text-size setting names it (sp). */
    @JvmField @Transient var contentTextSize: Int = 0

    /** On the server: neither waiting to be sent (unPublishId) nor scheduled for later. */
    val isPublishedPost: Boolean get() = unPublishId >= 0 && id > 0 && scheduleTaskId <= 0

    /** Already on the server (published or scheduled there), so the editor no longer opens it for re-sending. */
    val isOnlinePost: Boolean get() = id > 0

    /** Scheduled to be published at [scheduledTime]. */
    val isSchedulePost: Boolean get() = scheduleTaskId > 0

    val firstTag: CircleTagModel? get() = tagList?.firstOrNull()

    /** More comments than the list shows under the post. */
    val isShowMoreComment: Boolean get() = commentNum > adapterCommentList.size

    fun hasComments(): Boolean = adapterCommentList.isNotEmpty()

    /** The reader changed the text size: the content is drawn again at the setting's size. */
    fun notifyContentTextSizeChanged() {
        contentTextSize = com.lorlanex.android.socialcircle.post.widget.PostTextParser.contentTextSize()
    }
}
