/*
 * Binds the three views of a barcode-scanner layout: the barcode surface, the status text and the
 * viewfinder. Unlike the other bindings here, inflate adds the layout's views straight into the
 * caller's parent and binds from that parent. The binding's root is therefore the parent itself
 * rather than a view of its own, and bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.FrameViewfinderView;
import com.journeyapps.barcodescanner.BarcodeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomBarcodeScannerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, with no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final FrameViewfinderView viewfinderView;

  private CustomBarcodeScannerBinding(@NonNull View rootView, @NonNull BarcodeView barcodeView,
      @NonNull TextView statusView, @NonNull FrameViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.statusView = statusView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The only inflate overload needs a parent; a null one fails here with the message "parent"
    // rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the new views to parent. Its return
    // value is ignored because bind searches from parent instead.
    inflater.inflate(R.layout.custom_barcode_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run surface, status view, then viewfinder. The first one not found ends the block,
    // and the throw reports that id's resource name.
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      FrameViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new CustomBarcodeScannerBinding(rootView, barcodeView, statusView, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
