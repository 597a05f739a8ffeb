package com.lorlanex.android.socialcircle.data.entity

import java.io.Serializable

/** The question, or the answer, of a question post. */
class PostQuestionAnswerModel(
    @JvmField var id: Long = 0,
    @JvmField var content: String? = null,
    /** PostArticleType.type: question or answer. */
    @JvmField var type: Int = 0,
    @JvmField var imgList: MutableList<PostImageInfo>? = null,
    @JvmField var publishDate: Long = 0,
    @JvmField var publisher: PostUser? = null,
    @JvmField var audioList: MutableList<PostFileInfoModel>? = null,
    @JvmField var isAnonymous: Boolean = false,
    @JvmField var ipLocation: String? = null,
    /** 1 when it is published without the writer's name. */
    @JvmField var anonymous: Int = 0,
) : Serializable {

    /** The text as it is shown. */
    val contentSpanString: CharSequence get() = content ?: ""
}
