/*
 * Binds the frg_trend_chart layout: a LinearLayout root holding a LineChart and a description
 * TextView. inflate creates the tree and hands it to bind, which finds both views by id and throws
 * a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FrgTrendChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id chart1, so the field name differs from the layout id that a
   * missing-view message would report.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView textDescription;

  private FrgTrendChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.chart = chart;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTrendChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTrendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true it must be non-null, since the
    // root is added to it by hand below.
    View root = inflater.inflate(R.layout.frg_trend_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTrendChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // chart1 is checked before text_description, so if both are absent only chart1 appears in the
    // message; the root must be a LinearLayout for the final cast.
    missingId: {
      LineChart chart = ViewBindings.findChildViewById(rootView, R.id.chart1);
      if (chart == null) {
        id = R.id.chart1;
        break missingId;
      }

      TextView textDescription = ViewBindings.findChildViewById(rootView, R.id.text_description);
      if (textDescription == null) {
        id = R.id.text_description;
        break missingId;
      }

      return new FrgTrendChartBinding((LinearLayout) rootView, chart, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
