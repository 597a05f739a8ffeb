/*
 * Shows, in a scrolling list built in code, the questions about the lesson that the host activity
 * reports. It reloads them on each resume and whenever the catalogue reports a new record node.
 * The goods, product and lesson ids come from the host's NoteInfoProvider, so nothing loads unless
 * the activity implements NoteActionListener. The second category id comes from the arguments set
 * by newInstance. Each reply, success or error, rebuilds the list.
 */
package com.zaltenex.newclass.faq.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorlanex.android.account.util.AccountUtils;
import com.velrono.data.DataManager;
import com.velrono.data.server.faq.FaqCourseApi;
import com.velrono.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.cspro.catalogue.CSProCatalogueListener;
import com.zaltenex.newclass.faq.fragment.BaseFaqFragment;

import java.util.List;

import api.CSProService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import node.CSProRecordTask;
import note.NoteInfoProvider;
import noteaction.NoteActionListener;

/** The FAQ tab of the CSPro lesson video: the questions asked about the lesson playing, with their answers. */
public class CSProFAQCourseListFragment extends BaseFaqFragment implements CSProCatalogueListener {

    /**
     * Created in onCreateView. It stays null before that, and show checks for this.
     */
    private LinearLayout list;

    public static CSProFAQCourseListFragment newInstance(String courseName, int secondCategoryId) {
        CSProFAQCourseListFragment fragment = new CSProFAQCourseListFragment();
        Bundle args = new Bundle();
        args.putString("courseName", courseName);
        args.putInt("secondCategoryId", secondCategoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the tab fetches the questions again.
        load();
    }

    @Override
    public void onCurrentCourseRecordNodeChanged(CSProRecordTask recordTask) {
        // load reads the lesson from the host again, so the request uses whatever lesson the
        // provider gives at that moment.
        load();
    }

    private void load() {
        if (!(getActivity() instanceof NoteActionListener)) {
            return;
        }
        NoteInfoProvider lesson = ((NoteActionListener) getActivity()).getNoteInfoProvider();
        // 0 when the fragment has no arguments.
        int secondCategoryId = getArguments() == null ? 0 : getArguments().getInt("secondCategoryId");
        // Replies are delivered on the main thread. A failed response and an error both reach show
        // as null.
        getCompositeSubscription().add(DataManager.getInstance().createService(CSProService.baseUrl, FaqCourseApi.class)
                .getCourseQuestions(AccountUtils.getPassport(), lesson.getGoodsId(), lesson.getProductId(), lesson.getLessonId(), secondCategoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> show(res.isSuccessful() ? res.data : null), e -> show(null)));
    }

    private void show(List<FAQQuestion> questions) {
        // A reply that arrives before onCreateView has no list to fill.
        if (list == null) {
            return;
        }
        list.removeAllViews();
        // A null or empty result leaves a single fixed line and no question rows.
        if (questions == null || questions.isEmpty()) {
            addText("\u6682\u65e0\u7b54\u7591");
            return;
        }
        for (FAQQuestion question : questions) {
            // The title is preferred, then the content's text, then an empty string when the
            // content is missing.
            addText(question.title != null ? question.title : (question.content == null ? "" : question.content.text));
            String answer = question.question_answer == null || question.question_answer.content == null
                    ? null : question.question_answer.content.text;
            // The answer line is a fixed text when the answer is missing or empty. Otherwise it is
            // a fixed prefix followed by the answer.
            addText(answer == null || answer.isEmpty() ? "\u5f85\u8001\u5e08\u89e3\u7b54" : "\u7b54\uff1a" + answer);
        }
    }

    private void addText(String text) {
        TextView textView = new TextView(list.getContext());
        textView.setText(text);
        // Padding values are pixels, not dp.
        textView.setPadding(36, 12, 36, 12);
        list.addView(textView);
    }
}
