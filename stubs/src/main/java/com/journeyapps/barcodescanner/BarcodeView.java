/* Stand-in for zxing-android-embedded's BarcodeView: the camera preview that decodes barcodes. No camera exists
   here, so it shows no preview and decodes nothing; its callback stays registered until stopped. */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BarcodeView extends FrameLayout {
    private BarcodeCallback callback;
    private boolean continuous;
    private boolean previewActive;
    private boolean torchOn;

    public BarcodeView(Context context) {
        this(context, null);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void decodeSingle(BarcodeCallback callback) {
        this.callback = callback;
        continuous = false;
    }

    public void stopDecoding() {
        callback = null;
    }

    public void resume() {
        previewActive = true;
    }

    public void pause() {
        previewActive = false;
        torchOn = false;
    }

    public void setTorch(boolean on) {
        torchOn = on;
    }

}
