/*
 * Pages through the key-point papers of the box id in its arguments by offset. Each request asks
 * the paper-list API for PAGE_SIZE papers of type PAPER_TYPE_ESSENCE from an offset, and the reply
 * goes into PaperInfoAdapter. The field from is the state shared between requests: a refresh
 * ignores it and a successful page advances it. The first load runs from onCreateView with the
 * refresh spinner already on, and the pull listener drives every later load. The error page shows
 * whenever the adapter ends up empty.
 */
package com.lorlanex.android.tiku.ui.essence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.adapter.PaperInfoAdapter;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.Logger;

import java.util.List;

import app.ui.binding.EssenceChapterBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The key-point (精讲) papers of one question box, a page at a time: pull down reloads, pulling
 * up at the end loads the next page, and a tap opens the paper's brief.
 */
public class EssenceChapterFragmentV2 extends AppScreenAutoBaseFragment {
    private static final String ARG_BOX_ID = "box_id";
    /** The paper type of key-point papers. */
    private static final String PAPER_TYPE_ESSENCE = "5";
    private static final int PAGE_SIZE = 20;

    private EssenceChapterBinding binding;
    private PaperInfoAdapter adapter;
    private long boxId;
    /**
     * Offset of the next page, the count of papers loaded so far: 20 after one full first page.
     */
    private int from;

    public static EssenceChapterFragmentV2 newInstance(long boxId) {
        EssenceChapterFragmentV2 fragment = new EssenceChapterFragmentV2();
        Bundle args = new Bundle();
        args.putLong(ARG_BOX_ID, boxId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments boxId stays 0, and that 0 goes to the adapter and the requests.
        if (getArguments() != null) {
            boxId = getArguments().getLong(ARG_BOX_ID, 0);
        }
        binding = EssenceChapterBinding.inflate(inflater, container, false);
        // Each row carries its PaperInfo as the view tag; a tap on a view with any other tag, or
        // after the fragment has left its activity, does nothing.
        adapter = new PaperInfoAdapter(getContext(), boxId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof PaperInfo && getActivity() != null) {
                    PaperInfo paperInfo = (PaperInfo) v.getTag();
                    // The last argument is whether this paper carries an exercise record.
                    PaperBriefActivity.launch(getActivity(), String.valueOf(boxId), paperInfo, false,
                            "精讲考点", paperInfo.getExerciseRecord() != null);
                }
            }
        });
        binding.recyclerView.setLinearLayout();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadPapers(true);
            }

            @Override
            public void onLoadMore() {
                loadPapers(false);
            }
        });
        // The error page is hidden and the refresh indicator shown before the first request, so
        // the empty list reads as loading.
        binding.errorPage.show(false);
        binding.recyclerView.setRefreshing(true);
        loadPapers(true);
        return binding.getRoot();
    }

    private void loadPapers(final boolean refresh) {
        // A refresh asks from offset 0 and a load-more continues at from.
        final int start = refresh ? 0 : from;
        mCompositeSubscription.add(ApiFactory.getInstance().getJApi()
                .getPaperList(UserHelper.getAuthorization(), String.valueOf(boxId), PAPER_TYPE_ESSENCE, null, start, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PaperListRes>() {
                    @Override
                    public void onNext(PaperListRes res) {
                        // A reply that arrives after the fragment is no longer active is dropped,
                        // so no view is touched.
                        if (!isActive()) {
                            return;
                        }
                        // An unsuccessful reply counts as no papers: a refresh still clears the
                        // list, and from stays put, so the next load-more asks for the same page
                        // again.
                        List<PaperInfo> papers = res.isSuccessful() ? res.data : null;
                        if (refresh) {
                            adapter.clearData();
                        }
                        if (papers != null) {
                            adapter.addData(papers);
                            // From is set from start, not added to: start 20 with a full page of
                            // 20 gives 40, a short page of 7 gives 27.
                            from = start + papers.size();
                        }
                        adapter.notifyDataSetChanged();
                        // The error page shows only when nothing is left in the adapter, so a
                        // failed load-more keeps the papers already shown.
                        binding.errorPage.show(adapter.getItemCount() == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(this, "load essence papers failed", e);
                        if (isActive()) {
                            // After onError, onComplete is not called, so the pull indicators are
                            // stopped here as well.
                            binding.recyclerView.setPullLoadMoreCompleted();
                            binding.errorPage.show(adapter.getItemCount() == 0);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isActive()) {
                            binding.recyclerView.setPullLoadMoreCompleted();
                        }
                    }
                }));
    }
}
