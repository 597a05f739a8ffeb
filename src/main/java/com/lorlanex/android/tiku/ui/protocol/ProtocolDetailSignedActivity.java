/*
 * Shows one agreement's detail page as a single-URL list and, when the agreement still needs
 * signing, a button that opens the signing screen. onCreate reads the "aid" and "agreement"
 * extras, binds the views, registers a local "finish_sign_protocol" receiver and then calls
 * initViews. initViews sets up the scroll-driven top bar, the sign button and the adapter with the
 * URL from buildDetailUrl. The agreement field must be set before initViews runs, because both the
 * adapter flag and the "&showsign=1" suffix depend on whether it is signed. onDestroy releases the
 * adapter and unregisters the receiver that onCreate registered.
 */
package com.lorlanex.android.tiku.ui.protocol;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.didi.drouter.annotation.Router;
import com.velrono.data.server.entity.Agreement;
import com.zaltenex.newclass.studycenter.homework.widget.CustomScrollView;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.ui.personal.HQConstraintLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@Router(path = "/protocolDetail")
public class ProtocolDetailSignedActivity extends ProtocolDetailBaseActivity {
    private ConstraintLayout constraintDataView;
    private ImageView backButton;
    private TextView protocolDetailLabel;
    private HQConstraintLayout topBar;
    private LoadingDataStatusView loadingStatusView;
    private RecyclerView recyclerView;
    private RelativeLayout rootLayout;
    private ImageView backTopButton;
    private TextView protocolDetailLabelTop;
    private CustomScrollView nestedScrollView;
    private View buttonBar;
    private TextView agreeButton;
    private boolean topBarShown;
    private ProtocolDetailAdapter adapter;
    /**
     * Closes this page when the signing flow sends the local finish broadcast, hiding the button
     * bar first; the action is compared null-safely because an intent may carry no action.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (null != action && action.equals("finish_sign_protocol") && buttonBar != null) {
                buttonBar.setVisibility(View.GONE);
                finish();
            }
        }
    };

    /**
     * Looks up every view from the window's decor view, so it must run after setContentView; both
     * back buttons share one click handler.
     */
    private void bindViews(View contentView) {
        constraintDataView = (ConstraintLayout) contentView.findViewById(R.id.contraint_data_view);
        backButton = (ImageView) contentView.findViewById(R.id.iv_back);
        protocolDetailLabel = (TextView) contentView.findViewById(R.id.tv_protocol_detail_lable);
        topBar = (HQConstraintLayout) contentView.findViewById(R.id.top_bar);
        loadingStatusView = (LoadingDataStatusView) contentView.findViewById(R.id.loading_status_view);
        recyclerView = (RecyclerView) contentView.findViewById(com.tanodxyz.itext722g.R.id.recycler_view);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.rl_root);
        backTopButton = (ImageView) contentView.findViewById(R.id.iv_back_top);
        protocolDetailLabelTop = (TextView) contentView.findViewById(R.id.tv_protocol_detail_lable_top);
        nestedScrollView = (CustomScrollView) contentView.findViewById(R.id.nested_scroll_view);
        buttonBar = contentView.findViewById(R.id.button_bar);
        agreeButton = (TextView) contentView.findViewById(R.id.agree_btn);

