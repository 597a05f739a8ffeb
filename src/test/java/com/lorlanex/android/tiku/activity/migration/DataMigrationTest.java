package com.lorlanex.android.tiku.activity.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepository;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.JApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import start.TestServer;

/** J01.8: a user with data of the old app version has it moved once; then nothing is left to move. */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void oldDataIsMovedOnce() throws Exception {
        User user = AccountRepository.getInstance().getAccountApi()
                .loginWithPassword("13900000002", "pass456").blockingFirst().getUser();
        JApi api = ApiFactory.getInstance().getJApi();
        assertTrue(api.needSyncData(user.passport).blockingFirst().data.isNeedSyncData);

        String[] result = new String[1];
        MigrationPresenter<MigrationContract.View2> presenter = new MigrationPresenter<>(api);
        presenter.onAttach(new MigrationContract.View2() {
            public void onDataMigrationSuccess(boolean success) { result[0] = "moved " + success; }
            public void onError(Throwable throwable) { result[0] = "error"; }
            public boolean isActive() { return true; }
            public void showLoading() { }
            public void hideLoading() { }
            public void showLoadingView() { }
            public void hideLoadingView() { }
        });
        presenter.syncData(user.passport);
        for (int i = 0; i < 300 && result[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("moved true", result[0]);
        assertFalse(api.needSyncData(user.passport).blockingFirst().data.isNeedSyncData);
    }
}
