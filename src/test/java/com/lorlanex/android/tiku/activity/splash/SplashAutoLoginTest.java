package com.lorlanex.android.tiku.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.TestServer;

/** J01.2: the splash signs the stored user in again against the server (stubs/ stubserver). */
@RunWith(RobolectricTestRunner.class)
public class SplashAutoLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private String autoLogin(String name, String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        User stored = null;
        if (name != null) {
            stored = new User();
            stored.id = 1;
            stored.name = name;
            stored.sec = password;
            stored.passport = "old";
        }
        UserHelper.saveUser(app, stored);
        String[] result = new String[1];
        SplashMvpPresenterImpl<SplashContract.View> presenter = new SplashMvpPresenterImpl<>(app);
        presenter.onAttach(new SplashContract.View() {
            public void onLoginSuccess() { result[0] = "signed in"; }
            public void onLoginFailed() { result[0] = "failed"; }
            public boolean isActive() { return true; }
            public void showLoading() { }
            public void hideLoading() { }
            public void showLoadingView() { }
            public void hideLoadingView() { }
        });
        presenter.autoLogin();
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return result[0];
    }

    @Test
    public void storedPasswordSignsInAndRenewsThePassport() throws Exception {
        assertEquals("signed in", autoLogin("13800000001", "tiku123"));
        User user = UserHelper.getUser();
        assertNotEquals("old", user.passport);
        assertEquals("tiku123", user.sec);
    }

    @Test
    public void wrongPasswordOrNoUserFails() throws Exception {
        assertEquals("failed", autoLogin("13800000001", "wrong"));
        assertEquals("failed", autoLogin(null, null));
    }
}
