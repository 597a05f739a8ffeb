/*
 * View contract for a homework detail screen: it receives the answer detail with its question
 * list, or an error message that may be null, and it extends IHandleDestroy.
 */
package com.zaltenex.newclass.cspro.activity.question.handler.homwork;

import com.velrono.data.server.entity.HomeworkAnswerDetail;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.platform.server.lifecycle.IHandleDestroy;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeworkDetailView extends IHandleDestroy{
    void showHomeworkDetail(@NotNull HomeworkAnswerDetail detail,@NotNull List<QuestionInfo> listContent);
    void showErrorMessage(@Nullable String msg);
}
