package com.lorlanex.android.socialcircle.post.publish

import com.lorlanex.android.socialcircle.data.entity.PostCourseModel
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostImageInfo
import com.lorlanex.android.socialcircle.data.entity.ai.PostAgentModel

/** The pictures picked for a post or comment, in the order they show, and what else a post carries. */
class SelectedImageHolder {
    val images: MutableList<PostImageInfo> = mutableListOf()

    /** The pictures, under the name the post editors use. */
    val imageList: MutableList<PostImageInfo> get() = images

    /** The files, courses and AI agents attached to the post. */
    val fileList: MutableList<PostFileInfoModel> = mutableListOf()
    val courseList: MutableList<PostCourseModel> = mutableListOf()
    val agentList: MutableList<PostAgentModel> = mutableListOf()

    /** When the post is to be sent (ms); 0 for at once. */
    var scheduleTime: Long = 0

    /** The same lists and time under the names the publish editor uses. */
    val files: MutableList<PostFileInfoModel> get() = fileList
    val courses: MutableList<PostCourseModel> get() = courseList
    val agents: MutableList<PostAgentModel> get() = agentList
    var scheduledTime: Long
        get() = scheduleTime
        set(value) {
            scheduleTime = value
        }
}
