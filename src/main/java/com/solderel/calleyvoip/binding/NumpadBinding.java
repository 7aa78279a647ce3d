package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.solderel.calleyvoip.activities.main.dialer.CallInfo;

/**
 * Base of the numpad's binding (numpad, included by the dialer and the call screen). Its keys
 * go to the CallInfo given as dialer listener.
 */
public abstract class NumpadBinding extends ViewDataBinding {

    public final FlexboxLayout numpadLayout;
    protected CallInfo mDialerListener;

    protected NumpadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FlexboxLayout numpadLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numpadLayout = numpadLayout;
    }

    public abstract void setDialerListener(CallInfo dialerListener);

}
