/*
 * Hosts a web page that can ask the app, through a bridge object named android, to renew the login
 * and reload. The bridge re-logs in with the stored token and uid off the main thread. On success
 * it saves the user, and reloadWithToken rebuilds the URL with a fresh token, starts a new
 * instance and finishes this one.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

public class WebLiveActivity extends BaseWebViewActivity implements BaseRequest2 {
    private void reloadWithToken() {
        String url = this.url;
        String hostUrl = url.indexOf("?") >= 0 ? url.substring(0,url.indexOf("?")) : url;
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        Uri orginaluri = Uri.parse(url);
        Set<String> nameSet = orginaluri.getQueryParameterNames();
        for (String key: nameSet) {
            String temp;
            if (key.equals("token")){
                temp = UserHelper.getUserPassport(getApplicationContext());
            }else {
                temp = orginaluri.getQueryParameter(key);
            }
            params.add(new BasicNameValuePair(key,temp));
        }
        // Relaunches rather than reloading the WebView, so the rebuilt URL is opened fresh and
        // this instance leaves the back stack.
        start(WebLiveActivity.this, ApiClient.buildUrl(hostUrl, params));
        finish();
    }

    public static void start(Context context, String url) {
        Intent i = new Intent(context, WebLiveActivity.class);
        i.putExtra("url", url);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page scripts call android.updateToken() through this object.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    public class JsBridge {
        @JavascriptInterface
        public void updateToken() {
            // Page script calls this on a WebView background thread. Without a stored token or uid
            // there is nothing to relogin with, so it returns silently.
            String token = SpStorage.getInstance().getToken(getApplicationContext());
            String uid = SpStorage.getInstance().getUid(getApplicationContext());
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
                return;
            }
            // The request runs on the io scheduler, and results arrive on the main thread, where
            // the user is saved and the new activity starts.
            mCompositeSubscription.add(AccountRepository.getInstance().getAccountApi().relogin(token, uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<UserResponseRes>() {
                        @Override
                        public void onNext(UserResponseRes res) {
                            if (res != null && res.isSuccessful()) {
                                User user = res.getUser();
                                UserHelper.saveUser(getApplicationContext(), user);
                                //刷新页面
                                reloadFrom(WebLiveActivity.this);
                            }else {
                                Logger.log(this,"Weblive relogin fail");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            Logger.log(this,"Weblive relogin fail");

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    static void reloadFrom(WebLiveActivity webLiveActivity) {
        webLiveActivity.reloadWithToken();
    }
}
