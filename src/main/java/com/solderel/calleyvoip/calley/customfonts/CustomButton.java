/*
 * Button whose only constructor, the one layout inflation calls, loads roboto_regular.ttf from the
 * app assets and sets it as the typeface after the XML attributes apply.
 */
package com.solderel.calleyvoip.calley.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButton extends AppCompatButton {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf");
        setTypeface(myTypeface);
    }
}
