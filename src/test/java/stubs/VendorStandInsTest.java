package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import androidx.fragment.app.FragmentActivity;

import com.tinet.oskit.fragment.SessionFragment;
import com.tinet.oslib.model.bean.CardInfo;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngineGroupCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import playerbase.entity.DataSource;
import playerbase.event.OnPlayerEventListener;
import playerbase.receiver.BaseCover;
import playerbase.receiver.ReceiverGroup;
import playerbase.widget.BaseVideoView;

/** Checks that the vendor stand-ins in stubs/ behave as their comments say. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class VendorStandInsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashAdReportsNoAd() {
        final List<String> calls = new ArrayList<>();
        SplashAd ad = new SplashAd(app, null, "splash", new AdListener() {
            @Override public void onAdLoaded() { calls.add("loaded"); }
            @Override public void onAdShown() { calls.add("shown"); }
            @Override public void onAdFailedToLoad(int errorCode) { calls.add("failed"); }
            @Override public void onAdClosed() { calls.add("closed"); }
            @Override public void onAdTick(long millisUntilFinished) { calls.add("tick"); }
            @Override public void onAdClicked() { calls.add("clicked"); }
        }, 3000);
        ad.loadAd(360, 640);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("failed"), calls);
    }

    @Test
    public void weChatIsNotInstalledAndPayIsRefused() {
        IWXAPI api = WXAPIFactory.createWXAPI(app, "wx", false);
        assertFalse(api.isWXAppInstalled());
        assertFalse(api.sendReq(new PayReq()));
    }

    @Test
    public void methodChannelHandlerAnswersThePage() {
        FlutterEngine engine = new FlutterEngineGroup(app).createAndRunEngine(app, null, "/integration");
        new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "test/channel")
                .setMethodCallHandler((call, result) -> {
                    if ("add".equals(call.method)) {
                        int a = call.<Integer>argument("a");
                        int b = call.<Integer>argument("b");
                        result.success(a + b);
                    } else {
                        result.notImplemented();
                    }
                });
        final List<Object> replies = new ArrayList<>();
        java.util.Map<String, Object> args = new java.util.HashMap<>();
        args.put("a", 2);
        args.put("b", 3);
        engine.getDartExecutor().handleMessageFromDart("test/channel", new MethodCall("add", args), replies::add);
        engine.getDartExecutor().handleMessageFromDart("test/channel", new MethodCall("other", null), replies::add);
        assertEquals(Collections.singletonList(5), replies.get(0));
        assertEquals(null, replies.get(1));
    }

    @Test
    public void videoViewRunsOnTheClockAndTellsItsCovers() {
        final List<Integer> coverEvents = new ArrayList<>();
        BaseVideoView videoView = new BaseVideoView(app);
        ReceiverGroup group = new ReceiverGroup();
        group.addReceiver("cover", new BaseCover(app) {
            @Override protected android.view.View onCreateCoverView(android.content.Context context) {
                return new FrameLayout(context);
            }
            @Override public void onPlayerEvent(int eventCode, Bundle bundle) { coverEvents.add(eventCode); }
            @Override public void onErrorEvent(int eventCode, Bundle bundle) { }
            @Override public void onReceiverEvent(int eventCode, Bundle bundle) { }
        });
        videoView.setReceiverGroup(group);
        assertEquals(1, videoView.getSuperContainer().getChildCount());

        videoView.setDataSource(new DataSource("http://127.0.0.1/video.mp4"));
        videoView.start();
        ShadowLooper.idleMainLooper();
        assertTrue(videoView.isPlaying());
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        int position = videoView.getCurrentPosition();
        assertTrue("position " + position, position >= 9000 && position <= 11000);
        videoView.setSpeed(2f);
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(videoView.isPlaying());
        assertEquals(6, videoView.getState());
        assertTrue(coverEvents.contains(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED));
        assertTrue(coverEvents.contains(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE));
        assertTrue(coverEvents.contains(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE));
        assertTrue(Looper.getMainLooper().getQueue().isIdle());
    }

    @Test
    public void flutterFragmentShowsItsRouteAndConfiguresItsEngine() {
        FlutterEngineGroupCache.getInstance().put("group", new FlutterEngineGroup(app));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlutterFragment fragment = FlutterFragment.withNewEngineInGroup("group").initialRoute("/live").build();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("/live", fragment.getFlutterEngine().getInitialRoute());
        assertEquals("/live", ((android.widget.TextView) ((android.view.ViewGroup) fragment.getView()).getChildAt(0))
                .getText().toString());
    }

    @Test
    public void sessionOpensWithTheCardAndNoAgentAnswers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SessionFragment fragment = new SessionFragment();
        CardInfo card = new CardInfo();
        card.setTitle("goods");
        Bundle args = new Bundle();
        args.putSerializable("tinetCard", card);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.getView().isShown() || fragment.getView().getParent() != null);
        android.view.ViewGroup messages = (android.view.ViewGroup)
                ((android.view.ViewGroup) ((android.view.ViewGroup) fragment.getView()).getChildAt(1)).getChildAt(0);
        assertEquals(1, messages.getChildCount());
        assertEquals("goods", ((android.widget.TextView) messages.getChildAt(0)).getText().toString());
    }
}
