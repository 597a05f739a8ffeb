/*
 * Fetches a lesson video's AI summary on an IO thread and delivers it to a Callback on the main
 * thread as a list of (type, items) pairs. A successful response is stored per resourceId in an
 * in-memory map, and getCachedSummary reads that map. When load is asked to use the cache and the
 * video is stored, it answers at once.
 */
package com.zaltenex.newclass.studycenter.coursedetail.ai.video;

import android.content.Context;

import androidx.core.util.Pair;

import com.lorlanex.android.account.util.AccountUtils;
import com.velrono.data.DataManager;
import com.velrono.data.server.studycenter.response.SCVideoSummaryRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the AI summary of a lesson video: its abstract (type 0) and the summaries of its parts
 * (type 1), kept per video once loaded.
 */
public class AiVideoController {

    public static final int TYPE_ABSTRACT = 0;
    public static final int TYPE_PARAGRAPH = 1;

    public interface Callback {
        void onSummaryLoaded(List<Pair<Integer, List<?>>> list);
    }

    private final Map<Long, List<Pair<Integer, List<?>>>> cache = new HashMap<>();
    private Disposable request;

    public AiVideoController(Context context) {
    }

    public List<Pair<Integer, List<?>>> getCachedSummary(long resourceId) {
        return cache.get(resourceId);
    }

    public void load(long resourceId, int categoryId, long productId, boolean useCache, Callback callback) {
        // With useCache false a stored entry is skipped and the summary is fetched again.
        if (useCache && cache.containsKey(resourceId)) {
            callback.onSummaryLoaded(cache.get(resourceId));
            return;
        }
        // Disposing the previous request means only the most recent load delivers a result.
        if (request != null) {
            request.dispose();
        }
        request = DataManager.getInstance().getStudyCenterApi().getAlAbstractSummary(AccountUtils.getPassport(), resourceId, categoryId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    List<Pair<Integer, List<?>>> list = toList(res);
                    // A failed response still goes to the callback as an empty list, but it is not
                    // stored, so the next load fetches again.
                    if (res.isSuccessful() && res.data != null) {
                        cache.put(resourceId, list);
                    }
                    callback.onSummaryLoaded(list);
                }, e -> callback.onSummaryLoaded(Collections.emptyList()));
    }

    /**
     * Builds at most two pairs: for example, a non-empty abstract and three paragraphs give [(0,
     * [abstract]), (1, three paragraphs)]. Empty or missing parts are left out.
     */
    private static List<Pair<Integer, List<?>>> toList(SCVideoSummaryRes res) {
        List<Pair<Integer, List<?>>> list = new ArrayList<>();
        if (res.isSuccessful() && res.data != null) {
            if (res.data.abstractText != null && !res.data.abstractText.isEmpty()) {
                list.add(new Pair<>(TYPE_ABSTRACT, Collections.singletonList(res.data.abstractText)));
            }
            if (res.data.paragraphList != null && !res.data.paragraphList.isEmpty()) {
                list.add(new Pair<>(TYPE_PARAGRAPH, res.data.paragraphList));
            }
        }
        return list;
    }
}
