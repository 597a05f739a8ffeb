/* Stand-in for MPAndroidChart's IndexAxisValueFormatter: the axis label at x = i is values[i]. */
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] values = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) this.values = values;
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) this.values = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index < 0 || index >= values.length || index != (int) value ? "" : values[index];
    }

    public void setValues(String[] values) {
        this.values = values == null ? new String[0] : values;
    }
}
