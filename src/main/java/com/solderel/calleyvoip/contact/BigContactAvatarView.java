package com.solderel.calleyvoip.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The large avatar at the top of a detail screen.
 */
public class BigContactAvatarView extends ContactAvatarView {

    public BigContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
    }

    public void setViewModel(ContactDataInterface viewModel) {
        setData(viewModel);
    }
}
