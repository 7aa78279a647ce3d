// Stand-in for MPAndroidChart v2 (com.github.mikephil.charting, not served): data.PieData,
// a pie chart's x labels and its one data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(List<String> xVals, IPieDataSet dataSet) {
        super(xVals, dataSet);
    }
}
