// Stand-in for MPAndroidChart v2 (com.github.mikephil.charting, not served): data.ChartData,
// the x labels, the data sets and how their values are written on the chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {

    private final List<String> xVals;
    private final List<T> dataSets = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private float valueTextSize = 17f;
    private int valueTextColor = 0xFF000000;

    protected ChartData(List<String> xVals, T dataSet) {
        this.xVals = xVals;
        dataSets.add(dataSet);
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** In dp; 0 writes no values. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
