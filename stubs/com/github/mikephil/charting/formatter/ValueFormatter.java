// Stand-in for MPAndroidChart v2 (com.github.mikephil.charting, not served):
// formatter.ValueFormatter, turns an entry's value into the text written on the chart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface ValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
