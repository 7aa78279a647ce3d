/*
 * Text view whose only constructor, the one layout inflation calls, loads roboto_bold.ttf from the
 * app assets and applies it after the XML attributes.
 */
package com.solderel.calleyvoip.calley.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoBold extends AppCompatTextView {


    public RobotoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf");
        setTypeface(myTypeface);
    }

}
