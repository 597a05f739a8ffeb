/*
 * Saves its state as a Bundle holding ViewPager's own state, the current page and, when set, a
 * list of question states. On restore it reads the same keys and passes the list and page to the
 * listener. setQuestionStoreStates must be called before the save for answers to be kept, and the
 * listener must be set before the restore for them to be handed back.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.model.wrapper.QuestionStoreState;

import java.util.ArrayList;
import java.util.List;

/**
 * A question pager that keeps its page and the answers of its questions across a re-creation and
 * hands them to its listener when they come back.
 */
public class RestoreStateViewPager extends ViewPager {

    private static final String KEY_SUPER = "restore_super_state";
    private static final String KEY_POSITION = "restore_position";
    private static final String KEY_STATES = "restore_question_states";

    private OnRestoreQuestionWrapperListListener listener;
    private ArrayList<QuestionStoreState> questionStoreStates;

    public interface OnRestoreQuestionWrapperListListener {
        void onRestoreQuestionWrapperList(List<QuestionStoreState> questionStoreStates, int position);
    }

    public RestoreStateViewPager(Context context) {
        super(context);
    }

    public RestoreStateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRestoreQuestionWrapperListListener(OnRestoreQuestionWrapperListListener listener) {
        this.listener = listener;
    }

    /** The answers to keep with the page state. */
    public void setQuestionStoreStates(List<QuestionStoreState> states) {
        // The list is kept as an ArrayList copy, as putParcelableArrayList needs, so later changes
        // to the caller's list do not reach the saved state; null clears it.
        this.questionStoreStates = states == null ? null : new ArrayList<>(states);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER, super.onSaveInstanceState());
        bundle.putInt(KEY_POSITION, getCurrentItem());
        if (questionStoreStates != null) {
            bundle.putParcelableArrayList(KEY_STATES, questionStoreStates);
        }
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state this class did not save (not a Bundle) goes to ViewPager unchanged, and the
        // listener is not called.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        // ViewPager gets back only its own nested state, not the whole Bundle.
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
        int position = bundle.getInt(KEY_POSITION, 0);
        // This is null when no states were set before saving; the listener then gets null along
        // with the page, which defaults to 0.
        List<QuestionStoreState> states = bundle.getParcelableArrayList(KEY_STATES);
        if (listener != null) {
            listener.onRestoreQuestionWrapperList(states, position);
        }
    }
}
