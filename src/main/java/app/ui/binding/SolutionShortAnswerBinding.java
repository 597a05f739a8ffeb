/*
 * Binds the answer text and title of view_solution_short_answer_text. inflate attaches the
 * layout's views to a parent supplied by the caller and then binds that parent. The binding's root
 * is therefore the parent, and both children are looked up beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;

public final class SolutionShortAnswerBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is the caller's parent, whose class this layout does
     * not fix.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final QuestionImageTextView answerView;

    @NonNull
    public final TextView titleText;

    private SolutionShortAnswerBinding(@NonNull View rootView,
            @NonNull QuestionImageTextView answerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.answerView = answerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SolutionShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // There is no overload without a parent. parent is required because the inflated views are
        // added to it and parent itself becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent and returns parent, so its return
        // value is not kept.
        inflater.inflate(R.layout.view_solution_short_answer_text, parent);
        return bind(parent);
    }

    @NonNull
    public static SolutionShortAnswerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // tv_answer is searched before tv_title. If both are missing, the break after the first
        // lookup means only tv_answer appears in the exception.
        missingId: {
            id = R.id.tv_answer;
            QuestionImageTextView answerView = ViewBindings.findChildViewById(rootView, id);
            if (answerView == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // No cast is made, since the root is held as a View. getRoot() therefore returns
            // exactly the parent given to inflate, or the view given to bind.
            return new SolutionShortAnswerBinding(rootView, answerView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
