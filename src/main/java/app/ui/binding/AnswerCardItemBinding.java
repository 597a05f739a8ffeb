/*
 * Wraps a layout whose top-level view is itself an AppCompatTextView, so the root and the text
 * field always hold the same object. inflate builds the view from R.layout.item_answer_card and
 * hands it to bind. bind checks for null and casts the view without looking up any child by id.
 */
package app.ui.binding;

import com.android.tiku.fireman.R;

public final class AnswerCardItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView text;

    private AnswerCardItemBinding(@androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView rootView, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.appcompat.widget.AppCompatTextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AnswerCardItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With no parent, the returned root is not attached, and the caller must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AnswerCardItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent while
        // still returning the new view rather than parent. bind needs that new view, so attaching
        // is done by hand on the next lines.
        android.view.View root = inflater.inflate(R.layout.item_answer_card, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AnswerCardItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // A root of any other type fails here with ClassCastException, before a binding exists.
        androidx.appcompat.widget.AppCompatTextView text = (androidx.appcompat.widget.AppCompatTextView) rootView;
        
        return new AnswerCardItemBinding((androidx.appcompat.widget.AppCompatTextView) rootView, text);
    }
}
