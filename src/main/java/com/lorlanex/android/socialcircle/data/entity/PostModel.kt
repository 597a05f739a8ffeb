package com.lorlanex.android.socialcircle.data.entity

import account.AccountManager
import com.lorlanex.android.socialcircle.data.entity.ai.PostAgentModel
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
    @JvmField var adapterCommentList: MutableList<Any>? = null
    @JvmField var answer: PostQuestionAnswerModel? = null
    @JvmField var articleAn: String? = null
    @JvmField var audioList: MutableList<Any>? = null
    @JvmField var buyType: Int = 0
    @JvmField var circleId: Int = 0
    @JvmField var circleInfoSimpleDto: CircleInfoSimpleModel = CircleInfoSimpleModel()
    @JvmField var circleName: String? = null
    @JvmField var fileList: MutableList<PostFileInfoModel>? = null
    @JvmField var goodsId: Int = 0
    @JvmField var hasComments: Boolean = false
    @JvmField var imageList: MutableList<Any>? = null
    /** The AI agents attached to the post. */
    @JvmField var intelligenceEntityList: MutableList<PostAgentModel>? = null
    @JvmField var ipLocation: String? = null
    /** 1 when the post is published without the writer's name. */
    @JvmField var anonymous: Int = 0
    @JvmField var isEdit: Boolean = false
    /** The courses attached to the post. */
    @JvmField var lessonList: MutableList<PostCourseModel>? = null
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
}
