// Stand-in for MPAndroidChart v2 (com.github.mikephil.charting, not served):
// interfaces.datasets.IPieDataSet, what PieChart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IPieDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor(int index);
}
