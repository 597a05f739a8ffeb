package com.zaltenex.newclass.studycenter.homework.bean

import com.velrono.data.server.entity.Homework

/**
 * The topics of the question this info holds, or null before its homework is loaded.
 */
val QuestionInfo.topicList: List<Homework.Topic>?
    get() = homework?.topicList
