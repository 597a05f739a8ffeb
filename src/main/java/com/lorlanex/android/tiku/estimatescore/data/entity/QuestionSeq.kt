package com.lorlanex.android.tiku.estimatescore.data.entity

/** Where a scored topic sits: its question's page, its index among the question's topics, and how many topics the question has. */
class QuestionSeq(val position: Int, val topicIndex: Int, val topicSize: Int)
