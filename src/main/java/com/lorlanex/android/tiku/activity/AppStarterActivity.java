/*
 * Handles a deep link that opens a live class, but only after the runtime permissions are in
 * place. On Android 6.0 and later it checks a fixed set of permissions and, if any are missing,
 * shows a dialog and then the system prompt; handleIntentData runs only once every requested
 * permission comes back granted. The URI must use one of the listed schemes, host startapp and
 * op=enterclass, and its query parameters build the live lesson parameters. With a stored passport
 * the live screen opens at once. Otherwise a uid and token from the link are exchanged for a dev
 * token and user info over the network, and any failure sends the user to login.
 */
package com.lorlanex.android.tiku.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.liveplatform.LiveActivityProxy;
import com.lorlanex.android.liveplatform.LiveParams;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import account.AccountNavigation;

public class AppStarterActivity extends Activity {

    /**
     * 请求权限
     */
    public static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Rebuilt by collectDeniedPermissions; its size is the number of grants
     * onRequestPermissionsResult must count before the intent is handled.
     */
    private List<String> deniedPermissions; //获取到的权限不同意的权限
    /**
     * Filled by initPermissionList only on API 23 and later, so it stays null on older devices.
     */
    private List<String> permissions;
    private int grantedCount;//同意的权限数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns false while the permission dialog is pending; in that case handleIntentData runs
        // later from onRequestPermissionsResult.
        if (checkAndRequestPermissions()) {
            handleIntentData();
        }
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the analytics push tracker; the new intent's data is not
        // routed here.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    private void handleIntentData() {
        Uri data = getIntent().getData();
        // No URI means there is nothing to route, so the activity closes.
        if(data == null) {
            finish();
            return;
        }
        // Only these custom schemes are routed; a URI with any other scheme gets no further
        // action.
        if("edu24oltikuforarchitect".equals(data.getScheme())
                || "edu24oltikuforeconomist".equals(data.getScheme())
                || "edu24oltikuforaccountant".equals(data.getScheme())
                || "edu24oltikuforhealth".equals(data.getScheme())
                || "edu24oltikuforunion".equals(data.getScheme())) {
            String host = data.getHost();
            String param = data.getQueryParameter("op");

            if("startapp".equals(host) && "enterclass".equals(param)) {
                try {
                    // Long.valueOf throws NumberFormatException when sid or ssid is missing or not
                    // a number; the catch below logs it and finishes.
                    final long sid = Long.valueOf(data.getQueryParameter("sid"));
                    final long ssid = Long.valueOf(data.getQueryParameter("ssid"));
                    final String title = data.getQueryParameter("name");
                    final long uid = AppRedirecter.getLongParams(data, "uid");
                    final String token = data.getQueryParameter("token");
                    final long lessonId = AppRedirecter.getLongParams(data, "lessonId");
                    final long roomId = AppRedirecter.getLongParams(data, "roomId");

                    // A stored passport counts as signed in, so the live screen opens through
                    // ActUtils.startHomeWithAnother with no network call.
                    if (!TextUtils.isEmpty(UserHelper.getUserPassport(this))) {
                        ActUtils.startHomeWithAnother(this,
                                LiveActivityProxy.createIntent(this, new LiveParams(sid, ssid, lessonId, title, roomId)));
                        finish();
                    } else {

                        // Without a positive uid and a non-empty token the link cannot sign the
                        // user in, so the login screen is shown instead.
                        if (uid > 0 && !TextUtils.isEmpty(token)) {
                            // 获得用户的dev token
                            AccountRepository.getInstance().getApi()
                                    .getDevToken(uid, token)
                                    .flatMap(new Function<UserResponseRes, Observable<UserResponseRes>>() {

                                        @Override
                                        public Observable<UserResponseRes> apply(UserResponseRes userResponseRes) {
                                            if (userResponseRes.isSuccessful()) {
                                                String devToken = userResponseRes.data.devToken;
                                                SpStorage.getInstance().setDevToken(getApplicationContext(), devToken);
                                                // 用dev token获取用户信息
                                                return AccountRepository.getInstance().getApi().getUserInfo(uid, devToken);
                                            }
                                            // 抛出异常，转到error
                                            return Observable.error(new Exception("get dev token error."));
                                        }
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DisposableObserver<UserResponseRes>() {
                                        @Override
                                        public void onNext(UserResponseRes userResponseRes) {
                                            // An unsuccessful user info response leads to login. A
                                            // successful response with a null user launches
                                            // nothing, and onComplete still finishes the activity.
                                            if (userResponseRes.isSuccessful()) {
                                                User user = userResponseRes.getUser();
                                                if (user != null) {
                                                    // The user is saved before the live screen is
                                                    // started.
                                                    UserHelper.saveUser(getApplicationContext(), user);

                                                    LiveParams liveParams = new LiveParams(sid, ssid, lessonId, title, roomId);
                                                    Context context = AppStarterActivity.this;
                                                    // Unlike the passport branch, this launch does not
                                                    // go through ActUtils.startHomeWithAnother.
                                                    context.startActivity(LiveActivityProxy.createIntent(context.getApplicationContext(),
                                                            liveParams));
                                                }
                                            } else {
                                                AccountNavigation.startLogin(getApplicationContext());
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            // Finishing happens here, after onNext has already
                                            // started the next screen.
                                            finish();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Covers both network failures and the dev token error
                                            // raised inside flatMap.
                                            AccountNavigation.startLogin(getApplicationContext());
                                            finish();
                                        }
                                    });
                        } else {
                            AccountNavigation.startLogin(getApplicationContext());
                            finish();
                        }
                    }
                } catch (Exception e) {
                    // Also catches the number parse errors from sid and ssid.
                    Logger.logException(this, e);
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * These are the permissions checked at runtime. The list is rebuilt each time
     * checkAndRequestPermissions runs on API 23 and later.
     */
    @TargetApi(16)
    private void initPermissionList() {
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
    }

    private boolean checkAndRequestPermissions() {
        // Runtime permissions exist only from Android 6.0 (API 23). Below that the intent is
        // handled at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermissionList();
            //判断权限授予情况
            if ((collectDeniedPermissions()) > 0) {
                showPermissionDialog("进入本程序需要以下权限，请允许");
                return false;
            }
        }
        return true;
    }

    /**
     * Explains the request before asking. The system prompt appears only after the positive
     * button, and the dialog cannot be cancelled, so the user has to go on to the prompt.
     */
    private void showPermissionDialog(String tipText) {
        // 先申请必要权限
        new AlertDialog.Builder(this).setMessage(tipText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the deniedPermissions field that collectDeniedPermissions filled
                        // just before the dialog was shown.
                        requestDeniedPermissions(deniedPermissions);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Adds each listed permission that is not yet granted to deniedPermissions and returns how
     * many there are, so the request asks only for those.
     */
    private int collectDeniedPermissions() {
        deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(this, permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions.get(i));
            }
        }
        return deniedPermissions.size();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] grantedPermissions, @NonNull int[] grantResults) {
        // Replies with other request codes are passed to super without being handled.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int i = 0; i < grantedPermissions.length; i++) {
                // Counts the grants in this reply. Example: three denied permissions are requested
                // and all three are granted, so the count reaches 3, which equals
                // deniedPermissions.size(), and handling continues.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }
            }
            if (grantedCount == deniedPermissions.size()) {
                handleIntentData();
            } else {
                LogUtils.w(this, "onRequestPermissionsResult, failed! finish");
                ToastUtils.showShort(getApplicationContext(), "程序正在关闭，请授予相应权限后重新进入");
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, grantedPermissions, grantResults);
    }

    private void requestDeniedPermissions(List<String> deniedPermissions) {
        // Copies the list into an array because requestPermissions takes a String array.
        String[] requestPermissions = new String[deniedPermissions.size()];
        deniedPermissions.toArray(requestPermissions);
        ActivityCompat.requestPermissions(this, requestPermissions, PERMISSION_REQUEST_CODE);
    }

}
