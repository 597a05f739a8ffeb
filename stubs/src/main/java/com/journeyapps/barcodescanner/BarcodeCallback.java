/* Stand-in for zxing-android-embedded's BarcodeCallback: gets each decoded barcode. */
package com.journeyapps.barcodescanner;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);
}
