/*
 * Shows a video's summary pairs as a vertical list of TextViews inside a ScrollView.
 * setSummaryList copies the pairs and re-renders. onCreateView renders whatever list is already
 * set, so the two calls may come in either order. Each chapter row reads its start time and
 * selected state from the AiVideoCallback, and a tap on the row seeks the video through that
 * callback. After each render the number of chapter rows is reported to the callback.
 */
package com.zaltenex.newclass.studycenter.coursedetail.ai.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.lorlanex.android.platform.BaseFragment;
import com.velrono.data.server.studycenter.response.ChapterSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The AI summary tab of a lesson video: the abstract and each part with its time; a part's tap plays from there. */
public class VideoSummaryFragment extends BaseFragment {

    private AiVideoCallback callback;
    private VideoSummaryParams params;
    private final List<Pair<Integer, List<?>>> summaryList = new ArrayList<>();
    private LinearLayout content;

    public static VideoSummaryFragment newInstance(int categoryId, long productId, int goodsId, boolean fromCSPro) {
        VideoSummaryFragment fragment = new VideoSummaryFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putLong("productId", productId);
        args.putInt("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(AiVideoCallback callback) {
        this.callback = callback;
    }

    public void setParams(VideoSummaryParams params) {
        this.params = params;
    }

    /**
     * Copies the items into the fragment's own list, so later changes to the caller's list do not
     * show here.
     */
    public void setSummaryList(List<Pair<Integer, List<?>>> list) {
        summaryList.clear();
        summaryList.addAll(list);
        render();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        render();
        return scrollView;
    }

    private void render() {
        // Before onCreateView there is no view to fill; onCreateView renders the stored list
        // later.
        if (content == null) {
            return;
        }
        content.removeAllViews();
        int questions = 0;
        for (Pair<Integer, List<?>> pair : summaryList) {
            for (Object item : pair.second) {
                TextView textView = new TextView(content.getContext());
                textView.setPadding(24, 12, 24, 12);
                if (item instanceof ChapterSummary) {
                    ChapterSummary summary = (ChapterSummary) item;
                    // The start time is in milliseconds. For example, 125000 becomes 125 s, shown
                    // as "02:05"; 100 minutes or more prints more than two minute digits.
                    long second = summary.getStart() / 1000;
                    textView.setText(String.format(Locale.CHINA, "%02d:%02d %s\n%s", second / 60, second % 60,
                            summary.title == null ? "" : summary.title, summary.content == null ? "" : summary.content));
                    textView.setSelected(callback != null && callback.isInSummary(summary));
                    textView.setOnClickListener(v -> {
                        if (callback != null && params != null) {
                            // Seeks in whole seconds, using the resource id from params; without a
                            // callback or params the tap does nothing.
                            callback.onSeekTo(params.getResourceId(), summary.getStart() / 1000);
                        }
                    });
                    questions++;
                } else {
                    // Items that are not chapter summaries, such as the abstract text, are shown
                    // as plain text and are not counted.
                    textView.setText(String.valueOf(item));
                }
                content.addView(textView);
            }
        }
        if (callback != null) {
            // Reported on every render, including a count of 0 when the list has no chapter rows.
            callback.onQuestionCountChanged(questions);
        }
    }
}
