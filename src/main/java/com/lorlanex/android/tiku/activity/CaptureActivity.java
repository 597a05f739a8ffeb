/*
 * Barcode-scanning screen built on the ZXing embedded scanner view. CaptureManager is set up from
 * the launching intent and saved state, starts decoding, and receives each lifecycle event this
 * activity gets. A transparent header offers back and a right button. A flashlight button, hidden
 * when the device has no camera flash, turns the torch on or off. The torch callbacks keep the
 * button label in step with the torch state.
 */
package com.lorlanex.android.tiku.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.widgets.FrameViewfinderView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CaptureActivity extends AppBaseActivity implements CompoundBarcodeView.TorchListener, View.OnClickListener {

    private CaptureManager captureManager;
    private CompoundBarcodeView barcodeScanner;
    private Button flashlightButton;
    private TextView arrowTitle;
    private TextView middleTitle;
    private ImageView rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Header views must be bound before initHeader, which uses all three fields.
        bindHeaderViews(getWindow().getDecorView());
        initHeader();

        barcodeScanner = (CompoundBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        // The torch callbacks relabel the flashlight button, and switchFlashlight later reads that
        // label.
        barcodeScanner.setTorchListener(this);

        flashlightButton = (Button) findViewById(R.id.switch_flashlight);

        // if the device does not have flashlight in its camera,
        // then remove the switch flashlight button...
        if (!hasFlashFeature()) {
            flashlightButton.setVisibility(View.GONE);
        }

        captureManager = new CaptureManager(this, barcodeScanner);
        // The manager reads its scan settings from the intent and restores any saved state before
        // decode() starts scanning.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        // Both helpers read views from the scanner, so they run after it is found.
        setViewfinderFrame();
        adjustViewfinderMargin();
    }

    private void bindHeaderViews(View root) {
        arrowTitle = (TextView) root.findViewById(R.id.tv_arrow_title);
        middleTitle = (TextView) root.findViewById(R.id.tv_middle_title);
        rightButton = (ImageView) root.findViewById(R.id.btn_title_right);
    }
    
    private boolean hasFlashFeature() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 调整状态提示文字的上边距
     */
    private void adjustViewfinderMargin() {
        View statusView = barcodeScanner.getStatusView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) statusView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Places the status text 60 px plus half of 250 dp from the top. At a density of 2 that is
        // 60 + 500 / 2 = 310 px.
        params.topMargin = (int) (60f + DpUtils.dp2px(getResources(), 250) / 2f);
        statusView.requestLayout();
        statusView.invalidate();
    }

    private void setViewfinderFrame() {
        FrameViewfinderView viewfinderView = (FrameViewfinderView) barcodeScanner.getViewFinder();
        // The decoded bitmap becomes the viewfinder's frame edge.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qr_scan_stroke);
        viewfinderView.setFrameEdge(bitmap);
    }

    private void initHeader(){
        ((View)arrowTitle.getParent()).setBackgroundResource(R.color.common_transparent_color);
        middleTitle.setText("扫码看解析");
        arrowTitle.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_arrow_title:
                finish();
				break;
            // The right button only logs.
            case R.id.btn_title_right:
				//TODO 点击"最近"的处理
                LogUtils.d("capture, right click--recent");
				break;
            default:
                break;
        }
        // The analytics call is made after every click, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance at each key; the activity's default handling runs
        // only if the scanner does not consume it.
        return barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    public void switchFlashlight(View view) {
        // The button label is the only torch state kept here. If it reads "turn on", the torch is
        // switched on, otherwise off.
        if (getString(R.string.turn_on_flashlight).equals(flashlightButton.getText())) {
            barcodeScanner.setTorchOn();
        } else {
            barcodeScanner.setTorchOff();
        }
    }

    @Override
    public void onTorchOn() {
        // The label now offers the opposite action, so the next press toggles the torch back.
        flashlightButton.setText(R.string.turn_off_flashlight);
    }

    @Override
    public void onTorchOff() {
        flashlightButton.setText(R.string.turn_on_flashlight);
    }
}
