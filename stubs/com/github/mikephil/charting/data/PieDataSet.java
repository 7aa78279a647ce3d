// Stand-in for MPAndroidChart v2 (com.github.mikephil.charting, not served): data.PieDataSet,
// the slices' entries and their colours (used in turn, from the first again when they run out).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet implements IPieDataSet {

    private final List<Entry> yVals;
    private int[] colors = {0xFF8CEAFF};

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public int getEntryCount() {
        return yVals.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return yVals.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
