/*
 * Bootstraps the app process. attachBaseContext installs MultiDex and BaseModule. onCreate then
 * sets up MMKV, networking defaults, Flutter and theme in every process. Only the main process
 * hooks RxJava and observes the process lifecycle, and it runs initAppModules once the privacy
 * agreement is stored. initAppModules calls the per-SDK init methods in a fixed order, because
 * later steps read statics filled by earlier ones, such as the WeChat ids. The static instance,
 * appId and dbProxy are shared state, and lifecycle callbacks keep the activity list and
 * foreground flag that drive exitApp, isActivityOpen and the kick-off check.
 */
package com.lorlanex.android.tiku;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.android.tiku.fireman.R;
import com.beizi.fusion.BeiZiCustomController;
import com.beizi.fusion.BeiZis;
import com.bumptech.glide.Glide;
import com.drake.brv.PageRefreshLayout;
import com.drake.serialize.serialize.Serialize;
import com.duowan.appupdatelib.AppUpdateTask;
import com.velrono.data.AppConfig;
import com.velrono.data.DataManager;
import com.velrono.data.ServerConfig;
import com.velrono.data.courseschedule.CourseScheduleConfig;
import com.zaltenex.android.hqdns.HqDns;
import com.zaltenex.android.hqdns.HqDnsLog;
import com.zaltenex.android.hqdns.HqHttpClient;
import com.zaltenex.android.hqdns.internal.dns.HqDnsResolver;
import com.zaltenex.newclass.order.OrderConfig;
import com.zaltenex.newclass.pay.PayConfig;
import com.zaltenex.newclass.pay.PayConstants;
import com.zaltenex.newclass.storage.StorageManager;
import com.zaltenex.newclass.utils.NotificationChannelHelper;
import com.evernote.android.state.StateSaver;
import com.halzhang.android.download.DownloadManager2;
import com.halzhang.android.download.Downloads;
import com.halzhang.android.download.MyDownloadProvider;
import com.halzhang.android.download.MyDownloadService;
import com.halzhang.android.download.utils.DownloadLog;
import com.hjq.permissions.XXPermissions;
import com.lorlanex.android.account.AccountModule;
import com.lorlanex.android.account.ModuleConfig;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.account.ui.activity.PasswordLoginActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.util.LoginUtils;
import com.lorlanex.android.base.module.BaseModule;
import com.lorlanex.android.did.DeviceIdHelper;
import com.lorlanex.android.liveplatform.LivePlatformConfig;
import com.lorlanex.android.onekeylogin.core.OneKeyLoginManager;
import com.lorlanex.android.onekeylogin.core.OneKeyLoginSdk;
import com.lorlanex.android.platform.share.ShareManager;
import com.lorlanex.android.platform.share.xhs.XhsShareManager;
import com.lorlanex.android.platform.utils.ActivityStackManager;
import com.lorlanex.android.platform.utils.ClipboardUtils;
import com.lorlanex.android.platform.utils.DeviceAbiUtils;
import com.lorlanex.android.platform.utils.DeviceTypeUtils;
import com.lorlanex.android.platform.utils.MiniProgramLauncher;
import com.lorlanex.android.platform.utils.ProgressDialog;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.utils.permission.PermissionInterceptors;
import com.lorlanex.android.repository.CommonModuleTask;
import com.lorlanex.android.repository.config.CommonModuleConfig;
import com.lorlanex.android.repository.interceptor.TokenRefreshInterceptor;
import com.lorlanex.android.socialcircle.data.net.NetHost;
import com.lorlanex.android.socialcircle.data.net.SocialRequestInterceptor;
import com.lorlanex.android.socialcircle.data.net.converter.SocialConverter;
import com.lorlanex.android.socialcircle.widget.DefaultRefreshFooterV2;
import com.lorlanex.android.socialcircle.widget.DefaultRefreshHeaderV2;
import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.common.base.AbsApp;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.kf.KFHelper;
import com.lorlanex.android.tiku.kickoff.KickOffChecker;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.CommonHeaders;
import com.lorlanex.android.tiku.net.NetClient;
import com.lorlanex.android.tiku.push.PushManager;
import com.lorlanex.android.tiku.question.utils.ThemeDataStoreManager;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.DbProxy;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.SpStorage2;
import com.lorlanex.android.tiku.storage.sp.TikuPrefs;
import com.lorlanex.android.tiku.ui.exercise.ExerciseModeManager;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.DeviceInfo;
import com.lorlanex.android.tiku.utils.LoginResponseHandlerImpl;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.NotificationUtils;
import com.lorlanex.android.tiku.utils.ThreadUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.lorlanex.android.webView.cache.facade.WebCacheFacade;
import com.lorlanex.android.wechatsale.AddChatRecommendActivity;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.crash.AGConnectCrash;
import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;
import com.livefront.bridge.ViewSavedStateHandler;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.sf.core.SFConfigOptions;
import com.sensorsdata.sf.core.SensorsFocusAPI;
import com.sensorsdata.sf.core.entity.SFCampaign;
import com.sensorsdata.sf.ui.listener.SensorsFocusCampaignListener;
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import event.HomeworkEvent;

import appinfo.AppVersionUtils;

import chatbill.ChatBillManager;

import miniprogram.MiniProgramIds;
import miniprogram.MiniProgramModule;

import netstat.NetStatInterceptor;

import player.PlayerHeaders;

import app.route2.EmptyDataInterceptor;
import app.route2.MyCourseInterceptor;
import app.route2.SelectExamInterceptor;

import router.RouterHelper;

import serialize.SerializeHook;

import stat.StatReporter;
import statistics.StatSdk;

import app.ui.fontsize.ThemeModeManager;

import app.update.AppUpdateLogger;

import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.FlutterEngineGroupCache;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.pragma.DebugLog;

/**
 * Implements LifecycleEventObserver to receive process-wide start and stop events, and
 * Configuration.Provider so WorkManager takes its settings from getWorkManagerConfiguration on
 * demand.
 */
public class TikuApp extends AbsApp implements LifecycleEventObserver, Configuration.Provider {
    /**
     * Assigned in onCreate right after MMKV setup, so getInstance returns null only before
     * onCreate has reached that point in this process.
     */
    private static TikuApp instance;
    private static final String TAG = "TikuApp";
    /**
     * Activities created since registerActivityCallbacks ran, in creation order, and removed again
     * on destroy; stays empty if initAppModules has not run, because only it registers the
     * callbacks.
     */
    private final ArrayList<Activity> activities = new ArrayList<>();
    /**
     * Written by onStateChanged on ON_START and ON_STOP and read by isForeground; atomic so the
     * read is consistent from any thread, starting as BACKGROUNDED.
     */
    private final AtomicInteger foregroundState = new AtomicInteger(Foreground.BACKGROUNDED);
    /**
     * Raised on every process ON_START and cleared only by consumeKickOffPending, which reports
     * each raise once.
     */
    private boolean kickOffPending = false;

