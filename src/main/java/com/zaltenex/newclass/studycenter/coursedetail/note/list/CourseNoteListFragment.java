/*
 * Lists the notes of the lesson currently playing, built in code as an add button above a
 * scrolling column. The attached context is the host when it implements NoteActionListener. The
 * host supplies the category, goods and resource, and receives adds, taps, edits and share
 * requests. On each resume notesFrom fetches every note of the category page by page, and show
 * keeps only the notes whose video resource matches the one read when loading began.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo;
import com.velrono.data.DataManager;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import note.NoteInfoProvider;
import noteaction.NoteActionListener;

/**
 * The user's notes of the lesson playing on the hosting page: each with its place in the video
 * (a tap plays from there), editing and 分享 (its PDF, downloadNotePdf); the button writes a new note.
 */
public class CourseNoteListFragment extends BaseFragment {

    private static final int ROWS = 100;
    private LinearLayout list;
    private NoteActionListener host;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // A context that is not a NoteActionListener leaves host null, which makes loading and the
        // add button do nothing.
        host = context instanceof NoteActionListener ? (NoteActionListener) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView add = new TextView(inflater.getContext());
        add.setText("\u8bb0\u7b14\u8bb0");
        add.setPadding(24, 24, 24, 24);
        // When the host refuses a new note, its tip is shown as a toast instead.
        add.setOnClickListener(v -> {
            if (host != null && host.canAddNote()) {
                host.addCourseNote();
            } else if (host != null) {
                com.lorlanex.android.platform.utils.ToastUtils2.show(v.getContext(), host.getLiveNoteTip());
            }
        });
        root.addView(add);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        root.addView(scrollView);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the list again, so the rows are rebuilt whenever the fragment comes
        // back.
        loadNotes();
    }

    /** The notes of the course's category, those of the lesson playing. */
    protected void loadNotes() {
        if (host == null) {
            return;
        }
        NoteInfoProvider provider = host.getNoteInfoProvider();
        // The resource is read before the request, so the rows match the lesson that was playing
        // when loading started, even if it changes meanwhile.
        long resourceId = provider.getResourceId();
        getCompositeSubscription().add(notesFrom(provider, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccessful() && res.data != null) {
                        show(res.data, resourceId);
                    }
                    // The host hears of the refresh on success, on an unsuccessful response and on
                    // an error alike, always with true.
                    host.onNoteListRefreshed(true);
                }, e -> host.onNoteListRefreshed(true)));
    }

    /** The category's notes from row from on: a full page is followed by the next, so no lesson's notes are cut off. */
    private Observable<SCBaseResponseRes<List<CourseNoteInfo>>> notesFrom(NoteInfoProvider provider, int from) {
        return DataManager.getInstance().getStudyCenterApi()
                .getCategoryCourseNotes(AccountUtils.getToken(), provider.getCategoryId(), provider.getGoodsId(), 0, 1, from, ROWS)
                .concatMap(res -> !res.isSuccessful() || res.data == null || res.data.size() < ROWS ? Observable.just(res)
                        : notesFrom(provider, from + ROWS).map(next -> {
                            if (next.isSuccessful() && next.data != null) {
                                res.data.addAll(next.data);
                            }
                            return res;
                        }));
    }

    private void show(List<CourseNoteInfo> notes, long resourceId) {
        // Results that arrive before the view is created are dropped.
        if (list == null) {
            return;
        }
        list.removeAllViews();
        for (CourseNoteInfo note : notes) {
            // Notes of other lessons in the category are skipped.
            if (note.getVideoResId() != resourceId) {
                continue;
            }
            // The position is shown as minutes and seconds, so 125 gives 02:05. Minutes are not
            // capped at 59, so 3725 gives 62:05.
            long second = note.getVideoPosition();
            TextView item = new TextView(list.getContext());
            item.setPadding(24, 12, 24, 12);
            // A note with a tag shows its tag name before its content.
            item.setText(String.format(Locale.CHINA, "%02d:%02d %s", second / 60, second % 60,
                    note.getTag() == null || note.getTag().isEmpty() ? note.getContent() : (note.getTagName() + " " + note.getContent()).trim()));
            item.setOnClickListener(v -> {
                host.onNoteClick(note);
                host.seekToNote(note);
            });
            item.setOnLongClickListener(v -> {
                host.editCourseNote(note);
                return true;
            });
            TextView share = new TextView(list.getContext());
            share.setText("\u5206\u4eab");
            share.setPadding(24, 12, 24, 12);
            share.setOnClickListener(v -> host.downloadNotePdf(note));
            LinearLayout row = new LinearLayout(list.getContext());
            row.addView(item);
            row.addView(share);
            list.addView(row);
        }
    }
}
