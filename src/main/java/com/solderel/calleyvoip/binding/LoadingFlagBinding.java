/*
 * Abstract binding with no view fields. It tracks one nullable Boolean loading variable, which
 * subclasses store through setLoading.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingFlagBinding extends ViewDataBinding {

    protected Boolean loading;

    protected LoadingFlagBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLoading(@Nullable Boolean loading);
}
