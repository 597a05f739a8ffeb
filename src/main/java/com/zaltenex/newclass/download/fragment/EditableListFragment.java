/*
 * Base fragment for a download list that can switch into an edit mode for selecting and deleting
 * items. onCreateView inflates the layout, installs the adapter from createAdapter and wires the
 * select-all and delete buttons. The adapter's live selection data drives the delete button's
 * label, colour and enabled state, and the select-all label. toggleEditMode switches the adapter's
 * mode and shows or hides the edit controls. Deleting runs the subclass's doDeleteInBackground on
 * an IO thread behind a loading dialog, then posts a download-update event and refreshes the list.
 */
package com.zaltenex.newclass.download.fragment;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.download.DownloadEditAdapter;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import event.EventKey;
import event.EventMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 带编辑的下载列表页
 */
public abstract class EditableListFragment extends AppBaseFragment {
    private static final String TAG = "EditableListFragment";

    /**
     * Shown while edit mode is on and hidden when it is off, by toggleEditMode; subclasses can
     * reach it.
     */
    protected Group editGroup;

    private TextView selectAllView;
    private TextView deleteView;
    private DownloadEditAdapter adapter;

    /**
     * Hook run at the end of onCreateView with the inflated root, after the adapter and buttons
     * are wired; it does nothing by default.
     */
    protected void onViewInflated(View rootView) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater infl = LayoutInflater.from(getActivity());
        View rootView = infl.inflate(R.layout.fragment_editable_list, null);

        selectAllView = rootView.findViewById(R.id.tv_select_all);
        deleteView = rootView.findViewById(R.id.tv_delete);
        editGroup = rootView.findViewById(R.id.group_edit);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Called on each view creation, so a recreated view gets a new adapter and any earlier
        // selection is not carried over.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        // Observes with the fragment's view as lifecycle owner, so the observer is removed
        // when this fragment's view is destroyed.
        adapter.getLiveData().observe(getViewLifecycleOwner(), new Observer<SparseIntArray>() {
            @Override
            public void onChanged(@Nullable SparseIntArray sparseIntArray) {
                // A null value counts as no selection. Example: with 3 of 5 rows selected the
                // button reads "删除(3)" and is enabled; with 0 selected it is disabled and uses the
                // disabled colour.
                int selectSize = sparseIntArray == null ? 0 : sparseIntArray.size();
                if (selectSize == 0) {
                    deleteView.setText("删除");
                    deleteView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_delete_disabled));
                    deleteView.setEnabled(false);
                } else {
                    deleteView.setEnabled(true);
                    deleteView.setTextColor(0xFFE06165);
                    deleteView.setText("删除(" + selectSize + ")");
                }
                // When every row is selected the button offers to clear the selection; with an
                // empty list 0 equals 0, so that label shows too.
                if (selectSize == adapter.getItemCount()) {
                    selectAllView.setText("取消全选");
                } else {
                    selectAllView.setText("全选");
                }
            }
        });

        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.toggleSelectAll();
                // Full refresh so every row redraws with its new selected state.
                adapter.notifyDataSetChanged();
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        onViewInflated(rootView);
        return rootView;
    }

    /**
     * Depends on onCreateView having run, because the adapter is created there; the same holds for
     * toggleEditMode.
     */
    public boolean isEditMode() {
        return adapter.isEditMode();
    }

    public DownloadEditAdapter getAdapter() {
        return this.adapter;
    }

    public abstract DownloadEditAdapter createAdapter();

    /**
     * Posts a download-update event for other listeners and redraws this list; runs after each
     * delete, whether it succeeded or failed.
     */
    protected void notifyDownloadChanged() {
        EventBus.getDefault().post(new EventMessage(EventKey.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE));
        adapter.notifyDataSetChanged();
    }

    /**
     * Subclasses remove the selected items here. It runs on an IO thread, so it must not touch
     * views.
     */
    @WorkerThread
    protected void doDeleteInBackground() {
    }

    public void toggleEditMode() {
        // Leaving edit mode clears the selection first, so no rows are still selected when the
        // mode is entered again.
        if (adapter.isEditMode()) {
            adapter.unSelectAll();
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
            editGroup.setVisibility(View.GONE);
        } else {
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
            editGroup.setVisibility(View.VISIBLE);
        }
    }

    private void deleteSelected() {
        // The source runs on the IO thread set by the first subscribeOn. The later subscribeOn
        // makes the subscription start on the main thread, so doOnSubscribe shows the loading
        // dialog there.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                doDeleteInBackground();
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingUtils.showLoadingDialog(getActivity(), false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        // Runs on the main thread through observeOn and clears the selection
                        // before the list and other listeners refresh.
                        getAdapter().unSelectAll();
                        LoadingUtils.dismissLoadingDialog();
                        notifyDownloadChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception from doDeleteInBackground arrives here. The dialog is still
                        // dismissed and the list refreshed, but the selection is kept.
                        Logger.error(this, "onError: ", e);
                        LoadingUtils.dismissLoadingDialog();
                        notifyDownloadChanged();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