    /**
     * Filled from the manifest at the start of onCreate; the init methods taking appId receive
     * this value, and initDownloader and initPermissions read the field directly.
     */
    public static String appId;

    private String getUniqueName() {
        return Manifest.getPackageUniqueName(this);
    }

    /**
     * Returns false, so each setDebug(isDebug()) below passes false and configureHttpClient sets
     * its HTTP logging level to NONE.
     */
    private boolean isDebug() {
        return false;
    }

    /**
     * Returns false; configureHttpClient adds HttpDowngradeInterceptor only when this is true.
     */
    private boolean isNetworkDebug() {
        return false;
    }

    /**
     * Starts the BeiZi ad SDK only when the BEIZI_APP_ID meta-data is non-empty and the user's
     * stored third-party ad switch is on; otherwise it returns before touching the SDK.
     */
    private void initBeiziAds() {
        String baiduAppId = Manifest.MetaData.getString(this, "BEIZI_APP_ID");
        if (TextUtils.isEmpty(baiduAppId)) {
            return;
        }

        boolean isSwitchOn = TikuPrefs.is3rdAdSwitchOn(this);
        if (!isSwitchOn) {
            return;
        }

        BeiZis.setOaidVersion("2.1.0");
        // Personalized ads follow a separate stored switch, read at the moment this runs.
        BeiZis.setSupportPersonalized(TikuPrefs.isPersonalizedAdSwitchOn(this));

        // The controller is how the SDK asks for device data: Wi-Fi state is allowed; phone state,
        // location, OAID and GAID are refused; and getDevOaid offers the DeviceIdHelper device id
        // in place of an OAID.
        BeiZis.init(this, String.valueOf(baiduAppId), new BeiZiCustomController() {

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public String getDevOaid() {
                return DeviceIdHelper.getInstance().getDeviceId(getApplicationContext());
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUseOaid() {
                return false;
            }

            @Override
            public boolean isCanUseGaid() {
                //关闭后，不使用gaid
                return false;
            }
        });
    }

    /**
     * Builds the account module config from manifest values, device info and protocol URLs, then
     * initializes AccountModule; the WeChat fields it reads must already be filled by
     * loadWechatConfig, which initAppModules calls earlier.
     */
    private void initAccountModule(@NonNull String appId) {
        int orgId = Manifest.getOrgId(this);
        String did = DeviceIdHelper.getInstance().getDeviceId(getApplicationContext());
        DeviceInfo deviceInfo = new DeviceInfo(DeviceTypeUtils.getDeviceType(this).type, did);
        ModuleConfig.Builder builder = new ModuleConfig.Builder(this);
        builder.setAppId(appId);
        builder.setAppKey(Manifest.getUserAppKey(getApplicationContext()));
        builder.setAppSecret(Manifest.getUserAppSecret(getApplicationContext()));
        builder.setUserAgent(getUserAgent());
        builder.setVersionName("5.14.13");
        // 应用隐私政策协议 h5
        String privacyProtocolUrl = getString(R.string.private_protocol_url);
        // The appid query is appended by plain concatenation, e.g. a base URL ending in /privacy
        // with appId abc becomes /privacy?appid=abc; the user protocol URL below is built the same
        // way.
        privacyProtocolUrl = privacyProtocolUrl + "?appid=" + appId;
        builder.setPrivacyProtocolUrl(privacyProtocolUrl);
        String userProtocolUrl = AppUtils.getUserProtocolUrl(this);
        userProtocolUrl = userProtocolUrl + "?appid=" + appId;
        builder.setUserProtocolUrl(userProtocolUrl);
        builder.setDeviceId(DeviceIdHelper.getInstance().getDeviceId(this));
        builder.setDeviceInfo(deviceInfo.toJson());
        builder.setDeviceModel(Build.MODEL);
        builder.setWechatAppId(AppConstants.WECHAT_APP_ID);
        // The WeChat secret travels through AppConstants.sChannelCode, which loadWechatConfig
        // fills from the WX_APP_SECRET meta-data.
        builder.setWechatAppSecret(AppConstants.sChannelCode);
        builder.setOrgId(orgId);
        builder.setOneKeyLoginEnabled(true);
        builder.setShowSkip(false);
        builder.setShowRegister(false);
        builder.setDebug(isDebug());
        builder.setChannel(ChannelUtils.getChannel(this));

        // A failure here is logged and reported but not rethrown, so startup continues and the
        // login response handler below is still installed.
        try {
            AccountModule.init(builder.build());
        } catch (Exception e) {
            Logger.error(this, "AppInit initAccountModule: error", e);
            StatReporter.report("AppInit", -1, "init account module error:" + e.getMessage());
        }
        AccountRepository.getInstance().getLoginService().setLoginResponseHandler(new LoginResponseHandlerImpl());
    }

    /**
     * Each call registers another callback; it keeps the activities list and ActivityStackManager
     * in step with activity creation and destruction.
     */
    private void registerActivityCallbacks() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger.info(this, "onActivityCreated: " + activity);
                activities.add(activity);
                ActivityStackManager.getInstance().push(activity, HomeActivity.class.getName());
                // Every task in the recents list is labelled with the app name, whatever the
                // activity's own title is.
                activity.setTaskDescription(new ActivityManager.TaskDescription(activity.getString(R.string.tiku_app_name)));
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Closing the add-chat recommendation page is announced on the default EventBus
                // before the activity leaves the tracked lists.
                if (activity instanceof AddChatRecommendActivity) {
                    EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.ON_ADD_CHAT_RECOMMEND_CLOSE));
                }
                activities.remove(activity);
                ActivityStackManager.getInstance().remove(activity);
            }
        });
    }

    /**
     * Points ApiFactory at the Tiku and common API URLs from NetClient, sets the course schedule
     * module's shared info, then runs the common module task directly with run() using a config
     * from createCommonModuleConfig.
     */
    private void initApiServer(String appId) {
        int orgId = Manifest.getOrgId(this);
        int sch = Manifest.getSCHId(this);
        int psch = Manifest.getPSCHId(this);

        ApiFactory.setDebug(isDebug());
        ApiFactory.getInstance().initServerApi(NetClient.getInstance().getTikuApiUrl(),
                NetClient.getInstance().getCommonApiUrl(), appId, AppUtils.getVersionName(this),
                getUserAgent(), orgId, psch, sch);

        // 设置 Debug 模式
        CourseScheduleConfig.setDebug(isDebug());
        // 设置公共信息
        CourseScheduleConfig.init(getUserAgent(), AppUtils.getVersionName(this), appId);

        CommonModuleTask commonModuleTask;
        CommonModuleConfig config = this.createCommonModuleConfig(sch, psch, appId);
        commonModuleTask = new CommonModuleTask(config);
        commonModuleTask.run();
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
        // Configures Bugly only when BUGLY_APP_ID meta-data is present, tagging reports with
        // channel, device id and model.
        String channel = ChannelUtils.getChannel(this);
        String appId = Manifest.MetaData.getString(getApplicationContext(), "BUGLY_APP_ID");
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setUploadProcess(true);
        strategy.setAppChannel(channel);
        strategy.setDeviceID(DeviceIdHelper.getInstance().getDeviceId(this));
        strategy.setDeviceModel(Build.MODEL);

        // The callback logs each crash and adds ABI information to the Bugly log, then returns the
        // base implementation's extra-data map.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {
                Logger.infoFormat(this,"onCrashHandleStart: crashType: %d \n errorType: %s \n errorMessage: %s \n errorStack: %s",
                        crashType,
                        errorType,
                        errorMessage,
                        errorStack);
                BuglyLog.i("BitInfo", "is64Bit: " + DeviceAbiUtils.is64Bit() + " isOnly32bitApk: " + AppUtils.isOnly32bitApk(getApplicationContext()));
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }
        });
        // 版本测试关闭bug的debug模式
        CrashReport.initCrashReport(getApplicationContext(), appId, false, strategy);
    }

    /**
     * Routes HqDns logging to Logger, gives HqDns a copy of the shared HqHttpClient client for its
     * own requests, and registers three resolver hosts; any exception is logged and startup goes
     * on without it.
     */
    private void initDns(String appId) {
        try {
            HqDnsLog.setLogger(new HqDnsLog.Printer() {
                @Override
                public void i(String tag, String message) {
                    // A null tag is replaced with a fixed one before it reaches Logger.info.
                    if (tag == null) {
                        tag = "tag";
                    }
                    Logger.info(tag, message);
                }

                @Override
                public void e(String tag, String message, Throwable e) {
                    Logger.error(tag, message, e);
                }

                @Override
                public void exception(String tag, Throwable e) {
                    Logger.exception(tag, e);
                }
            });

            // newBuilder copies the shared client's settings into a new builder, so forcing
            // Dns.SYSTEM and clearing both interceptor lists changes only this copy, not
            // HqHttpClient.getClient().
            OkHttpClient.Builder builder = HqHttpClient.getClient().newBuilder();
            builder.dns(Dns.SYSTEM);
            builder.networkInterceptors().clear();
            builder.interceptors().clear();
            HqDns.getInstance().init(this,
                    builder.build(),
                    AppVersionUtils.getVersion(this),
                    appId,
                    10 * 60 * 1000);

            HqDns.getInstance().addHost("dns-a.example");
            HqDns.getInstance().addHost("dns-b.example");
            HqDns.getInstance().addHost("dns-c.example");
        } catch (Exception e) {
            Logger.error(this, "init dns error", e);
        }
    }

    /**
     * Wires the download library to this package: a content URI and provider authority derived
     * from the package name, referer, user agent, resumable downloads and a stripped copy of the
     * shared HTTP client. A failure is logged, and the logged-in check below still runs.
     */
    private void initDownloader() {
        try {
            Uri contentUri = Uri.parse("content://" + getPackageName() + "downloads/download");
            Downloads.CONTENT_URI = contentUri;
            MyDownloadProvider.setAuthority(getPackageName() + "downloads");
            DownloadManager2 downloadManager = DownloadManager2.getInstance(this);
            downloadManager.setReferer("http://referer.example/" + appId);
            downloadManager.setUserAgent(this.getUserAgent());
            downloadManager.setResumeEnabled(true);
            OkHttpClient.Builder builder = HqHttpClient.getClient().newBuilder();
            builder.dns(Dns.SYSTEM);
            builder.networkInterceptors().clear();
            builder.interceptors().clear();
            downloadManager.setOkHttpClient(builder.build());

            // Maps download log levels onto Logger; the d and w overloads that carry a Throwable
            // are logged as errors.
            DownloadLog.Printer logger = new DownloadLog.Printer() {
                @Override
                public void d(String tag, String message) {
                    Logger.info(this, tag + ":" + message);
                }

                @Override
                public void d(String tag, String message, Throwable t) {
                    Logger.error(this, tag + ":" + message, t);
                }

                @Override
                public void e(String tag, String message) {
                    Logger.error(this, tag + ":" + message);
                }

                @Override
                public void e(String tag, String message, Throwable t) {
                    Logger.error(this, tag + ":" + message, t);
                }

                @Override
                public void i(String tag, String message) {
                    Logger.info(this, tag + ":" + message);
                }

                @Override
                public void w(String tag, String message) {
                    Logger.warn(this, tag + ":" + message);
                }

                @Override
                public void w(String tag, String message, Throwable t) {
                    Logger.error(this, tag + ":" + message, t);
                }
            };

            DownloadLog.setLogger(logger);

        } catch (Exception e) {
            Logger.error(this, "keepon initDownloadManager Exception ", e);
        }

        // Only for a logged-in user, the unfinished-download count is checked on an io thread; the
        // single emitted value only signals completion to the logging callbacks.
        if (UserHelper.isLogined()) {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    startDownloadServiceIfNeeded(emitter);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    onSyncInitComplete(integer);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    onSyncInitError(throwable);
                }
            });
        }
    }

    /**
     * Creates one FlutterEngineGroup for this process and caches it under a fixed id, so later
     * lookups by that id share the same group.
     */
    private void initFlutter() {
        FlutterEngineGroup flutterEngineGroup = new FlutterEngineGroup(this);
        FlutterEngineGroupCache.getInstance().put("hqwx_flutter_engine_id", flutterEngineGroup);
    }

    /**
     * Configures and starts the update checker with automatic checks, Wi-Fi only, APK files and a
     * retry count of Integer.MAX_VALUE; the user id is added only when someone is logged in.
     */
    private void initAppUpdate() {
        AppUpdateTask task = AppUpdateTask.INSTANCE.setAppId("YOUR_UPDATE_APP_ID")
                .setVersion("5.14.13")
                .setDeviceId(DeviceIdHelper.getInstance().getDeviceId(this))
                .setChannel(ChannelUtils.getChannel(this))
                .setArea("cn")
                .setAutoCheck(true)
                .setRetryCount(Integer.MAX_VALUE)
                .setWifiOnly(true)
                .setFileType("apk")
                .setLogger(new AppUpdateLogger())
                .setLogEnabled(true)
                .setOsVersion(String.valueOf(Build.VERSION.SDK_INT));

        if (UserHelper.isLogined()) {
            task.setUid(String.valueOf(UserHelper.getUserId()));
        }

        // The source name is chosen by ABI, e.g. a 64-bit device gets getUniqueName() plus
        // _arm64_v8a, any other gets the _armeabi_v7a suffix.
        if (DeviceAbiUtils.is64Bit()) {
            task.setSourceName(getUniqueName() + "_arm64_v8a");
        } else {
            task.setSourceName(getUniqueName() + "_armeabi_v7a");
        }

        task.start(this);
    }

    /**
     * onCreate runs this before the other setup steps, since MMKV must be initialized before
     * instances are opened. CRC and file-length errors are both answered with OnErrorRecover, and
     * because log redirecting is on while mmkvLog is empty, MMKV's own log lines are dropped.
     */
    private void initMmkv() {
        MMKV.initialize(this);
        MMKV.registerHandler(new MMKVHandler() {
            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
                return MMKVRecoverStrategic.OnErrorRecover;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
                return MMKVRecoverStrategic.OnErrorRecover;
            }

            @Override
            public void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message) {
            }

            @Override
            public boolean wantLogRedirecting() {
                return true;
            }
        });
    }

    /**
     * Initializes the stats SDK, then attaches the logged-in user's id, nickname and org, or only
     * the org when nobody is logged in.
     */
    private void initStatistics(String appId) {
        StatSdk.getInstance().init(this, "5.14.13.3848", appId, "2.8.19");
        // 初始化数据
        if (UserHelper.isLogined()) {
            StatSdk.getInstance().setUser(UserHelper.getUserId().intValue(), UserHelper.getNickname(), AppConstants.getOrgIdOrDefault(TikuApp.this));
        } else {
            StatSdk.getInstance().setOrgId(AppConstants.getOrgIdOrDefault(TikuApp.this));
        }
    }

    /**
     * Passes only the context on to PushManager.init.
     */
    private void initPush(String appId) {
        PushManager.init(this);
    }

    /**
     * Starts Sensors Analytics with heat map and visualized auto-track on, JavaScript bridge and
     * SDK logging off, and ImageView clicks ignored, then registers platform, app and org ids as
     * super properties sent with each event.
     */
    private void initSensorsAnalytics(String appId) {
        Log.d(TAG, "sa: https://analytics.example/sa?project=production");
        SAConfigOptions options = new SAConfigOptions("https://analytics.example/sa?project=production");
        options.setAutoTrackEventType(15)
                .enableHeatMap(true)
                .enableLog(false); //open true   close false
        options.enableJavaScriptBridge(false); //保持默认关闭状态，如果有 WebView 自定义拓展需求，可以打开
        options.enableVisualizedAutoTrack(true);
        SensorsDataAPI.startWithConfigOptions(this, options);
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        SensorsDataAPI.sharedInstance().ignoreViewType(ImageView.class);

        try {
            //构造所有渠道均需设置的公共属性
            JSONObject properties = new JSONObject();
            //自定义属性
            properties.put("platform", "and");
            properties.put("appName", appId);
            // topOrgId carries the PSCH id and orgId the org id, both converted to strings.
            properties.put("topOrgId", String.valueOf(Manifest.getPSCHId(this)));
            properties.put("orgId", String.valueOf(Manifest.getOrgId(this)));
            //注册动态公共属性，会与所有事件一起上传
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts Sensors Focus popups, delaying them while any of the listed welcome, login or
     * exam-selection activities is shown, and throttles them through the campaign listener.
     */
    private void initSensorsFocus(Context context) {
        Set<Class<?>> activityList = new HashSet<>();
        activityList.add(WelcomeActivity.class);
        activityList.add(PhoneLoginActivity.class);
        activityList.add(PasswordLoginActivity.class);
        activityList.add(SelectJustExamActivity.class);
        activityList.add(EditSubjectActivity.class);
        activityList.add(LoginAuthActivity.class);

        SFConfigOptions focusOptions = new SFConfigOptions("https://popup.example/api/v2").setDelayPopupActivity(activityList).setCampaignListener(new SensorsFocusCampaignListener() {
            @Override
            public boolean campaignShouldStart(SFCampaign sfCampaign) {

                // A campaign may start only if none was shown in the last 4 hours (14,400,000 ms)
                // and fewer than 3 have been shown, e.g. last shown 2 hours ago gives false, 5
                // hours ago with count 2 gives true, with count 3 false; a stored time of 0 skips
                // the time check.
                long lastFullShow = TikuPrefs.INSTANCE.getLastPopupShowTime(getApplicationContext());

                if (lastFullShow > 0 && (System.currentTimeMillis() - lastFullShow) < 4 * 60 * 60 * 1000L) {
                    return false;
                } else {
                    return TikuPrefs.INSTANCE.getPopupShowCount(getApplicationContext()) < 3;
                }
            }

            @Override
            public void onCampaignStart(SFCampaign sfCampaign) {
                Logger.info(this, "onPopupLoadSuccess: " + sfCampaign.getPlanId());
                // The time and count recorded here are what campaignShouldStart reads for the next
                // campaign.
                TikuPrefs.INSTANCE.setLastPopupShowTime(getApplicationContext(), System.currentTimeMillis());
                TikuPrefs.INSTANCE.increasePopupShowCount(getApplicationContext());
            }

            @Override
            public void onCampaignEnd(SFCampaign sfCampaign) {
                Logger.info(this, "onPopupClose: " + sfCampaign.getPlanId());
            }

            @Override
            public void onCampaignClick(SFCampaign sfCampaign) {
                // A null action needs no handling, and neither do CLOSE and CUSTOMIZE; OPEN_LINK
                // hands the value to AppRedirecter, and COPY puts it on the clipboard and shows a
                // toast.
                SensorsFocusActionModel actionModel = sfCampaign.getAction();
                if (actionModel == null) {
                    return;
                }

                Logger.info(this, "onPopupClick: " + sfCampaign.getPlanId());

                switch (actionModel) {
                    case CLOSE: {
                        break;
                    }
                    case CUSTOMIZE: {
                        break;
                    }
                    case OPEN_LINK: {
                        // 打开 url 跳转类型，通过 value 赋值参数可获取
                        AppRedirecter.redirect(getApplicationContext(), actionModel.getValue(), null, null, null, null);
                        break;
                    }
                    case COPY: {
                        // 复制类型处理，通过 value 赋值参数获取内容
                        ClipboardUtils.copy(getApplicationContext(), actionModel.getValue());
                        ToastUtils2.show(getApplicationContext(), "内容已复制");
                        break;
                    }
                    default: {
                        Logger.warn(this, "onCampaignClick: Unexpected value: " + actionModel);
                    }
                }
            }

            @Override
            public void onCampaignFailed(SFCampaign sfCampaign, int i, String s) {
                Logger.info(this, "onPopupLoadFailed: " + sfCampaign.getPlanId() + "/" + i + "/" + s);
            }
        });
        SensorsFocusAPI.startWithConfigOptions(this, focusOptions);
        SensorsFocusAPI.sharedInstance().disableDiagnosticsCollection(true);
    }

    private void logOaid() {
        Logger.info(this, "initOAID: " + DeviceIdHelper.getInstance().initOaid(this));
    }

    /**
     * User agent shared by the HTTP clients, downloader, player headers and module configs, built
     * by AppUtils with false as its second argument.
     */
    public String getUserAgent() {
        return AppUtils.getUserAgent(this, false);
    }

    /**
     * Initializes the shared HqHttpClient with BODY logging, then ApiClient, and stores the user
     * agent in CommonHeaders; initDns and initDownloader copy HqHttpClient.getClient() later, so
     * this must run before them.
     */
    private void initHttpClient() {
        HqHttpClient.init(this, isDebug(),
                true, isNetworkDebug(), true, HttpLoggingInterceptor.Level.BODY);

        ApiClient.init(this);
        CommonHeaders.sUserAgent = this.getUserAgent();
    }

    /**
     * Puts the user agent and referer into the player's shared headers and routes the player's
     * debug log through Logger2.
     */
    private void initDebugLogger(String appId) {
        PlayerHeaders.INSTANCE.getHeaders().put("user_agent", getUserAgent());
        PlayerHeaders.INSTANCE.getHeaders().put("referer", "http://referer.example/" + appId);
        DebugLog.setLogger(new Logger2());
    }

    /**
     * Adds route interceptors for three paths once RouterHelper has been initialized.
     */
    private void initRouter() {
        // 初始化
        RouterHelper.init(this);
        // 添加拦截器
        RouterHelper.addInterceptor(com.didi.drouter.store.RouterKey.build("/selectIntentExam"), new SelectExamInterceptor());
        RouterHelper.addInterceptor(com.didi.drouter.store.RouterKey.build("/subject"), new MyCourseInterceptor());
        RouterHelper.addInterceptor(com.didi.drouter.store.RouterKey.build("/authorDetailAct"), new EmptyDataInterceptor());
    }

    /**
     * Adapts the player's DebugLog to Logger: verbose messages are dropped, and the other levels
     * map one to one.
     */
    private static class Logger2 implements DebugLog.Logger {
        @Override
        public void v(String tag, String log) {
        }

        @Override
        public void d(String tag, String log) {
            Logger.debug(tag, log);
        }

        @Override
        public void i(String tag, String log) {
            Logger.info(tag, log);
        }

        @Override
        public void w(String tag, String log) {
            Logger.warn(tag, log);
        }

        @Override
        public void e(String tag, String log) {
            Logger.error(tag, log);
        }
    }

    /**
     * Public entry point that starts push again and installs the app's permission-request
     * interceptor; it reads the static appId, so it expects onCreate to have run.
     */
    public void initPermissions() {
        this.initPush(appId);
        // 设置权限申请拦截器
        XXPermissions.setInterceptor(PermissionInterceptors.INSTANCE.create());
    }

    /**
     * Replaces RxJava's io scheduler with one backed by ThreadUtils' executor and installs the
     * global error handler; RxJava reads the io hook when Schedulers is first loaded, so this has
     * to run before any Schedulers use.
     */
    public void initRxErrorHandler() {
        RxJavaPlugins.setInitIoSchedulerHandler(callable -> ioScheduler(callable));
        RxJavaPlugins.setErrorHandler(throwable -> handleRxError(throwable));
    }

    /**
     * Supplies WorkManager's on-demand configuration: initialization failures go to a handler that
     * logs them, and the minimum logging level 4 equals Log.INFO.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setInitializationExceptionHandler(new androidx.core.util.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error(this, "WorkManager init failure:", throwable);
                    }
                })
                .setMinimumLoggingLevel(4)
                .build();
    }

    /**
     * Runs before onCreate; MultiDex must be installed before classes from secondary dex files
     * load, so it comes before BaseModule.init.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        //BaseModule的初始化需要尽可能提前
        BaseModule.init(this);
    }

    /**
     * True between a process ON_START and the next ON_STOP, and false until the first ON_START
     * arrives.
     */
    public boolean isForeground() {
        return foregroundState.get() == Foreground.FOREGROUNDED;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "false/false/true");
        // appId is read first so that every later init step sees the same value.
        appId = Manifest.getAppId(getApplicationContext());
        initMmkv();
        instance = this;
        // Networking defaults, refresh layouts and Flutter are set up in every process, before the
        // main-process check.
        initNetTask();
        initFlutter();
        // On Android P and later, each process gets a WebView data directory suffix named after
        // the process; WebView throws IllegalStateException if this runs after WebView was first
        // used, and the catch lets startup continue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && SpStorage2.getInstance().isPrivacyAgreed()) {
            try {
                // 解决9.0以上系统多进程使用Webview时共用数据目录导致的crash问题
                WebView.setDataDirectorySuffix(Application.getProcessName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        KFHelper.preInit(this);
        //只在主进程初始化，每个子进程执行都会调用 Application#onCreate()
        if (isMainProcess()) {
            // The Rx hooks go in first, so the io scheduler and error handler are in place before
            // any module starts Rx work.
            this.initRxErrorHandler();
            // Observes the start and stop of the whole process, which drives onStateChanged.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            NotificationUtils.createChannels(this);
            NotificationChannelHelper.init(this);
            Log.i("createChannels", "成功创建去掉");
            AppConstants.sDeviceSource = Manifest.getAppImKey(this);

            raiseCursorWindowSize();
            // Without a stored privacy agreement the SDK modules stay uninitialized here;
            // initAppModules is public and can be called later.
            if (SpStorage2.getInstance().isPrivacyAgreed()) {
                this.initAppModules();
            }
        }
        // Night mode is applied in every process, whether or not privacy was agreed.
        initTheme();

        noop();
    }


    /**
     * Initializes every SDK and module in dependency order, with local log and WeChat config
     * first, then routing, database and HTTP clients before the APIs that use them. Each call
     * registers another set of activity callbacks and repeats every init step.
     */
    public void initAppModules() {
        LocalLog.init(this, "tikulog", isDebug(), appId);
        AppConstants.sCurrentCourseId = SpStorage.getInstance().getCurrentCourseId(this);
        // Must come before initAccountModule, initPayAndData and the mini-program settings, which
        // read the WeChat ids this loads.
        loadWechatConfig();
        registerActivityCallbacks();
        initRouter();
        initDb();
        // HqHttpClient must be initialized before initDns and initDownloader copy its client.
        initHttpClient();
        initApiServer(appId);
        initUmeng();
        initDebugLogger(appId);
        // Receives !isDebug(), which is true because isDebug returns false, so crash collection is
        // enabled.
        initCrashReport(!isDebug());
        initDns(appId);
        // 注入客服Api
        KFHelper.injectApi();
        // 初始化客服
        KFHelper.init(this);
        initStatistics(appId);
        initAppUpdate();
        initAccountModule(appId);
        initSensorsAnalytics(appId);
        initSensorsFocus(this);
        initUmeng();
        initBugly();
        initPayAndData(appId);
        initPush(appId);
        initXhsShare();
        com.drake.engine.base.Engine.INSTANCE.initialize(this);
        try {
            MyIntentService.start(getApplicationContext(), false);
        } catch (Exception e) {
            Logger.error(this, " TikuApp MyIntentService failed  ", e);
            e.printStackTrace();
        }
        // 用户已经登录的情况下不需要执行预取号操作
        if (!LoginUtils.isLogin(this)) {
            // getSdk may return null, in which case phone-number pre-fetching is skipped.
            OneKeyLoginSdk sdk = OneKeyLoginManager.getInstance().getSdk();
            if (sdk != null) {
                sdk.preInit(this);
            }
        }

        // 配置Web离线缓存
        initWebViewCache();

        /*
         * 初始化练习模式
         */
        ExerciseModeManager.getInstance().init(this);

        initStateSaver();

        initBeiziAds();

        initDownloader();

        // ChatBillManager takes its settings as static fields; ServerConfig.sBaseUrl is read at
        // this moment.
        ChatBillManager.sAppId = appId;
        ChatBillManager.sEnabled = true;
        ChatBillManager.sSuperTag = AppConstants.getOrgIdOrDefault(this);
        ChatBillManager.sChatBaseUrl = ServerConfig.sBaseUrl;
        // The MBA variant overwrites both origin ids first, so the copies into ChatBillManager.ToB
        // and MiniProgramIds below pick up whichever pair is current.
        if (AppVariantChecker.INSTANCE.isMbaApp(this)) {
            AppConstants.MiniProgramOriginIds.sOriginIdA = "YOUR_MINI_PROGRAM_ORIGIN_ID";
            AppConstants.MiniProgramOriginIds.sOriginIdB = "YOUR_MINI_PROGRAM_ORIGIN_ID";
        }
        ChatBillManager.ToB.sAppOriginId = AppConstants.MiniProgramOriginIds.sOriginIdB;
        ChatBillManager.ToB.sServiceOriginId = "YOUR_B_MINI_PROGRAM_ORIGIN_ID";
        MiniProgramIds.sOriginIdB = AppConstants.MiniProgramOriginIds.sOriginIdB;
        MiniProgramIds.sOriginIdA = AppConstants.MiniProgramOriginIds.sOriginIdA;
    }

    /**
     * Installs Bridge with StateSaver as the handler, so objects and views have their state saved
     * and restored through StateSaver via Bridge.
     */
    private void initStateSaver() {
        Bridge.initialize(this, new SavedStateHandler() {
            @Override
            public void saveInstanceState(@NonNull Object object, @NonNull Bundle bundle) {
                Logger.info(this, "keepon TooLargeTool initStateSaver saveInstanceState ");
                StateSaver.saveInstanceState(object, bundle);
            }

            @Override
            public void restoreInstanceState(@NonNull Object object, @Nullable Bundle bundle) {
                StateSaver.restoreInstanceState(object, bundle);
            }
        }, new ViewSavedStateHandler() {

            @NonNull
            @Override
            public <T extends View> Parcelable saveInstanceState(@NonNull T view, @Nullable Parcelable parcelable) {
                return StateSaver.saveInstanceState(view, parcelable);
            }

            @Nullable
            @Override
            public <T extends View> Parcelable restoreInstanceState(@NonNull T view, @Nullable Parcelable parcelable) {
                return StateSaver.restoreInstanceState(view, parcelable);
            }
        });
    }

    /**
     * Initializes the order, pay, data, storage, live and mini-program modules with the app id and
     * WeChat id; the JD pay merchant map is parsed from meta-data.
     */
    private void initPayAndData(String appId) {
        //初始化order配置
        OrderConfig.init(new OrderConfig.ModuleConfig.Builder(getApplicationContext())
                .setAppId(appId)
                .setDebug(isDebug())
                .setWechatAppId(AppConstants.WECHAT_APP_ID)
                .build());
        //初始化pay配置
        Map<String, String> jdPaymentInfo = new HashMap<>();
        String jdPaymentAppId = Manifest.MetaData.getString(this, "JD_PAY_MERCHANT_APP_ID");
        if (!TextUtils.isEmpty(jdPaymentAppId)) {
            // 格式: "key:value;key:value"
            String[] paymentAppIds = jdPaymentAppId.split(";");
            for (String entry : paymentAppIds) {
                String[] keyValue = entry.split(":");
                jdPaymentInfo.put(keyValue[0], keyValue[1]);
            }
        }

        PayConfig.init(new PayConfig.ModuleConfig.Builder(getApplicationContext())
                .setAppId(appId)
                .setDebug(isDebug())
                .setWechatAppId(AppConstants.WECHAT_APP_ID)
                .setEnv(PayConstants.DEFAULT_ENV)
                .setJdPayAppId(Manifest.MetaData.getString(this, "JD_PAY_APP_ID"))
                .setJdPayMerchantId("YOUR_JD_PAY_MERCHANT_ID")
                .setJdPayMerchantAppIds(jdPaymentInfo)
                .setWechatPayEnabled(true)
                .setAlipayEnabled(true)
                .setJdPayEnabled(true)
                .build());

        //初始化data模块
        int orgId = Manifest.getOrgId(this);
        int sch = Manifest.getSCHId(this);
        int psch = Manifest.getPSCHId(this);
        // The authorization is read from UserHelper at this point of startup, and the base,
        // community and resource URLs from ServerConfig.
        AppConfig.init(new AppConfig.Options.Builder()
                .setAppId(appId)
                .setBaseUrl(ServerConfig.sBaseUrl)
                .setCommunityUrl(ServerConfig.sCommunityUrl)
                .setResourceUrl(ServerConfig.sResourceUrl)
                .setTerminalId(14)
                .setBusinessType(2)
                .setAuthorization(UserHelper.getAuthorization())
                .setVersionName("5.14.13")
                .setDebug(isDebug())
                .build());
        DataManager.setDebug(isDebug());
        DataManager.init(getUserAgent(), "5.14.13", appId, ServerConfig.sBaseUrl);
        DataManager.getInstance().setContext(this);
        StorageManager.init(this);

        //初始化直播模块
        LivePlatformConfig.init(new LivePlatformConfig.Options.Builder()
                        .setAppId(appId)
                        .setDeviceSource(AppConstants.sDeviceSource)
                        .setOrgId(orgId)
                        .setWechatAppId(AppConstants.WECHAT_APP_ID)
                        .setWechatPayAppId(AppConstants.WECHAT_APP_ID)
                .setSignKey(Manifest.getAppSignKey(this))
                .setPschId(psch)
                .setSchId(sch)
                        .build()

        );

        // Mini-program launching is disabled for the MBA variant.
        MiniProgramModule.init(new MiniProgramModule.Options.Builder()
                .setWechatAppId(AppConstants.WECHAT_APP_ID)
                .setEnabled(!AppVariantChecker.INSTANCE.isMbaApp(this))
                .build());
    }

    private void initWebViewCache() {
        WebCacheFacade.getInstance().initialize(this);
    }

    /**
     * Reads WX_APP_ID and WX_APP_SECRET from the application meta-data into AppConstants and hands
     * the app id to MiniProgramLauncher; a missing package is only logged.
     */
    private void loadWechatConfig() {
        try {
            AppConstants.WECHAT_APP_ID = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData
                    .getString("WX_APP_ID");
            AppConstants.sChannelCode = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData
                    .getString("WX_APP_SECRET");
            MiniProgramLauncher.setWechatAppId(AppConstants.WECHAT_APP_ID);
        } catch (PackageManager.NameNotFoundException e) {
            LocalLog.e(this, "wx app id init fail", e);
        }
    }

    private void initXhsShare() {
        String xhsShareKey = Manifest.getXhsShareKey(this);
        // An empty key skips share setup and logs an error instead.
        if (!TextUtils.isEmpty(xhsShareKey)) {
            XhsShareManager.INSTANCE.init(this, xhsShareKey);
        } else {
            Logger.error(this, "小红书appKey为空");
        }
    }

    private void noop() {
    }

    /**
     * Compares the name read from /proc with the main package name; because readProcessName
     * returns that name on any error, a failed read counts as the main process.
     */
    private boolean isMainProcess() {
        return "com.android.tiku.fireman".equals(readProcessName());
    }

    /**
     * Runs on an io thread; starts the download service only when unfinished downloads exist, then
     * emits 1 and completes so onSyncInitComplete logs, while exceptions reach onSyncInitError.
     */
    private void startDownloadServiceIfNeeded(ObservableEmitter<Integer> emitter) throws Exception {
        if (DownloadManager2.getInstance(this).getUnfinishedCount() > 0) {
            // 下载数据库中有需要继续下载的任务时才启动下载服务
            MyDownloadService.start(this);
        }

        emitter.onNext(1);
        emitter.onComplete();
    }

    /**
     * Receives the single value 1 from startDownloadServiceIfNeeded and only logs.
     */
    private void onSyncInitComplete(Integer integer) throws Exception {
        Logger.info(this, "sync init complete!");
    }

    private void onSyncInitError(Throwable throwable) throws Exception {
        Logger.error(this, "call: ", throwable);
    }

    /**
     * Initializes ShareManager from the context; any exception is logged so startup continues.
     */
    private void initUmengShare(String umengKey) {
        try {
            //初始化分享
            ShareManager.getInstance().init(this);
        } catch (Exception e) {
            Logger.error(this, " TikuApp iniUMShare ", e);
        }
    }

    /**
     * With a key present, a stored privacy agreement leads to full Umeng init plus share setup,
     * otherwise only preInit; with no key Umeng is left alone. Page tracking is set to manual, and
     * Umeng does not catch uncaught exceptions.
     */
    private void initUmeng() {
        String channel = ChannelUtils.getChannel(this);
        String umengKey = Manifest.getUmengKey(this);
        if (!TextUtils.isEmpty(umengKey)) {
            if (SpStorage2.getInstance().isPrivacyAgreed()) {
                // 初始化友盟
                UMConfigure.init(this, umengKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
                UMConfigure.setLogEnabled(isDebug());
                //初始化友盟分享
                initUmengShare(umengKey);
                UMShareAPI.get(this);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
                MobclickAgent.setCatchUncaughtExceptions(false);
            } else {
                UMConfigure.preInit(this, umengKey, channel);
            }
        }
    }

    /**
     * Applies the stored theme mode synchronously; any failure reading it falls back to following
     * the system night mode.
     */
    private void initTheme() {
        try {
            ThemeDataStoreManager storageManager = new ThemeDataStoreManager(this);
            ThemeDataStoreManager.ThemeSettings settings = storageManager.getThemeSettingsSync();
            ThemeModeManager.INSTANCE.setNightMode(settings.getThemeModeIndex());
        } catch (Exception e) {
            ThemeModeManager.INSTANCE.followSystemNightMode();
        }
    }

    /**
     * Initializes AppGallery Connect and turns crash collection on or off according to the flag.
     */
    private void initCrashReport(boolean debug) {
        AGConnectInstance.initialize(this);
        // 启用或禁用崩溃捕获功能。
        AGConnectCrash.getInstance().enableCrashCollection(debug);
    }

    /**
     * The two values foregroundState holds.
     */
    private static class Foreground {

        public static final int BACKGROUNDED = 0;

        public static final int FOREGROUNDED = 1;
    }

    /**
     * Creates the static database proxy returned by getDbProxy; until initAppModules runs,
     * getDbProxy returns null.
     */
    private void initDb() {
        dbProxy = new DbProxy(this);
        dbProxy.init();
    }

    /**
     * Runs in every process: installs the serialize hook, paging and state-layout defaults and the
     * refresh header and footer factories, then initializes the Net library on the community host
     * with configureHttpClient.
     */
    private void initNetTask() {
        Logger.info("ModuleConfigTask", "initNetTask");
        // 添加反序列化组件
        Serialize.INSTANCE.setHook(new SerializeHook());
        // 设置 RecyclerView 加载下一页提前 n 个 Item 触发
        com.drake.brv.utils.BRV.INSTANCE.setModelId(20);
        PageRefreshLayout.Companion.setRefreshEnableWhenError(false);
        com.drake.statelayout.StateConfig.setEmptyLayout(R.layout.layout_empty);
        com.drake.statelayout.StateConfig.setErrorLayout(R.layout.layout_error);
        com.drake.statelayout.StateConfig.setLoadingLayout(com.mobile.auth.R.layout.layout_loading);
        com.drake.statelayout.StateConfig.setRetryIds(R.id.msg, R.id.iv);
        // 设置 SmartRefreshLayout 默认 Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
        // 初始化统一的 Host
        NetHost.INSTANCE.setHost(ServerConfig.sCommunityUrl);
        // configureHttpClient receives true here, so the HqDns resolver and NetStatInterceptor are
        // added to this client.
        com.drake.net.NetConfig.INSTANCE.initialize(NetHost.INSTANCE.getHost(), getApplicationContext(), builder -> configureHttpClient(true, builder));
    }

    private static com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        return new DefaultRefreshHeaderV2(context);
    }

    private static com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        return new DefaultRefreshFooterV2(context);
    }

    /**
     * Configures the Net library's OkHttp builder with 30 s timeouts and a 128 MiB
     * (134,217,728-byte) disk cache in the app cache directory, plus Net's request interceptor,
     * converter, error handler and dialog factory. Application interceptors run in the order
     * added: log record, then the debug-only ones, token refresh, and HTTP logging last. Returns
     * Unit because it serves as a Kotlin lambda.
     */
    private Unit configureHttpClient(boolean isDebug, OkHttpClient.Builder builder) {
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.cache(new Cache(this.getApplicationContext().getCacheDir(), 128 * 1024 * 1024));
        com.drake.net.NetConfig.INSTANCE.setDebug(false);
        builder.addInterceptor(new com.drake.net.interceptor.LogRecordInterceptor(false));
        // 设置请求拦截器
        com.drake.net.NetConfig.INSTANCE.setRequestInterceptor(new SocialRequestInterceptor());
        com.drake.net.NetConfig.INSTANCE.setErrorHandler(com.drake.net.interfaces.NetErrorHandler.DEFAULT);
        // 为 okhttp 追加转化器
        com.drake.net.NetConfig.INSTANCE.setConverter(new SocialConverter());
        // 加载对话框
        com.drake.net.NetConfig.INSTANCE.setDialogFactory(activity -> createProgressDialog(activity));
        // Depends on the isDebug argument, not on isDebug(); initNetTask passes true.
        if (isDebug) {
            builder.dns(new HqDnsResolver());
            builder.addInterceptor(new NetStatInterceptor());
        }
        if (isNetworkDebug()) {
            // Debug 环境提供降级策略
            builder.addInterceptor(new HttpDowngradeInterceptor());
        }
        // 全局拦截器
        builder.addInterceptor(new TokenRefreshInterceptor(getApplicationContext()));
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger(this));
        // isDebug() returns false, so the level is NONE and HttpLogger receives nothing from this
        // interceptor.
        loggingInterceptor.setLevel(isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the default scheduler RxJava offers and wraps ThreadUtils' executor instead.
     */
    private static Scheduler ioScheduler(Callable<Scheduler> it) throws Exception {
        return Schedulers.from(ThreadUtils.getExecutor());
    }

    /**
     * Unwraps an UndeliverableException to its cause, e.g. one wrapping a SocketTimeoutException
     * becomes that IOException and is dropped. IO and interrupt errors are ignored;
     * NullPointerException, IllegalArgumentException and IllegalStateException go to the current
     * thread's uncaught handler, or are logged if it has none; anything else is only logged.
     */
    private void handleRxError(Throwable throwable) throws Exception {
        Throwable t = throwable;
        if (t instanceof UndeliverableException && t.getCause() != null) {
            t = t.getCause();
        }
        if (t instanceof IOException) {
            return;
        }
        if (t instanceof InterruptedException) {
            return;
        }
        if (t instanceof NullPointerException || t instanceof IllegalArgumentException) {
            if (Thread.currentThread().getUncaughtExceptionHandler() != null) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
            } else {
                Logger.error(this, "initRxJavaHooks: uncaughtExceptionHandler is null but error is NullPointerException || error is IllegalArgumentException : ", t);
            }
            return;
        }
        if (t instanceof IllegalStateException) {
            if (Thread.currentThread().getUncaughtExceptionHandler() != null) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
            } else {
                Logger.error(this, "initRxJavaHooks: uncaughtExceptionHandler is null but error is IllegalStateException : ", t);
            }
            return;
        }
        Logger.error(this, "initRxJavaHooks: Undeliverable exception received, not sure what to do ", t);
    }

    /**
     * 突破 CursorWindow 2M 大小限制
     */
    private void raiseCursorWindowSize() {
        // Sets the hidden static sCursorWindowSize by reflection to 104,857,600 bytes; if the
        // field is missing or inaccessible, the exception is printed and the platform default
        // stays.
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 100 * 1024 * 1024); //the 100MB is the new size
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites https requests to http unless the host is in whitelistHosts; while the set is null,
     * every https request is rewritten.
     */
    private class HttpDowngradeInterceptor implements Interceptor {

        private HashSet<String> whitelistHosts;

        public void setWhitelistHosts(HashSet<String> whitelistHosts) {
            this.whitelistHosts = whitelistHosts;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.url().isHttps()) {
                if (!(whitelistHosts != null && whitelistHosts.contains(request.url().host()))) {
                    HttpUrl newUrl = request.url().newBuilder().scheme("http").build();
                    request = request.newBuilder().url(newUrl).build();
                }
            }
            return chain.proceed(request);
        }
    }

    /**
     * Progress dialog the Net library creates for an activity; cancelable, so back dismisses it.
     */
    private static Dialog createProgressDialog(FragmentActivity activity) {
        Dialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Packs user agent, app id, sch and psch ids, version and debug flag into the config that
     * initApiServer runs the common module task with.
     */
    private CommonModuleConfig createCommonModuleConfig(int sch, int psch, String appId) {
         return new CommonModuleConfig.Builder()
                 .setUserAgent(getUserAgent())
                 .setAppId(appId)
                 .setSchId(sch)
                 .setPschId(psch)
                 .setVersion("5.14.13")
                .setDebug(isDebug())
                .build();
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline; trim also strips the trailing NUL characters
     * there, since it removes every char up to U+0020. Any error, including a null line, yields
     * the main package name.
     */
    private String readProcessName() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                return reader.readLine().trim();
            }
        } catch (Exception e) {
            return "com.android.tiku.fireman";
        }
    }

    /**
     * Static so getDbProxy works without an instance; assigned by initDb.
     */
    private static DbProxy dbProxy ;

    public static DbProxy getDbProxy() {
        return dbProxy;
    }

    public static String getAppTag() {
        return TikuApp.class.getSimpleName();
    }

    public static TikuApp getInstance() {
        return instance;
    }

    /**
     * Asks every tracked activity to finish, then terminates the process with status 0 without
     * waiting for them to be destroyed.
     */
    public void exitApp() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }

        System.exit(0);
    }

    /**
     * finish only schedules destruction, so entries leave the list later in onActivityDestroyed
     * rather than during this loop.
     */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Returns true once per foreground entry: the first call after an ON_START clears the flag,
     * and later calls return false until the next ON_START.
     */
    public boolean consumeKickOffPending() {
        if (!kickOffPending) {
            return false;
        }

        kickOffPending = false;
        return true;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ProcessLifecycleOwner sends ON_START when the first activity of the process starts and
        // ON_STOP after the last one stops.
        if (event == Lifecycle.Event.ON_START) {
            Log.i(TAG, "onStateChanged: onAppForegrounded");
            foregroundState.set(Foreground.FOREGROUNDED);

            // 当前页面不是欢迎页面时，才进行被踢判断
            if (SpStorage2.getInstance().isPrivacyAgreed()
                    && !(ActivityStackManager.getInstance().getTopActivity() instanceof WelcomeActivity)) {
                Log.i(TAG, "onStateChanged: start check kick off");

                // App on start 时判断是否被踢下线
                KickOffChecker.getInstance()
                        .start(this);
            }

            // Set on every start, even when the kick-off check above is skipped.
            kickOffPending = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            Log.i(TAG, "onStateChanged: onAppBackgrounded");
            foregroundState.set(Foreground.BACKGROUNDED);

            // Going to the background cancels any running kick-off check.
            KickOffChecker.getInstance()
                    .cancel();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets Glide release its memory caches; onTrimMemory below passes the level through the
        // same way.
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
    }

    /**
     * Matches fully qualified class names exactly against tracked, not yet destroyed activities;
     * returns false if tracking never started.
     */
    public boolean isActivityOpen(String className) {
        boolean result = false;

        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(className)) {
                result = true;
                break;
            }
        }

        return result;
    }
}
