package com.zaltenex.newclass.download.fragment;

import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.download.bean.MaterialDownloadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts materials into the download queue. Subclasses start the downloads (finding the files'
 * addresses first where needed) and bring the states of the queued ones up to date, which
 * happens each time the fragment comes back to the front.
 */
public abstract class AbsAddDownloadFragment extends AppBaseFragment {

    /** Every material added so far, in the order added. */
    protected final List<MaterialDownloadBean> mDownloadList = new ArrayList<>();

    /** Adds the materials to the queue and starts them. */
    public void addDownloads(List<MaterialDownloadBean> downloadList) {
        mDownloadList.addAll(downloadList);
        startDownloads(downloadList);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDownloadStates();
    }

    protected abstract void refreshDownloadStates();

    protected abstract void startDownloads(List<MaterialDownloadBean> downloadList);
}
