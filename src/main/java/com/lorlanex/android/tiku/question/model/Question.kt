/*
 * Question model holding a question's stem, media, scoring metadata and its list of sub-topics,
 * and implementing BaseQuestion so screens can query it in one way. Many BaseQuestion answer and
 * analysis queries here return fixed empty or false values, while the topic queries read
 * topic_list. Gson fills it, with the SerializedName alternate name for the type label, and
 * Parcelable moves it between components; writeToParcel and the Parcel constructor must keep
 * exactly the same field order. Setting paperTextAnalyseConfig pushes the value down to every
 * topic, and Comparable orders questions by qtype.
 */
package com.lorlanex.android.tiku.question.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.app.utils.htmlparser.HtmlElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * 试题实体类
 */
class Question : BaseQuestion, Parcelable, Comparable<Question> {

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 试题类型
     */
    var qtype: Int = 0

    /**
     * 类别id
     */
    var category_id: String? = null

    /**
     * 难度等级
     */
    var qlevel: Int = 0

    /**
     * 是否是多选或不定项选择题
     */
    @JvmField
    var is_multi: Int = 0

    /**
     * 是否支持上传图片
     */
    var support_photo_upload: Boolean? = false

    /**
     * 题干和小题的图片
     */
    @JvmField
    var pics: List<RichText> = ArrayList()

    /**
     * Audio entries as RichText, parceled with writeTypedList right after pics.
     */
    @JvmField
    var mp3s: List<RichText> = ArrayList()

    /**
     * Video entries; getVideo chooses from this list and prefers an m3u8 entry.
     */
    @JvmField
    var videos: MutableList<RichText> = ArrayList()

    @JvmField
    var files: List<RichText> = ArrayList()

    /**
     * These single-string media fields are parceled apart from the RichText lists, and none of the
     * getters here read them.
     */
    @JvmField
    var pic: String? = null

    @JvmField
    var mp3: String? = null

    @JvmField
    var video: String? = null

    @JvmField
    var file: String? = null

    /**
     * 小题试题列表
     */
    @JvmField
    var topic_list: MutableList<Topic> = ArrayList()

    /*
     *  试题id
     */
    var id: Long = 0

    /**
     * Defaults to 1; the setter forwards each new value to every Topic currently in topic_list, so
     * topics added later keep their own value until this is assigned again.
     */
    var paperTextAnalyseConfig = 1
        set(configSwitch) {
            // Stored before the loop, so the question keeps the value even when the list is empty.
            field = configSwitch
            if (topic_list == null) {
                return
            }
            for (topic in topic_list) {
                // Every element receives the same switch value.
                topic?.setPaperTextAnalyseConfig(configSwitch)
            }
        }

    var content: String? = null

    /**
     * 试题类型界面展示用字符串
     * 默认为空
     */
    @SerializedName(value = "qtype_alias", alternate = ["qtypeAlias"])
    var questionTypeAlias: String? = null

    /**
     * Second name for contentProxy; reading or writing either one touches the same backing field,
     * so this value is also left out of Gson and the Parcel.
     */
    var analysisContentProxy: CSProContentProxyV2?
        get() = contentProxy
        set(analysisContentProxy) {
            contentProxy = analysisContentProxy
        }

    /**
     * 试题难度等级
     */
    var difficultyLevel: Int = 0
    /**
     * 试题得分
     */
    var score: Double = 0.toDouble()

    /**
     * 反馈题目的来源类型
     */
    var rectifySourceType: Int = 0
    /**
     * 试题来源id
     */
    var sourceId: Long = 0

    /**
     * Nullable sub-type; getSafeSubType reports null as -1.
     */
    var q_sub_type: Int? = null
    /**
     * Parceled as a plain string; getQuestionSubTypeName does not read it and builds its name from
     * q_sub_type instead.
     */
    var q_sub_type_name: String? = null


    /**
     * Excluded from Gson in both directions and never written to the Parcel, so a Question built
     * from a Parcel starts with a null proxy.
     */
    @Expose(serialize = false, deserialize = false)
    @Transient
    var contentProxy: CSProContentProxyV2? = null

    override fun getQuestionId(): Long {
        return id
    }

    override fun getSafeId(): Long {
        return id
    }

    override fun setSafeId(id: Long) {
        this.id = id
    }

