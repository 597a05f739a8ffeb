/*
 * A text entry that asks its provider for the evaluation info of the lesson playing when tapped,
 * and opens the evaluation screen with it. The host sets the provider and shows or hides the entry
 * with showEvaluate and hideEvaluate.
 */
package com.zaltenex.newclass.studycenter.coursedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.activity.CSProCourseEvaluateCommitActivity;
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluateInfo;

/** The "evaluate this lesson" entry under the video: it opens the evaluation of the lesson playing. */
public class VideoEvaluateView extends TextView {

    public interface ParamsProvider {
        SubmitEvaluateInfo getEvaluateInfo();
    }

    private ParamsProvider provider;

    public VideoEvaluateView(Context context) {
        this(context, null);
    }

    public VideoEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("\u8bc4\u4ef7\u672c\u8282\u8bfe");
        setOnClickListener(v -> {
            // The info is fetched at tap time, so it follows whatever lesson is playing then. With
            // no provider, null info or a resourceId of 0 or less, the tap does nothing.
            SubmitEvaluateInfo info = provider == null ? null : provider.getEvaluateInfo();
            if (info != null && info.resourceId > 0) {
                CSProCourseEvaluateCommitActivity.start(getContext(), info.resourceId, info.type, info.goodsId, info.productId,
                        info.resourceName, info.resourceName, 0L, null, -1);
            }
        });
    }

    public void setIGetEvaluateParamsListener(ParamsProvider provider) {
        this.provider = provider;
    }

    public void showEvaluate() {
        setVisibility(VISIBLE);
    }

    public void hideEvaluate() {
        setVisibility(GONE);
    }
}
