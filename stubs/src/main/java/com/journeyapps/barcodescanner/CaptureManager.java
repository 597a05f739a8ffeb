/* Stand-in for zxing-android-embedded's CaptureManager: runs a scan screen's barcode view with the activity's
   lifecycle and, when a code is decoded, returns it (SCAN_RESULT, SCAN_RESULT_FORMAT) as the activity's result. */
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureManager {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";
    private static final String SAVED_ORIENTATION_LOCK = "SAVED_ORIENTATION_LOCK";

    private final Activity activity;
    private final CompoundBarcodeView barcodeView;
    private boolean returned;

    public CaptureManager(Activity activity, CompoundBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /**
     * Saved state is ignored here; the library restores its orientation lock from it and reads
     * more scan options from the intent.
     */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        if (intent != null && intent.hasExtra("PROMPT_MESSAGE")) {
            barcodeView.setStatusText(intent.getStringExtra("PROMPT_MESSAGE"));
        }
    }

    public void decode() {
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                returnResult(result);
            }
        });
    }

    protected void returnResult(BarcodeResult result) {
        if (returned) return;
        returned = true;
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        // Only text and format are returned; the library can also add raw bytes.
        intent.putExtra(SCAN_RESULT, result.getText());
        intent.putExtra(SCAN_RESULT_FORMAT, result.getBarcodeFormat().toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void onResume() {
        barcodeView.resume();
    }

    public void onPause() {
        barcodeView.pause();
    }

    public void onDestroy() {
        barcodeView.getBarcodeView().stopDecoding();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVED_ORIENTATION_LOCK, activity.getRequestedOrientation());
    }
}
