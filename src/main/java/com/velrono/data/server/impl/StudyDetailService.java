package com.velrono.data.server.impl;

import com.velrono.data.models.StudyDetail;

import io.reactivex.Observable;

/**
 * The study details of a course (its lessons and their questions) that the homework course list asks for.
 */
public interface StudyDetailService {

    Observable<StudyDetail> getStudyDetail(int courseId, String token, long userId, int type, int goodsId);
}