    override fun getQuestionTypeString(): String {
        // With no alias, the label comes straight from the numeric qtype.
        if (TextUtils.isEmpty(questionTypeAlias)) {
            return QType.getQuestionTypeString(getQuestionType())
        }
        var questionTypeAlias = this.questionTypeAlias!!
        // The alias is mapped through QType; if that mapping comes back empty, the code falls
        // through to the qtype label below.
        val tempQuestionTypeAli = QType.getQTypeAlias(questionTypeAlias)
        if (!TextUtils.isEmpty(tempQuestionTypeAli)) {
            return tempQuestionTypeAli!!
        }
        return QType.getQuestionTypeString(getQuestionType())
    }


    /**
     * Maps getSafeSubType codes 0 to 10 to display names; a null sub-type (-1) and any other code
     * give an empty string. Codes 4 and 8 share a name, as do 5 and 9.
     */
    override fun getQuestionSubTypeName(): String? {
        var qSubTypeName = ""
        when (getSafeSubType()) {
            0 -> qSubTypeName = "完形填空"
            1 -> qSubTypeName = "阅读理解"
            2 -> qSubTypeName = "阅读理解7选5"
            3 -> qSubTypeName = "翻译"
            4 -> qSubTypeName = "解答题"
            5 -> qSubTypeName = "材料分析题"
            6 -> qSubTypeName = "小作文"
            7 -> qSubTypeName = "大作文"
            8 -> qSubTypeName = "解答题"
            9 -> qSubTypeName = "材料分析题"
            10 -> qSubTypeName = "填空题"
            else -> qSubTypeName = ""
        }
        return qSubTypeName
    }

    override fun getQuestionType(): Int {
        return qtype
    }

    override fun getAnswerOption(): String? {
        return ""
    }

    /**
     * True only when is_multi is exactly 1; any other value, 2 included, reads as false.
     */
    val isMulti: Boolean
        get() = is_multi == 1

    override fun isAnswered(): Boolean {
        return false
    }

    override fun getFirstTopic(): BaseTopic? {
        // Returns the first topic, or null when the list is empty.
        return if (topic_list != null && topic_list.size > 0) {
            topic_list[0]
        } else null
    }

    override fun getTopicListSize(): Int {
        return if (topic_list == null) 0 else topic_list.size
    }


    override fun isAnswerCorrect(): Boolean {
        return false
    }

    override fun isAnswerPartiallyCorrect(): Boolean {
        return false
    }

    override fun isAnalyzeEmpty(): Boolean {
        return false
    }

    override fun isVideoAnalyzeEmpty(): Boolean {
        return false
    }

    /**
     * 是否是背诵题目
     */
    override fun isReciteMode(): Boolean {
        return false
    }

    // 小题列表
    override fun getTopics(): List<BaseTopic>? {
        // The safe cast drops entries that are not BaseTopic, and the result is a new list, so
        // changing it leaves topic_list untouched.
        return topic_list?.map {
            it as? BaseTopic
        }?.mapNotNull {
            it
        }?.toList()
    }

    override fun getShowScore(): Double {
        return score
    }

    /**
     * Never returns null; missing content becomes an empty string.
     */
    override fun getSafeContent(): String {
        return if (content == null) {
            ""
        } else content!!
    }

    override fun getAnalysisText(): String? {
        return ""
    }

    override fun getAnalysisHtmlElements(): List<HtmlElement>? {
        return ArrayList()
    }

    override fun isShowAnalyze(): Boolean {
        return false
    }

    override fun setShowAnalyze() {

    }

    override fun getVideo(): RichText? {
        // Null for an empty list; otherwise the first entry whose type is "m3u8", else the first
        // entry. Example: videos [mp4, m3u8] gives the m3u8 entry, while [mp4, flv] gives the mp4
        // entry.
        return if (videos == null || videos.size == 0) {
            null
        } else videos.find {
            "m3u8" == it.type
        } ?: videos[0]
    }

    /**
     * Empty string when there is no video or when the chosen entry has no name.
     */
    override fun getVideoName(): String? = getVideo()?.name ?: ""

    override fun getVideoUrl(): String? = getVideo()?.url ?: ""

    override fun getSafeSubType(): Int {
        // -1 stands for a missing sub-type, which getQuestionSubTypeName turns into an empty name.
        return if (q_sub_type == null) -1 else q_sub_type!!
    }

    override fun isCaseQuestion(): Boolean {
        // Checks only the numeric qtype; the alias is not consulted.
        return getQuestionType() == 6 || getQuestionType() == 7
    }


