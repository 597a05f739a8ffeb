/*
 * Fragment that starts material downloads for CSPro resources and fetches package URLs from the
 * server when an item has none. startDownloads collects each selected item that is type 2 or lacks
 * a pakurl and asks the presenter for all their URLs in one request. onResourceDetailsLoaded
 * copies each returned pakurl onto the matching item and starts every item still flagged
 * firstSetting. The presenter is attached in onCreate and detached in onDetach. mDownloadList and
 * mCompositeSubscription belong to the parent class and are shared with it.
 */
package com.zaltenex.newclass.download.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.data.DataManager;
import com.velrono.data.server.cspro.entity.CSProResourceDetailBean;
import com.zaltenex.newclass.cspro.entity.CSProBaseDownloadInfo;
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo;
import com.zaltenex.newclass.cspro.presenter.CSProDownloadContract;
import com.zaltenex.newclass.cspro.presenter.CSProDownloadPresenter;
import com.zaltenex.newclass.download.bean.MaterialDownloadBean;
import com.lorlanex.android.account.util.AccountUtils;
import com.zaltenex.newclass.utils.DownloadPathUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CSProAddDownloadFragment extends AbsAddDownloadFragment implements CSProDownloadContract.View {

    private CSProDownloadPresenter presenter;

    public static CSProAddDownloadFragment newInstance() {
        Bundle args = new Bundle();
        CSProAddDownloadFragment fragment = new CSProAddDownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetDownloadUrlFailed(Throwable e) {
        // Shown for four seconds; no item is started here, and each keeps its firstSetting flag.
        ToastUtils2.showToast(getActivity(), "获取资料下载地址失败，请重试或联系客服反馈", 4000);
    }

    @Override
    public CompositeDisposable getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void onResourceDetailsLoaded(List<CSProResourceDetailBean> data) {
        // First pass: for each returned detail, the first list item with the same resource id
        // takes its pakurl. Items with no matching detail keep their old URL, and details with no
        // match are ignored. The cast assumes every list item carries a CSProDownloadInfo.
        for (CSProResourceDetailBean detailBean : data) {
            for (int i = 0; i < mDownloadList.size(); i++) {
                CSProDownloadInfo downloadInfo = (CSProDownloadInfo) mDownloadList.get(i).getInfo();
                if (downloadInfo.getResourceId() == detailBean.getResourceId()) {
                    downloadInfo.setPakurl(detailBean.getPakurl());
                    break;
                }
            }
        }

        // Second pass starts only items still flagged firstSetting and then clears the flag, so a
        // later callback cannot start them twice. Resource type 1 goes to the default download
        // directory and any other type to the document directory.
        for (int i = 0; i < mDownloadList.size(); i++) {
            MaterialDownloadBean bean = mDownloadList.get(i);
            if (bean.firstSetting) {
                CSProBaseDownloadInfo downloadInfo = bean.getInfo();
                if (downloadInfo.getResourceType() == 1) {
                    bean.startDownload(DownloadPathUtils.getDefaultDownloadDir(getActivity()));
                } else {
                    bean.startDownload(DownloadPathUtils.getDocumentDownloadDir(getActivity()));
                }
                bean.firstSetting = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built and attached here, before any download can be requested; onDetach detaches it.
        presenter = new CSProDownloadPresenter(DataManager.getInstance().getCSProService());
        presenter.onAttach(this);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach();
    }

    @Override
    protected void refreshDownloadStates() {
        for (int i = 0; i < mDownloadList.size(); i++) {
            MaterialDownloadBean bean = mDownloadList.get(i);
            long id = bean.getDownloadId();
            // Only items with a positive download id are looked up; each gets the download
            // manager's current info for that id.
            if (id > 0) {
                bean.setDownloadInfo(com.halzhang.android.download.DownloadManager2.getInstance(getContext()).getDownloadInfo(id));
            }
        }
    }


    @Override
    protected void startDownloads(List<MaterialDownloadBean> downloadList) {
        // The buffers stay null until some item needs a URL, and that null later decides whether a
        // server request is made.
        StringBuffer idBuffer = null;
        StringBuffer typeBuffer = null;
        int subjectId = 0;
        long productId = 0;
        for (int i = 0; i < downloadList.size(); i++) {
            CSProDownloadInfo info = (CSProDownloadInfo) downloadList.get(i).getInfo();
            // An item needs a lookup when its type is 2 or its pakurl is empty or null. Example:
            // ids 11 (type 2), 12 (type 1, no pakurl) and 13 (type 1, pakurl set) give ids
            // "11,12," and types "2,1,".
            if (info.getResourceType() == 2 || TextUtils.isEmpty(info.getPakurl())) {
                if (idBuffer == null) {
                    idBuffer = new StringBuffer();
                    typeBuffer = new StringBuffer();
                }

                // Overwritten for each collected item, so the request carries the subject and
                // product of the last one.
                subjectId = info.getSubjectId();
                productId = info.getProductId();

                idBuffer.append(info.getResourceId() + ",");
                typeBuffer.append(info.getResourceType() + ",");
            }
        }
        if (idBuffer != null) {
            // Drops the trailing comma, so "11,12," becomes "11,12"; at least one entry was
            // appended, so neither buffer is empty here.
            idBuffer.delete(idBuffer.length() - 1, idBuffer.length());
            typeBuffer.delete(typeBuffer.length() - 1, typeBuffer.length());

            // Nothing starts here: onResourceDetailsLoaded starts the items when the URLs arrive,
            // and onGetDownloadUrlFailed reports a failure.
            presenter.requestDownloadUrl(AccountUtils.getUserId(), subjectId, idBuffer.toString(), typeBuffer.toString(), productId);
        } else {
            // No item needed a lookup, so each item still flagged firstSetting starts at once in
            // the default download directory, whatever its type.
            for (int i = 0; i < downloadList.size(); i++) {
                MaterialDownloadBean bean = downloadList.get(i);
                if (bean.firstSetting) {
                    bean.startDownload(DownloadPathUtils.getDefaultDownloadDir(getActivity()));
                    bean.firstSetting = false;
                }
            }
        }
    }
}
