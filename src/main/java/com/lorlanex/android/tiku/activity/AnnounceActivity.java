/*
 * Sets up a header that offers only a back arrow and hides the error page. It then asks DataLoader
 * for the announcements and fills the list from the callback, so the screen shows either the list
 * or the error page.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.view.View;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.adapter.AnnounceAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.storage.bean.Announce;

import java.util.List;

import app.ui.binding.ActAnnounceBinding;
import callback.DataCallback;
import callback.DataError;

/**
 * The app's announcements (Settings 公告列表), newest first, as the server lists them; the error page when they
 * can't be had.
 */
public class AnnounceActivity extends AppBaseActivity {

    private ActAnnounceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActAnnounceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.middleTitle.setText(R.string.s12mine_announce_title);
        // The right-hand title button has no use on this screen.
        binding.header.btnTitleRight.setVisibility(View.GONE);
        binding.header.arrowTitle.setOnClickListener(v -> finish());
        // Hidden at the start so it shows only after onDataFail.
        binding.errorPage.setVisibility(View.GONE);
        DataLoader.getInstance().loadAnnounces(this, this, new DataCallback<List<Announce>>() {
            @Override
            public void onDataBack(List<Announce> announces) {
                // A fresh adapter is built from whatever list arrives. On failure no adapter is
                // set, so the list stays blank behind the error page.
                binding.notificationList.setAdapter(new AnnounceAdapter(announces));
            }

            @Override
            public void onDataFail(DataError error) {
                binding.errorPage.setVisibility(View.VISIBLE);
            }
        });
    }
}
