/*
 * Text view whose only constructor, the one used when inflating from XML, loads roboto_regular.ttf
 * from assets and sets it, overriding any typeface the attributes gave.
 */
package com.solderel.calleyvoip.calley.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LightFontTextView extends AppCompatTextView {


    public LightFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf");
        setTypeface(myTypeface);
    }

}