        backTopButton.setOnClickListener(v -> onBackClick(v));
        backButton.setOnClickListener(v -> onBackClick(v));
    }

    private boolean isAgreementSigned() {
        return agreement != null && agreement.isSigned();
    }

    /**
     * Swaps between the pinned top bar and the in-content title and back button, and turns on the
     * status bar's light mode while the bar is shown. The topBarShown flag makes a repeated call
     * with the same value return at once, so the stream of scroll callbacks only changes views on
     * a transition. Since the flag starts false, the first hide request changes nothing and the
     * layout's initial visibilities stand.
     */
    private void applyTopBarState(boolean show) {
        if (show) {
            if (topBarShown) {
                return;
            }

            topBarShown = true;
            topBar.setVisibility(View.VISIBLE);
            protocolDetailLabelTop.setVisibility(View.INVISIBLE);
            protocolDetailLabel.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            backTopButton.setVisibility(View.INVISIBLE);
            StatusBarUtil.setLightMode(this, true);
        } else {
            if (!topBarShown) {
                return;
            }

            topBarShown = false;
            topBar.setVisibility(View.GONE);
            protocolDetailLabelTop.setVisibility(View.VISIBLE);
            protocolDetailLabel.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            backTopButton.setVisibility(View.VISIBLE);
            StatusBarUtil.setLightMode(this, false);
        }
    }

    private void onBackClick(View v) {
        if (v.getId() == R.id.iv_back_top || v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initViews() {
        // Shows the top bar once the content has scrolled more than 90 dp; on a screen with
        // density 3 that means y > 270 px, and scrolling back to 270 or less hides it again.
        nestedScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY) {
                if (y > DensityUtils.dp2px(90.0f)) {
                    applyTopBarState(true);
                } else {
                    applyTopBarState(false);
                }
            }
        });

        // onCreate sets `awaitingSignature` to true only when an Agreement extra is present and not yet
        // signed. So this branch offers the sign button, which opens ProtocolSignActivity with the
        // same agreement.
        if (awaitingSignature) {
            buttonBar.setVisibility(View.VISIBLE);
            protocolDetailLabel.setText("协议签署");
            protocolDetailLabelTop.setText("协议签署");
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(ProtocolDetailSignedActivity.this, ProtocolSignActivity.class);
                    intent.putExtra("agreement", agreement);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            buttonBar.setVisibility(View.GONE);
        }

        // The adapter flag is true when there is no agreement or it is not signed, and
        // buildDetailUrl reads the same state, so agreement must already be assigned at this
        // point.
        adapter = new ProtocolDetailAdapter(this,  !isAgreementSigned());
        String detailUrl = buildDetailUrl(agreementId);
        ArrayList<String> urls = new ArrayList<>();
        urls.add(detailUrl);
        adapter.setData(urls);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showLoading();
    }

    /**
     * Passes only the agreement, so onCreate takes the agreement id from its aid.
     */
    public static void start(Context context, Agreement agreement) {
        Intent intent = new Intent(context, ProtocolDetailSignedActivity.class);
        intent.putExtra("agreement", agreement);
        context.startActivity(intent);
    }

    @Override
    @NotNull
    protected String buildDetailUrl(String str) {
        boolean isSigned = isAgreementSigned();
        str = super.buildDetailUrl(str);
        return isSigned ? str + "&showsign=1" : str;
    }

    public void initStatusBar() {
        // Colour 0 is a fully transparent ARGB value, and light mode off matches the hidden top
        // bar state that applyTopBarState starts from.
        StatusBarUtil.setColor(this, 0);
        StatusBarUtil.setLightMode(this, false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_protocol_detail_singed);
        bindViews(getWindow().getDecorView());
        IntentFilter intentFilter = new IntentFilter("finish_sign_protocol");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, intentFilter);
        initStatusBar();
        // The "aid" extra alone selects the content title; an agreement extra below replaces the
        // id with its own aid and, if unsigned, marks the page as awaiting signature, in which
        // case initViews later overwrites both titles with the signing label.
        agreementId = getIntent().getStringExtra("aid");
        Agreement agreement2 = (Agreement) getIntent().getSerializableExtra("agreement");
        this.agreement = agreement2;
        if (!TextUtils.isEmpty(agreementId)) {
            protocolDetailLabel.setText("协议内容");
            protocolDetailLabelTop.setText("协议内容");
        }
        if (agreement2 != null) {
            // Concatenating with an empty string turns the numeric aid into the id string.
            agreementId = agreement2.aid + "";
            if (!agreement2.isSigned()) {
                awaitingSignature = true;
            }
        }
        // With neither a non-empty "aid" nor an agreement there is nothing to load, so the page
        // shows an error toast and closes before initViews; the adapter then stays null, which
        // onDestroy checks for.
        if (TextUtils.isEmpty(agreementId)) {
            ToastUtils2.showToast(this, "数据错误，请联系客服");
            finish();
            return;
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestroy();
        }
        // Pairs with the registration in onCreate, which happens before any early return there, so
        // each registration is matched here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
    }
}
