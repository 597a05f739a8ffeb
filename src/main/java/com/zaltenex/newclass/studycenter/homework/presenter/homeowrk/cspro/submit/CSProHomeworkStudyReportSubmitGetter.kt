package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit

/**
 * Submits the questions opened from a study report: they go in as homework answers, the type of
 * the submit (from the screen's source) telling them apart.
 */
class CSProHomeworkStudyReportSubmitGetter : IHomeworkSubmitGetter by CSProHomeworkSubmitGetter()
