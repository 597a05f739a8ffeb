/*
 * Drives the launch screen: it brands the splash, asks for policy consent until the user agrees,
 * then either loads a third-party ad through one presenter or shows a cached splash banner, and
 * finally moves on to home, exam selection or one-key login. Two timers race to continue the flow.
 * One is a handler message sent 3500 ms after init. The other is a countdown that replaces that
 * message once a banner image loads. Both timers, the skip button, and the presenters' proceed and
 * resume callbacks end in startAppFlow, which resets data on version change, imports chapter and
 * knowledge data from assets when needed, and navigates; the resumed flag holds that step back
 * while the activity is paused.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.AccountNavigation;
import assets.QuestionAssets;
import app.ui.binding.WelcomeBinding;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlanex.android.account.util.LoginUtils;
import com.lorlanex.android.onekeylogin.core.OneKeyLogin;
import com.lorlanex.android.onekeylogin.core.OneKeyLoginCallback;
import com.lorlanex.android.onekeylogin.core.OneKeyLoginManager;
import com.lorlanex.android.platform.stat.LiveEnterStat;
import com.lorlanex.android.platform.widgets.CountDownTimer;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.splash.SplashAdPresenter;
import com.lorlanex.android.tiku.activity.splash.SplashMvpContract;
import com.lorlanex.android.tiku.activity.splash.SplashMvpPresenterImpl;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.model.SplashBanner;
import com.lorlanex.android.tiku.model.wrapper.ChapterAndKnowledge;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.KnowledgeStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.SharedPrefsHelper;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.SpStorage2;
import com.lorlanex.android.tiku.storage.sp.TikuPrefs;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.LauncherUrlManager;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.TkBannerUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.helper.QrScanHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.yy.android.educommon.log.Logger;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view for both the data presenter and the ad presenter; the ad presenter is handed
 * the container from getRootContainer.
 */
