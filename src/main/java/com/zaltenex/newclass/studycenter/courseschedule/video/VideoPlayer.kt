package com.zaltenex.newclass.studycenter.courseschedule.video

/** The video player a course-schedule video screen holds. */
class VideoPlayer
