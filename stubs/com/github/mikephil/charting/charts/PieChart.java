// Stand-in for MPAndroidChart v2 (com.github.mikephil.charting, not served): charts.PieChart.
// Draws one slice per entry from the top clockwise, each its share of the total, in the data
// set's colours; then the transparent circle, the hole, each slice's value and x label, and the
// description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Unlike MPAndroidChart's PieChart, which by default lets the user turn the pie by dragging and
 * highlights a tapped slice, this stub handles no touch and has no animation; it only draws the
 * current data.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private ChartData<? extends IPieDataSet> data;
    private String description = "";
    private boolean drawHoleEnabled = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ChartData<? extends IPieDataSet> data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Slices are never highlighted by this stand-in, so the setting changes nothing. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    /** Percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** Percent of the chart's radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas the library's chart writes its no-data
        // text in the middle of the view.
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        IPieDataSet set = data.getDataSets().get(0);

        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getVal();
        }
        if (total <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * set.getEntryForIndex(i).getVal() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, paint);
            angle += sweep;
        }

        if (drawHoleEnabled) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        ValueFormatter formatter = data.getValueFormatter();
        if (data.getValueTextSize() > 0 && formatter != null) {
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            float textRadius = drawHoleEnabled ? radius * (1 + holeRadius / 100f) / 2f : radius * 0.6f;
            angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float sweep = 360f * entry.getVal() / total;
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (textRadius * Math.cos(middle));
                float y = cy + (float) (textRadius * Math.sin(middle));
                canvas.drawText(formatter.getFormattedValue(entry.getVal(), entry, 0), x, y, paint);
                if (entry.getXIndex() >= 0 && entry.getXIndex() < data.getXVals().size()) {
                    canvas.drawText(data.getXVals().get(entry.getXIndex()), x, y + paint.getTextSize(), paint);
                }
                angle += sweep;
            }
        }

        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(9 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 10 * density, getHeight() - 10 * density, paint);
        }
    }
}