public class WelcomeActivity extends AppBaseActivity implements SplashMvpContract.SplashView
		, SplashMvpContract.SplashAdView {

	private static final String TAG = "WelcomeActivity";

	/**
	 * Created only by showSplashBanner when a valid banner exists, so it may stay null;
	 * cancelCountDown checks for that.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Carries message 0 as the splash timeout; onHandleMessage turns any delivered message into
	 * startAppFlow.
	 */
	private AppBaseActivity.UiHandler handler;
	private WelcomeBinding binding;
	private SplashMvpContract.SplashPresenter<SplashMvpContract.SplashView> presenter;
	private SplashMvpContract.SplashAdPresenterContract<SplashMvpContract.SplashAdView> splashPresenter;

	/**
	 * 需要恢复
	 */
	public boolean resumed = false;
	/**
	 * Read only in startAppFlow's second branch, where true sends the user to account navigation
	 * instead of the login check and is then cleared.
	 */
	private volatile boolean finishPending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
		// window layout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams attributes = getWindow().getAttributes();
			attributes.layoutInDisplayCutoutMode = 1;
			getWindow().setAttributes(attributes);
		}
		binding = WelcomeBinding.inflate(LayoutInflater.from(this));
		setContentView(binding.getRoot());

		// Runs before the consent check, so a deep-link redirect is recorded even if the policy
		// dialog is shown next.
		handleIntentData();
		
		TextView textView = findViewById(R.id.text_version);
		textView.setText("v5.14.13");
		handler = new AppBaseActivity.UiHandler(this);

		// For these three package names the splash picture is cleared, so only the logo shows.
		if(Manifest.getPackageUniqueName(this).equals("pharmacist")||Manifest.getPackageUniqueName(this).equals("teacher")||Manifest.getPackageUniqueName(this).equals("health")) {
			binding.flashPics.setImageResource(0);
		}

		ImageView splashLogoImageView = findViewById(R.id.iv_splash_logo);
		String appId = Manifest.getAppId(this);
		// The logo is chosen by app id; the same three ids also select a different policy text in
		// getPolicyMessage.
		if (TextUtils.equals("tk_zixue", appId) ||
				TextUtils.equals("tk_mba", appId) ||
				TextUtils.equals("tk_chengrengaokao", appId)) {
			splashLogoImageView.setImageResource(R.mipmap.splash_logo_qt);
		} else if (TextUtils.equals("tk_linghang", appId)) {
			splashLogoImageView.setImageResource(R.mipmap.splash_logo_lhwx);
		} else {
			splashLogoImageView.setImageResource(R.mipmap.splash_logo_hqwx);
		}

		// Both presenters are attached whether or not consent has been given; onDestroy detaches
		// them.
		presenter = new SplashMvpPresenterImpl<>(getApplicationContext());
		presenter.onAttach(this);

		splashPresenter = new SplashAdPresenter<>();
		splashPresenter.onAttach(this);

		// Without stored consent nothing loads until the user taps agree; once agreed, later
		// launches skip the dialog.
		if (!SpStorage2.getInstance().isPolicyAgreed()) {
			showPolicyDialog();
		} else {
			startLoadingFlow();
		}
	}

	/**
	 * Accepts only a URI whose scheme is tiku and whose host is open; the redirect query value,
	 * which is null when absent, is handed to LauncherUrlManager.
	 */
	private void handleIntentData() {
		Intent intent = getIntent();
		Uri uri = intent.getData();
		if (uri == null) {
			return;
		}
		String scheme = uri.getScheme();
		String host = uri.getHost();
		if (!TextUtils.equals("tiku", scheme) || !TextUtils.equals("open", host)) {
			return;
		}
		String redirectUrl = uri.getQueryParameter("redirect");
		LauncherUrlManager.getInstance().setRedirectUrl(redirectUrl);
	}

	private void showPolicyDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.layout_policy_dialog, null);
		final TextView tvMessage = (TextView) view.findViewById(com.tanodxyz.itext722g.R.id.tv_message);
		String message = getPolicyMessage(this);

		// Every occurrence of each bracketed title gets its own clickable span and blue foreground
		// span over the same offsets; a title missing from the message gets none.
		SpannableStringBuilder style = new SpannableStringBuilder(message);
		//设置隐私协议部分的点击效果
		Matcher privateProtocolMatcher = Pattern.compile("《隐私政策》").matcher(message);
		while (privateProtocolMatcher.find()) {
			style.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View view) {
					BrowseActivity.start(tvMessage.getContext(), getString(R.string.private_protocol_url));
				}

				// Drops the underline that ClickableSpan's default drawing adds.
				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					super.updateDrawState(ds);
					ds.setUnderlineText(false);
				}
			}, privateProtocolMatcher.start(), privateProtocolMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//设置文字的前景色
			style.setSpan(new ForegroundColorSpan(0xFF6C97ED), privateProtocolMatcher.start(), privateProtocolMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		//设置用户服务协议部分的点击效果
		Matcher userProtocolMatcher = Pattern.compile("《用户服务协议》").matcher(message);
		while (userProtocolMatcher.find()) {
			style.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View view) {
					BrowseActivity.start(tvMessage.getContext(), AppUtils.getUserProtocolUrl(getApplicationContext()));
				}

				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					super.updateDrawState(ds);
					ds.setUnderlineText(false);
				}
			}, userProtocolMatcher.start(), userProtocolMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//设置文字的前景色
			style.setSpan(new ForegroundColorSpan(0xFF6C97ED), userProtocolMatcher.start(), userProtocolMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// LinkMovementMethod routes taps to the ClickableSpans; without it the text is styled but
		// does not respond.
		tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
		tvMessage.setText(style);
		// Neither back nor an outside touch closes the dialog, so the only ways out are the two
		// buttons.
		new CommonDialog.Builder(this)
				.setTitle("用户服务协议及隐私政策")
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.setView(view)
				.setNegativeButton("不同意", new CommonDialog.OnButtonClickListener() {
					@Override
					public void onClick(CommonDialog dialog, int which) {
						finish();
					}
				})
				.setPositiveButton("同意", new CommonDialog.OnButtonClickListener() {
					@Override
					public void onClick(CommonDialog dialog, int which) {
						// The agree button persists consent, initialises the app modules, and then
						// runs the same loading flow that onCreate runs when consent is already
						// stored.
						SpStorage2.getInstance().setPolicyAgreed(true);
						((TikuApp) getApplication()).initAppModules();
						callStartLoadingFlow(WelcomeActivity.this);
					}
				}).show();
	}

	private String getPolicyMessage(Context context) {
		String appId = Manifest.getAppId(context);
		if (TextUtils.equals("tk_zixue", appId) ||
				TextUtils.equals("tk_mba", appId) ||
				TextUtils.equals("tk_chengrengaokao", appId)) {
			return context.getString(R.string.qt_policy_message);
		} else {
			return context.getString(R.string.policy_message);
		}
	}

	/**
	 * Starts loading base data in the background only if it is not loaded yet. A guest, or a
	 * missing presenter, goes straight to init; a logged-in user has the presenter load data
	 * first.
	 */
	private void startLoadingFlow() {
		((TikuApp) getApplication()).initPermissions();
		if (!SpStorage.get().isBaseDataLoaded(WelcomeActivity.this)) {
			MyIntentService.startLoadBaseData(WelcomeActivity.this);
		}

		if (presenter == null || !UserHelper.isLogined()) {
			init();
		} else {
			presenter.loadData();
		}
	}

	/**
	 * Returns true when the user must pick an exam. An empty category id or "0" returns true, and
	 * so does an id like "12" with no stored question boxes; only a category with at least one
	 * question box returns false.
	 */
	private boolean shouldSelectExam(Context context) {
		String currentSubject = SpStorage.get().getCurrentCategoryId(context);
		if (TextUtils.isEmpty(currentSubject) || "0".equals(currentSubject)) {
			return true;
		}
		List<QuestionBox> questionBoxes = SpStorage.get().getQuestionBoxes(context, Integer.parseInt(currentSubject));
		if (questionBoxes == null || questionBoxes.size() <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * The install stat and the version reset run on every call, and calls can come from the
	 * timeout, the countdown end, the skip button or the proceed callbacks.
	 */
	private void startAppFlow() {
		LiveEnterStat.trackInstallation(ChannelUtils.getChannel(this));
		resetOnVersionChange();

		// 是否是初次使用应用
		boolean hasNoUse = SpStorage.get().isAppUsed(this);
		// 是否已经初始化数据
		boolean hasInitData = SpStorage.get().needInitData(this);
		QrScanHelper.parseIntent(getIntent());

		// isAppUsed is false on the first run. This branch marks the app used and imports asset
		// data if chapters are missing or any knowledge lacks a category id. It then clears the
		// init flag and checks login.
		if (!hasNoUse) {
			SpStorage.get().setAppUsed(this, true);
			List<Chapter> chapters = ChapterStorage.getInstance().getChapters();
			// 本地章节为空或知识点数据不完整时，从资源文件重新导入
			if (chapters == null || chapters.size() == 0 || needForceReloadLocalData()) {
				loadChapterDataFromAssets(this);
				LocalLog.i(this, "first in app save necessary c&k data into db.");
			}
			SpStorage.get().setNeedInitData(this, false);
			checkLoginAndNavigate(getApplicationContext());
		} else if (hasInitData) {
			if (finishPending) {
				AccountNavigation.start(getApplicationContext());
				finish();
				finishPending = false;
			} else {
				checkLoginAndNavigate(getApplicationContext());
			}
			SpStorage.get().setNeedInitData(this, false);
		} else {
			checkLoginAndNavigate(getApplicationContext());
		}
	}

	/**
	 * Each asset file is parsed as one ChapterAndKnowledge and saved before the next file is read.
	 * With underscore naming, a field named categoryId would be read from the key category_id. Any
	 * exception ends the loop and is only printed, so files saved before it stay in storage.
	 */
	private static void loadChapterDataFromAssets(Context context) {
		try {
			Gson gson = new GsonBuilder()
					.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
					.setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
					.create();
			String[] fileNames = QuestionAssets.listAssetFiles(context);
			for (String fileName : fileNames) {
				ChapterAndKnowledge ch;
				try (InputStream inputStream = QuestionAssets.openAsset(context, QuestionAssets.getAssetDir() + "/" + fileName);
						InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8")) {
					ch = gson.fromJson(isr, ChapterAndKnowledge.class);
				}

				ArrayList<Chapter> chapters = new ArrayList<>();
				for (ChapterAndKnowledge.ChapterForGson c : ch.chapters) {
					chapters.add(c.toChapter());
				}
				ChapterStorage.getInstance().saveChapters(chapters);
				KnowledgeStorage.getInstance().saveKnowledges(ch.knowledges);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Only users who are neither logged in nor have any login history see one-key login, and only
	 * if a provider exists; everyone else goes straight to navigateToHome and this activity
	 * finishes.
	 */
	private void checkLoginAndNavigate(final Context context) {
		if (!UserHelper.isLogined() && !LoginUtils.hasLoginHistory(this)) {
			OneKeyLogin oneKeyLogin = OneKeyLoginManager.getInstance().getLoginProvider();
			if (oneKeyLogin != null) {
				// Most callbacks release the manager, navigate and finish. onAuthPageShown only
				// releases the manager, and onClose finishes without navigating anywhere.
				oneKeyLogin.start(this, SpStorage.get().getCurrentCategoryId(this), new OneKeyLoginCallback() {
					@Override
					public void onOtherWayLogin() {
						OneKeyLoginManager.getInstance().release();
						callNavigateToHome(WelcomeActivity.this, context);
						WelcomeActivity.this.finish();
					}

					@Override
					public void onAuthPageShown() {
						OneKeyLoginManager.getInstance().release();
					}

					@Override
					public void onClose() {
						WelcomeActivity.this.finish();
					}

					@Override
					public void onPreLoginFailed() {
						OneKeyLoginManager.getInstance().release();
						callNavigateToHome(WelcomeActivity.this, context);
						WelcomeActivity.this.finish();
					}

					@Override
					public void onError(@Nullable String message) {
						OneKeyLoginManager.getInstance().release();
						callNavigateToHome(WelcomeActivity.this, context);
						WelcomeActivity.this.finish();
					}

					@Override
					public void onCancel() {
						OneKeyLoginManager.getInstance().release();
						callNavigateToHome(WelcomeActivity.this, context);
						WelcomeActivity.this.finish();
					}

					@Override
					public void onFailure(@Nullable String message) {
						OneKeyLoginManager.getInstance().release();
						callNavigateToHome(WelcomeActivity.this, context);
						WelcomeActivity.this.finish();
					}

					@Override
					public void onSuccess() {
						OneKeyLoginManager.getInstance().release();
						callNavigateToHome(WelcomeActivity.this, context);
						WelcomeActivity.this.finish();
					}
				});
			} else {
				navigateToHome(context);
				finish();
			}
		} else {
			navigateToHome(context);
			finish();
		}
	}

	/**
	 * Opens home when the stored category has question boxes; otherwise it opens exam selection
	 * with both flags set to true.
	 */
	private void navigateToHome(Context context) {
		if (!shouldSelectExam(context)) {
			HomeActivity.launchHome(context);
		} else {
			SelectJustExamActivity.navigateToSelectJustExam(context, true, true);
		}
	}

	/**
	 * A user id of 0 skips starting the background auto-login.
	 */
	private void autoLogin() {
		if (UserHelper.getUserId(this) == 0) {
			return;
		}

		MyIntentService.startAutoLogin(getApplicationContext());
		Logger.info(this, " WelcomeActivity autoLogin autoLogin ");
	}

	@Override
	protected boolean onHandleClipBoard() {
		return false;
	}

	/**
	 * The first onResume only sets the flag. Because onPause always clears it, a later onResume
	 * continues the flow only if proceedIfResumed set the flag while the activity was paused.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (this.resumed) {
			proceedIfResumed();
		}
		this.resumed = true;
	}

	@Override
	protected void onPause() {
		this.resumed = false;
		super.onPause();
	}

	/**
	 * Continues at once while the activity is in the foreground. While paused, it only sets
	 * resumed, so the next onResume calls back in and continues then.
	 */
	private void proceedIfResumed() {
		if (this.resumed) {
			startAppFlow();
		} else {
			this.resumed = true;
		}
	}

	/**
	 * Detaching the presenters, cancelling the ad, removing the pending timeout message and
	 * cancelling the countdown stop all of them from calling startAppFlow after destruction.
	 */
	@Override
	protected void onDestroy() {
		if (this.presenter != null) {
			this.presenter.onDetach();
		}

		if (this.splashPresenter != null) {
			this.splashPresenter.cancelAd(this);
			this.splashPresenter.onDetach();
		}

		this.handler.removeMessages(0);
		this.cancelCountDown();
		super.onDestroy();
	}

	/**
	 * Does nothing unless the version-updated flag is set. It then clears the flag, resets the
	 * stored update info and sets the chapter and knowledge update times to "0". It also empties
	 * course_date, marks the app used, and re-imports asset data under the same conditions as a
	 * first run.
	 */
	private void resetOnVersionChange() {
		if (!SpStorage.get().isVersionUpdated(this)) {
			return;
		}
		SpStorage.get().setVersionUpdated(this, false);
		SpStorage.get().setLastUpdateInfo(this, "");
		SpStorage.get().setChapterUpdateTime(this, "0");
		SpStorage.get().setKnowledgeUpdateTime(this, "0");
		SharedPrefsHelper.putString(this, "course_date", "");
		SpStorage.get().setAppUsed(this, true);

		List<Chapter> chapters = ChapterStorage.getInstance().getChapters();
		// 本地章节为空或知识点数据不完整时，从资源文件重新导入
		if (chapters == null || chapters.size() == 0 || needForceReloadLocalData()) {
			loadChapterDataFromAssets(this);
			LocalLog.i(this, "update db, save necessary c&k data into db.");
		}
	}

	/**
	 * Returns true when any stored knowledge has a null category id; a null or empty list yields
	 * false, and the loop stops at the first null it finds.
	 */
	private boolean needForceReloadLocalData() {
		boolean needForceReloadLocalDataFromRes = false;
		List<Knowledge> knowledgeList = KnowledgeStorage.getInstance().getKnowledges();
		if (knowledgeList != null && knowledgeList.size() > 0) {
			for (Knowledge knowledge : knowledgeList) {
				if (knowledge.getCategoryId() == null) {
					needForceReloadLocalDataFromRes = true;
					break;
				}
			}
		}
		LogUtils.d(this, "needForceReloadLocalDataFromRes=" + needForceReloadLocalDataFromRes);
		return needForceReloadLocalDataFromRes;
	}

	/**
	 * Every delivered message is treated as the splash timeout queued by init.
	 */
	@Override
	protected void onHandleMessage(Activity activity, Message msg) {
		super.onHandleMessage(activity, msg);
		startAppFlow();
	}

	/**
	 * The ad counts as present only when its switch is on and both meta-data ids are non-empty.
	 */
	private boolean hasThirdPartyAd() {
		boolean beiziOnline = TikuPrefs.isBeiziAdEnabled(this);
		if (!beiziOnline) {
			return false;
		}
		String beiziAppId = Manifest.MetaData.getString(this, "BEIZI_APP_ID");
		String beiziSplashId = Manifest.MetaData.getString(this, "BEIZI_SPLASH_ID");
		Logger.debug(this, "has3RdAD:  beiziAppId=" + beiziAppId
				+ " beiziSplashId=" + beiziSplashId);
		return !TextUtils.isEmpty(beiziAppId) && !TextUtils.isEmpty(beiziSplashId);
	}

	/**
	 * Needs a stored category id and a cached banner that passes isValid; otherwise it returns,
	 * and the timeout from init alone moves the flow on.
	 */
	private void showSplashBanner() {
		String splashId = SpStorage.get().getCurrentCategoryId(getApplicationContext());
		if (StringUtils.isEmpty(splashId)) {
			return;
		}
		final SplashBanner banner = SpStorage.get().getSplashBanner(getApplicationContext(), splashId);
		if (banner == null || !banner.isValid()) {
			return;
		}
		// Runs 3500 ms in 1000 ms ticks: for example, a tick with 2500 ms left shows 2s, and
		// anything under 1000 ms shows 0s.
		countDownTimer = new CountDownTimer(3500, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				if (millisUntilFinished < 1000) {
					binding.skipText.setText("跳过 (0s)");
				} else {
					binding.skipText.setText("跳过 (" + millisUntilFinished / 1000 + "s )");
				}
			}

			@Override
			public void onFinish() {
				callStartAppFlow(WelcomeActivity.this);
			}
		};
		Glide.with(this)
				.load(banner.path)
				.skipMemoryCache(true)
				.into(new SimpleTarget<Drawable>() {
					@Override
					public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
						// The banner takes over only once the image actually arrives: the 3500 ms
						// handler timeout is removed and the countdown starts. A slow or failed
						// load leaves the original timeout in charge.
						if (isActive()) {
							binding.flashPics.setScaleType(ImageView.ScaleType.CENTER_CROP);
							binding.flashPics.setImageDrawable(resource);
							binding.splashButtonGroup.setVisibility(View.VISIBLE);
							callCancelSplashTimeout(WelcomeActivity.this);
							countDownTimer.start();
						}
					}
				});

		// Skip cancels the countdown before continuing, so onFinish cannot start the flow a second
		// time.
		binding.skipText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callStopCountDown(WelcomeActivity.this);
				callStartAppFlow(WelcomeActivity.this);
			}
		});
		// The details link also cancels the countdown, but it opens the banner only when the
		// banner url is non-empty.
		binding.seeDetailText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callStopCountDown(WelcomeActivity.this);
				if (!StringUtils.isEmpty(banner.url)) {
					callOpenBanner(WelcomeActivity.this, v.getContext(), banner);
				}
			}
		});
	}

	/**
	 * Unlike showSplashBanner, this checks only that a banner is cached, not isValid, so an
	 * invalid cached banner still rules out the third-party ad.
	 */
	private boolean hasSplashBannerCache() {
		String splashId = SpStorage.get().getCurrentCategoryId(getApplicationContext());
		if (StringUtils.isEmpty(splashId)) {
			return false;
		}
		SplashBanner banner = SpStorage.get().getSplashBanner(getApplicationContext(), splashId);
		return banner != null;
	}

	/**
	 * Loads the third-party ad only when no banner is cached, the user is logged in and the ad is
	 * configured; otherwise it tries the cached banner and queues the 3500 ms timeout message.
	 */
	private void init() {
		boolean hasBannerCache = hasSplashBannerCache();
		if (!hasBannerCache && UserHelper.isLogined() && hasThirdPartyAd()) {
			if (splashPresenter != null) {
				splashPresenter.loadAd(this);
			}
		} else {
			showSplashBanner();
			handler.sendEmptyMessageDelayed(0, 3500);
		}
	}

	private void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	/**
	 * Cancels the timeout so startAppFlow does not also run, opens home or exam selection, then
	 * jumps to the banner url with its redirect type before finishing.
	 */
	private void openBannerAndFinish(Context context, SplashBanner banner) {
		cancelSplashTimeout();
		if (!shouldSelectExam(context)) {
			HomeActivity.launch(context);
		} else {
			SelectJustExamActivity.startSelectJustExam(context, true, true);
		}
		TkBannerUtils.jump(getApplicationContext(), banner.url, banner.getRedirectType(), null, null, null, null);
		finish();
	}

	private void cancelSplashTimeout() {
		if (handler != null) {
			handler.removeMessages(0);
		}
	}

	@NonNull
	@Override
	public FrameLayout getRootContainer() {
		return binding.adContainer;
	}

	@Override
	public void onInitRequested() {
		init();
	}

	@Override
	public void onLogoutThenInit() {
		UserHelper.logout(this);
		init();
	}

	@Override
	public void onProceedRequested() {
		proceedIfResumed();
	}

	@Override
	public void onResumeRequested() {
		proceedIfResumed();
	}

	/**
	 * These static forwarders reach private members; the call methods are the ones the anonymous
	 * listeners and callbacks in this class invoke.
	 */
	static void callOpenBanner(WelcomeActivity activity, Context context, SplashBanner banner) {
		activity.openBannerAndFinish(context, banner);
	}

	static void callStartLoadingFlow(WelcomeActivity activity) {
		activity.startLoadingFlow();
	}

	static CountDownTimer getCountDownTimer(WelcomeActivity activity) {
		return activity.countDownTimer;
	}

	static WelcomeBinding getBinding(WelcomeActivity activity) {
		return activity.binding;
	}

	static void callStopCountDown(WelcomeActivity activity) {
		activity.cancelCountDown();
	}

	static void callCancelSplashTimeout(WelcomeActivity activity) {
		activity.cancelSplashTimeout();
	}

	static void callNavigateToHome(WelcomeActivity activity, Context context) {
		activity.navigateToHome(context);
	}

	static void callStartAppFlow(WelcomeActivity activity) {
		activity.startAppFlow();
	}
}
