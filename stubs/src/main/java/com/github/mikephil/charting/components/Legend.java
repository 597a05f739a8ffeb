/* Stand-in for MPAndroidChart's Legend: whether the data sets' labels are listed under the chart. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
