package com.lorlanex.android.tiku.model;

import android.content.Context;

import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisLayout;
import com.lorlanex.android.tiku.dataloader.KnowledgePointLoader;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import callback.DataError;

/**
 * The knowledge points of one question, loaded once on demand: each analysis view added before
 * they arrive is shown them when they do; a view added afterwards is shown them at once.
 */
public class KnowledgesProxy implements Serializable {

    private final long questionId;
    private transient List<SolutionAnalysisLayout> views = new ArrayList<>();
    private List<KnowledgePoint> knowledges;
    private transient boolean loading;

    public KnowledgesProxy(long questionId) {
        this.questionId = questionId;
    }

    public void addView(SolutionAnalysisLayout view) {
        if (knowledges != null) {
            view.showKnowledges(knowledges);
            return;
        }
        if (views == null) {
            views = new ArrayList<>();
        }
        if (!views.contains(view)) {
            views.add(view);
        }
        Context context = view.getContext();
        // The request needs its screen's environment; a view outside such a screen waits for one.
        if (loading || !(context instanceof BaseRequest2)) {
            return;
        }
        loading = true;
        KnowledgePointLoader.getInstance().loadKnowledgePoints(String.valueOf(questionId), context,
                (BaseRequest2) context, new DataCallback() {
                    @Override
                    public void onDataBack(Object o) {
                        loading = false;
                        knowledges = o instanceof List ? (List<KnowledgePoint>) o : new ArrayList<KnowledgePoint>();
                        for (SolutionAnalysisLayout waiting : views) {
                            waiting.showKnowledges(knowledges);
                        }
                        views.clear();
                    }

                    @Override
                    public void onDataFail(DataError error) {
                        loading = false;
                    }
                });
    }
}
