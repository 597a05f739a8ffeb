package channelbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/**
 * View binding of layout exam_channel_course: a course item of the home page's exam channel.
 */
public final class ExamChannelCourseBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View id;

    @NonNull
    public final View mockSubject;

    @NonNull
    public final View type;

    private ExamChannelCourseBinding(@NonNull LinearLayout rootView, @NonNull View id,
            @NonNull View mockSubject, @NonNull View type) {
        this.rootView = rootView;
        this.id = id;
        this.mockSubject = mockSubject;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExamChannelCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamChannelCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.exam_channel_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamChannelCourseBinding bind(@NonNull View rootView) {
        int missingId = R.id.id;
        View id = ViewBindings.findChildViewById(rootView, missingId);
        if (id != null) {
            missingId = R.id.mock_subject;
            View mockSubject = ViewBindings.findChildViewById(rootView, missingId);
            if (mockSubject != null) {
                missingId = R.id.type;
                View type = ViewBindings.findChildViewById(rootView, missingId);
                if (type != null) {
                    return new ExamChannelCourseBinding((LinearLayout) rootView, id, mockSubject, type);
                }
            }
        }
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
