package com.solderel.calleyvoip.activities.main.chat.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A wrap_content text view whose text runs on several lines: it is only as wide as its widest
 * line, not as the width it was offered.
 */
public class MultiLineWrapContentWidthTextView extends AppCompatTextView {

    public MultiLineWrapContentWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() < 2 || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            return;
        }
        float widest = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            widest = Math.max(widest, layout.getLineWidth(i));
        }
        int width = (int) Math.ceil(widest) + getCompoundPaddingLeft() + getCompoundPaddingRight();
        if (width < getMeasuredWidth()) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), heightMeasureSpec);
        }
    }
}
