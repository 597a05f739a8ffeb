/*
 * Sends the real-name application as a multipart request. Each non-null text field of the bean
 * becomes a text/plain part under its own name, and each newly picked ID-card photo becomes a file
 * part. The loading indicator is shown before the request and hidden when a response or error
 * arrives, if a view is still attached. The request runs on the io scheduler and answers on the
 * main thread. Success calls onSubmitSucceeded; an unsuccessful response becomes an ApiException
 * with its code and message.
 */
package com.lorlanex.android.distribution.ui.presenter;

import android.text.TextUtils;

import com.lorlanex.android.distribution.data.bean.DistributionApplySaveUploadBean;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import api.DistributionApi;
import exception.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SubmitPresenterImpl<V extends SubmitContract.SubmitView> extends BasePresenter<V>
        implements SubmitContract.SubmitPresenter<V> {

    private final DistributionApi api;

    public SubmitPresenterImpl(DistributionApi api) {
        this.api = api;
    }

    @Override
    public void submitRealApply(String token, String frontImagePath, String backImagePath, DistributionApplySaveUploadBean bean) {
        Map<String, RequestBody> fields = new HashMap<>();
        putField(fields, "name", bean.name);
        // sex is an int, so it is always sent, with 0 as "0", unlike the string fields, which are
        // skipped when null.
        putField(fields, "sex", String.valueOf(bean.sex));
        putField(fields, "cardId", bean.cardId);
        putField(fields, "bankCardId", bean.bankCardId);
        putField(fields, "phone", bean.phone);
        putField(fields, "address", bean.address);
        // cardFront and cardBack hold addresses of photos already submitted; they go as text
        // alongside any new file part.
        putField(fields, "cardFront", bean.cardFront);
        putField(fields, "cardBack", bean.cardBack);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        getCompositeDisposable().add(api.saveRealApply(token, fields, filePart("cardFrontFile", frontImagePath),
                        filePart("cardBackFile", backImagePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseRes>() {
                    @Override
                    public void onNext(BaseRes res) {
                        // If the view detached, the result is dropped and hideLoading is not
                        // called.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (res.isSuccessful()) {
                            getMvpView().onSubmitSucceeded();
                        } else {
                            getMvpView().onError(new ApiException(res.getStatusCode(), res.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * A null value leaves the key out of the map entirely, while an empty string is still sent as
     * an empty part.
     */
    private static void putField(Map<String, RequestBody> fields, String name, String value) {
        if (value != null) {
            fields.put(name, RequestBody.create(MediaType.parse("text/plain"), value));
        }
    }

    /** The photo at the path as a file part, or null (left out of the request) without one. */
    private static MultipartBody.Part filePart(String name, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // The part is keyed by the form field and carries the file's own name. For example,
        // /sdcard/a/front.jpg is sent as front.jpg under cardFrontFile.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