    /**
     * 是否支持试题类型别名
     */
    fun isSupportQTypeAlias(): Boolean {
        // Needs a non-empty alias that QType also accepts; a null or empty alias gives false
        // without calling QType.
        if (!TextUtils.isEmpty(questionTypeAlias) &&
                QType.isSupportQTypeAlias(questionTypeAlias!!)) {
            return true
        }
        return false
    }

    /**
     * 按下标取小题，越界时返回 null
     */
    override fun getTopicByIndex(index: Int): BaseTopic? {
        if (topic_list == null) return null
        // Checks only the upper bound: an index equal to or beyond the size returns null.
        return if (topic_list.size > index) topic_list[index] else null
    }

    /**
     * A null flag from JSON or the Parcel counts as false.
     */
    override fun getSupportPhotoUpload(): Boolean = support_photo_upload ?: false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the Parcel layout, and the Parcel constructor reads it back in the same
     * sequence, so add or reorder fields in both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeInt(this.qtype)
        dest.writeString(this.category_id)
        dest.writeInt(this.qlevel)
        dest.writeInt(this.is_multi)
        dest.writeString(this.pic)
        dest.writeString(this.mp3)
        dest.writeString(this.video)
        dest.writeString(this.file)
        dest.writeTypedList(this.pics)
        dest.writeTypedList(this.mp3s)
        dest.writeTypedList(this.videos)
        dest.writeTypedList(this.files)
        dest.writeTypedList(this.topic_list)
        dest.writeLong(this.id)
        dest.writeString(this.content)
        dest.writeString(this.questionTypeAlias)
        dest.writeInt(this.difficultyLevel)
        dest.writeDouble(this.score)
        dest.writeInt(this.rectifySourceType)
        dest.writeLong(this.sourceId)
        dest.writeInt(this.paperTextAnalyseConfig)
        // A null sub-type is written as -1 and read back as -1 rather than null, which
        // getSafeSubType reports the same way.
        dest.writeInt(this.q_sub_type ?: -1)
        // writeValue keeps the nullable Boolean, null included, which a plain writeInt could not.
        dest.writeValue(this.support_photo_upload)
        dest.writeString(this.q_sub_type_name)
    }

    /**
     * Used by Gson and by the Parcel constructor; every field starts at its declared default.
     */
    constructor() {}

    protected constructor(`in`: Parcel) : this() {
        this.title = `in`.readString()
        this.qtype = `in`.readInt()
        this.category_id = `in`.readString()
        this.qlevel = `in`.readInt()
        this.is_multi = `in`.readInt()
        this.pic = `in`.readString()
        this.mp3 = `in`.readString()
        this.video = `in`.readString()
        this.file = `in`.readString()
        // Each list is read into a fresh ArrayList through its element CREATOR, in the order it
        // was written.
        val mPics = ArrayList<RichText>()
        `in`.readTypedList(mPics, RichText.CREATOR)
        this.pics = mPics

        val mMp3s = ArrayList<RichText>()
        `in`.readTypedList(mMp3s, RichText.CREATOR)
        this.mp3s = mMp3s

        val mVideos = ArrayList<RichText>()
        `in`.readTypedList(mVideos, RichText.CREATOR)
        this.videos = mVideos

        val mFiles = ArrayList<RichText>()
        `in`.readTypedList(mFiles, RichText.CREATOR)
        this.files = mFiles

        val mTopicList = ArrayList<Topic>()
        `in`.readTypedList(mTopicList, Topic.CREATOR)
        this.topic_list = mTopicList

        this.id = `in`.readLong()
        this.content = `in`.readString()
        this.questionTypeAlias = `in`.readString()
        this.difficultyLevel = `in`.readInt()
        this.score = `in`.readDouble()
        this.rectifySourceType = `in`.readInt()
        this.sourceId = `in`.readLong()
        // Goes through the custom setter, so the restored value is also pushed into the topics
        // read just above.
        this.paperTextAnalyseConfig = `in`.readInt()
        this.q_sub_type = `in`.readInt()
        // The safe cast gives null when the stored value is null or not a Boolean.
        this.support_photo_upload = `in`.readValue(Boolean::class.java.classLoader) as? Boolean
        this.q_sub_type_name = `in`.readString()
    }

    /**
     * 按试题类型排序
     */
    override fun compareTo(another: Question): Int {
        // The result is negative when this qtype is smaller, e.g. 1 against 3 gives -2; equal
        // types give 0 whatever the other fields hold.
        return this.getQuestionType() - another.getQuestionType()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun createFromParcel(source: Parcel): Question {
                // Delegates to the protected Parcel constructor.
                return Question(source)
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls<Question>(size)
            }
        }
    }
}
