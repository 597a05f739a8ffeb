/* Stand-in for zxing-android-embedded's CompoundBarcodeView: a BarcodeView with a viewfinder and a status text,
   from the layout named by the zxing_scanner_layout attribute (else built in code), plus the torch. */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CompoundBarcodeView extends FrameLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private BarcodeView barcodeView;
    private ViewfinderView viewFinder;
    private TextView statusView;
    private TorchListener torchListener;

    public CompoundBarcodeView(Context context) {
        this(context, null);
    }

    public CompoundBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views are found here by type, first match in depth-first order, and built in code when
        // absent; the library looks them up by id, inflating its own layout by default, and throws
        // when the BarcodeView is missing.
        int layout = attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, "zxing_scanner_layout", 0);
        if (layout != 0) {
            inflate(context, layout, this);
            barcodeView = find(this, BarcodeView.class);
            viewFinder = find(this, ViewfinderView.class);
            statusView = find(this, TextView.class);
        }
        if (barcodeView == null) {
            barcodeView = new BarcodeView(context);
            addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (viewFinder == null) {
            viewFinder = new ViewfinderView(context, null);
            addView(viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (statusView == null) {
            statusView = new TextView(context);
            addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public BarcodeView getBarcodeView() {
        return barcodeView;
    }

    public ViewfinderView getViewFinder() {
        return viewFinder;
    }

    public TextView getStatusView() {
        return statusView;
    }

    public void setStatusText(String text) {
        statusView.setText(text);
    }

    public void decodeSingle(BarcodeCallback callback) {
        // The callback is passed on as is; the library wraps it so that possible result points
        // also reach the viewfinder.
        barcodeView.decodeSingle(callback);
    }

    public void resume() {
        barcodeView.resume();
    }

    public void pause() {
        barcodeView.pause();
    }

    public void setTorchListener(TorchListener listener) {
        torchListener = listener;
    }

    public void setTorchOn() {
        barcodeView.setTorch(true);
        if (torchListener != null) torchListener.onTorchOn();
    }

    public void setTorchOff() {
        barcodeView.setTorch(false);
        if (torchListener != null) torchListener.onTorchOff();
    }

    /** Volume up turns the torch on, volume down turns it off. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                setTorchOn();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                setTorchOff();
                return true;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public interface TorchListener {
        void onTorchOn();

        void onTorchOff();
    }
}
