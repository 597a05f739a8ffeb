/*
 * A dialog with a text box and a save button that sends the typed note to the note API and closes
 * once the server accepts it. The constructor used sets the mode: a new note (submit set) or an
 * edit (update set, with the box filled in from it). Saving checks the text, builds the request
 * from whichever object is set, runs it on the io scheduler and handles the reply on the main
 * thread. On any dismiss, a pending request is disposed and the caller's onDismiss runs, so the
 * caller hears of a save and a cancel alike.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note.widgets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.studycenter.data.note.CourseNoteSubmit;
import com.lorlanex.android.studycenter.data.note.CourseNoteUpdateSubmit;
import com.lorlanex.android.studycenter.repo.StudyCenterRepo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes a lesson note at the video's place, or edits one; the note is saved on the server and the
 * dialog closes (the page plays on).
 */
public class CourseNoteCommitDialog extends DialogFragment {

    /**
     * Exactly one of submit and update is non-null, set by the constructor used; save() relies on
     * this to pick the tag and the note id.
     */
    private final CourseNoteSubmit submit;
    private final CourseNoteUpdateSubmit update;
    private final Function0<Unit> onDismiss;
    /**
     * The save in flight, kept so onDismiss can dispose it and its reply is not handled after the
     * dialog is gone.
     */
    private Disposable request;

    /**
     * New-note mode: update stays null, so the box starts empty.
     */
    public CourseNoteCommitDialog(CourseNoteSubmit submit, Function0<Unit> onDismiss, boolean portrait) {
        this.submit = submit;
        this.update = null;
        this.onDismiss = onDismiss;
    }

    /**
     * Edit mode: submit stays null, and onCreateView puts the note's current content in the box.
     */
    public CourseNoteCommitDialog(CourseNoteUpdateSubmit update, Function0<Unit> onDismiss, boolean portrait) {
        this.submit = null;
        this.update = update;
        this.onDismiss = onDismiss;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        EditText editText = new EditText(inflater.getContext());
        editText.setHint("\u8bb0\u5f55\u4f60\u7684\u7b14\u8bb0");
        if (update != null) {
            editText.setText(update.getContent());
        }
        layout.addView(editText);
        TextView save = new TextView(inflater.getContext());
        save.setText("\u4fdd\u5b58");
        save.setPadding(24, 24, 24, 24);
        // The text is read when save is tapped, so the latest typing is what gets sent.
        save.setOnClickListener(v -> save(editText.getText().toString()));
        layout.addView(save);
        return layout;
    }

    private void save(String content) {
        // Whitespace-only input counts as empty, so a note of "  " only shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils2.show(requireContext(), "\u8bf7\u8f93\u5165\u7b14\u8bb0\u5185\u5bb9");
            return;
        }
        CourseNoteSubmit note = submit;
        String tag = submit != null ? submit.getTag() : update.getTag();
        // Both modes call addCourseNote. For a new note every field comes from submit. For an
        // edit, note is null, so the goods, lesson, resource, position, category and product
        // fields go as 0, source goes as null, and the note id is update's id turned into a
        // string.
        request = StudyCenterRepo.getInstance().getNoteApi().addCourseNote(AccountUtils.getToken(),
                        note == null ? 0 : note.getGoodsGroupId(), note == null ? 0 : note.getLessonId(),
                        note == null ? 0 : note.getResourceId(), note == null ? 0 : note.getVideoPosition(),
                        note == null ? 0 : note.getCategoryId(), note == null ? 0 : note.getGoodsId(),
                        note == null ? 0 : note.getProductId(), note == null ? null : note.getSource(), content, tag,
                        note == null ? String.valueOf(update.getNoteId()) : note.getNoteId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Only a successful reply closes the dialog; a failed reply or an error leaves
                    // it open with the text kept, so the user can tap save again.
                    if (res.isSuccessful()) {
                        ToastUtils2.show(requireContext(), "\u7b14\u8bb0\u5df2\u4fdd\u5b58");
                        dismiss();
                    } else {
                        ToastUtils2.show(requireContext(), "\u4fdd\u5b58\u5931\u8d25");
                    }
                }, e -> ToastUtils2.show(requireContext(), "\u4fdd\u5b58\u5931\u8d25"));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Disposing after a finished save does nothing; after a cancel it drops the reply of a
        // request still pending.
        if (request != null) {
            request.dispose();
        }
        // Runs on every dismiss, whether the note was saved or not.
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
}
