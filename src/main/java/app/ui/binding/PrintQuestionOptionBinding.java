/*
 * Binds the option icon and option content views of a printed choice-question option, inflated
 * straight into a parent the caller supplies. Because the layout's views are added into that
 * parent, the binding's root is the parent itself, and bind searches the parent's children for the
 * two ids. bind returns only when both are found and otherwise throws a NullPointerException
 * naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;

public final class PrintQuestionOptionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A CheckedTextView, so its checked state can mark the option; bind itself never changes that
     * state.
     */
    @NonNull
    public final CheckedTextView optionIcon;

    /**
     * A custom view from the app's question widget package; bind requires this exact type under
     * itv_option_content.
     */
    @NonNull
    public final QuestionImageTextView optionContent;

    private PrintQuestionOptionBinding(@NonNull View rootView,
            @NonNull CheckedTextView optionIcon, @NonNull QuestionImageTextView optionContent) {
        this.rootView = rootView;
        this.optionIcon = optionIcon;
        this.optionContent = optionContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrintQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checks the parent explicitly because the views are inflated into it and bind searches
        // it; a null parent is reported by name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate call attaches the views, so bind is given the
        // parent rather than the return value.
        inflater.inflate(R.layout.print_question_view_choice_question_option, parent);
        return bind(parent);
    }

    @NonNull
    public static PrintQuestionOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon is looked up first; if it is missing, the content lookup is skipped and the
            // icon's id is reported.
            id = R.id.chktv_option_icon;
            CheckedTextView optionIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionIcon == null) {
                break missingId;
            }

            id = R.id.itv_option_content;
            QuestionImageTextView optionContent = ViewBindings.findChildViewById(rootView, id);
            if (optionContent == null) {
                break missingId;
            }

            // The root stays a plain View, so any parent type is accepted without a cast.
            return new PrintQuestionOptionBinding(rootView, optionIcon, optionContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
